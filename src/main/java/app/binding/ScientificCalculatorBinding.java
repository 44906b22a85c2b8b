/*
 * Gives the scientific calculator screen typed access to its keypad buttons, their label
 * TextViews, the row LinearLayouts, the two AutofitTextView displays and the ad containers.
 * inflate builds R.layout.activity_scientific_calculator and passes the root to bind, which looks
 * up every required child in turn and, only once all are found, calls the private constructor that
 * stores them. A failed lookup ends bind with a NullPointerException naming the missing id, so
 * callers get either a fully populated binding or none. The binding keeps the views it is given
 * and does no further work with them.
 */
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
 * not follow the ids: btnClearDel is looked up as clear_del and tvLabelSeven as textView10, so
 * renaming a field leaves the lookup unchanged, and renaming an id in the layout needs the
 * matching change in bind.
 */
public final class ScientificCalculatorBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind sets contentLayout to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and rootView refer to
   * one view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Looked up by the id ad_3; ad4Layout likewise comes from ad_4.
   */
  @NonNull
  public final LinearLayout ad3Layout;

  @NonNull
  public final LinearLayout ad4Layout;

  /**
   * Holds the nested binding built from the view with id adsLayout, not that view itself, so the
   * banner's children are reached through it.
   */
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

  /**
   * The row containers come from the ids fifthlower, fourthlast, lower, secondlower and
   * thirdlower; the Row suffix appears only in the field names.
   */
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

  /**
   * Label fields map to numbered ids: tvLabelSeven, tvLabelEight, tvLabelNine and tvLabelDivide
   * come from textView10, textView13, textView14 and textView15; tvLabelFour to tvLabelMultiply
   * from textView17 to textView20; tvLabelOne, Two, Three, Minus, Dot, Zero, Equal and Plus from
   * textView21 to textView28; tvLabelClearDel, Open, Close and UnderRoot from textView6 to
   * textView9. The numbering skips 11, 12 and 16.
   */
  @NonNull
  public final TextView tvLabelSeven;

  @NonNull
  public final TextView tvLabelEight;

  @NonNull
  public final TextView tvLabelNine;

  @NonNull
  public final TextView tvLabelDivide;

  @NonNull
  public final TextView tvLabelFour;

  @NonNull
  public final TextView tvLabelFive;

  @NonNull
  public final TextView tvLabelSix;

  @NonNull
  public final TextView tvLabelMultiply;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvLabelThree;

  @NonNull
  public final TextView tvLabelMinus;

  @NonNull
  public final TextView tvLabelDot;

  @NonNull
  public final TextView tvLabelZero;

  @NonNull
  public final TextView tvLabelEqual;

  @NonNull
  public final TextView tvLabelPlus;

  @NonNull
  public final TextView tvLabelClearDel;

  @NonNull
  public final TextView tvLabelOpen;

  @NonNull
  public final TextView tvLabelClose;

  @NonNull
  public final TextView tvLabelUnderRoot;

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
   * Every argument is positional and many share a type, the label TextViews and the Buttons above
   * all, so the call at the end of bind must match this order exactly; swapping two same-typed
   * arguments still compiles but stores the wrong view in each field.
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
      @NonNull Button btnTenPower, @NonNull TextView tvLabelSeven, @NonNull TextView tvLabelEight,
      @NonNull TextView tvLabelNine, @NonNull TextView tvLabelDivide, @NonNull TextView tvLabelFour,
      @NonNull TextView tvLabelFive, @NonNull TextView tvLabelSix, @NonNull TextView tvLabelMultiply,
      @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo, @NonNull TextView tvLabelThree,
      @NonNull TextView tvLabelMinus, @NonNull TextView tvLabelDot, @NonNull TextView tvLabelZero,
      @NonNull TextView tvLabelEqual, @NonNull TextView tvLabelPlus, @NonNull TextView tvLabelClearDel,
      @NonNull TextView tvLabelOpen, @NonNull TextView tvLabelClose, @NonNull TextView tvLabelUnderRoot,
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
    this.tvLabelSeven = tvLabelSeven;
    this.tvLabelEight = tvLabelEight;
    this.tvLabelNine = tvLabelNine;
    this.tvLabelDivide = tvLabelDivide;
    this.tvLabelFour = tvLabelFour;
    this.tvLabelFive = tvLabelFive;
    this.tvLabelSix = tvLabelSix;
    this.tvLabelMultiply = tvLabelMultiply;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelMinus = tvLabelMinus;
    this.tvLabelDot = tvLabelDot;
    this.tvLabelZero = tvLabelZero;
    this.tvLabelEqual = tvLabelEqual;
    this.tvLabelPlus = tvLabelPlus;
    this.tvLabelClearDel = tvLabelClearDel;
    this.tvLabelOpen = tvLabelOpen;
    this.tvLabelClose = tvLabelClose;
    this.tvLabelUnderRoot = tvLabelUnderRoot;
    this.thirdLowerRow = thirdLowerRow;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnUnderRoot = btnUnderRoot;
    this.btnZero = btnZero;
  }

  /**
   * Returns the same RelativeLayout that contentLayout holds.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScientificCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScientificCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that container without
    // adding the root; addView then attaches it only when asked, so bind works on the same root
    // either way. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scientific_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, as long as it is a RelativeLayout and every id below exists
   * under it.
   */
  @NonNull
  public static ScientificCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call and
    // falling to the throw with id set to the lookup that failed. Lookups run in the string order
    // of the id names, so only the first absent id in that order is reported, and later missing
    // ids stay hidden until it is present.
    missingId: {
      // The root view itself also serves as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.ad_3;
      // The generic lookup returns its result as the assigned variable's type, so a view of
      // another class under an id throws ClassCastException rather than taking the missing-view
      // path.
      LinearLayout ad3Layout = ViewBindings.findChildViewById(rootView, id);
      if (ad3Layout == null) {
        break missingId;
      }

      id = R.id.ad_4;
      LinearLayout ad4Layout = ViewBindings.findChildViewById(rootView, id);
      if (ad4Layout == null) {
        break missingId;
      }

      // If ad_3 and ad_4 are found but adsLayout is not, id stays R.id.adsLayout,
      // AdsBannerBinding.bind is never called, and the message names the adsLayout id.
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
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

      // If textView10 and textView6 are both missing, only textView10 is reported, because it
      // sorts first as a string and is checked first.
      id = R.id.textView10;
      TextView tvLabelSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSeven == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView tvLabelEight = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEight == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView tvLabelNine = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNine == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView tvLabelDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDivide == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView tvLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFour == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView tvLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFive == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView tvLabelSix = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSix == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView tvLabelMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMultiply == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView tvLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelThree == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView tvLabelMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMinus == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView tvLabelDot = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDot == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView tvLabelZero = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelZero == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView tvLabelEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEqual == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView tvLabelPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPlus == null) {
        break missingId;
      }

      // textView6 to textView9 come after textView28 because the ids are ordered as strings, not
      // as numbers.
      id = R.id.textView6;
      TextView tvLabelClearDel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelClearDel == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView tvLabelOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOpen == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView tvLabelClose = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelClose == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView tvLabelUnderRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelUnderRoot == null) {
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

      // Reached only when all lookups have succeeded; the repeated cast of rootView cannot fail
      // here, because the same cast already succeeded for contentLayout.
      return new ScientificCalculatorBinding((RelativeLayout) rootView, contentLayout, ad3Layout,
          ad4Layout, binding_adsLayout, atvExpression, atvResult, cardLayout, btnClearDel, btnClose,
          btnDivide, btnDot, btnEight, btnEqual, fifthLowerRow, btnFive, btnFour, fourthLastRow,
          lowerRow, btnMinus, btnMultiply, btnNine, btnOne, btnOpen, btnPlus, secondLowerRow,
          btnSeven, btnSix, btnTenPower, tvLabelSeven, tvLabelEight, tvLabelNine, tvLabelDivide, tvLabelFour,
          tvLabelFive, tvLabelSix, tvLabelMultiply, tvLabelOne, tvLabelTwo, tvLabelThree, tvLabelMinus, tvLabelDot,
          tvLabelZero, tvLabelEqual, tvLabelPlus, tvLabelClearDel, tvLabelOpen, tvLabelClose, tvLabelUnderRoot, thirdLowerRow,
          btnThree, btnTwo, btnUnderRoot, btnZero);
    }
    // getResourceName converts the integer id left by the failed lookup into its
    // package:type/entry name, so when zero is the only absent view the message ends with id/zero.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
