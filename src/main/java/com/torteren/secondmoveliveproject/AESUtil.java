/*
 * Decrypts Base64 AES/ECB/PKCS5 ciphertext into UTF-8 text, using a key derived from the user id
 * and timestamp. Bad Base64, a wrong key or bad padding raises an exception to the caller.
 */
package com.torteren.secondmoveliveproject;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 服务端下发的 IM 签名是加密的：密钥 = MD5(userId + timestamp) 的 16 字节，
 * AES/ECB/PKCS5Padding，密文为 Base64
 */
public class AESUtil {

    public static String decrypt(String encrypted, int userId, long timestamp) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // The key input is the two numbers as decimal text with no separator: userId 12 and
        // timestamp 345 give "12345". MD5's 16 bytes make an AES-128 key.
        byte[] key = md5.digest((userId + "" + timestamp).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
