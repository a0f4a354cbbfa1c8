package com.lk.efutures.dto.sub;

/**
 * A mobile number with its country calling code, e.g. "+94" and "771234567".
 */
public class MobileNo {
    private String CountryCode;
    private String MobileNo;

    public MobileNo() {
    }

    public MobileNo(String countryCode, String mobileNo) {
        CountryCode = countryCode;
        MobileNo = mobileNo;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getMobileNo() {
        return MobileNo;
    }
}
