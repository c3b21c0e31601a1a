/*
 * Wraps the JCE AES/CBC/PKCS5Padding cipher and creates random keys and IVs for it. Encryption
 * goes through the private aes helper and returns the ciphertext as Base64Util text. Decryption
 * takes Base64Util text, checks the key and IV sizes first, and returns the plaintext as UTF-8.
 * generateAesKey and generateIV produce 32-byte keys and 16-byte IVs that pass those checks.
 */
package com.torbenia.wwdz.personal.pay.utils.encrypt;

import android.annotation.SuppressLint;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * One generator is shared by every generateIV call.
     */
    private static SecureRandom secureRandom = new SecureRandom();

    private static final int DEFAULT_AES_KEYSIZE = 256;

    /**
     * This is the AES block size in bytes, and CBC needs an IV of exactly this length.
     */
    private static final int DEFAULT_IVSIZE = 16;

    private static final String AES_CBC = "AES/CBC/PKCS5Padding";

    private static final String AES ="AES";


    /**
     * 采用AES算法对数据进行加密或解密
     *
     * @param data
     *            要加密或解密的数据
     * @param aesKey
     *            密钥
     * @param iv
     *            iv
     * @param operation
     *            加密操作模式，Cipher.ENCRYPT_MODE为加密，Cipher.DECRYPT_MODE为解密
     * @return 加密或解密后的数据(密文或明文)
     */
    private static String aes(byte[] data, byte[] aesKey, byte[] iv, int operation) {
        // Cipher setup and processing failures are printed and turned into null, so callers must
        // check the result.
        try {
            SecretKey key = new SecretKeySpec(aesKey, AES);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(AES_CBC);
            cipher.init(operation, key, ivSpec);
            // The cipher output goes through Base64Util.encode in either mode, so the result is
            // always text.
            return Base64Util.encode(cipher.doFinal(data));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * aes decode
     * @param data
     * @param aesKey
     * @param iv
     * @return
     */
    @SuppressLint("NewApi")
    public static String aesDecode(String data, byte[] aesKey, byte[] iv){
        try{
            // Wrong-size inputs return null instead of throwing. The IV must be 16 bytes and the
            // key 256/8 = 32 bytes, so a 16-byte AES-128 key is refused here even though the
            // cipher itself would accept it.
            if (iv == null || iv.length != DEFAULT_IVSIZE) {
                return null;
            }
            if (aesKey == null || aesKey.length != DEFAULT_AES_KEYSIZE / 8) {
                return null;
            }
            byte[] raw = aesKey;
            SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
            Cipher cipher = Cipher.getInstance(AES_CBC);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            // data is turned back into bytes by Base64Util.decode first. A wrong key or IV usually
            // fails the padding check and falls into the catch below, which returns null.
            byte[] original = cipher.doFinal(Base64Util.decode(data));
            return new String(original, StandardCharsets.UTF_8);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return null;
    }

    /**
     * AES加密
     *
     * @param aesData
     *            要加密的数据
     * @param aesKey
     *            AES密钥
     * @param aesIv
     *            AES偏移量IV
     * @return 加密后再Base64的数据
     */
    public static String aesEncrypt(byte[] aesData, byte[] aesKey, byte[] aesIv) {
        // No size checks are made here, unlike aesDecode. Key or IV length errors come back as
        // null from aes.
        return aes(aesData, aesKey, aesIv, Cipher.ENCRYPT_MODE);
    }

    /**
     * 生成aesKey
     *
     * @return
     */
    public static byte[] generateAesKey() {
        // 256 bits gives the 32-byte key that aesDecode requires.
        return generateAesKey(DEFAULT_AES_KEYSIZE);
    }



    /**
     * 生成iv
     *
     * @return
     */
    public static byte[] generateIV() {
        int ivSize = DEFAULT_IVSIZE;
        byte[] iv = new byte[ivSize];
        secureRandom.nextBytes(iv);
        return iv;
    }

    /**
     * 生成aesKey
     *
     * @param keySize
     * @return
     */
    public static byte[] generateAesKey(int keySize) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(AES);
            // keySize is in bits. An unsupported size throws, and the method returns null.
            keyGenerator.init(keySize);
            SecretKey secretKey = keyGenerator.generateKey();
            return secretKey.getEncoded();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

}
