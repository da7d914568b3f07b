/*
 * Declares a USB video type that adds no members to Obj.
 */
package com.selrator.clib;

public class UsbVideo extends Obj {
}
