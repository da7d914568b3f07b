/*
 * Models a lamp's light state for several lamp types. The same int fields carry different meanings
 * depending on lamp type and mode. In plain modes, r, g and b hold a colour, with l and action the
 * two brightnesses and cold a temperature. Layered lamps keep the layer id in r, the upper pair in
 * cold and action and the lower pair in b and l. RGB belts keep the play mode in cold and the
 * speed in action. The constructor runs resetValues, and the other setters overwrite only their
 * own fields, so the setter must match lamp_type and modeId.
 */
package com.selrator.clib;

import android.graphics.Color;

import java.util.List;

public class RFLightState
{
    /**
     * Colour constants carry a zero alpha byte, unlike what getRGB returns.
     */
    public final static int RF_LIGHT_COLOR_BRIGHT = 0x00ffffff;
    public final static int RF_LIGHT_COLOR_COLD = 0x001de9b6;
    public final static int RF_LIGHT_COLOR_READ = 0x00ffcd40;
    public final static int RF_LIGHT_COLOR_MOONLIGHT = 0x003949ab;
    public final static int RF_LIGHT_COLOR_WARM = 0x00f29311;
    public final static int RF_LIGHT_COLOR_CUTE = 0x00f06292;

    /**
     * Ids 1 to 11 are plain modes and 0x41 to 0x5a effect modes; isRGBMode and isStaticRGBMode
     * sort them.
     */
    public final static int RF_LIGHT_MODEID_LIGHT = 1;
    public final static int RF_LIGHT_MODEID_MOONLIGHT = 2;
    public final static int RF_LIGHT_MODEID_READ = 3;
    public final static int RF_LIGHT_MODEID_COLD = 4;
    public final static int RF_LIGHT_MODEID_WARM = 5;
    public final static int RF_LIGHT_MODEID_CHARM = 6;
    public final static int RF_LIGHT_RGB_MODEID = 7;
    public final static int RF_LIGHT_NIGHT_MODEID = 8;
    public final static int RF_LIGHT_ZHONGXING_MODEID = 9;
    public final static int RF_LIGHT_BRIGHT_MODEID = 10;
    public final static int RF_LIGHT_WARM_MODEID = 11;
    public final static int RF_LIGHT_INIT_VALUE = 100;

    public final static int RF_LIGHT_MODEID_COSPLA = 0x41;
    public final static int RF_LIGHT_MODEID_THINK = 0x42;
    public final static int RF_LIGHT_MODEID_PART = 0x43;
    public final static int RF_LIGHT_MODEID_PROFUSION = 0x44;
    public final static int RF_LIGHT_MODEID_TIME = 0x45;
    public final static int RF_LIGHT_MODEID_NEON = 0x46;
    
    public final static int RF_LIGHT_MODEID_AUTO = 0x47;
    
    public final static int RF_LIGHT_MODEID_RANDOM = 0x48;
    
    public final static int RF_LIGHT_MODEID_QICAI_FLASH = 0x55;
    public final static int  RF_LIGHT_MODEID_QICAI_STROBE = 0x56;
    public final static int  RF_LIGHT_MODEID_RGB_FADE = 0x57;
    public final static int  RF_LIGHT_MODEID_RGB_FLASH = 0x58;
    public final static int  RF_LIGHT_MODEID_QICAI_FADE = 0x59;
    public final static int RF_LIGHT_MODEID_QICAI_AUTO = 0x5a;
    

    public final static int RF_LIGHT_INIT_COLD_VALUE = 50;
    public final static int RF_LIGHT_COLD_WARM = 0;
    public final static int RF_LIGHT_COLD_NEUTER = 50;
    public final static int RF_LIGHT_COLD_WHITE = 100;
    public final static int RF_LIGHT_COLD_MODE_LIGHT = 100;
    public final static int RF_NIGHT_MODE_VALUE = 1;
    public final static int WC_LAYER_UPPER = 1;
    public final static int WC_LAYER_LOWER = 2;
    public final static int WC_LAYER_DOUBLE = 3;
    
    public final static int RGB_BELT_PAUSE = 0;
    public final static int RGB_BELT_FLASH = 1;
    public final static int RGB_BELT_FADE = 2;
    public final static int RGB_BELT_STROBE = 3;
    public final static int BELT_MAX_SPEED = 255;

    public final static int LIGHT_TYPE_WC_WITH_RGB = 1;
    public final static int LIGHT_TYPE_WC = 2;
    public final static int LIGHT_TYPE_WC_AND_RGB = 3;
    public final static int LIGHT_TYPE_WC_LAYER = 4;
    public final static int LIGHT_TYPE_SMART_SWITCH = 5;
    public final static int LIGHT_TYPE_C_ONLY = 6;
    public final static int LIGHT_TYPE_C_OR_RGB = 7;
    public final static int LIGHT_TYPE_RGB_ONLY = 8;
    public final static int LIGHT_TYPE_RGB_BELT = 9;

    public final static int LED_UI_WC_UPPER = 8;
    public final static int LED_UI_WC_LOWER = 9;
    public final static int LED_UI_WC_DOUBLE = 10;
    public final static int LED_UI_RGB = 11;
    public final static int LED_UI_SMART_SWITCH = 12;
    public final static int LED_UI_POWER_SWITCH = 13;
    public final static int LED_UI_C_ONLY = 14;
    public final static int LED_UT_RGB_BELT = 15;

    /**
     * Bits of flag, combined by setDAStatus.
     */
    public final static int LED_FLGAS_USE_DA = 0x01;
    public final static int LED_FLAGS_DATA = 0x02;
    public final static int LED_FLAGS_POWER_FAULT = 0x04;


    public final static int POWER_DELAY_VALUE_OFF = 0x00;
    public final static int POWER_DELAY_VALUE_LOW = 0x08;
    public final static int POWER_DELAY_VALUE_MID = 0x0C;
    public final static int POWER_DELAY_VALUE_HIGH = 0x14;
    
    public final static int MIN_LIGHT_OFFSET = 0x01;
        
    /**
     * One of the LIGHT_TYPE_ codes; isDataInvalid treats 0 as no data.
     */
    public int lamp_type;
    public boolean is_support_delay;
    public boolean is_support_rgb;
    public boolean is_support_color_temp;
    public byte flag;
    
    public boolean power;
    public byte powerDelay;
    public int action;

    /**
     * Holds RGB brightness in plain modes and lower-layer brightness for layered lamps.
     */
    public int l;
    public int modeId;

    /**
     * Holds a colour temperature, the upper-layer value, or the belt play mode (RGB_BELT_ codes),
     * depending on lamp type.
     */
    public int cold;
    public int r;
    public int g;
    public int b;
    public int lamp_ext_type;
    public int ctrl_mode;
    public int remote_count;
    public RFLampRmtCtrlInfo[] r_info;

    /**
     * isAdvLight needs both advanceGroup and advanceHandles non-null; advanceSns is not checked.
     */
    public RFLampRmtCtrlInfo advanceGroup;
    public List<Long> advanceSns;
    public List<Integer> advanceHandles;

    public int gwHandle;

    /**
     * lamp_type keeps the given type, resetValues sets the light defaults, and the capability
     * flags stay at Java defaults (false and 0).
     */
    public RFLightState(int type)
    {
        lamp_type = type;
        resetValues();
    }

    /**
     * Copies references, not the lists, so afterwards both states share the same advanceSns and
     * advanceHandles; a change to one list shows in the other.
     */
    public void setAdvance(RFLightState ls)
    {
        advanceGroup = ls.advanceGroup;
        advanceSns = ls.advanceSns;
        advanceHandles = ls.advanceHandles;
        gwHandle = ls.gwHandle;
    }

    /**
     * Defaults: power on, l and action 100, white (255,255,255), modeId RF_LIGHT_ZHONGXING_MODEID
     * (9) and cold 50. powerDelay, flag and the remote fields are left as they were.
     */
    public void resetValues()
    {
        power = true;
        l = RF_LIGHT_INIT_VALUE;
        r = 0xff;
        g = 0xff;
        b = 0xff;

        action = RF_LIGHT_INIT_VALUE;
        modeId = RF_LIGHT_ZHONGXING_MODEID;
        cold = RF_LIGHT_INIT_COLD_VALUE;
    }

    public void setDAStatus(boolean isLightFirst)
    {
        // Always sets the USE_DA bit and adds the DATA bit when isLightFirst, so flag becomes 3 or
        // 1. Any other bit, including LED_FLAGS_POWER_FAULT, is cleared.
        flag = (byte)(isLightFirst ? (LED_FLAGS_DATA | LED_FLGAS_USE_DA) : (LED_FLGAS_USE_DA));
    }

    public boolean getDAStatus()
    {
        // Reads only the DATA bit (2): flag 3 gives true, flag 1 gives false.
        return (flag & LED_FLAGS_DATA) == LED_FLAGS_DATA;
    }

    public void setValues(int color, int lightV, int coldTemp, int ColdLight)
    {
        // Always selects RF_LIGHT_RGB_MODEID (7) and stores ColdLight in action.
        setValues(color, lightV, coldTemp, RF_LIGHT_RGB_MODEID, ColdLight);
    }

    public void setNightMode(int color, int lightY)
    {
        // Uses the neutral value 50 for cold and 1 for action. Power is set afterwards because
        // setValues never touches it.
        setValues(color, lightY, RF_LIGHT_COLD_NEUTER, RF_LIGHT_NIGHT_MODEID, RF_NIGHT_MODE_VALUE);
        power = true;
    }

    public void setLayerNightMode(int layerId)
    {
        // r is reused as the layer id. The upper layer writes action and cold, the lower writes l
        // and b, and any other id, WC_LAYER_DOUBLE included, writes both pairs.
        r = layerId;
        modeId = RF_LIGHT_NIGHT_MODEID;
        power = true;

        if (layerId == WC_LAYER_UPPER) {
            action = RF_NIGHT_MODE_VALUE;
            cold = RF_LIGHT_COLD_NEUTER;
        }
        else if (layerId == WC_LAYER_LOWER) {
            l = RF_NIGHT_MODE_VALUE;
            b = RF_LIGHT_COLD_NEUTER;
        }
        else {
            action = RF_NIGHT_MODE_VALUE;
            cold = RF_LIGHT_COLD_NEUTER;
            l = RF_NIGHT_MODE_VALUE;
            b = RF_LIGHT_COLD_NEUTER;
        }
    }

    /**
     * The upper pair (upLt, upv) goes to cold and action and the lower pair (lowLt, lowv) to b and
     * l. getLayerCold reads b, and getLayerColdLight reads l through getRGBLight.
     */
    public void setLayerValues(int layerId, int upLt, int upv, int lowLt, int lowv)
    {
        r = layerId;
        cold = upLt;
        action = upv;
        b = lowLt;
        l = lowv;
    }

    public void setValues(int color, int lightY, int coldTemp, int modeid, int rgbLight)
    {
        // Unpacks the colour into r, g and b, then overwrites l, cold, modeId and action; power
        // and lamp_type are untouched.
        setRGB(color);
        l = lightY;
        cold = coldTemp;
        modeId = modeid;
        action = rgbLight;
    }

    public void resetPowerDelayValue()
    {
        powerDelay = POWER_DELAY_VALUE_OFF;
    }
    
    public void setRGB(int newRgb)
    {
        // Takes bits 16-23, 8-15 and 0-7 and drops alpha; e.g. 0x00f29311 gives r=242, g=147,
        // b=17.
        r = Color.red(newRgb);
        g = Color.green(newRgb);
        b = Color.blue(newRgb);
    }

    public int getRGB()
    {
        // Color.rgb sets alpha to 0xFF, so after setRGB(RF_LIGHT_COLOR_WARM) this returns
        // 0xFFf29311, not the constant; only the low 24 bits match.
        return Color.rgb(r, g, b);
    }

    public int getCold()
    {
        return cold;
    }

    public int getRGBLight()
    {
        // Any value outside 1..100 falls back to 100; e.g. 0 or 150 gives 100.
        if (l <= 0 || l > 100) {
            return 100;
        }
        else {
            return l;
        }
    }

    public int getColdLight()
    {
        // Only 0 falls back to 100; negatives and values above 100 pass through.
        return action == 0 ? 100 : action;
    }

    public int getLayerCold()
    {
        return b;
    }

    public int getLayerColdLight()
    {
        // Lower-layer brightness lives in l, so this reuses getRGBLight and its 1..100 fallback.
        return getRGBLight();
    }

    public int getLightValues(int light)
    {
        int lightV = light;
        // 0xFF asks for the stored l: 0 becomes 100, a negative becomes 1, and anything else is l
        // itself. Any other input returns unchanged; e.g. 0xFF with l=-5 gives 1.
        if (lightV == 0xff) {
            if (this.l == 0) {
                lightV = 100;
            }
            else {
                if (this.l < 1) {
                    lightV = 1;
                }
                else {
                    lightV = this.l;
                }
            }
        }
        return lightV;
    }
    
    public RFLampRmtCtrlInfo isBigLight()
    {
        // Returns the first r_info entry with the advance bit set. Returns null when r_info is
        // null or empty, or when no entry has the bit. Every element must be non-null.
        if (r_info != null && r_info.length > 0) {
            for (RFLampRmtCtrlInfo rci : r_info) {
                if (rci.isAdvanceKey()) {
                    return rci;
                }
            }
        }

        return null;
    }

    public int getLayerMode()
    {
        // An r outside 1..3 is read as WC_LAYER_UPPER, e.g. 0 after cleanLightStatus or 255 left
        // from a colour.
        return r <= WC_LAYER_DOUBLE && r >= WC_LAYER_UPPER ? r : WC_LAYER_UPPER;
    }

    public void cleanLightStatus()
    {
        // Leaves cold, modeId and power. Afterwards getRGBLight and getColdLight still report 100,
        // because both fall back from 0.
        r = 0;
        g = 0;
        b = 0;
        l = 0;
        action = 0;
    }

    public boolean isPowerSwitch()
    {
        return LED_UI_POWER_SWITCH == ctrl_mode;
    }

    public boolean isSupportDaFlag()
    {
        // True only for lamp types 1, 2 and 3.
        return (lamp_type == LIGHT_TYPE_WC_WITH_RGB || lamp_type == LIGHT_TYPE_WC
                || lamp_type == LIGHT_TYPE_WC_AND_RGB);
    }

    public boolean isDataInvalid()
    {
        return lamp_type == 0;
    }

    public boolean isNotSupportRGBColor(int type)
    {
        // Tests the argument, not lamp_type: types 2, 4, 5 and 6 give true. For types 1 to 9 it is
        // the opposite of what isRGBType gives for the same type; 0 and unlisted codes fall in
        // neither.
        return (type == LIGHT_TYPE_WC || type == LIGHT_TYPE_WC_LAYER
                || type == LIGHT_TYPE_SMART_SWITCH || type == LIGHT_TYPE_C_ONLY);
    }

    public boolean isAdvLight()
    {
        return advanceGroup != null && advanceHandles != null;
    }

    public int[] getAdvHandles()
    {
        int[] hs = null;

        if (advanceHandles != null) {
            // Unboxes each Integer into a new array. Returns null when the list is null, and a
            // null element throws when unboxed.
            hs = new int[advanceHandles.size()];
            for (int i=0; i<hs.length; i++) {
                hs[i] = advanceHandles.get(i);
            }
        }

        return hs;
    }

    public boolean isRGBMode()
    {
        // Modes 0, 8, 9, 10 and 11 are excluded, so 1 to 7 and the 0x41 to 0x5a effects count as
        // RGB. The resetValues default (9) does not.
        return (modeId != RF_LIGHT_NIGHT_MODEID && modeId != RF_LIGHT_ZHONGXING_MODEID
                && modeId != RF_LIGHT_BRIGHT_MODEID && modeId != RF_LIGHT_WARM_MODEID && modeId != 0);
    }

    public boolean isStaticRGBMode()
    {
        // The 1..11 range combined with isRGBMode leaves only modes 1 to 7; effect modes from 0x41
        // up are excluded.
        return (isRGBMode() && ((modeId >= RF_LIGHT_MODEID_LIGHT && modeId <= RF_LIGHT_WARM_MODEID) || modeId == RF_LIGHT_RGB_MODEID));
    }

    public boolean isRGBType()
    {
        return (lamp_type == LIGHT_TYPE_WC_AND_RGB || lamp_type == LIGHT_TYPE_WC_WITH_RGB || lamp_type == LIGHT_TYPE_RGB_BELT
                || lamp_type == LIGHT_TYPE_C_OR_RGB || lamp_type == LIGHT_TYPE_RGB_ONLY);
    }

    public boolean isBeltPaused()
    {
        return cold == RGB_BELT_PAUSE;
    }
    
    public void setBeltPaused(boolean pause)
    {
        // Unpausing always picks RGB_BELT_FLASH, not whatever mode ran before the pause.
        cold = pause ? RGB_BELT_PAUSE : RGB_BELT_FLASH;
    }

    public void setBeltSpeed(int speed)
    {
        // Speed lives in action. 0 is stored as 1, and no cap at BELT_MAX_SPEED is applied.
        action = speed == 0 ? RGB_BELT_FLASH : speed;
    }

    public int getBeltSpeed()
    {
        return action == 0 ? RGB_BELT_FLASH : action;
    }

    public void setBright(int bright)
    {
        // The target depends on modeId, so set the mode first; e.g. modeId 9 with bright 40 sets
        // action to 40 and leaves l.
        if (isRGBMode()) {
            l = bright;
        }
        else {
            action = bright;
        }
    }

    public int getBright()
    {
        return isRGBMode() ? l : action;
    }

    @Override
    public String toString()
    {
        StringBuffer sBuffer = new StringBuffer();

        // Labels: rgb_l is l, c is cold, and c_l is action.
        sBuffer.append("power=").append(power).append(",").append("r=").append(r).append(",").append("g=")
                .append(g).append(",").append("b=").append(b).append(",").append("rgb_l=").append(l)
                .append(",").append("c=").append(cold).append(",").append("c_l=").append(action).append(",")
                .append("m_id=").append(modeId).append(",").append("lamp_type=").append(lamp_type);
        return sBuffer.toString();
    }
}
