/*
 * Plain pair of a byte valid marker and a name, with no logic.
 */
package com.selrator.clib;

public class RFSwitchName {
    
    public byte valid;
    public String name;
    
}
