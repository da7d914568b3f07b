/*
 * Holds a key array with lookup by id or by array index, plus limits on key count and name length,
 * and result and learn-type codes.
 */
package com.selrator.clib;

public class RFIrtState
{
    public final static int MAX_IRT_KEY_NUM = 300;
    public final static int MAX_IRT_KEY_NAME_LEN = 31;

    public final static int IRT_ERR_SAVE_SUCCESS = 0;
    public final static int IRT_ERR_SAVE_FAILED = 1;
    public final static int IRT_ERR_LEARN_SUCCESS = 2;
    public final static int IRT_ERR_LEARN_FAILED = 3;

    public final static byte IRT_LEARN_TYPE_SAVE_NAME = 0;
    public final static byte IRT_LEARN_TYPE_LEARN_CODE = 1;

    public int num;
    public RFIrtKey[] key;

    /**
     * Linear scan that returns the first key whose id matches, so the earliest one wins when ids
     * repeat. Returns null when key is null or nothing matches. Every element must be non-null,
     * since k.id is read unchecked. id is a short, so an argument above 32767, e.g. 40000, can
     * never match.
     */
    public RFIrtKey findKeyById(int id)
    {
        RFIrtKey ret = null;

        if (key != null) {
            for (RFIrtKey k : key) {
                if (k.id == id) {
                    ret = k;
                    break;
                }
            }
        }

        return ret;
    }

    public RFIrtKey getKey(int idx)
    {
        // Returns null, rather than throwing, for a null array or an index outside 0..length-1.
        // num is not consulted, so an index at or past num but below key.length still returns that
        // slot.
        return (key != null && idx >= 0 && idx < key.length) ? key[idx] : null;
    }
}
