/*
 * Builds an encrypted envelope for a string, readable by whoever holds the private key matching
 * the embedded RSA public key. AES and HMAC keys are wrapped with RSA, and the data is encrypted
 * with AES-CBC. The parts are joined with "$" in this order: version, wrapped HMAC key, wrapped
 * AES key, encoded IV, ciphertext, and an HMAC-SHA256 tag over the "IV$ciphertext" part.
 * generateDecodeDate undoes only the AES step and needs the raw key and IV.
 */
package com.torbenia.wwdz.personal.pay.utils.encrypt;

import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;

public class SecurityUtil {

    private static final String RSA_PUBLIC_KEY_STR = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDQ3rAXo+UYfUFy1xk4egQTpMZFAnWS7kTPUfTJic/GNyfUZqGrRDyXiFlkbtNWLHMEENY+5KDs7kLPWonfiBNvQ+3ojFOcM8spammymjn6pv3Q4fn2UpZ2rE98qSW3DUdIKd8UblYcT+SvjuIavre5eSNmEQhmknOhrM51UjCuxQIDAQAB";
    private static final String SECURITY_VERSION = "wwdz_android_1.0";

    /**
     * aesDecode already catches its own exceptions and returns null, so null is the usual failure
     * result. "" is returned only if an exception still gets out of it.
     */
    public static String generateDecodeDate(String data,byte[] aesBy,byte[] ivBy){
        try{
            return AESUtil.aesDecode(data,aesBy,ivBy);
        } catch (Exception e){

        }

        return "";
    }

    public static String generateEncryptData(String data) {
        try {
            // 32 characters from the 62-character alphabet become 32 ASCII bytes, which is an
            // AES-256 key. The 16 characters below give the 16-byte IV.
            String aeskey = generateStr(32);
            String hmacKey = generateStr(32);
            String iv = generateStr(16);
            RSAPublicKey publicKey = RSAUtil.getPublicKey(RSA_PUBLIC_KEY_STR);

            // get aes key after encrypt
            String encryptAesKey = RSAUtil.publicEncrypt(aeskey.getBytes(), publicKey);
            // get hmac key after encrypt
            String encryptHmacKey = RSAUtil.publicEncrypt(hmacKey.getBytes(), publicKey);

            String encryptData = AESUtil.aesEncrypt(data.getBytes(), aeskey.getBytes(), iv.getBytes());

            // The IV is sent in the clear, so the receiver can run CBC decryption after unwrapping
            // the AES key.
            String encode = Base64Util.encode(iv.getBytes()) + "$" + encryptData;

            // The HMAC covers only the encoded IV and the ciphertext, not the version or the
            // wrapped keys.
            String SecurityData = SECURITY_VERSION + "$" + encryptHmacKey + "$" + encryptAesKey + "$" + encode + "$" + HmacUtil.HMacSHA256Encrypt(encode.getBytes(), hmacKey.getBytes());

            return SecurityData;
        } catch (Exception e) {
            // Any failure, including an RSA or AES error, makes the method return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成字符串
     */
    public static final String allChar = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Each character is picked uniformly by index 0..61 from allChar, so each one carries about
     * 5.95 bits.
     */
    public static String generateStr(int len){
        StringBuffer sb=new StringBuffer();
        SecureRandom random = new SecureRandom();
        for(int i=0;i<len;++i){
            sb.append(allChar.charAt(random.nextInt(allChar.length())));
        }
        return sb.toString();
    }

    public static void main(String[] args) {
        // Runs the envelope on a mixed ASCII, CJK and emoji sample and discards the result.
        generateEncryptData("hello111122222222\u6536\u85cf\u96c6\u5e02\ud83c\udf5a\ud83d\ude0a\u3001\u3001\uff1f\u3001\u3001/daadjlsdajkldsjddkljsakljdsakljdsaddds\u725b\u5976\u7096\u86cb\ud83d\ude04\ud83d\ude03\ud83d\ude23");
    }


    /**
     * 通过传输的aes key加密
     * @param data
     * @param aeskey
     * @param iv
     * @return
     */
    public static String generateEncryptData(String data,byte[] aeskey,byte[] iv) {
        // Builds the same envelope with the caller's AES key and IV, and only the HMAC key is
        // fresh. aeskey is RSA-wrapped and used as given, so its length has to suit both the RSA
        // size limit and the AES cipher.
        try {
            String hmacKey = generateStr(32);
            RSAPublicKey publicKey = RSAUtil.getPublicKey(RSA_PUBLIC_KEY_STR);

            // get aes key after encrypt
            String encryptAesKey = RSAUtil.publicEncrypt(aeskey, publicKey);
            // get hmac key after encrypt
            String encryptHmacKey = RSAUtil.publicEncrypt(hmacKey.getBytes(), publicKey);

            String encryptData = AESUtil.aesEncrypt(data.getBytes(), aeskey, iv);

            String encode = Base64Util.encode(iv) + "$" + encryptData;

            String SecurityData = SECURITY_VERSION + "$" + encryptHmacKey + "$" + encryptAesKey + "$" + encode + "$" + HmacUtil.HMacSHA256Encrypt(encode.getBytes(), hmacKey.getBytes());

            return SecurityData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
