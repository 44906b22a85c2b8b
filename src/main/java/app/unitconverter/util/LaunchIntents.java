package app.unitconverter.util;

import android.content.Context;
import android.content.Intent;

public class LaunchIntents {

  /**
   * FLAG_ACTIVITY_CLEAR_TOP closes activities above the launcher activity if it is already running
   * in the task.
   */
  public static Intent getRelaunchIntent(Context context) {
    Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return mStartActivity;
  }
}
