/*
 * Extends TbBaseInfo with the ClibTbPC state that TbPoolDev reads.
 */
package com.selrator.wukit.support_devs.tb_pump;

import com.selrator.wukit.clibinterface.ClibTbPC;

public class TbPCInfo extends TbBaseInfo
{
    public ClibTbPC tbPC;
}
