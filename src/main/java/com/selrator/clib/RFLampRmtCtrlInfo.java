/*
 * Identifies one remote key by remote_id and key_id, where key_id packs bits decoded by the
 * accessors.
 */
package com.selrator.clib;

public class RFLampRmtCtrlInfo
{
    public static int INVALID_DATA = 0;
    public int remote_id;
    public byte key_id;

    public boolean isAdvanceKey()
    {
        // Bit 2 (value 4) marks an advance key; e.g. key_id 6 is one, key_id 2 is not.
        return (key_id & 4) == 0x04;
    }

    /**
     * An overload rather than an override of Object.equals, so collections still compare by
     * identity; a null argument throws.
     */
    public boolean equals(RFLampRmtCtrlInfo rci)
    {
        return remote_id == rci.remote_id && key_id == rci.key_id;
    }

    public byte getABCDKeyId()
    {
        // The low two bits give 0 to 3; e.g. key_id 6 yields 2.
        return (byte)(key_id & 3);
    }
}
