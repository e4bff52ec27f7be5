/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using one key string and
 * one 16-byte IV held in static fields. Text encrypted here decrypts here only while both stay
 * unchanged. Ciphertext travels as Base64, and both methods return null on failure instead of
 * throwing.
 */
package com.brarolin.sdk.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.util.Base64;

/**
 * AES加密
 */
public class AesUtils {
    //为生成密钥的原始密码
    private static String key = "AES_KEY_PLACEHOLDER_32_BYTES_000";
    //AES是加密方式 CBC是工作模式 PKCS5Padding是填充模式
    //16个字节长的数组
    private static byte[] iv = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Created lazily by getInstance; the object holds no state of its own, since the key and IV
     * are static.
     */
    private static AesUtils instance;

    private AesUtils() {
    }

    public static AesUtils getInstance() {
        if (instance == null) {
            instance = new AesUtils();
        }
        return instance;
    }

    //加密
    public String encrypt(String plainText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] raw = key.getBytes();
            // AES needs the key bytes to be 16, 24 or 32 long; any other length makes init throw,
            // and the method then returns null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
            IvParameterSpec paramSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, paramSpec);
            byte[] encryted = cipher.doFinal(plainText.getBytes("utf-8"));
            return Base64.getEncoder().encodeToString(encryted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //解密
    public String decrypt(String cipherText) {
        try {
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec paramSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, paramSpec);
            // The MIME decoder also accepts the single-line output of the basic encoder used by
            // encrypt, and it skips line breaks in wrapped input.
            byte[] encrypted = Base64.getMimeDecoder().decode(cipherText);
            byte[] cipherByte = cipher.doFinal(encrypted);
            // A wrong key, a wrong IV or damaged ciphertext makes doFinal throw, and the empty
            // catch then returns null without logging.
            return new String(cipherByte, "utf-8");
        } catch (Exception e) {
        }
        return null;
    }
}
