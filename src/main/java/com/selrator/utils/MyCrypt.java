package com.selrator.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyCrypt {

	/**
	 * MD5 digest of the first len bytes of data; null if MD5 is not available.
	 */
	public static byte[] encodeByMd5(byte[] data, int len) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// Hashes data[0, len) only; a len beyond data.length throws.
			md.update(data, 0, len);
			return md.digest();
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}

	/**
	 * Upper-case hex text, two digits per byte.
	 */
	public static String byte2hex(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (byte x : b) {
			// x & 0xFF turns -1 into 255, written "FF"; a 16-byte MD5 digest gives 32 characters.
			sb.append(String.format("%02X", x & 0xFF));
		}
		return sb.toString();
	}
}
