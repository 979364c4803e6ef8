/*
 * Builds a request signature by dropping parameters with null or empty values and joining the rest
 * as sorted key=value pairs. That string is then signed with RSACoder using the given private key.
 */
package com.lordalia.paylib.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoySignature {

	public static String getSign(Map<String, String> sParaTemp, String privateKey) {
        Map<String, String> sPara = paraFilter(sParaTemp);
        String needSign = createLinkString(sPara);
        LOG.zz("XS", "getSign needSign = " + needSign);
        String Sign = null;
        try {
            Sign = RSACoder.sign(needSign.toString().getBytes(), privateKey);
            // Newlines are stripped so the signature is a single line; on any exception the method
            // logs the message and returns null.
            Sign = Sign.replace("\n", "");
            LOG.zz("XS", "Sign Result:" + Sign);
        } catch (Exception e) {
            LOG.zz("XS", "Sign Result:" + e.getMessage());
        }
        return Sign;
    }

	/**
	 * 除去数组中的空值
	 * 
	 * @param sArray
	 *            签名参数组
	 * @return 去掉空值后的新签名参数组
	 */
	public static Map<String, String> paraFilter(Map<String, String> sArray) {
		Map<String, String> result = new HashMap<String, String>();
		if (sArray == null || sArray.size() <= 0) {
			return result;
		}
		// Copies into a new map, so for {a="1", b=""} the result holds only a.
		for (String key : sArray.keySet()) { 
			String value = sArray.get(key); 
			if (value == null || value.equals("")) {
				continue;
			}
			result.put(key, value);
		}
		return result;
	}

	public static String createLinkString(Map<String, String> params) {
		List<String> keys = new ArrayList<String>(params.keySet());
		// Keys sort in natural String order, so {b=2, a=1} becomes "a=1&b=2", with no ampersand
		// after the last pair.
		Collections.sort(keys);
		String prestr = "";
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			String value = params.get(key);
			if (i == keys.size() - 1) {
				prestr = prestr + key + "=" + value;
			} else {
				prestr = prestr + key + "=" + value + "&";
			}
		}
		return prestr;
	}

}
