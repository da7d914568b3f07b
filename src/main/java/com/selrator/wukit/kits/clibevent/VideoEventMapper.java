/*
 * Maps library video event codes between 201 and 256 onto kit codes in the 700s, folding several
 * codes into one, and returns -1 for any code not listed.
 */
package com.selrator.wukit.kits.clibevent;

public class VideoEventMapper extends BaseEventMapper {

	public VideoEventMapper(int start,int end) {
		super(start,end);
	}

	@Override
	protected int doMap(int clibEventType) {
		int clibEvent = -1;
		switch (clibEventType) {
		case 201:
			clibEvent = 701;
			break;
		case 202:
			clibEvent = 702;
			break;
		case 203:
			clibEvent = 703;
			break;
		// For example, 204, 205, 207, 208 and 209 all become 706, while 206 falls through to -1.
		case 204:
		case 205:
		case 207:
		case 208:
		case 209:
			clibEvent = 706;
			break;
		case 250:
			clibEvent = 705;
			break;
		case 251:
		case 252:
		case 253:
		case 256:
			clibEvent = 709;
			break;
		case 254:
			clibEvent = 707;
			break;
		case 255:
			clibEvent = 708;
			break;
		default:
			break;
		}
		return clibEvent;
	}

}
