/*
 * Converts nine specific event codes into target codes in doMap and returns -1 for every other
 * code; the targets are not in input order, so 24 yields 303 while 14 yields 304.
 */
package com.selrator.wukit.kits.clibevent;

public class PhoneEventMapper extends BaseEventMapper {
	public PhoneEventMapper(int eventMin, int eventMax) {
		super(eventMin, eventMax);
	}

	@Override
	protected int doMap(int event) {
		int sdkevent = -1;
		switch (event) {
		case 12:
			sdkevent = 301;
			break;
		case 13:
			sdkevent = 302;
			break;
		case 14:
			sdkevent = 304;
			break;
		case 15:
			sdkevent = 305;
			break;
		case 16:
			sdkevent = 306;
			break;
		case 17:
			sdkevent = 307;
			break;
		case 24:
			sdkevent = 303;
			break;
		case 26:
			sdkevent = 308;
			break;
		case 27:
			sdkevent = 309;
			break;
		default:
			sdkevent = -1;
		}
		return sdkevent;
	}

}
