/*
 * Maps event 1263 to 501 and 1264 to 502 in doMap; every other code yields -1.
 */
package com.selrator.wukit.kits.clibevent;

public class SmartEventMapper extends BaseEventMapper {

	public SmartEventMapper(int eventMin, int eventMax) {
		super(eventMin, eventMax);
	}

	@Override
	protected int doMap(int event) {
		switch (event) {
		case 1263:
			return 501;
		case 1264:
			return 502;
		default:
			return -1;
		}
	}

}
