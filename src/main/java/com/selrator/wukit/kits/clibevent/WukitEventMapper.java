/*
 * Identity mapping: each library event code is returned unchanged as the kit code.
 */
package com.selrator.wukit.kits.clibevent;

public class WukitEventMapper extends BaseEventMapper {

	public WukitEventMapper(int start,int end) {
		super(start,end);
	}

	@Override
	protected int doMap(int clibEventType) {
		return clibEventType;
	}

}
