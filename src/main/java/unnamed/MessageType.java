/*
 * Catalogue of dialog texts keyed by situation. Each constant bundles a title, a message, a
 * positive label and a negative label, and toSdkMessage copies the four into a new SDKMessage. The
 * constants fall into groups: general errors, invalid requests, fingerprint and PIN outcomes, QR
 * scanning, success notices, authentication prompts and SDK errors. Several constants have
 * identical text, so code that must react to them differently has to compare the constants
 * themselves, not their strings. The fields are public and writable, and each constant is a single
 * shared instance, so a write changes what every later caller sees.
 */
package unnamed;

import com.dravetro.auth.x.android.dto.SDKMessage;

/**
 * this enum is to keep track of message type if error,invalid or success messages to be displayed
 * on screen
 */
public enum MessageType {

    /**
     * Declaration order fixes ordinal() and the order of values(), so inserting a constant shifts
     * the ordinal of every constant after it. Most constants use OK and Cancel as their labels;
     * the authentication prompt group further down uses other labels.
     */
    ERROR_MESSAGE_DEFAULT("Oops!",
            "Looks like we ran into a problem. Please try again in a moment.",
            "OK", "Cancel"),

    /**
     * Holds the same four strings as ERROR_MESSAGE_DEFAULT, yet it stays a separate constant, so
     * equals and switch can still tell an error from an exception.
     */
    EXCEPTION_MESSAGE_DEFAULT("Oops!",
            "Looks like we ran into a problem. Please try again in a moment.",
            "OK", "Cancel"),

    /**
     * This constant and the timeout, common service and connection error constants share one
     * message, so only the constant tells these causes apart.
     */
    ERROR_MESSAGE_404("Oops!",
            "We are unable to serve you right now. Please try again in a moment.",
            "OK", "Cancel"),

    ERROR_MESSAGE_TIME_OUT("Oops!",
            "We are unable to serve you right now. Please try again in a moment.",
            "OK", "Cancel"),

    COMMON_SERVICE_ERROR("Oops!",
            "We are unable to serve you right now. Please try again in a moment.",
            "OK", "Cancel"),

    /**
     * The only general error whose message asks the user to connect to a network before trying
     * again.
     */
    ERROR_MESSAGE_NO_CONNECTIVITY("Oops!",
            "Looks like you are not connected to internet. Please connect to a network and try again in a moment.",
            "OK", "Cancel"),

    ERROR_MESSAGE_CONNECTION_ERROR("Oops!",
            "We are unable to serve you right now. Please try again in a moment.",
            "OK", "Cancel"),

    // Common invalid error
    INVALID_RESPONSE("Invalid Response",
            "Looks like you did not receive a proper response. Please try in a moment.",
            "OK", "Cancel"),

    /**
     * Both invalid-request messages here ask for a retry, while the authentication mode and type
     * constants below say the user cannot proceed.
     */
    INVALID_OPERATION("Invalid Operation",
            "Invalid operation. Please try again with correct information.",
            "OK", "Cancel"),

    INVALID_AUTHENTICATION_MODE("Invalid Authentication Mode",
            "We received an invalid authenticator mode. We're sorry that you cannot proceed further.",
            "OK", "Cancel"),

    INVALID_AUTHENTICATION_TYPE("Invalid Authentication TYPE",
            "We received an invalid authenticator type. We're sorry that you cannot proceed further.",
            "OK", "Cancel"),

    USER_NOT_ENROLLED_ON_DEVICE("Invalid User",
            "Your user account is not eligible to use this feature on this device. We're sorry that you cannot proceed further.",
            "OK", "Cancel"),

    USER_NOT_ALLOWED_ON_DEVICE("Invalid User",
            "Your device is not compatible to use our features. We're sorry that you cannot proceed further.",
            "OK", "Cancel"),

    /**
     * Same message as INVALID_AUTHENTICATION_TYPE with a different title, so the two dialogs
     * differ only in their heading.
     */
    INVALID_AUTHENTICATOR_TYPE("Invalid Authenticator Type",
            "We received an invalid authenticator type. We're sorry that you cannot proceed further.",
            "OK", "Cancel"),

    FEATURE_DISABLED("Invalid Feature",
            "You are trying to use a disabled feature which we are not supporting for the moment. We're sorry that you cannot continue with this feature.",
            "OK", "Cancel"),

    SESSION_EXPIRED("Expired",
            "Looks like you ran out of time before the security token got expired. Please try again in a moment.",
            "OK", "Cancel"),

    // biometric
    FINGERPRINT_TIMEOUT("Fingerprint",
            "Looks like it took longer than expected to authenticate you. Please try again in a moment.",
            "OK", "Cancel"),

    /**
     * Every fingerprint constant uses the title Fingerprint, so its message is the only visible
     * difference between them.
     */
    FINGERPRINT_TOO_MANY_ATTEMPTS("Fingerprint",
            "You tried more fingerprint authentication attempts than expected. Try again in a moment.",
            "OK", "Cancel"),

    FINGERPRINT_NO_HARDWARE("Fingerprint",
            "Your device does not support fingerprint authentication. We're sorry that you cannot proceed further.",
            "OK", "Cancel"),

    FINGERPRINT_NONE_ENROLLED("Fingerprint",
            "Your device is not configured with a fingerprint. Please configure a fingerprint to continue.",
            "OK", "Cancel"),

    FINGERPRINT_AUTH_FAILED("Fingerprint",
            "Looks like fingerprint authentication failed. Please try again in a moment.",
            "OK", "Cancel"),

    /**
     * Outcome and error constants share one type, so a success notice like this one is built the
     * same way as the failures around it.
     */
    FINGERPRINT_AUTH_SUCCESS("Fingerprint",
            "Fingerprint authentication successful.",
            "OK", "Cancel"),

    /**
     * FINGERPRINT_TIMED_OUT and FINGERPRINT_TIMEOUT differ only in message wording: this one says
     * try again later rather than in a moment.
     */
    FINGERPRINT_TIMED_OUT("Fingerprint",
            "Looks like you ran out of time before fingerprint authentication. Please try again later.",
            "OK", "Cancel"),

    /**
     * Keeps the Fingerprint title even though its message refers to authentication in general.
     */
    AUTHENTICATION_TIMED_OUT("Fingerprint",
            "Looks like you ran out of time before authentication. Please try again later.",
            "OK", "Cancel"),


    PIN_PATTERN_AUTH_FAILED("PIN/ Pattern",
            "We could not authenticate you properly. Please try again in a moment.",
            "OK", "Cancel"),

    SECURE_STORAGE_UNAVAILABLE("Secure Storage",
            "Your device is not compatible as it does not provide sufficient security features.",
            "OK", "Cancel"),

    /**
     * NO_PIN_OR_PATTERN_CONFIGURED and PIN_OR_PATTERN_CANNOT_BE_AUTHENTICATED share one title, so
     * the message is the only visible difference between them.
     */
    NO_PIN_OR_PATTERN_CONFIGURED("No PIN, Pattern or Password",
            "PIN, Pattern or Password is not configured on your device. Please configure a PIN, Pattern or a Password to continue.",
            "OK", "Cancel"),

    NO_DEVICE_CREDENTIALS_CONFIGURED("No Device Security",
            "Your device does not provide sufficient security features. Please configure Biometrics, PIN, Pattern or a Password to continue.",
            "OK", "Cancel"),

    PIN_OR_PATTERN_CANNOT_BE_AUTHENTICATED("No PIN, Pattern or Password",
            "PIN, Pattern or Password cannot be authenticated on your device.",
            "OK", "Cancel"),

    /**
     * PERMISSION_CAMERA_REQUIRED states that camera access is needed, while NO_CAMERA_PERMISSION
     * below states that the flow cannot continue without it.
     */
    PERMISSION_CAMERA_REQUIRED("Required",
            "Access to the camera is required for QR code detection.",
            "OK", "Cancel"),

    QR_LOW_STORAGE("Low Storage",
            "QR detector cannot be run in your device due to low device storage.",
            "OK", "Cancel"),

    NO_CAMERA_PERMISSION("Camera Permission Required",
            "We cannot proceed further because you have not enabled camera permission for the app.",
            "OK", "Cancel"),

    QR_SCAN_FAILED("QR Scan",
            "QR scan failed. Please try again in a moment.",
            "OK", "Cancel"),

    QR_SCAN_TIMED_OUT("QR Scan",
            "QR scan timed out. Please try again in a moment.",
            "OK", "Cancel"),

    /**
     * Success constants also carry Cancel as a negative label, so any dialog built from them gets
     * both labels.
     */
    ENROLLMENT_SUCCESS("Success",
            "Yay! You have successfully registered and your account has been created. Your account is protected now.",
            "OK", "Cancel"),

    AUTHORIZATION_SUCCESS("Success",
            "Yay! You have been successfully authenticated. Your account is protected now.",
            "OK", "Cancel"),

    REJECT_2FART_SUCCESS("Success",
            "You have successfully rejected authentication request.",
            "OK", "Cancel"),

    SESSION_TOKEN_SUCCESS("Success",
            "Yay! You have successfully received a security token. Your account is protected now.",
            "OK", "Cancel"),

    SESSION_TOKEN_VERIFICATION_SUCCESS("Success",
            "Yay! Your security token is successfully verified. Your account is protected now.",
            "OK", "Cancel"),

    AUTHENTICATION_REQUIRED_PUSH_ALERT("Authentication Required",
            "Need your authentication to complete identity verification.",
            "OK", "Cancel"),

    AUTHENTICATION_REQUIRED_EMPTY_MESSAGE("Authentication Required",
            "Identity verification.",
            "",
            "Cancel"),

    /**
     * From here on the prompt constants change their labels; this one offers Authorize and Not
     * Now.
     */
    AUTHENTICATION_REQUIRED_ALERT("Authentication Required",
            "Need your authentication to complete identity verification.",
            "Authorize", "Not Now"),

    /**
     * The third argument here is a full sentence, so positiveText holds that sentence and the
     * message is the short Identity verification line.
     */
    AUTHENTICATION_REQUIRED("Authentication Required",
            "Identity verification.",
            "Need your authentication to complete identity verification.",
            "Not Now"),

    /**
     * Same message as AUTHENTICATION_REQUIRED_ALERT, but the negative label is Reject instead of
     * Not Now.
     */
    AUTHENTICATION_REQUIRED_2FART("Authentication Required",
            "Need your authentication to complete identity verification.",
            "Authorize", "Reject"),

    /**
     * Like AUTHENTICATION_REQUIRED, this constant and the three after it put a sentence in the
     * positiveText slot and use Not Now as the negative label.
     */
    AUTHENTICATION_SESSION_REQUIRED("Authentication Required",
            "Identity verification.",
            "Need your authentication to verify your security token.",
            "Not Now"),

    ENROLLMENT_AUTHENTICATION_REQUIRED("Biometric Required",
            "Identity enrollment.",
            "Need your authentication to complete enrollment process.",
            "Not Now"),

    PIN_PATTERN_REQUIRED_ENROLLMENT("PIN or Pattern Required",
            "Identity enrollment.",
            "Need your PIN or Pattern authentication to complete enrollment process.",
            "Not Now"),

    PIN_PATTERN_REQUIRED_AUTHENTICATION("PIN or Pattern Required",
            "Identity verification.",
            "Need your authentication to complete identity verification.",
            "Not Now"),

    /**
     * Holds text only; nothing in this enum suspends an account or changes any state.
     */
    SIGNATURE_VERIFICATION_FAILED("Digital Signature",
            "We could not verify your signature. We're sorry that your account has been suspended from this device.",
            "OK", "Cancel"),

    /**
     * The SDK error constants that follow all use the title Error and the labels OK and Cancel.
     */
    SDK_NOT_INITIALIZED("Error",
            "Oops! SDK is not initialized.",
            "OK", "Cancel"),

    INVALID_SDK_APP_KEY("Error",
            "Oops! Invalid App key.",
            "OK", "Cancel"),

    INVALID_FCM_BUNDLE("Error",
            "Oops! Invalid bundle received from FCM.",
            "OK", "Cancel"),

    /**
     * Holds text only; nothing in this constant terminates the app.
     */
    SDK_ON_TERMINATE("Error",
            "Oops! We are terminating the app because app cannot be run on compromised devices or environments.",
            "OK", "Cancel"),

    ALREADY_EXISTING_USER("Oops!",
            "Looks like you already have created an account with us. Please contact call center to completed the re-enrollment process.",
            "OK", "Cancel"),


    BIOMETRIC_MODE_REQUIRED("Required",
            "You cannot continue without selecting an authenticator type. Please select an authenticator type to continue.",
            "OK", "Cancel"),

    REJECT_2_FART("Oops!",
            "You have opted not to proceed with the authentication.",
            "OK", "Cancel"),

    INVALID_ACTIVITY_CONTEXT("Oops!",
            "Oops! Looks like we cannot proceed right now. Please try again in a moment.",
            "OK", "Cancel");

    /**
     * Public and not final, so an assignment from any code changes this shared constant for every
     * later reader, including toSdkMessage.
     */
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;

    /**
     * Stores the four strings exactly as given without checks, so an empty label, such as the
     * positive one in AUTHENTICATION_REQUIRED_EMPTY_MESSAGE, passes straight through.
     */
    MessageType(String title, String message, String positiveText, String negativeText) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    /**
     * Reads the fields at call time and returns a new SDKMessage each time, so earlier field edits
     * show up; arguments are passed as title, message, positive, negative.
     */
    public SDKMessage toSdkMessage() {
        return new SDKMessage(this.title, this.message, this.positiveText, this.negativeText);
    }
}
