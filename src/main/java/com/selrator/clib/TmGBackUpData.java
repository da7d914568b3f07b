/*
 * Holds one backup record: its id, an md5 byte array and the raw data bytes.
 */
package com.selrator.clib;

public class TmGBackUpData {
    public long id;
    public byte[] md5;
    public byte[] data;
}
