/*
 * Holds a single securePinHash string; unlike the other request classes, its field name starts
 * lower-case.
 */
package com.dravetro.auth.x.android.dto.request;

public class PasswordRequest {
    private String securePinHash;

    public String getSecurePinHash() {
        return securePinHash;
    }

    public void setSecurePinHash(String securePinHash) {
        this.securePinHash = securePinHash;
    }
}
