/*
 * Holds one entry of an overview list as a flat, mutable record of a device's identity, status,
 * temperature and electrical readings, with a getter and setter for each field and no other logic.
 * It implements the BaseRecyclerViewAdapterHelper MultiItemEntity interface, so a multi-type
 * adapter calls getItemType on every item to pick the layout it inflates for that row. There is no
 * constructor, so every field starts at its Java default (0, 0.0, 0L or null) until a setter or a
 * reflection-based mapper fills it, and a reading of 0 cannot be told apart from one that was
 * never supplied. No accessor reads or writes any field but its own, so setting one value never
 * changes another.
 */
package com.welbedex.shinephone.bean.overview;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Several fields differ only by letter case, such as online and onLine or onoff and onOff. Each
 * has its own accessor pair, so code that reads one of them must use the same spelling the data
 * was written with.
 */
public class OVHomeBean implements MultiItemEntity {

    private int id;
    private String userId;
    private String deviceType;
    private String uniqueId;
    private String customName;
    private String name;
    private String apath;
    private String sn;
    private int addr;
    /**
     * online is read through getOnline; onLine, declared further down, is a different field and
     * stays 0 when only setOnline is called.
     */
    private int online;
    private int sem;
    private String mastId;
    private int cid;

    /**
     * The returned number selects the view type. Items left at the default 0 all share whatever
     * layout the adapter has registered for type 0, so setItemType must run before the list
     * reaches the adapter if the rows need different layouts.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * This field is declared after its accessors, which Java permits because field position has no
     * effect on method bodies. It is the only field that the interface method reads.
     */
    private int itemType;


    private int hasMain;
    private int category;
    private String classify;
    private int onLine;


    private String aType;
    private int abandon;
    /**
     * updateTime is the only long field. time and lastStartUpTime are kept as Strings that nothing
     * here parses, so any comparison between them has to convert them first.
     */
    private long updateTime;

    /**
     * unit is stored exactly as given. No method in this class uses it to convert or choose
     * between the temperature fields that follow.
     */
    private int unit;
    private String status;
    private String uid;
    /**
     * The temperature ints in this block are setTemp, roomTemp, floorTemp, their Comp variants and
     * tempDiff. Each one has an F-suffixed twin in its own field, and the class never derives one
     * from the other, so both must be set for both to be meaningful.
     */
    private int floorTempCompF;
    private int islock;
    private int holiday;
    private int onoff;
    private int tempDiff;
    /**
     * This field is written by setSetTemp and read by getSetTemp. The method named setTemp writes
     * the separate temp field, not this one.
     */
    private int setTemp;
    private int setTempF;
    private int roomTempF;
    private int roomTemp;
    private int roomTempComp;
    private int roomTempCompF;
    private int floorTempF;
    private int floorTemp;
    private int floorTempComp;
    private int tempDiffF;

    private int voltage;
    private int current;

    private int curr_power;
    /**
     * ele, totalEle and totalEleX are doubles, while eleX is an int. A fractional value therefore
     * survives only in the three double fields, and assigning one to eleX would need an explicit
     * cast that drops the fraction.
     */
    private double ele;
    private int direct;
    private int eleX;
    private int temp;

    private String time;

    public int getTempDiffF() {
        return tempDiffF;
    }

    public void setTempDiffF(int tempDiffF) {
        this.tempDiffF = tempDiffF;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * devType is independent of deviceType. This getter never falls back to the other field, so it
     * returns null when only setDeviceType was called.
     */
    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    private String devType;

    private String lastStartUpTime;
    private String areaName;
    private String devId;
    private int power;
    private String mode;
    private int onOff;

    private int holdTime;
    private double totalEle;
    /**
     * totalEleX is a double, but it can be written through two setter overloads, one taking a
     * double and one taking an int.
     */
    private double totalEleX;
    private String path;
    private String state;
    private int wind;
    private int ir_id;
    private int modeX;

    public int getSetTemp() {
        return setTemp;
    }

    public void setSetTemp(int setTemp) {
        this.setTemp = setTemp;
    }

    public int getFloorTempComp() {
        return floorTempComp;
    }

    public void setFloorTempComp(int floorTempComp) {
        this.floorTempComp = floorTempComp;
    }

    public int getSetTempF() {
        return setTempF;
    }

    public void setSetTempF(int setTempF) {
        this.setTempF = setTempF;
    }

    public int getHoliday() {
        return holiday;
    }

    public void setHoliday(int holiday) {
        this.holiday = holiday;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getTempDiff() {
        return tempDiff;
    }

    public void setTempDiff(int tempDiff) {
        this.tempDiff = tempDiff;
    }

    public String getLastStartUpTime() {
        return lastStartUpTime;
    }

    public void setLastStartUpTime(String lastStartUpTime) {
        this.lastStartUpTime = lastStartUpTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getSem() {
        return sem;
    }

    public void setSem(int sem) {
        this.sem = sem;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public double getEle() {
        return ele;
    }

    public void setEle(double ele) {
        this.ele = ele;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getIslock() {
        return islock;
    }

    public void setIslock(int islock) {
        this.islock = islock;
    }

    public int getRoomTemp() {
        return roomTemp;
    }

    public void setRoomTemp(int roomTemp) {
        this.roomTemp = roomTemp;
    }

    public int getRoomTempF() {
        return roomTempF;
    }

    public void setRoomTempF(int roomTempF) {
        this.roomTempF = roomTempF;
    }

    public int getFloorTempCompF() {
        return floorTempCompF;
    }

    public void setFloorTempCompF(int floorTempCompF) {
        this.floorTempCompF = floorTempCompF;
    }

    public int getFloorTempF() {
        return floorTempF;
    }

    public void setFloorTempF(int floorTempF) {
        this.floorTempF = floorTempF;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getRoomTempCompF() {
        return roomTempCompF;
    }

    public void setRoomTempCompF(int roomTempCompF) {
        this.roomTempCompF = roomTempCompF;
    }

    public double getTotalEle() {
        return totalEle;
    }

    public void setTotalEle(double totalEle) {
        this.totalEle = totalEle;
    }

    public int getFloorTemp() {
        return floorTemp;
    }

    public void setFloorTemp(int floorTemp) {
        this.floorTemp = floorTemp;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getAbandon() {
        return abandon;
    }

    public void setAbandon(int abandon) {
        this.abandon = abandon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getRoomTempComp() {
        return roomTempComp;
    }

    public void setRoomTempComp(int roomTempComp) {
        this.roomTempComp = roomTempComp;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getaType() {
        return aType;
    }

    public void setaType(String aType) {
        this.aType = aType;
    }

    /**
     * curr_power is separate from power, and each has its own accessor pair; setting one leaves
     * the other at its previous value.
     */
    public int getCurr_power() {
        return curr_power;
    }

    public void setCurr_power(int curr_power) {
        this.curr_power = curr_power;
    }

    public String getApath() {
        return apath;
    }

    public void setApath(String apath) {
        this.apath = apath;
    }

    public double getTotalEleX() {
        return totalEleX;
    }

    public void setTotalEleX(double totalEleX) {
        this.totalEleX = totalEleX;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getEleX() {
        return eleX;
    }

    public void setEleX(int eleX) {
        this.eleX = eleX;
    }

    /**
     * This reads onOff, not the onoff field returned by getOnoff. The two names differ only in the
     * case of the second O.
     */
    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public int getTemp() {
        return temp;
    }

    /**
     * Writes the temp field. The field named setTemp is written only through setSetTemp, so
     * calling this method leaves getSetTemp unchanged.
     */
    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    /**
     * The int argument is widened to double on assignment. setTotalEleX(7) picks this overload by
     * exact type match and stores 7.0, and getTotalEleX returns a double whichever overload was
     * used.
     */
    public void setTotalEleX(int totalEleX) {
        this.totalEleX = totalEleX;
    }

    public int getIr_id() {
        return ir_id;
    }

    public void setIr_id(int ir_id) {
        this.ir_id = ir_id;
    }

    public int getModeX() {
        return modeX;
    }

    public void setModeX(int modeX) {
        this.modeX = modeX;
    }

    public int getHasMain() {
        return hasMain;
    }

    public void setHasMain(int hasMain) {
        this.hasMain = hasMain;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getWind() {
        return wind;
    }

    public void setWind(int wind) {
        this.wind = wind;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getAddr() {
        return addr;
    }

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public String getMastId() {
        return mastId;
    }

    public void setMastId(String mastId) {
        this.mastId = mastId;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
