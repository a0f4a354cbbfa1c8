package unnamed;

/**
 * Stored app values with get/set pairs; setMessage, setTitle, setRegistered, setVerified and
 * setSessionTokenEnabled use the is- getters or have none here.
 */
public interface PreferencesStore {
    String getAlias();

    String getAuthToken();

    int getAuthenticationMode();

    int getAuthenticationType();

    String getCountryCode();

    String getDeviceId();

    String getDeviceToken();

    String getEmailAddress();

    /**
     * Count stored as int, as are both authentication fields.
     */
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

    void setAuthenticationMode(int mode);

    void setAuthenticationType(int type);

    void setCountryCode(String countryCode);

    void setDeviceId(String deviceId);

    void setDeviceToken(String deviceToken);

    void setEmailAddress(String emailAddress);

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

    boolean isVerified();

    void clear();
}
