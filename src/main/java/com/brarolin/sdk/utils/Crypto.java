/*
 * Thin static forwarders to the shared AesUtils instance, so package code encrypts and decrypts
 * stored strings through one place.
 */
package com.brarolin.sdk.utils;

/**
 * 本地存储的键和值的加密（AES），同一明文总得到同一密文，因此加密后的键可用于查找
 */
class Crypto {

    static String encrypt(String text) {
        return AesUtils.getInstance().encrypt(text);
    }

    static String decrypt(String text) {
        return AesUtils.getInstance().decrypt(text);
    }
}
