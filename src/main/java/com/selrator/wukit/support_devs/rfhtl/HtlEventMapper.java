/*
 * Translates native Htl event codes into kit event codes; RfHtlKit registers it with the event
 * pump.
 */
package com.selrator.wukit.support_devs.rfhtl;

import com.selrator.wukit.kits.clibevent.BaseEventMapper;

public class HtlEventMapper extends BaseEventMapper{

    public HtlEventMapper(int beginEvent, int endEvent) {
        super(beginEvent, endEvent);
    }

    @Override
    protected int doMap(int clibEvent) {
        // -1 is returned for any code outside the twelve listed.
        int ret = -1;
        switch (clibEvent) {
            // Codes 1218 to 1229 map in order onto 601 to 612, each result being the input minus
            // 617; for example 1220 gives 603.
            case 1218:         ret = 601;          break;
            case 1219:         ret = 602;          break;
            case 1220:         ret = 603;          break;
            case 1221:         ret = 604;          break;
            case 1222:         ret = 605;          break;
            case 1223:         ret = 606;          break;
            case 1224:         ret = 607;          break;
            case 1225:         ret = 608;          break;
            case 1226:         ret = 609;          break;
            case 1227:         ret = 610;          break;
            case 1228:         ret = 611;          break;
            case 1229:         ret = 612;          break;
            default:
                break;
        }
        return ret;
    }
}
