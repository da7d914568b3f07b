package com.welbedex.shinephone.bean.smarthome;

/**
 * A room of the smart home.
 */
public class HomeRoomBean {
    private String cdn;
    /**
     * id is 0 until set.
     */
    private int id;
    private String name;
    /**
     * select is false by default, so no room is chosen until one is set.
     */
    private boolean select;
    private String imgUrl;

    public String getCdn() {
        return cdn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
