/*
 * Describes one health-tracking member: sex and career codes, body figures, birth year and month.
 * get_old works out an age in whole years from bd_year and bd_month against the device calendar.
 */
package com.selrator.clib;

import java.util.Calendar;

public class HealthMemberInfo
{
    public final static int SX_MAN = 0;
    public final static int SX_WOMEN = 1;
    
    public final static int CAREER_NORMAL = 1;
    public final static int CARRER_PROFESSIONAL = 0;
    public final static int CARRER_SPORT = 2;

    public int id;  // 用户标识，10表示手机用户
    public String name;
    public int sex;
    public int is_current;
    public int step;
    public int weight;
    public int action;
    public int height;
    public int career;
    public int bd_year;
    public int bd_month;
    
    /**
     * Returns the gap in years, less one when this year's birth month is still ahead; it does not
     * check the fields, so an unset bd_year of 0 gives the full current year number.
     */
    public int get_old()
    {
        int year_diff;
        int month_diff;
        year_diff = Calendar.getInstance().get(Calendar.YEAR) - bd_year;
        // Calendar.MONTH counts from 0, so the +1 puts the current month on a 1 to 12 scale for
        // the comparison with bd_month; despite its name, the variable holds that month, not a
        // difference.
        month_diff = Calendar.getInstance().get(Calendar.MONTH)+1;
        // Example: born ten years back in month 8. In month 3 the result is 10 - 1 = 9. In month 8
        // it stays 10, because the same month counts as reached. A bd_year equal to this year
        // always gives 0.
        if(bd_year < Calendar.getInstance().get(Calendar.YEAR)
        		&& month_diff < bd_month)
        {
        	year_diff--;
        }
        
        return year_diff;
    }
}
