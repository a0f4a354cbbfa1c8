package com.lk.efutures.dto.request;

/**
 * A new password for the user, with the current one when the user changes it (both hashed by
 * PasswordEncryptor). A reset sends no current password.
 */
public class PasswordChangeRequest {
    private String Username;
    private String OldPassword;
    private String NewPassword;

    public PasswordChangeRequest(String username, String oldPassword, String newPassword) {
        Username = username;
        OldPassword = oldPassword;
        NewPassword = newPassword;
    }
}
