/*
 * Computes an HMAC-SHA256 tag over a byte array with a key supplied by the caller and returns it
 * encoded by Base64Util. Algorithm and key errors are passed on to the caller.
 */
package com.torbenia.wwdz.personal.pay.utils.encrypt;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtil {

    private static final String HMACSHA256 = "HmacSHA256";

    public static String HMacSHA256Encrypt(byte[] encryptData, byte[] keyData) throws NoSuchAlgorithmException, InvalidKeyException {
        SecretKey secretKey = new SecretKeySpec(keyData, HMACSHA256);
        Mac mac = Mac.getInstance(HMACSHA256);
        mac.init(secretKey);
        // The raw tag is 32 bytes before encoding.
        byte[] data = mac.doFinal(encryptData);

        return Base64Util.encode(data);
    }
}
