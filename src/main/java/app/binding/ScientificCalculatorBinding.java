package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fenratro.android.unitconverter.R;
import me.grantland.widget.AutofitTextView;

/**
 * Holds direct references to the views of the scientific calculator layout that bind looks up. All
 * fields are non-null because bind throws before constructing if any lookup fails. Field names do
 * not follow the ids: btnClearDel is looked up as clear_del and tvLabel10 as textView10, so
 * renaming a field leaves the lookup unchanged, and renaming an id in the layout needs the
 * matching change in bind.
 */
public final class ScientificCalculatorBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; both come from the one root passed to bind.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout ad3Layout;

  @NonNull
  public final LinearLayout ad4Layout;

  @NonNull
  public final AdsBannerBinding adsLayout;

  @NonNull
  public final AutofitTextView atvExpression;

  @NonNull
  public final AutofitTextView atvResult;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final Button btnClearDel;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDivide;

  @NonNull
  public final Button btnDot;

  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnEqual;

  @NonNull
  public final LinearLayout fifthLowerRow;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final LinearLayout fourthLastRow;

  @NonNull
  public final LinearLayout lowerRow;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnMultiply;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final LinearLayout secondLowerRow;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnTenPower;

  @NonNull
  public final TextView tvLabel10;

  @NonNull
  public final TextView tvLabel13;

  @NonNull
  public final TextView tvLabel14;

  @NonNull
  public final TextView tvLabel15;

  @NonNull
  public final TextView tvLabel17;

  @NonNull
  public final TextView tvLabel18;

  @NonNull
  public final TextView tvLabel19;

  @NonNull
  public final TextView tvLabel20;

  @NonNull
  public final TextView tvLabel21;

  @NonNull
  public final TextView tvLabel22;

  @NonNull
  public final TextView tvLabel23;

  @NonNull
  public final TextView tvLabel24;

  @NonNull
  public final TextView tvLabel25;

  @NonNull
  public final TextView tvLabel26;

  @NonNull
  public final TextView tvLabel27;

  @NonNull
  public final TextView tvLabel28;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvLabel8;

  @NonNull
  public final TextView tvLabel9;

  @NonNull
  public final LinearLayout thirdLowerRow;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final Button btnUnderRoot;

  @NonNull
  public final Button btnZero;

  /**
   * Arguments are positional and many share a type, so swapping two Buttons or two TextViews still
   * compiles and binds the wrong view. Keep this order in step with the call at the end of bind.
   */
  private ScientificCalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout ad3Layout,
      @NonNull LinearLayout ad4Layout, @NonNull AdsBannerBinding adsLayout,
      @NonNull AutofitTextView atvExpression, @NonNull AutofitTextView atvResult,
      @NonNull ConstraintLayout cardLayout, @NonNull Button btnClearDel, @NonNull Button btnClose,
      @NonNull Button btnDivide, @NonNull Button btnDot, @NonNull Button btnEight,
      @NonNull Button btnEqual, @NonNull LinearLayout fifthLowerRow, @NonNull Button btnFive,
      @NonNull Button btnFour, @NonNull LinearLayout fourthLastRow, @NonNull LinearLayout lowerRow,
      @NonNull Button btnMinus, @NonNull Button btnMultiply, @NonNull Button btnNine,
      @NonNull Button btnOne, @NonNull Button btnOpen, @NonNull Button btnPlus,
      @NonNull LinearLayout secondLowerRow, @NonNull Button btnSeven, @NonNull Button btnSix,
      @NonNull Button btnTenPower, @NonNull TextView tvLabel10, @NonNull TextView tvLabel13,
      @NonNull TextView tvLabel14, @NonNull TextView tvLabel15, @NonNull TextView tvLabel17,
      @NonNull TextView tvLabel18, @NonNull TextView tvLabel19, @NonNull TextView tvLabel20,
      @NonNull TextView tvLabel21, @NonNull TextView tvLabel22, @NonNull TextView tvLabel23,
      @NonNull TextView tvLabel24, @NonNull TextView tvLabel25, @NonNull TextView tvLabel26,
      @NonNull TextView tvLabel27, @NonNull TextView tvLabel28, @NonNull TextView tvLabel6,
      @NonNull TextView tvLabel7, @NonNull TextView tvLabel8, @NonNull TextView tvLabel9,
      @NonNull LinearLayout thirdLowerRow, @NonNull Button btnThree, @NonNull Button btnTwo,
      @NonNull Button btnUnderRoot, @NonNull Button btnZero) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ad3Layout = ad3Layout;
    this.ad4Layout = ad4Layout;
    this.adsLayout = adsLayout;
    this.atvExpression = atvExpression;
    this.atvResult = atvResult;
    this.cardLayout = cardLayout;
    this.btnClearDel = btnClearDel;
    this.btnClose = btnClose;
    this.btnDivide = btnDivide;
    this.btnDot = btnDot;
    this.btnEight = btnEight;
    this.btnEqual = btnEqual;
    this.fifthLowerRow = fifthLowerRow;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.fourthLastRow = fourthLastRow;
    this.lowerRow = lowerRow;
    this.btnMinus = btnMinus;
    this.btnMultiply = btnMultiply;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnOpen = btnOpen;
    this.btnPlus = btnPlus;
    this.secondLowerRow = secondLowerRow;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnTenPower = btnTenPower;
    this.tvLabel10 = tvLabel10;
    this.tvLabel13 = tvLabel13;
    this.tvLabel14 = tvLabel14;
    this.tvLabel15 = tvLabel15;
    this.tvLabel17 = tvLabel17;
    this.tvLabel18 = tvLabel18;
    this.tvLabel19 = tvLabel19;
    this.tvLabel20 = tvLabel20;
    this.tvLabel21 = tvLabel21;
    this.tvLabel22 = tvLabel22;
    this.tvLabel23 = tvLabel23;
    this.tvLabel24 = tvLabel24;
    this.tvLabel25 = tvLabel25;
    this.tvLabel26 = tvLabel26;
    this.tvLabel27 = tvLabel27;
    this.tvLabel28 = tvLabel28;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.tvLabel8 = tvLabel8;
    this.tvLabel9 = tvLabel9;
    this.thirdLowerRow = thirdLowerRow;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnUnderRoot = btnUnderRoot;
    this.btnZero = btnZero;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScientificCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScientificCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while the add stays
    // under attachToParent. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_scientific_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be a RelativeLayout and must hold every
   * looked-up view below it; otherwise this throws and no binding is returned.
   */
  @NonNull
  public static ScientificCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The cast to RelativeLayout runs before any lookup, so a root of another type fails with
    // ClassCastException and is never reported by id. Lookups run in sorted order of their id
    // names, so textView10 is checked before textView6; on failure the first absent id in that
    // order is the one named, even if later ones are missing too.
    missingId: {
      // The root view itself also serves as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // ad_3 and ad_4 are kept as plain LinearLayouts; only adsLayout is wrapped in its own
      // binding. findChildViewById searches below rootView, not the root itself.
      id = R.id.ad_3;
      LinearLayout ad3Layout = ViewBindings.findChildViewById(rootView, id);
      if (ad3Layout == null) {
        break missingId;
      }

      id = R.id.ad_4;
      LinearLayout ad4Layout = ViewBindings.findChildViewById(rootView, id);
      if (ad4Layout == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The found view goes straight to AdsBannerBinding.bind, so whatever checks that binding
      // makes happen before the remaining lookups.
      AdsBannerBinding binding_adsLayout = AdsBannerBinding.bind(adsLayout);

      id = R.id.atvExpression;
      AutofitTextView atvExpression = ViewBindings.findChildViewById(rootView, id);
      if (atvExpression == null) {
        break missingId;
      }

      id = R.id.atvResult;
      AutofitTextView atvResult = ViewBindings.findChildViewById(rootView, id);
      if (atvResult == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.clear_del;
      Button btnClearDel = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDel == null) {
        break missingId;
      }

      id = R.id.close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divide;
      Button btnDivide = ViewBindings.findChildViewById(rootView, id);
      if (btnDivide == null) {
        break missingId;
      }

      id = R.id.dot;
      Button btnDot = ViewBindings.findChildViewById(rootView, id);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.eight;
      Button btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.equal;
      Button btnEqual = ViewBindings.findChildViewById(rootView, id);
      if (btnEqual == null) {
        break missingId;
      }

      id = R.id.fifthlower;
      LinearLayout fifthLowerRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthLowerRow == null) {
        break missingId;
      }

      id = R.id.five;
      Button btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.four;
      Button btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.fourthlast;
      LinearLayout fourthLastRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthLastRow == null) {
        break missingId;
      }

      id = R.id.lower;
      LinearLayout lowerRow = ViewBindings.findChildViewById(rootView, id);
      if (lowerRow == null) {
        break missingId;
      }

      id = R.id.minus;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.multiply;
      Button btnMultiply = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiply == null) {
        break missingId;
      }

      id = R.id.nine;
      Button btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.one;
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.plus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.secondlower;
      LinearLayout secondLowerRow = ViewBindings.findChildViewById(rootView, id);
      if (secondLowerRow == null) {
        break missingId;
      }

      id = R.id.seven;
      Button btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.six;
      Button btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.tenpower;
      Button btnTenPower = ViewBindings.findChildViewById(rootView, id);
      if (btnTenPower == null) {
        break missingId;
      }

      // The label ids looked up are not contiguous: no textView11, 12 or 16 is bound. Adding a
      // label needs a field, a constructor parameter, a lookup here and an argument in the final
      // call.
      id = R.id.textView10;
      TextView tvLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel10 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView tvLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView tvLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView tvLabel15 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView tvLabel17 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView tvLabel18 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView tvLabel19 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView tvLabel20 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView tvLabel21 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView tvLabel22 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView tvLabel23 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView tvLabel24 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView tvLabel25 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView tvLabel26 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView tvLabel27 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView tvLabel28 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel28 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView tvLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView tvLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView tvLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel9 == null) {
        break missingId;
      }

      id = R.id.thirdlower;
      LinearLayout thirdLowerRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdLowerRow == null) {
        break missingId;
      }

      id = R.id.three;
      Button btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.two;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.under_root;
      Button btnUnderRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderRoot == null) {
        break missingId;
      }

      id = R.id.zero;
      Button btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      // The root was already cast at the start of the block, so this cast cannot fail here.
      // contentLayout and the root argument are the same object.
      return new ScientificCalculatorBinding((RelativeLayout) rootView, contentLayout, ad3Layout,
          ad4Layout, binding_adsLayout, atvExpression, atvResult, cardLayout, btnClearDel, btnClose,
          btnDivide, btnDot, btnEight, btnEqual, fifthLowerRow, btnFive, btnFour, fourthLastRow,
          lowerRow, btnMinus, btnMultiply, btnNine, btnOne, btnOpen, btnPlus, secondLowerRow,
          btnSeven, btnSix, btnTenPower, tvLabel10, tvLabel13, tvLabel14, tvLabel15, tvLabel17,
          tvLabel18, tvLabel19, tvLabel20, tvLabel21, tvLabel22, tvLabel23, tvLabel24, tvLabel25,
          tvLabel26, tvLabel27, tvLabel28, tvLabel6, tvLabel7, tvLabel8, tvLabel9, thirdLowerRow,
          btnThree, btnTwo, btnUnderRoot, btnZero);
    }
    // Reached only through a break, since every successful path returns inside the block; id holds
    // the one whose lookup came back null. getResourceName turns it into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
