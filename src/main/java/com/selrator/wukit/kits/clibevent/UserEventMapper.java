/*
 * Translates library user event codes into the kit's user event numbers for BaseEventMapper, and
 * returns -1 for any code it does not list.
 */
package com.selrator.wukit.kits.clibevent;

public class UserEventMapper extends BaseEventMapper {

	public UserEventMapper(int start,int end) {
		super(start,end);
	}

	@Override
	protected int doMap(int clibEventType) {
		int clibEvent = -1;
		switch (clibEventType) {
		case 1:
			clibEvent = 1;
			break;
		case 2:
			clibEvent = 2;
			break;
		case 3:
			clibEvent = 3;
			break;
		case 4:
			clibEvent = 4;
			break;
		case 5:
			clibEvent = 5;
			break;
		case 6:
			clibEvent = 6;
			break;
		case 7:
		// Two library codes can share one kit code: 7 and 1214 both yield 7, and 1275 and 1284
		// both yield 15, while 11 becomes 9.
		case 1214:
			clibEvent = 7;
			break;
		case 8:
		case 1260:
			clibEvent = 8;
			break;
		case 11:
			clibEvent = 9;
			break;
		case 34:
			clibEvent = 10;
			break;
		case 39:
			clibEvent = 11;
			break;
		case 1275:
		case 1284:
			clibEvent = 15;
			break;
		case 1285:
			clibEvent = 13;
			break;
		case 1286:
			clibEvent = 14;
			break;
		default:
			break;
		}
		return clibEvent;
	}

}
