/*
 * Loads RSA keys from Base64Util-encoded text and runs RSA with PKCS#1 v1.5 padding. getPublicKey
 * expects X.509 SubjectPublicKeyInfo bytes, and getRSAPrivateKey expects PKCS#8 bytes.
 * publicEncrypt returns Base64Util text that RSAPrivateDecrypt reverses with the matching private
 * key. Cipher failures in both are rethrown as unchecked RuntimeException, while key parsing
 * failures are declared as checked exceptions.
 */
package com.torbenia.wwdz.personal.pay.utils.encrypt;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {

    public static final String RSA = "RSA";
    public static final String RSA_NONE_PADDING = "RSA/None/PKCS1Padding";

    public static String RSAPrivateDecrypt(String data,
                                           RSAPrivateKey rsaPrivateKey){
        try {
            // The transformation is RSA_NONE_PADDING, matching the padding used by publicEncrypt.
            Cipher cipher = Cipher.getInstance(RSA_NONE_PADDING);
            cipher.init(Cipher.DECRYPT_MODE,rsaPrivateKey);
            // The decrypted bytes become a String in the platform default charset, so text only
            // round-trips if it was encoded the same way before encryption.
            return new String(cipher.doFinal(Base64Util.decode(data)));
        } catch (Exception e) {
            // The exception message includes the input text that failed to decrypt.
            throw new RuntimeException("RSA 解密数据异常 >> " + data, e);
        }
    }


    /**
     * 根据BASE64编码过的公钥字符串获取公钥
     *
     * @param publicKeyContent
     * @return
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static RSAPublicKey getPublicKey(String publicKeyContent)
            throws NoSuchAlgorithmException, InvalidKeySpecException {

        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        X509EncodedKeySpec x509EncodedKey = new X509EncodedKeySpec(
                Base64Util.decode(publicKeyContent));
        // The cast holds because an "RSA" KeyFactory produces RSA keys. Malformed bytes raise
        // InvalidKeySpecException instead.
        return (RSAPublicKey) keyFactory.generatePublic(x509EncodedKey);
    }

    /**
     * 根据BASE64编码过的私钥字符串获取私钥
     *
     * @param pKeyStr BASE64编码过的PKCS8私钥
     * @return
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static RSAPrivateKey getRSAPrivateKey(String pKeyStr)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);

        byte[] pKeyBytes = Base64Util.decode(pKeyStr);
        PKCS8EncodedKeySpec pkcsKeySpec = new PKCS8EncodedKeySpec(pKeyBytes);

        return (RSAPrivateKey) keyFactory.generatePrivate(pkcsKeySpec);
    }

    /**
     * 公钥加密
     *
     * @param bytesEncrypt
     * @param publicKey
     * @return
     */
    public static String publicEncrypt(byte []bytesEncrypt, RSAPublicKey publicKey){
        try {
            Cipher cipher = Cipher.getInstance(RSA_NONE_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // With PKCS#1 v1.5 padding the input can be at most the modulus size in bytes minus
            // 11, for example 117 bytes for a 1024-bit key. Longer input throws and is wrapped
            // below.
            return Base64Util.encode(cipher.doFinal(bytesEncrypt));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
