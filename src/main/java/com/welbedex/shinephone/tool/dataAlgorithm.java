/*
 * Reads bytes from a stream into a zero-filled buffer of length end, placing them from index srart
 * onward.
 */
package com.welbedex.shinephone.tool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class dataAlgorithm {


    /*
     * read bytes function
     *
     * @param: input stream of the bytes
     *
     * @param: start index
     *
     * @param: length of the result buffer
     *
     * */

    static public byte[] readBytes(InputStream is, int srart, int end) {

        // Returns null for an empty or reversed range. Otherwise the result has end bytes, unless
        // reading throws, in which case it is empty.
        if (srart >= end) {
            return null;
        }
        ByteArrayOutputStream bo_tmp = new ByteArrayOutputStream();
        byte[] haha = new byte[end];
        byte[] bt = new byte[100];
        int llen = 0;
        try {
            // Only one read of at most 100 bytes is made. Example: srart 2, end 10 and a 5-byte
            // read fill indices 2–6, indices 0–1 and 7–9 stay zero, and srart is raised to 10, so
            // 10 bytes are returned.
            if ((llen = is.read(bt, 0, Math.min(bt.length, end - srart))) > -1) {
                System.arraycopy(bt, 0, haha, srart, llen);//bt填入haha
                srart += llen;
            }
            if (srart < end) {
                srart = end;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            return bo_tmp.toByteArray();
        }
        bo_tmp.write(haha, 0, srart);

        //close output stream
        try {
            bo_tmp.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bo_tmp.toByteArray();
    }
}
