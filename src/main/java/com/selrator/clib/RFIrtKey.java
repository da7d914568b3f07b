/*
 * One key entry: a short id, a name and a valid flag; toString leaves out valid.
 */
package com.selrator.clib;

public class RFIrtKey
{
    public short id;
    public String key_name;
    public boolean valid;

    @Override
    public String toString()
    {
        return "id=" + id + ", key_name=" + key_name;
    }
}
