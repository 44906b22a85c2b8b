/*
 * Gives typed access to the views of the activity_main_menu layout. inflate builds the view tree
 * and hands it to bind, which looks up each required child by id and packs the results into one
 * immutable object whose public final fields callers read directly. The root must be a
 * DrawerLayout, and that same object is both what getRoot returns and the drawerLayout field. A
 * failed lookup aborts bind with a NullPointerException naming the id, so a binding that is
 * returned never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.fenratro.android.unitconverter.R;

import androidx.viewbinding.ViewBindings;

public final class MainMenuBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdsBannerBinding adsLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Taken from the root cast in bind rather than looked up by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ViewPager viewPager;

  private MainMenuBinding(@NonNull DrawerLayout rootView, @NonNull AdsBannerBinding adsLayout,
      @NonNull RelativeLayout mainLayout, @NonNull NavigationView navigationView,
      @NonNull TabLayout tabLayout, @NonNull DrawerLayout drawerLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.mainLayout = mainLayout;
    this.navigationView = navigationView;
    this.tabLayout = tabLayout;
    this.drawerLayout = drawerLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflate can build layout params for root, but attaching is left to
    // addView below; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-view check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      View adsLayout;
      id = R.id.adsLayout;
      adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The found view is bound again by AdsBannerBinding, so the adsLayout field is a nested
      // binding rather than a raw View.
      AdsBannerBinding binding_adsLayout = AdsBannerBinding.bind(adsLayout);

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainMenuBinding((DrawerLayout) rootView, binding_adsLayout, mainLayout,
          navigationView, tabLayout, drawerLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
