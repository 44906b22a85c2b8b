/*
 * Wraps the Mobile Ads SDK. initialize is called with a context. load then puts a new
 * standard-size banner for the given ad unit into the activity's ad container and requests an ad
 * for it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.fenratro.android.unitconverter.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Banner ads: each screen loads its banner into its layout's ad container.
 */
public final class AdBanner {

    private AdBanner() {
    }

    public static void initialize(Context context) {
        MobileAds.initialize(context);
    }

    public static void load(Activity activity, String adUnitId) {
        ViewGroup container = activity.findViewById(R.id.ad_view_container);
        // A screen whose layout has no ad container simply gets no banner.
        if (container == null) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // Clearing the container first means a second load replaces the banner instead of stacking
        // another one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
