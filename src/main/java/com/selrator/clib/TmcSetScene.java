/*
 * Pairs a Celsius set temperature with a fan gear for one scene.
 */
package com.selrator.clib;

public class TmcSetScene {
  public int   set_tmp;   //摄氏度为单位
  public int   gear;      //档位
}
