/*
 * Subclass of DevTimer that adds no fields or methods, so an instance holds and does exactly what
 * a DevTimer does.
 */
package com.selrator.clib;

public class EPlugTimer extends DevTimer{

}
