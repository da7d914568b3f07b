/*
 * Gateway settings: SMS and app-info support flags, an SMS language code, a lamp state and an
 * array of phone users.
 */
package com.selrator.clib;

public class RFHpGwInfo
{
    public final static byte LANG_CHINESE = 0;
    public final static byte LANG_ENGLISH = 1;
    public final static int MAX_USER_COUNT = 16;

    public boolean support_sms;
    public boolean support_appinfo;
    public byte sms_lang;
    public RFLightState lamp_stat;
    public HpPhoneUser[] users;
}
