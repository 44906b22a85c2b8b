/*
 * Holds app-wide settings in static fields: fixed key strings for flow and unit-id values, plus a
 * timestamp and a launched flag that live only in memory for the life of the process. Static
 * getters and setters read and write those fields directly. The nested Companion repeats the same
 * accessors by forwarding to them, so calls through either path see one shared state. Nothing here
 * reads or writes stored preferences; the key strings are only handed to callers.
 */
package app.unitconverter.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppSettings {
  public static final Companion companion = new Companion((DefaultConstructorMarker) null);
  private static String preferencesName = "default_shared_preferences";
  private static String nightModeKey = "night_mode";
  private static String notificationEnabledKey = "notification_enabled";
  private static String persistentNotificationKey = "persistent_notification";
  /**
   * Zero until setTimestamp is first called; no unit or range is enforced, and the value is stored
   * exactly as given.
   */
  private static long timestamp;
  /**
   * False until setAppLaunched(true) is called; being static, it returns to false only when the
   * class is loaded again in a new process.
   */
  private static boolean appLaunched;
  private static String flowKey = "flow";
  private static String fromUnitIdKey = "from_unit_id";
  private static String toUnitIdKey = "to_unit_id";
  private static String isFavouritesFlowKey = "is_favourites_flow";

  public static final long getTimestamp() {
    return timestamp;
  }

  public static final void setTimestamp(long timestamp) {
    AppSettings.timestamp = timestamp;
  }

  public static final boolean getAppLaunched() {
    return appLaunched;
  }

  public static final void setAppLaunched(boolean appLaunched) {
    AppSettings.appLaunched = appLaunched;
  }

  public static final String getFlowKey() {
    return flowKey;
  }

  public static final String getFromUnitIdKey() {
    return fromUnitIdKey;
  }

  public static final String getToUnitIdKey() {
    return toUnitIdKey;
  }

  public static final String getIsFavouritesFlowKey() {
    return isFavouritesFlowKey;
  }

  public static final class Companion {

    public final long getTimestamp() {
      return AppSettings.getTimestamp();
    }

    public final void setTimestamp(long timestamp) {
      AppSettings.setTimestamp(timestamp);
    }

    public final boolean getAppLaunched() {
      return AppSettings.getAppLaunched();
    }

    public final void setAppLaunched(boolean appLaunched) {
      AppSettings.setAppLaunched(appLaunched);
    }

    public final String getFlowKey() {
      return AppSettings.getFlowKey();
    }

    public final String getFromUnitIdKey() {
      return AppSettings.getFromUnitIdKey();
    }

    public final String getToUnitIdKey() {
      return AppSettings.getToUnitIdKey();
    }

    public final String getIsFavouritesFlowKey() {
      return AppSettings.getIsFavouritesFlowKey();
    }

    private Companion() {
    }

    /**
     * This is the only public way to build a Companion. The marker argument is ignored, and the
     * shared instance in the companion field passes null for it.
     */
    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
