/*
 * Computes the SHA-1 digest of a string and returns it as 40 lowercase hex characters, or "" if
 * the algorithm is unavailable.
 */
package com.selrinix.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Security {

    public static String SHA1(String decript) {
        String hexString = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, which on Android is UTF-8.
            digest.update(decript.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer hexString1 = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0–255, so byte -1 gives "ff" rather
                // than a sign-extended value. A single-digit result such as "a" is padded to "0a".
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexString1.append(0);
                }
                hexString1.append(shaHex);
            }
            hexString = hexString1.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexString;
    }

}
