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
        if (phone == null || countryCode == null) {
            return false;
        }
        String code = countryCode.trim();
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        int callingCode;
        try {
            callingCode = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return false;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        String region = util.getRegionCodeForCountryCode(callingCode);
        //未知区号
        if ("ZZ".equals(region)) {
            return false;
        }
        try {
            Phonenumber.PhoneNumber number = util.parse(phone, region);
            return util.isValidNumber(number);
        } catch (NumberParseException e) {
            return false;
        }
    }
}
