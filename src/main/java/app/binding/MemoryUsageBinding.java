/*
 * Gives typed access to the views of the activity_memory_usage layout, whose root is a ScrollView.
 * inflate creates the tree and passes it to bind. bind looks up 31 required children by id, one
 * after another, in the same order the private constructor takes them, and stores them in public
 * final fields. The ad area is bound again into a nested AdsBannerBinding. If any child is
 * missing, nothing is constructed and a NullPointerException names the layout id that failed. A
 * caller gets either a fully populated binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.LineChart;
import com.fenratro.android.unitconverter.R;

import androidx.viewbinding.ViewBindings;

public final class MemoryUsageBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AdsBannerBinding adsLayout;

  @NonNull
  public final CardView cardBattery;

  @NonNull
  public final CardView cardExStorage;

  @NonNull
  public final CardView cardInStorage;

  @NonNull
  public final CardView cardRam;

  @NonNull
  public final CardView cardRom;

  @NonNull
  public final ImageView imageBattery;

  @NonNull
  public final ImageView imageExStorage;

  @NonNull
  public final ImageView imageInStorage;

  @NonNull
  public final ImageView imageRom;

  /**
   * The RAM card has no image or progress bar of its own here; its views are this chart and the
   * free, total and used text fields.
   */
  @NonNull
  public final LineChart lineChartRam;

  @NonNull
  public final ProgressBar progressBattery;

  @NonNull
  public final ProgressBar progressExStorage;

  @NonNull
  public final ProgressBar progressInStorage;

  @NonNull
  public final ProgressBar progressRom;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView txtBatteryPerc;

  @NonNull
  public final TextView txtBatteryStatus;

  @NonNull
  public final TextView txtBatteryTitle;

  @NonNull
  public final TextView txtExStoragePerc;

  @NonNull
  public final TextView txtExStorageStatus;

  @NonNull
  public final TextView txtExStorageTitle;

  @NonNull
  public final TextView txtFreeRam;

  @NonNull
  public final TextView txtInStoragePerc;

  @NonNull
  public final TextView txtInStorageStatus;

  @NonNull
  public final TextView txtInStorageTitle;

  @NonNull
  public final TextView txtRomPerc;

  @NonNull
  public final TextView txtRomStatus;

  @NonNull
  public final TextView txtRomTitle;

  @NonNull
  public final TextView txtTotalRam;

  @NonNull
  public final TextView txtUsedRam;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null before
   * calling it.
   */
  private MemoryUsageBinding(@NonNull ScrollView rootView, @NonNull AdsBannerBinding adsLayout,
      @NonNull CardView cardBattery, @NonNull CardView cardExStorage,
      @NonNull CardView cardInStorage, @NonNull CardView cardRam, @NonNull CardView cardRom,
      @NonNull ImageView imageBattery, @NonNull ImageView imageExStorage,
      @NonNull ImageView imageInStorage, @NonNull ImageView imageRom,
      @NonNull LineChart lineChartRam, @NonNull ProgressBar progressBattery,
      @NonNull ProgressBar progressExStorage, @NonNull ProgressBar progressInStorage,
      @NonNull ProgressBar progressRom, @NonNull RelativeLayout mainLayout,
      @NonNull TextView txtBatteryPerc, @NonNull TextView txtBatteryStatus,
      @NonNull TextView txtBatteryTitle, @NonNull TextView txtExStoragePerc,
      @NonNull TextView txtExStorageStatus, @NonNull TextView txtExStorageTitle,
      @NonNull TextView txtFreeRam, @NonNull TextView txtInStoragePerc,
      @NonNull TextView txtInStorageStatus, @NonNull TextView txtInStorageTitle,
      @NonNull TextView txtRomPerc, @NonNull TextView txtRomStatus, @NonNull TextView txtRomTitle,
      @NonNull TextView txtTotalRam, @NonNull TextView txtUsedRam) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.cardBattery = cardBattery;
    this.cardExStorage = cardExStorage;
    this.cardInStorage = cardInStorage;
    this.cardRam = cardRam;
    this.cardRom = cardRom;
    this.imageBattery = imageBattery;
    this.imageExStorage = imageExStorage;
    this.imageInStorage = imageInStorage;
    this.imageRom = imageRom;
    this.lineChartRam = lineChartRam;
    this.progressBattery = progressBattery;
    this.progressExStorage = progressExStorage;
    this.progressInStorage = progressInStorage;
    this.progressRom = progressRom;
    this.mainLayout = mainLayout;
    this.txtBatteryPerc = txtBatteryPerc;
    this.txtBatteryStatus = txtBatteryStatus;
    this.txtBatteryTitle = txtBatteryTitle;
    this.txtExStoragePerc = txtExStoragePerc;
    this.txtExStorageStatus = txtExStorageStatus;
    this.txtExStorageTitle = txtExStorageTitle;
    this.txtFreeRam = txtFreeRam;
    this.txtInStoragePerc = txtInStoragePerc;
    this.txtInStorageStatus = txtInStorageStatus;
    this.txtInStorageTitle = txtInStorageTitle;
    this.txtRomPerc = txtRomPerc;
    this.txtRomStatus = txtRomStatus;
    this.txtRomTitle = txtRomTitle;
    this.txtTotalRam = txtTotalRam;
    this.txtUsedRam = txtUsedRam;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; the attach, when requested, is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_memory_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoryUsageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Leaving this block by break skips the return and falls through to the throw. Because id is
    // assigned before each lookup, it still holds the id that failed. Example: if cardviewRam is
    // absent, id was set to R.id.cardviewRam, the lookup returns null, and the break carries that
    // value to the error message.
    missingId: {
      View adsLayout;
      id = R.id.adsLayout;
      adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // Wrapping happens right after this lookup. Whatever the nested bind does with the ad layout
      // runs before the remaining 30 children are checked.
      AdsBannerBinding binding_adsLayout = AdsBannerBinding.bind(adsLayout);

      // Layout ids and field names do not always match. This id is cardviewBattery, while the
      // field is cardBattery. The error message shows the layout id, not the field name.
      id = R.id.cardviewBattery;
      // findChildViewById is generic, so the assignment casts to CardView. A view of another class
      // under this id throws ClassCastException here instead of taking the missing-view path.
      CardView cardBattery = ViewBindings.findChildViewById(rootView, id);
      if (cardBattery == null) {
        break missingId;
      }

      id = R.id.cardviewExStorage;
      CardView cardExStorage = ViewBindings.findChildViewById(rootView, id);
      if (cardExStorage == null) {
        break missingId;
      }

      id = R.id.cardviewInStorage;
      CardView cardInStorage = ViewBindings.findChildViewById(rootView, id);
      if (cardInStorage == null) {
        break missingId;
      }

      id = R.id.cardviewRam;
      CardView cardRam = ViewBindings.findChildViewById(rootView, id);
      if (cardRam == null) {
        break missingId;
      }

      id = R.id.cardviewRom;
      CardView cardRom = ViewBindings.findChildViewById(rootView, id);
      if (cardRom == null) {
        break missingId;
      }

      id = R.id.imageBattery;
      ImageView imageBattery = ViewBindings.findChildViewById(rootView, id);
      if (imageBattery == null) {
        break missingId;
      }

      id = R.id.imageExStorage;
      ImageView imageExStorage = ViewBindings.findChildViewById(rootView, id);
      if (imageExStorage == null) {
        break missingId;
      }

      id = R.id.imageInStorage;
      ImageView imageInStorage = ViewBindings.findChildViewById(rootView, id);
      if (imageInStorage == null) {
        break missingId;
      }

      // The layout id is imageROM, stored in the field imageRom; renaming either side must keep
      // this pairing.
      id = R.id.imageROM;
      ImageView imageRom = ViewBindings.findChildViewById(rootView, id);
      if (imageRom == null) {
        break missingId;
      }

      // The chart class comes from MPAndroidChart; the layout must declare a LineChart under this
      // id or the assignment cast fails.
      id = R.id.lineChartRam;
      LineChart lineChartRam = ViewBindings.findChildViewById(rootView, id);
      if (lineChartRam == null) {
        break missingId;
      }

      id = R.id.progressBattery;
      ProgressBar progressBattery = ViewBindings.findChildViewById(rootView, id);
      if (progressBattery == null) {
        break missingId;
      }

      id = R.id.progressExStorage;
      ProgressBar progressExStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressExStorage == null) {
        break missingId;
      }

      id = R.id.progressInStorage;
      ProgressBar progressInStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressInStorage == null) {
        break missingId;
      }

      id = R.id.progressRom;
      ProgressBar progressRom = ViewBindings.findChildViewById(rootView, id);
      if (progressRom == null) {
        break missingId;
      }

      // The field mainLayout is bound from the id relmain, so a search for main_layout in this
      // layout will not find it.
      id = R.id.relmain;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txtBatteryPerc;
      TextView txtBatteryPerc = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryPerc == null) {
        break missingId;
      }

      id = R.id.txtBatteryStatus;
      TextView txtBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryStatus == null) {
        break missingId;
      }

      id = R.id.txtBatteryTitle;
      TextView txtBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryTitle == null) {
        break missingId;
      }

      id = R.id.txtExStoragePerc;
      TextView txtExStoragePerc = ViewBindings.findChildViewById(rootView, id);
      if (txtExStoragePerc == null) {
        break missingId;
      }

      id = R.id.txtExStorageStatus;
      TextView txtExStorageStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtExStorageStatus == null) {
        break missingId;
      }

      id = R.id.txtExStorageTitle;
      TextView txtExStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExStorageTitle == null) {
        break missingId;
      }

      id = R.id.txtFreeRam;
      TextView txtFreeRam = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeRam == null) {
        break missingId;
      }

      id = R.id.txtInStoragePerc;
      TextView txtInStoragePerc = ViewBindings.findChildViewById(rootView, id);
      if (txtInStoragePerc == null) {
        break missingId;
      }

      id = R.id.txtInStorageStatus;
      TextView txtInStorageStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtInStorageStatus == null) {
        break missingId;
      }

      id = R.id.txtInStorageTitle;
      TextView txtInStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInStorageTitle == null) {
        break missingId;
      }

      // The three ROM text views use the ids txtROMPerc, txtROMStatus and txtROMTitle but the
      // fields txtRomPerc, txtRomStatus and txtRomTitle.
      id = R.id.txtROMPerc;
      TextView txtRomPerc = ViewBindings.findChildViewById(rootView, id);
      if (txtRomPerc == null) {
        break missingId;
      }

      id = R.id.txtROMStatus;
      TextView txtRomStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtRomStatus == null) {
        break missingId;
      }

      id = R.id.txtROMTitle;
      TextView txtRomTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRomTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalRam;
      TextView txtTotalRam = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRam == null) {
        break missingId;
      }

      id = R.id.txtUsedRam;
      TextView txtUsedRam = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedRam == null) {
        break missingId;
      }

      // The ScrollView cast is made only here, after all 31 lookups succeed. A root of the wrong
      // type therefore surfaces after any missing-child error, unlike a binding that casts its
      // root first.
      return new MemoryUsageBinding((ScrollView) rootView, binding_adsLayout, cardBattery,
          cardExStorage, cardInStorage, cardRam, cardRom, imageBattery, imageExStorage,
          imageInStorage, imageRom, lineChartRam, progressBattery, progressExStorage,
          progressInStorage, progressRom, mainLayout, txtBatteryPerc, txtBatteryStatus,
          txtBatteryTitle, txtExStoragePerc, txtExStorageStatus, txtExStorageTitle, txtFreeRam,
          txtInStoragePerc, txtInStorageStatus, txtInStorageTitle, txtRomPerc, txtRomStatus,
          txtRomTitle, txtTotalRam, txtUsedRam);
    }
    // getResourceName returns a package:type/entry name, so a missing relmain is reported with an
    // entry of relmain rather than the field name mainLayout. Its own lookup throws if id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
