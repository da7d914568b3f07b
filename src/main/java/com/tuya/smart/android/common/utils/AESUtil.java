package com.tuya.smart.android.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a set algorithm and key; the cipher text is Base64 on one line.
 */
public class AESUtil {

    private String algo = "AES";
    private byte[] keyValue;

    /**
     * Passed to Cipher.getInstance; whatever it names, the key spec built from keyValue stays AES.
     */
    public void setALGO(String algo) {
        this.algo = algo;
    }

    /**
     * Must be set before encrypt or decrypt; 16, 24 or 32 bytes select AES-128, 192 or 256.
     */
    public void setKeyValue(byte[] keyValue) {
        this.keyValue = keyValue;
    }

    public String encrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(algo);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyValue, "AES"));
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String decrypt(String encryptedData) throws Exception {
        Cipher cipher = Cipher.getInstance(algo);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyValue, "AES"));
        // NO_WRAP on both sides, so text from encrypt decodes here unchanged.
        byte[] decoded = Base64.decode(encryptedData, Base64.NO_WRAP);
        return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
    }
}
