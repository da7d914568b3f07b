package com.selrator.clib;

/**
 * 插座定时器
 */

public class PlugTimer extends Timer{
}
