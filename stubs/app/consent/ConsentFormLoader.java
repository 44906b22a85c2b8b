// Stand-in for the consent SDK's entry point (Google User Messaging Platform's UserMessagingPlatform, which app.consent renames; not served here): written from this project's calls.
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Gives the consent information, and shows the consent form where one is required. */
public class ConsentFormLoader {

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** The stand-in's updates never require a form, so the listener hears at once: no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
