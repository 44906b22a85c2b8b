// Stand-in for the consent SDK's form error (Google User Messaging Platform, which app.consent renames; not served here): written from this project's calls.
package app.consent;

/** Why a consent update or form failed. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
