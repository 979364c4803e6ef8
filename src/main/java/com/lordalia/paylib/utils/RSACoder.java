package com.lordalia.paylib.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 签名
 */
public abstract class RSACoder extends Coder {

	public static final String KEY_ALGORITHM = "RSA";

	public static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";

	/**
	 * 用私钥对信息生成数字签名
	 *
	 * @param data       要签名的数据
	 * @param privateKey Base64 of the PKCS#8 private key
	 * @return Base64 of the SHA1withRSA signature
	 */
	public static String sign(byte[] data, String privateKey) throws Exception {
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decryptBASE64(privateKey));
		PrivateKey key = KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(keySpec);
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initSign(key);
		signature.update(data);
		return encryptBASE64(signature.sign());
	}
}
