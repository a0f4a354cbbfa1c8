/*
 * Declares the stored values the auth flow reads and writes. These cover identity (alias,
 * username, email, mobile, country code), device id and token, server URL, session id and token,
 * and authentication mode, type and failed attempts. It also holds flags for registration,
 * verification and session-token use. Getters and setters are not paired one-to-one: the
 * transaction id, authentication step, title and message can only be written, while the timestamp
 * and the active flag can only be read.
 */
package unnamed;

public interface PreferencesStore {
    String getAlias();

    int getAuthenticationMode();

    int getAuthenticationType();

    String getCountryCode();

    String getDeviceId();

    String getDeviceToken();

    String getEmailAddress();

    int getFailedAttempts();

    String getLastMessage();

    String getMobileNumber();

    String getNotification();

    String getPassword();

    String getServerUrl();

    String getSessionId();

    String getSessionToken();

    String getTempKey();

    String getToken();

    String getUsername();

    String getValidationRes();

    void setAlias(String alias);

    void setAuthToken(String authToken);

    void setCountryCode(String countryCode);

    void setDeviceId(String deviceId);

    void setAuthenticatorType(String authenticatorType);

    void setFailedAttempts(int attempts);

    void setLastMessage(String message);

    void setMessage(String message);

    void setMobileNumber(String mobileNumber);

    void setNotification(String notification);

    void setPassword(String password);

    void setRegistered(boolean registered);

    void setServerUrl(String serverUrl);

    void setSessionId(String sessionId);

    void setSessionToken(String sessionToken);

    void setSessionTokenEnabled(boolean enabled);

    void setTempKey(String tempKey);

    void setTitle(String title);

    void setToken(String token);

    void setUsername(String username);

    void setValidationRes(String value);

    void setVerified(boolean verified);

    boolean isRegistered();

    boolean isSessionTokenEnabled();

    boolean isActive();

    void setTransactionId(String transactionId);

    void setAuthenticationState(int state);

    void setAuthenticationStep(int step);

    String getTimestamp();

    void clear();
}
