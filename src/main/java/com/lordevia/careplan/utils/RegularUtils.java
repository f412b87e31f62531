/*
 * Validates mainland mobile numbers with one regular expression, and 18-digit identity numbers by
 * format, province code, birth date and check digit, in that order, returning false at the first
 * step that fails.
 */
package com.lordevia.careplan.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 正则校验：手机号、身份证号
 */
public class RegularUtils {

    //大陆手机号：1 开头，第二位 3-9，共 11 位
    private static final String MOBILE = "^1[3-9]\\d{9}$";

    //身份证前 17 位的加权因子和校验码
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11: for example, a remainder of 2 gives X and a remainder
     * of 0 gives 1.
     */
    private static final String CHECK_CODE = "10X98765432";

    //省级行政区代码
    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53",
            "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");

    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches(MOBILE);
    }

    /**
     * 18 位身份证号校验：省份代码、出生日期（不晚于今天）和末位校验码。日期不合法时返回 false
     */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        // The pattern makes the first 17 characters digits, so charAt(i) - '0' in the loop below
        // is always 0 to 9.
        if (idCard == null || !idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        if (!PROVINCES.contains(idCard.substring(0, 2))) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        // Characters 6 to 13 hold yyyyMMdd. Strict parsing rejects impossible dates such as
        // 19850230, and this parse overload returns null instead of throwing.
        Date birthday = format.parse(idCard.substring(6, 14), new ParsePosition(0));
        // Only the constant 19000101 goes through the throwing parse overload, which is where the
        // declared ParseException comes from.
        if (birthday == null || birthday.after(new Date()) || birthday.before(format.parse("19000101"))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHT[i];
        }
        // toUpperCase lets a lower-case x match the X in CHECK_CODE.
        return CHECK_CODE.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}
