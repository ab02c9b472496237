/*
 * Encrypts UTF-8 text to raw DES bytes, which callers can turn into lowercase hex with
 * toHexString, and decrypts hex text back to a string; Md5 also reuses toHexString.
 */
package com.rentatec.supervpnzn.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding，密钥取 key 的 UTF-8 前 8 字节，密文用十六进制文本传输
 */
public class Des {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    private static SecretKey secretKey(String key) throws Exception {
        // A key shorter than 8 UTF-8 bytes makes DESKeySpec throw InvalidKeyException.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
        return SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
    }

    public static byte[] encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        return cipher.doFinal(data.getBytes("UTF-8"));
    }

    //十六进制密文（大小写均可）解密为 UTF-8 文本
    public static String decrypt(String hexText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
        // trim drops surrounding whitespace before the hex is parsed; a wrong key or damaged text
        // usually fails the padding check with BadPaddingException.
        return new String(cipher.doFinal(fromHexString(hexText.trim())), StandardCharsets.UTF_8);
    }

    //小写十六进制
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The mask undoes sign extension: byte 0xAB is -85, -85 >> 4 is -6, and -6 & 0x0f is
            // 10, so the digits are 'a' and then 'b'.
            sb.append(Character.forDigit((b >> 4) & 0x0f, 16));
            sb.append(Character.forDigit(b & 0x0f, 16));
        }
        return sb.toString();
    }

    private static byte[] fromHexString(String hex) {
        // Each pair of digits is parsed in base 16 in either case, so "AB" becomes 171 and casts
        // to byte -85; because the length is halved with integer division, an odd final digit is
        // left out.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
