package com.lordalia.paylib.utils;

import codec.Base64Decoder;
import codec.Base64Encoder;

import java.io.IOException;

public abstract class Coder {

	/**
	 * BASE64解密
	 * 
	 * @param key
	 * @return
	 * @throws IOException
	 */
	public static byte[] decryptBASE64(String key) throws IOException {
		// Each call builds its own decoder, so no decoder instance is shared between calls.
		return new Base64Decoder().decode(key);
	}

	/**
	 * BASE64加密
	 * 
	 * @param key
	 * @return
	 */
	public static String encryptBASE64(byte[] key) {
		return new Base64Encoder().encode(key);
	}
	
	/**
	 * MD5算法名
	 */
	public static final String KEY_MD5 = "MD5";

	/**
	 * SHA算法名
	 */
	public static final String KEY_SHA = "SHA";

}
