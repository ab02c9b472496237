/*
 * Checks a phone number against its country's numbering plan with libphonenumber, returning false
 * instead of throwing when the text cannot be parsed.
 */
package com.rentatec.supervpnzn.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * 手机号校验（libphonenumber）
 */
public class PhoneUtil {

    /**
     * @param phone       手机号
     * @param countryCode 国家区号，如 "+86"（可不带 +）
     */
    public static boolean checkPhoneNumber(String phone, String countryCode) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // Building an international form lets parse run without a default region; for example,
            // ("13800000000", "+86") becomes "+8613800000000".
            Phonenumber.PhoneNumber number = util.parse("+" + countryCode.replace("+", "") + phone, null);
            return util.isValidNumber(number);
        } catch (NumberParseException e) {
            return false;
        }
    }
}
