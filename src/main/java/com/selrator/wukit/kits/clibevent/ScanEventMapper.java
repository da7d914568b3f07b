/*
 * Maps event 901 to 101 in doMap, and every other code to -1.
 */
package com.selrator.wukit.kits.clibevent;

public class ScanEventMapper extends BaseEventMapper {

	public ScanEventMapper(int eventMin, int eventMax) {
		super(eventMin, eventMax);
	}

	@Override
	protected int doMap(int event) {
		switch (event) {
		case 901:
			return 101;
		default:
			return -1;
		}
	}

}
