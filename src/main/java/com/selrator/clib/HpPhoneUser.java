/*
 * Holds a contact name and a phone number as a long, and builds the number by stripping every
 * non-digit from the given text.
 */
package com.selrator.clib;

import java.io.Serializable;

public class HpPhoneUser implements Serializable{
	public long phome_number;
	public String name;
	
	/**
	 * Removes all non-digits and parses what is left, so "12-34 56" gives 123456. An empty
	 * remainder, or more digits than a long can hold, throws NumberFormatException, which is
	 * caught and printed, and the method returns 0. A null argument throws NullPointerException at
	 * replaceAll, which is not caught.
	 */
	public static long parseNumber(String phone_number)
    {
        long ret = 0;
        try 
        {
        	phone_number = phone_number.replaceAll("\\D", "");
            ret = Long.valueOf(phone_number);
        } 
        catch (NumberFormatException e) 
        {
        	e.printStackTrace();
        }                       
        return ret;     
    }
	public HpPhoneUser()
	{
		
	}
	public HpPhoneUser(String name,String number)
	{
		this.name = name;
		// A number that cannot be parsed leaves the field at 0, not unset, so 0 is the only sign
		// of failure.
		this.phome_number = HpPhoneUser.parseNumber(number);
	}
}
