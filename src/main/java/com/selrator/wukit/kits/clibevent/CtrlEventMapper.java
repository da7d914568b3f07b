/*
 * Maps a fixed set of CLib control results onto two SDK codes: the first group of numbers to
 * CE_CTRL_OK (401), the second to CE_CTRL_FAIL (402), and anything else to NOT_SUPPORT.
 */
package com.selrator.wukit.kits.clibevent;

/**
 * 控制事件映射为SDK事件
 */
public class CtrlEventMapper extends BaseEventMapper {

    public CtrlEventMapper(int clib_event_min, int clib_event_max) {
        super(clib_event_min, clib_event_max);
    }

    /**
     * 数字之间的映射
     * @param clibEvent
     * @return
     */
    @Override
    protected int doMap(final int clibEvent) {
        int sdkEvent = NOT_SUPPORT;

        // Reached only for events inside the constructor's ranges. For example, 1206 gives 401,
        // while 1255 gives -1 because it is in neither list.
        switch (clibEvent){
            case 1202:
            case 1203:
            case 1204:
            case 1205:
            case 1206:
            case 1208:
            case 1216:
            case 1297:
            case 1801:
            case 1803:
            {
                sdkEvent = CE_CTRL_OK;
                break;
            }
            case 1250:
            case 1251:
            case 1252:
            case 1253:
            case 1254:
            case 1256:
            case 1262:
            case 1298:
            case 1802:
            case 1804:
            {
                sdkEvent = CE_CTRL_FAIL;
                break;
            }
            default:
                break;
        }

        return sdkEvent;
    }
}
