// Stand-in for the chargers' local radio: which of the data file's chargers a phone nearby finds.
package com.welbedex.standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Each charger of the data's "chargerInfo" is in reach under its serial as the radio name, at a
 * locally administered address made from the serial (the same serial gives the same address).
 */
public final class StandInCharger {
    private StandInCharger() {
    }

    /** Serial to radio address of the chargers in reach. */
    public static Map<String, String> inReach(StandInServer s) {
        Map<String, String> found = new LinkedHashMap<>();
        JsonObject chargers = s.data().getAsJsonObject("chargerInfo");
        if (chargers != null) {
            for (String sn : chargers.keySet()) {
                found.put(sn, address(sn));
            }
        }
        return found;
    }

    private static String address(String sn) {
        int h = sn.hashCode();
        return String.format(Locale.US, "02:%02X:%02X:%02X:%02X:%02X", sn.length() & 0xFF,
                (h >>> 24) & 0xFF, (h >>> 16) & 0xFF, (h >>> 8) & 0xFF, h & 0xFF);
    }
}
