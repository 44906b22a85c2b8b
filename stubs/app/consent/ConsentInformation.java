// Stand-in for the consent SDK's consent information (Google User Messaging Platform, which app.consent renames; not served here): written from this project's calls.
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * The user's consent status, kept in a preferences file of the app. With no consent service to ask,
 * an update answers as the service does for a user whom no consent rule covers: no form is
 * required, and from then on ads may be requested. Before the first update nothing is known and no
 * ads may be requested.
 */
public class ConsentInformation {
    private static final String KEY_CONSENT_NOT_REQUIRED = "consent_not_required";

    private final SharedPreferences store;

    ConsentInformation(Context context) {
        store = context.getApplicationContext().getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    /** Updates the status, then tells the success listener on the main thread, as the SDK does. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // The activity and parameters are ignored, and the failure listener is never called here,
        // unlike the SDK, which reports a failed update through it.
        new Handler(Looper.getMainLooper()).post(() -> {
            store.edit().putBoolean(KEY_CONSENT_NOT_REQUIRED, true).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return store.getBoolean(KEY_CONSENT_NOT_REQUIRED, false);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
