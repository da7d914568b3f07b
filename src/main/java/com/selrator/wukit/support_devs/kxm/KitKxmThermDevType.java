/*
 * Device type whose info class is KxmThermInfo. Info lookup narrows the base result to that class,
 * then overlays capability flags and settings copied from the native user info. generateDev wraps
 * the enriched info in a KxmThermDev.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.clib.CLib;
import com.selrator.clib.DevInfo;
import com.selrator.clib.UserInfo;
import com.selrator.wukit.devdata.BaseUdpDevInfo;
import com.selrator.wukit.support_devs.KitBaseUdpDevType;

public class KitKxmThermDevType extends KitBaseUdpDevType{

    public KitKxmThermDevType(int[] devTypes, int[][] devExtTypes){
        super(devTypes, devExtTypes);
    }

    @Override
    public String getInfoClassName(){
        return "kxm/KxmThermInfo";
    }

    @Override
    public KxmThermInfo getDevInfo(int handle){
        BaseUdpDevInfo t = super.getDevInfo(handle);
        if(t instanceof KxmThermInfo){
        	KxmThermInfo k = (KxmThermInfo)t;
        	// Calls CLib.ClUserGetInfo on every lookup, so the copied settings reflect the native
        	// layer at the time of the call.
        	return convertInfo(k ,CLib.ClUserGetInfo(handle) ,handle);
        } else {
        	return null;
        }
    }
    
    /**
     * Writes onto k in place and returns the same object. If the user info is null or has no
     * devices, if no entry matches the handle, or if the match lacks com_udp_info, k comes back
     * unchanged.
     */
    private KxmThermInfo convertInfo(KxmThermInfo k ,UserInfo userInfo ,int handle) {
    	  if( userInfo!=null && userInfo.dev!=null && userInfo.dev.length>0){
    		  DevInfo d = null;
    		  // The loop does not stop at a match, so if several entries share the handle, the
    		  // last one is used.
    		  for( int i=0 ;i<userInfo.dev.length ;i++){
    			  if( userInfo.dev[i].handle == handle){
    				  d = userInfo.dev[i];
    			  } 
    		  }
    		  if(d!=null && d.com_udp_info !=null ) { 
    			  k.is_support_public_child_lock = d.com_udp_info.is_support_public_child_lock ;
    			  k.is_support_public_smart_on = d.com_udp_info.is_support_public_smart_on ;
    			  k.is_support_public_utc_temp_ac_ctrl = d.com_udp_info.is_support_public_utc_temp_ac_ctrl ;
    			  k.is_support_utc_temp_curve =  d.com_udp_info.is_support_utc_temp_curve;
    			  // The native tac field is stored as acTempCtrl; the other fields keep their
    			  // names.
    			  k.acTempCtrl = d.com_udp_info.tac ;
    			  k.child_lock_value = d.com_udp_info.child_lock_value ;
    			  k.smart_on = d.com_udp_info.smart_on ;
    			  k.temp_curve = d.com_udp_info.temp_curve ;
    			  k.comm_timer = d.com_udp_info.comm_timer;
    		  }
    	  }
    	  return k;
    }

    @Override
    public KxmThermDev generateDev(int handle){
        KxmThermInfo i = getDevInfo(handle);
        if(i!=null){
            return new KxmThermDev(i);
        }
        return null;
    }
}
