/*
 * Plain holder of a layout type code and two URL strings, logo and banner. The no-argument
 * constructor leaves Type at 0 and both URLs null until set.
 */
package com.lk.efutures.dto;

public class MinifyLayout {
    private int Type;
    private String LogoURL;
    private String BannerURL;

    public String getBannerURL() {
        return BannerURL;
    }

    public String getLogoURL() {
        return LogoURL;
    }

    public int getType() {
        return Type;
    }

    public void setBannerURL(String bannerURL) {
        BannerURL = bannerURL;
    }

    public void setLogoURL(String logoURL) {
        LogoURL = logoURL;
    }

    public void setType(int type) {
        Type = type;
    }

    public MinifyLayout(){

    }

    public MinifyLayout(int Type, String LogoURL, String BannerURL) {
        this.Type = Type;
        this.LogoURL = LogoURL;
        this.BannerURL = BannerURL;
    }
}
