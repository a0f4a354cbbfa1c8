/*
 * Holds claim values taken from a token: an audience list, issuer, provider and method strings,
 * and three int time fields. It has plain getters and setters and does no checks or conversion.
 */
package com.dravetro.auth.x.android.dto;

import java.util.List;

public class TokenDetail {
    private String Amr;

    public String getAmr() {
        return Amr;
    }

    /**
     * setAud keeps the reference it is given and getAud returns that same list, so a change made
     * through either side shows up in this object.
     */
    private List<String> Aud;

    public List<String> getAud() {
        return Aud;
    }

    /**
     * The time fields are ints and read 0 if they are never set.
     */
    private int Auth_time;

    public int getAuth_time() {
        return Auth_time;
    }

    private int Exp;

    public int getExp() {
        return Exp;
    }

    private String IDP;

    public String getIDP() {
        return IDP;
    }

    private String Iss;

    public String getIss() {
        return Iss;
    }

    private int Nbf;

    public int getNbf() {
        return Nbf;
    }

    public void setAmr(String amr) {
        Amr = amr;
    }

    public void setAud(List<String> aud) {
        Aud = aud;
    }

    public void setAuth_time(int auth_time) { Auth_time = auth_time;    }

    public void setExp(int exp) {
        Exp = exp;
    }

    public void setIDP(String IDP) {
        this.IDP = IDP;
    }

    public void setIss(String iss) {
        Iss = iss;
    }

    public void setNbf(int nbf) {
        Nbf = nbf;
    }
}
