/*
 * Binds the activity_main_menu layout: a DrawerLayout root holding the ads layout, a
 * RelativeLayout, a NavigationView, a TabLayout and a ViewPager. Inflation and external trees both
 * pass through bind. bind resolves the children in a fixed order and reports the first missing id
 * through a NullPointerException. The binding only stores references; this class pairs no tabs
 * with the pager and sets no drawer behaviour.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.fenratro.apps.unitconverter.R;

public final class ActivityMainMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final DrawerLayout activityDrawerMain;

  @NonNull
  public final LayoutAdsBinding adsLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainMenuBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout activityDrawerMain, @NonNull LayoutAdsBinding adsLayout,
      @NonNull RelativeLayout mainLayout, @NonNull NavigationView navigationView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityDrawerMain = activityDrawerMain;
    this.adsLayout = adsLayout;
    this.mainLayout = mainLayout;
    this.navigationView = navigationView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays unattached here and is added to parent only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first absent view.
    int id;
    missingId: {
      // Cast before any lookup, so a non-DrawerLayout root throws ClassCastException even when
      // every child exists.
      DrawerLayout activityDrawerMain = (DrawerLayout) rootView;

      // Lookups run in the order adsLayout, main_layout, navigationView, tab_layout, view_pager.
      // For example, if both tab_layout and view_pager are absent, the message names tab_layout,
      // because the block is left at that check.
      id = R.id.adsLayout;
      View adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }
      LayoutAdsBinding binding_adsLayout = LayoutAdsBinding.bind(adsLayout);

      id = R.id.main_layout;
      RelativeLayout mainLayout = (RelativeLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = (NavigationView) rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Each cast assumes the layout declares that exact widget type; a mismatch throws
      // ClassCastException rather than the missing-view exception.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with rootView passed twice: once as
      // the root and once as activityDrawerMain.
      return new ActivityMainMenuBinding((DrawerLayout) rootView, activityDrawerMain,
          binding_adsLayout, mainLayout, navigationView, tabLayout, viewPager);
    }
    // Converts the id of the first failed lookup into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
