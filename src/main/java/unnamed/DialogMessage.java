/*
 * Holds fixed dialog text, one constant per situation, each carrying a title, a body, and labels
 * for the positive and negative buttons. Callers pick a constant and call toMessageObject to get a
 * MessageObject built from those four strings. Most constants reuse the titles "Oops!" or "Error"
 * and the button pair OK and Cancel, so usually only the body text tells them apart.
 */
package unnamed;

import com.lk.efutures.dto.MessageObject;

public enum DialogMessage {

    /**
     * Each constant lists its strings in constructor order: title, message, positive label,
     * negative label. Keeping that order matters because toMessageObject forwards them
     * positionally.
     */
    ERROR_MESSAGE_DEFAULT("Oops!",
            "Looks like we ran into a problem. Please try again in a moment.",
            "OK",
            "Cancel"),

    /**
     * Same four strings as ERROR_MESSAGE_DEFAULT; the two differ only in name and ordinal, so a
     * switch or equality check on the enum still tells them apart even though the user sees
     * identical dialogs.
     */
    PLEASE_TRY_AGAIN("Oops!",
            "Looks like we ran into a problem. Please try again in a moment.",
            "OK",
            "Cancel"),

    NO_INTERNET_CONNECTION("Oops!",
            "Looks like you are not connected to internet. Please connect to a network and restart the app.",
            "OK",
            "Cancel"),

    INVALID_EMAIL("Oops!",
            "You entered an invalid email address. Please enter a valid email address.",
            "OK",
            "Cancel"),

    INVALID_F_NAME("Oops!",
            "You entered an invalid first name. Please enter a valid first name.",
            "OK",
            "Cancel"),

    INVALID_L_NAME("Oops!",
            "You entered an invalid last name. Please enter a valid last name.",
            "OK",
            "Cancel"),

    INVALID_COUNTRY_CODE("Oops!",
            "Please select a valid country code.",
            "OK",
            "Cancel"),

    /**
     * The 6 and 13 digit bounds exist only in this text; nothing in this enum checks a number
     * against them.
     */
    INVALID_PHONE_NUMBER("Oops!",
            "You entered an invalid phone number. Phone number must be more than 6 digits and less than 13 digits.",
            "OK",
            "Cancel"),

    /**
     * Same shape as INVALID_PHONE_NUMBER, but the text states a fixed 9-digit rule.
     */
    INVALID_SRILANKAN_PHONE_NUMBER("Oops!",
            "You entered an invalid phone number. Phone number must be exactly 9 digits.",
            "OK",
            "Cancel"),

    INVALID_PASSWORD("Oops!",
            "You entered an invalid password. Please enter a valid password.",
            "OK",
            "Cancel"),

    INCORRECT_LOGIN_CREDENTIALS("Oops!",
            "Looks like an error occurred while performing the request. Please try again in a moment.",
            "OK",
            "Cancel"),

    UNAUTHORIZED_REQUEST("Oops!",
            "You are not authorized to perform this request. Please try again in a moment.",
            "OK",
            "Cancel"),

    SSL_PINNING_FAILED("Oops!",
            "Update Required!. Please update the app and try again",
            "OK",
            "Cancel"),

    NOT_SUBSCRIBED("Oops!",
            "You are not subscribed for this service. Please try again in a moment.",
            "OK",
            "Cancel"),

    TIMED_OUT_REQUEST("Oops!",
            "Looks like you ran out of time. Please try again in a moment.",
            "OK",
            "Cancel"),

    INCORRECT_OTP("Oops!",
            "Please enter a valid verification code.",
            "OK",
            "Cancel"),

    INVALID_OTP("Oops!",
            "The verification code you entered is either invalid or expired. Please try again in a moment.",
            "OK",
            "Cancel"),

    ENTER_PASSWORD("Oops!",
            "You did not enter a password. Please enter a password.",
            "OK",
            "Cancel"),

    /**
     * The \n\n splits the body into two paragraphs when the dialog renders line breaks.
     */
    CANCEL_SDK_LINK("Confirm",
            "Are you sure you want to go back?\n\nIf you chose to go back you will have to repeat the previous steps again to sign up.",
            "OK",
            "Cancel"),

    /**
     * Here the positive label is Continue rather than OK, matching the body's question of going
     * back or continuing.
     */
    CANCEL_STATUS("Almost There!",
            "There is only one more step to go. Do you want to go back or continue forward to complete the sign up process?",
            "Continue",
            "Cancel"),

    /**
     * The three-minute wait is fixed wording shared with RESEND_COUNT_EXCEEDED; nothing in this
     * enum tracks attempts or time.
     */
    OTP_COUNT_EXCEEDED("Oops!",
            "You have ran out of OTP attempts count. Please try again in 3 minutes.",
            "OK",
            "Cancel"),

    RESEND_COUNT_EXCEEDED("Oops!",
            "You have ran out of OTP resend attempts count. Please try again in 3 minutes.",
            "OK",
            "Cancel"),

    EMPTY_PASSWORD("Oops!",
            "You entered an empty password. Please enter a password.",
            "OK",
            "Cancel"),

    EMPTY_NEW_PASSWORD("Oops!",
            "You entered an empty new password. Please enter a new password.",
            "OK",
            "Cancel"),

    WRONG_CONFIRM_PASSWORD("Oops!",
            "Confirmation password should be the same as the new password.",
            "OK",
            "Cancel"),

    CANNOT_USE_OLD_PASSWORD("Oops!",
            "Please note that the new password cannot be the same as old password.",
            "OK",
            "Cancel"),

    PASSWORD_CHANGE_SUCCESS("Success!",
            "You have successfully changed your password.",
            "OK",
            "Cancel"),

    MOBILE_CHANGE_SUCCESS("Success!",
            "You have successfully changed your mobile number.",
            "OK",
            "Cancel"),

    INCORRECT_CURRENT_PASSWORD("Oops!",
            "Your current password is incorrect. Please try again with the correct password.",
            "OK",
            "Cancel"),

    EXPIRED_CURRENT_PASSWORD("Oops!",
            "Your current password is expired. You cannot use this password anymore.",
            "OK",
            "Cancel"),

    /**
     * Its body speaks of a confirmation password, in the same terms as WRONG_CONFIRM_PASSWORD.
     */
    PIN_AND_CONFIRM_PIN_SHOULD_BE_SAME("Oops!",
            "Confirmation password should be the same as the entered password.",
            "OK",
            "Cancel"),

    /**
     * The # marks where a number belongs; neither this enum nor toMessageObject replaces it, so
     * the MessageObject receives the # unchanged. Replacing # with 8, for example, yields
     * "Password must be more than 8 characters."
     */
    INVALID_PASSWORD_MIN_LENGTH("Error",
            "You have entered an invalid password. Password must be more than # characters.",
            "OK",
            "Cancel"),

    PASSWORD_LENGTH_MISMATCH("Error",
            "You have entered an invalid password. Password must be exactly # characters.",
            "OK",
            "Cancel"),

    INVALID_PASSWORD_MAX_LENGTH("Error",
            "You have entered an invalid password. Password must be less than # characters.",
            "OK",
            "Cancel"),

    INVALID_PASSWORD_MIN_UPPERCASE("Error",
            "You have entered an invalid password. Password must contain more than # uppercase characters.",
            "OK",
            "Cancel"),

    INVALID_PASSWORD_MAX_UPPERCASE("Error",
            "You have entered an invalid password. Password must contain less than # uppercase characters.",
            "OK",
            "Cancel"),

    INVALID_PASSWORD_MIN_LOWERCASE("Error",
            "You have entered an invalid password. Password must contain more than # lowercase characters.",
            "OK",
            "Cancel"),

    INVALID_PASSWORD_MAX_LOWERCASE("Error",
            "You have entered an invalid password. Password must contain less than # lowercase characters.",
            "OK",
            "Cancel"),

    INVALID_PASSWORD_MIN_NUMBERS("Error",
            "You have entered an invalid password. Password must contain more than # numbers.",
            "OK",
            "Cancel"),

    INVALID_PASSWORD_MAX_NUMBERS("Error",
            "You have entered an invalid password. Password must contain less than # numbers.",
            "OK",
            "Cancel"),

    INVALID_PASSWORD_MIN_SPECIAL_CHARACTERS("Error",
            "You have entered an invalid password. Password must contain more than # special characters.",
            "OK",
            "Cancel"),

    /**
     * Its body is close to INVALID_PASSWORD_MAX_LENGTH's, differing in the words "contain less
     * than", and it uses the same # placeholder.
     */
    INVALID_PASSWORD_MAX_CHARACTERS("Error",
            "You have entered an invalid password. Password must contain less than # characters.",
            "OK",
            "Cancel"),

    INVALID_REPEAT_CHARACTERS("Error",
            "You have entered an invalid password. Password must not have repeat characters.",
            "OK",
            "Cancel"),

    SESSION_TOKEN_ERROR("Oops!",
            "Looks like we ran into a problem while processing a security token. Please try again in a moment.",
            "OK",
            "Cancel"),

    UNABLE_TO_RETRIEVE_SESSION_TOKEN("Oops!",
            "Looks like we were unable to retrieve a security token. Please try again in a moment.",
            "OK",
            "Cancel"),

    SESSION_TOKEN_INVALID("Oops!",
            "We received an invalid security token. Please try again  in a moment.",
            "OK",
            "Cancel"),

    PERMISSION_DENIAL_MESSAGE("Oops!",
            "Make sure to enable necessary permissions to access the full functionality.",
            "OK",
            "Cancel"),

    INITIALIZATION_ERROR("Oops!",
            "Looks like it failed to initialize the app. Please restart the app.",
            "OK",
            "Cancel"),

    /**
     * The button labels reverse the usual pattern: Exit is the positive label and Continue the
     * negative. The body names both buttons by these strings, so renaming either label means
     * updating the body too.
     */
    VERSION_CHECK_ERROR("Oops!",
            "Looks like it failed to initialize the app.\n\nClick 'Continue' to navigate to a limited version " +
                    "of the app or 'Exit' to exit and try again in a moment.",
            "Exit",
            "Continue"),

    BIOMETRIC_MODE_REQUIRED("Required",
            "You cannot continue without selecting an authenticator type. " +
                    "Please select an authenticator type to continue.",
            "OK",
            "Cancel"),

    /**
     * The body refers to the positive label 'Go to Settings' by its text, so the two must change
     * together.
     */
    DEVICE_SECURITY_NOT_FOUND("Device Security",
            "Looks like you have not configured any device level lock security. " +
                    "Tap on 'Go to Settings' configure.",
            "Go to Settings",
            "Cancel"),

    NOTIFICATION_DETAILS_NOT_FOUND("No Notification Details",
            "We did not find any notification details for the selected notification. " +
                    "Please try again in a moment.",
            "OK",
            "Cancel"),

    /**
     * This last constant ends with a semicolon, which separates the constant list from the fields
     * and constructor below; a constant added after it needs that semicolon moved.
     */
    OTP_RECEIVING_ERROR("Oops!",
            "Looks like we ran to a problem while receiving the OTP. Please try again in a moment.",
            "OK",
            "Cancel");

    /**
     * The fields are public and not final, so any code can read them directly or overwrite them.
     * An overwrite changes that constant for every later use in the process, including later
     * toMessageObject calls.
     */
    public String title;
    public String message;
    public String positiveLabel;
    public String negativeLabel;

    /**
     * Enum constructors run once per constant when the class is first initialized; no argument is
     * checked for null.
     */
    DialogMessage(String title, String message, String positiveLabel, String negativeLabel) {
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
    }

    /**
     * Builds a new MessageObject on every call from the current field values, passing title,
     * message, positive label and negative label in that order.
     */
    public MessageObject toMessageObject() {
        return new MessageObject(title, message, positiveLabel, negativeLabel);
    }
}
