/*
 * Translates native airplug event codes into SDK event codes; the start and end passed in are
 * handed to BaseEventMapper unchanged.
 */
package com.selrator.wukit.kits.clibevent;

public class AirplugEventMapper extends BaseEventMapper {

	public AirplugEventMapper(int start, int end) {
		super(start, end);
	}

	@Override
	protected int doMap(int clibEvent) {
		// Codes not listed stay -1; 1257, 1258 and 1259 all map to one SDK code.
		int sdkEvent = -1;
		switch (clibEvent) {
		case 1209:
			sdkEvent = 301;
			break;
		case 1211:
			sdkEvent = 302;
			break;
		case 1212:
			sdkEvent = 312;
			break;
		case 1213:
			sdkEvent = 303;
			break;
		case 1215:
			sdkEvent = 306;
			break;
		case 1257:
		case 1258:
		case 1259:
			sdkEvent = 305;
			break;
		case 1261:
			sdkEvent = 313;
			break;
		case 1265:
			sdkEvent = 308;
			break;
		case 1266:
			sdkEvent = 309;
			break;
		case 1267:
			sdkEvent = 310;
			break;
		case 1268:
			sdkEvent = 311;
			break;
		case 1272:
			sdkEvent = 307;
			break;
		}
		return sdkEvent;
	}

}
