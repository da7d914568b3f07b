/*
 * Extends TbBaseInfo with the house-pump state carried in tbHouse.
 */
package com.selrator.wukit.support_devs.tb_pump;

import com.selrator.wukit.clibinterface.ClibTbHouse;

public class TbHouseInfo extends TbBaseInfo
{
    public ClibTbHouse tbHouse;
}
