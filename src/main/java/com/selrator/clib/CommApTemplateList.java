/*
 * Holds AP templates with a current count and a max_count byte.
 */
package com.selrator.clib;

public class CommApTemplateList {
    public byte count;
    public byte max_count;
    public CommApTemplate[] items;
}
