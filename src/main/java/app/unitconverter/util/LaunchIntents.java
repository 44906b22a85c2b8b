/*
 * Builds an intent that reopens this app's launch activity, with the clear-top flag, so activities
 * above it in the task are closed.
 */
package app.unitconverter.util;

import android.content.Context;
import android.content.Intent;

public class LaunchIntents {

  public static Intent getRelaunchIntent(Context context) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }
}
