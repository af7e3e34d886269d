/*
 * String transforms for credentials. encryptPassword reverses the password, moves characters
 * around, Base64-encodes it, substitutes characters and Base64-encodes again. encryptByMD5 returns
 * the lowercase hex MD5 of the UTF-8 bytes, and its n-round overload hashes each round's hex
 * output again.
 */
package com.belvetix.tnsomeeting.util;

import it.sauronsoftware.base64.Base64;

import java.security.MessageDigest;

/**
 * 字符串加密工具
 */

public class EncryptUtils {
    /**
     * 密码加密
     * Base64 + 掉首尾、交换首尾
     *
     * @return 加密后的字符串，密码为空或少于4位时返回空字符串
     */
    public static String encryptPassword(String password) {
        // Null, empty or shorter than four characters returns "", because the substring steps
        // below need at least four characters.
        if(StringUtils.isNullOrEmpty(password) || password.length()<4 )
            return "";

        //0、去字符串反串
        StringBuffer stringBuffer = new StringBuffer(password);
        // Worked example: "abcdef" reverses to "fedcba". The concatenation is then "f" + "a" +
        // "dc" + "e" + "b" = "fadceb". With four characters the middle part is empty.
        String oldStr = stringBuffer.reverse().toString();
        //1、掉首尾、交换首尾
        //拼接结果值 首、倒数第一个、中间部分、第二个、倒数第二个
        String resultStr = oldStr.substring(0,1) +
                oldStr.substring(oldStr.length()-1,oldStr.length()) +
                oldStr.substring(2,oldStr.length()-2)+
                oldStr.substring(1,2)+
                oldStr.substring(oldStr.length()-2,oldStr.length()-1);

        //2、base64编码
        String tempPwd = Base64.encode(resultStr);

        //3、其他编码
        StringBuilder tempBuilder = new StringBuilder();
        // Each Base64 character is mapped one to one: letters swap case, a digit d becomes 9 − d
        // ('2' (50) → 57 − 50 + 48 = 55, '7'), '+' and '/' swap, and '=' padding is kept.
        for (int j = 0; j < tempPwd.length(); j++) {
            Character ch = tempPwd.charAt(j);
            if (Character.isUpperCase(ch)) {
                tempBuilder.append(Character.toLowerCase(ch));
            } else if (Character.isLowerCase(ch)) {
                tempBuilder.append(Character.toUpperCase(ch));
            } else if ((ch >= 48) && (ch <= 57)) {
                tempBuilder.append((char)(57-ch+48));
            } else if ('+' == ch) {
                tempBuilder.append('/');
            } else if ('/' == ch) {
                tempBuilder.append('+');
            } else {
                tempBuilder.append(ch);
            }
        }

        //4、最后一次 Base64
        tempPwd = Base64.encode(tempBuilder.toString());
        return tempPwd;
    }

    /**
     * Returns 32 lowercase hex characters, and "" if hashing fails or src is null.
     */
    public static String encryptByMD5(String src){
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] result = messageDigest.digest(src.getBytes("UTF-8"));
            StringBuilder stringBuilder = new StringBuilder(result.length * 2);
            for (byte b : result){
                int unsignedIntValue = b & 0xFF;
                // Integer.toHexString drops leading zeros, so bytes below 0x10 get a '0' prefix:
                // 0x0A becomes "0a", not "a".
                if(unsignedIntValue < 0x10){
                    stringBuilder.append("0");
                }
                stringBuilder.append(Integer.toHexString(unsignedIntValue));
            }
            return stringBuilder.toString();
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 对password进行n次MD5加密
     * @param password 密码原文
     * @param n 对password进行n次MD5加密
     * @return 密码md5结果
     */
    public static String encryptByMD5(String password, int n){
        String passwordTemp = password;
        // When n ≤ 0 the password is returned unchanged. Each round hashes the previous round's
        // hex string, not its raw bytes.
        while(n>0){
            passwordTemp = encryptByMD5(passwordTemp);
            n--;
        }
        return passwordTemp;
    }
}
