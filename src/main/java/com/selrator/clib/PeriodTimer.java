/*
 * Models a weekly on/off timer with a duration in minutes, and checks whether two such timers
 * conflict. Conflicts are found by comparing minute-of-day intervals on shared days. Intervals
 * that run past midnight are also checked: the spill-over becomes a synthetic timer starting at
 * 00:00, compared against the other timer's next-day schedule, in both directions.
 */
package com.selrator.clib;

public class PeriodTimer extends DevTimer{
    /**
     * Week mask bits run from Sunday at bit 0 to Saturday at bit 6. Shifting a mask left by one
     * moves each day to the following day.
     */
    public static int sunBit = 1, monBit = 2, tuesBit = 4, wedBit = 8, thusBit = 16, firBit = 32, satBit = 64;
    public static final int CONFLICT_NONE = 0;  //不冲突
    public static final int CONFLICT_SAME = 1; //与待检测定时器完全相同，已经定义为无效定时器
    public static final int CONFLICT_OVERLAP = 2; //与待检测定时器有交叉
    public static final int CONFLICT_SELFT = 3; //自身不合法，本身定时器的duration为0
    public static int OFF_TIMER_DISABLE = 0xFFFF; //duration取值


    /**
     * Length in minutes, added to the start time by getOffHour, getOffMin and the conflict checks.
     */
    public int duration;

    public PeriodTimer(){

    }

    public PeriodTimer(PeriodTimer src){
        id = src.id;
        hour = src.hour;
        minute = src.minute;
        enable = src.enable;
        onoff = src.onoff;
        week = src.week;
        duration = src.duration;
    }

    public void copy(PeriodTimer src){
        id = src.id;
        hour = src.hour;
        minute = src.minute;
        enable = src.enable;
        onoff = src.onoff;
        week = src.week;
        duration = src.duration;
    }

    /**
     * For an on timer, the end time wraps modulo 24 hours. For example, 23:30 with duration 90
     * gives (23 + 120/60) % 24 = 1 here and (30 + 90) % 60 = 0 in getOffMin, so 01:00. An off
     * timer returns its own start time.
     */
    public int getOffHour(){
        if(onoff){
            return ((hour + ((minute + duration) / 60)) % 24);
        }

        return hour;
    }
    public int getOffMin(){
        if(onoff){
            return ((minute + duration) % 60);
        }

        return minute;
    }

    /**
     * Compares inclusive intervals in minutes from midnight, without wrapping past 1440, so
     * touching ends count as overlap. For example, 08:00 for 60 minutes ends at 540, which equals
     * the start of 09:00, so the result is CONFLICT_OVERLAP. A timer with the same start and the
     * same duration is CONFLICT_SAME.
     */
    private int checkConflictSameDay(PeriodTimer timer){
        int beginTime1 = hour * 60 + minute;
        int endTime1 = beginTime1 + duration;
        int beginTime2 = timer.hour * 60 + timer.minute;
        int endTime2 = beginTime2 + timer.duration;

        if((hour == timer.hour) && (minute == timer.minute)){
            if(duration == timer.duration){
                return CONFLICT_SAME; //定时器与待检测定时器完全相同
            }else{
                return CONFLICT_OVERLAP; //定时器与待检测定时器开始时间相同，有交叉
            }
        }else if((beginTime1 >= beginTime2 && beginTime1 <= endTime2)||
                (endTime1 >= beginTime2 && endTime1 <= endTime2)||
                (beginTime1 <= beginTime2 && endTime1 >= endTime2)){
            return CONFLICT_OVERLAP; //时间上有交叉
        }
        return CONFLICT_NONE;
    }

    /**
     * True when the end minute reaches 1440 or more; for example, 23:00 plus 60 minutes gives
     * exactly 1440, which counts as crossing.
     */
    public boolean isCrossDay(){
        int endTime = hour * 60 + minute;
        endTime += duration;
        if(endTime >= 1440){
            return true;
        }

        return false;
    }

    /*
    判断当前定时器与待检测定时器是否冲突
    * */
    public int checkConflict(PeriodTimer timer){
        if((week & timer.week) != 0 || (week == 0 && timer.week == 0)){
            int ret = checkConflictSameDay(timer);
            if(ret != CONFLICT_NONE){
                return ret;
            }
        }

        //检测定时器的本日定时时间与另一定时器的隔日定时时间是否有交叉
        int fakeWeek;
        // Saturday's bit shifted left lands outside the week, so sunBit is ORed in to carry
        // Saturday's spill-over to Sunday.
        if((week & satBit) != 0){
            fakeWeek = week << 1;
            fakeWeek = fakeWeek | sunBit;  //周六的隔日定时会延续到周日
        }else{
            fakeWeek = week << 1;
        }

        // The synthetic timer covers only the part past midnight. For example, 23:00 for 120
        // minutes gives a timer at 00:00 for 60 minutes. checkConflictSameDay ignores week, so the
        // fake needs no mask.
        if((timer.week & fakeWeek) != 0 && isCrossDay()){
            PeriodTimer fake = new PeriodTimer();
            fake.hour = 0;
            fake.minute = 0;
            int allmin = hour * 60 + minute;
            allmin += duration;
            fake.duration = allmin - 1440;
            if(fake.checkConflictSameDay(timer) != CONFLICT_NONE){
                return CONFLICT_OVERLAP;
            }
        }

        //检测另一定时器的本日定时时间与定时器的隔日定时时间是否有交叉
        if((timer.week & satBit) != 0){
            fakeWeek = timer.week << 1;
            fakeWeek = fakeWeek | sunBit;  //周六的隔日定时会延续到周日
        }else{
            fakeWeek = timer.week << 1;
        }
        // Mirror of the previous check, with the roles swapped: the other timer's spill-over is
        // tested against this timer's next-day days.
        if((week & fakeWeek) != 0 && timer.isCrossDay()){
            PeriodTimer fake = new PeriodTimer();
            fake.hour = 0;
            fake.minute = 0;
            int allmin = timer.hour * 60 + timer.minute;
            allmin += timer.duration;
            fake.duration = allmin - 1440;
            if(fake.checkConflictSameDay(this) != CONFLICT_NONE){
                return CONFLICT_OVERLAP;
            }
        }

        return CONFLICT_NONE;
    }

    /**
     * Only a zero duration is rejected as CONFLICT_SELFT; anything else gives 0, the same value as
     * CONFLICT_NONE.
     */
    public int check(){
        int ret = 0;
        if(duration == 0){
            return CONFLICT_SELFT;
        }
        return ret;
    }
}
