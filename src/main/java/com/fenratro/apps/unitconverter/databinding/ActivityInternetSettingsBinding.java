/*
 * Wraps the activity_internet_settings layout in an object holding typed references to its
 * ScrollView root, the nested ads layout binding and two Switch views. Both inflate overloads end
 * in bind, and callers that already have the view tree can call bind directly. bind looks up each
 * required view once and throws a NullPointerException naming the first id it cannot find. All
 * fields are final and set only by the private constructor, so every binding returned by bind
 * holds all of its views.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenratro.apps.unitconverter.R;

public final class ActivityInternetSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutAdsBinding adsLayout;

  @NonNull
  public final Switch settingsNotificationEnableSwitch;

  @NonNull
  public final Switch settingsPersistentNotificationSwitch;

  /**
   * Only bind calls this constructor, passing the views in the same order as the fields.
   */
  private ActivityInternetSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LayoutAdsBinding adsLayout, @NonNull Switch settingsNotificationEnableSwitch,
      @NonNull Switch settingsPersistentNotificationSwitch) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.settingsNotificationEnableSwitch = settingsNotificationEnableSwitch;
    this.settingsPersistentNotificationSwitch = settingsPersistentNotificationSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout parameters; passing false keeps the
    // root detached, and the next step attaches it only on request. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_internet_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternetSettingsBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first absent view.
    int id;
    missingId: {
      // Checks run in the order adsLayout, notification enable switch, persistent notification
      // switch, so that is the order in which absent views are reported.
      id = R.id.adsLayout;
      View adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }
      // The ads subtree gets its own binding, exposed as adsLayout, instead of a raw View.
      LayoutAdsBinding binding_adsLayout = LayoutAdsBinding.bind(adsLayout);

      // These two ids are read from com.fenratro.android.unitconverter.R, while the layout and
      // adsLayout ids come from com.fenratro.apps.unitconverter.R. Each lookup uses whatever
      // integer that class holds.
      id = com.fenratro.android.unitconverter.R.id.settings_notification_enable_switch;
      Switch settingsNotificationEnableSwitch = (Switch) rootView.findViewById(id);
      if (settingsNotificationEnableSwitch == null) {
        break missingId;
      }

      id = com.fenratro.android.unitconverter.R.id.settings_persistent_notification_switch;
      Switch settingsPersistentNotificationSwitch = (Switch) rootView.findViewById(id);
      if (settingsPersistentNotificationSwitch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityInternetSettingsBinding((ScrollView) rootView, binding_adsLayout,
          settingsNotificationEnableSwitch, settingsPersistentNotificationSwitch);
    }
    // id still holds the lookup that failed, so getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
