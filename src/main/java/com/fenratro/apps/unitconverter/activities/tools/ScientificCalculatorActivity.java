/*
 * Runs a scientific calculator screen that builds an expression as text from button presses and
 * evaluates it with exp4j when equals is pressed. Every handler reads and writes two text views,
 * atvExpression and atvResult, through the shared BindingHolder binding, so onCreate must store
 * that binding before any listener can fire. Most keys have two roles: a click types a digit or
 * basic operator, and a long press types a function or constant. A shown result is either carried
 * into the next expression or discarded, depending on which key comes next. Both texts are saved
 * to preferences on pause and restored on resume.
 */
package com.fenratro.apps.unitconverter.activities.tools;

import android.app.ActionBar;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import calculator.BindingHolder;

import app.binding.ScientificCalculatorBinding;

import app.ads.AdBanner;

import app.unitconverter.util.PrefsHelper;

import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Key handlers are static and get the activity passed in explicitly; the per-instance state they
 * touch is only the two hint counters and appendInput.
 */
public class ScientificCalculatorActivity extends BaseActivity {
    /**
     * Counts how many times the backspace hint toast has been shown; held per activity instance,
     * so it starts at zero again whenever the activity is recreated.
     */
    private int backspaceHintCount = 0;
    /**
     * Same role as backspaceHintCount for the long-press hint that digit keys show.
     */
    private int longPressHintCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setContentView and before any listener runs, because
        // every handler reads the views through BindingHolder.getBinding() at the time it is called.
        BindingHolder.setBinding(ScientificCalculatorBinding.inflate(getLayoutInflater()));
        setContentView(BindingHolder.getBinding().getRoot());

        // Initialize AdHelper
        AdBanner.initialize(this);

        // Load banner ad
        AdBanner.load(this, getString(R.string.admob_banner_scientific_calculator));

        // Evaluates a sample expression once; the result is not used
        new ExpressionBuilder("3!").operator(BindingHolder.getFactorial()).build().evaluate();

        // Hides the status bar on the window's decor view for this screen.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        ActionBar bar = getActionBar();
        if (bar != null) {
            bar.hide();
        }

        // The background of R.id.Relative is cast to AnimationDrawable, so that layout's
        // background must be an animation-list drawable; any other drawable type makes the cast
        // throw ClassCastException.
        RelativeLayout layout = findViewById(R.id.Relative);
        AnimationDrawable animationDrawable = (AnimationDrawable) layout.getBackground();
        // Fades are set before start(): 20 ms fading in each frame and 2000 ms fading out the
        // previous one.
        if (animationDrawable != null) {
            animationDrawable.setEnterFadeDuration(20);
        }
        if (animationDrawable != null) {
            animationDrawable.setExitFadeDuration(2000);
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }


        // Captured once so every lambda below passes the same instance to the static handlers.
        ScientificCalculatorActivity activity = this;
        BindingHolder.getBinding().btnOne.setOnClickListener(view -> onOneClick(activity, view));
        BindingHolder.getBinding().btnTwo.setOnClickListener(view -> onTwoClick(activity, view));
        BindingHolder.getBinding().btnThree.setOnClickListener(view -> onThreeClick(activity, view));
        BindingHolder.getBinding().btnFour.setOnClickListener(view -> onFourClick(activity, view));
        BindingHolder.getBinding().btnFive.setOnClickListener(view -> onFiveClick(activity, view));
        BindingHolder.getBinding().btnSix.setOnClickListener(view -> onSixClick(activity, view));
        BindingHolder.getBinding().btnSeven.setOnClickListener(view -> onSevenClick(activity, view));
        BindingHolder.getBinding().btnEight.setOnClickListener(view -> onEightClick(activity, view));
        BindingHolder.getBinding().btnNine.setOnClickListener(view -> onNineClick(activity, view));
        BindingHolder.getBinding().btnZero.setOnClickListener(view -> onZeroClick(activity, view));
        BindingHolder.getBinding().btnDot.setOnClickListener(view -> onDotClick(activity, view));
        BindingHolder.getBinding().btnPlus.setOnClickListener(view -> onPlusClick(activity, view));
        BindingHolder.getBinding().btnMinus.setOnClickListener(view -> onMinusClick(activity, view));
        BindingHolder.getBinding().btnMultiply.setOnClickListener(view -> onMultiplyClick(activity, view));
        BindingHolder.getBinding().btnDivide.setOnClickListener(view -> onDivideClick(activity, view));
        BindingHolder.getBinding().btnOpen.setOnClickListener(view -> onOpenParenClick(activity, view));
        BindingHolder.getBinding().btnClose.setOnClickListener(view -> onCloseParenClick(activity, view));
        BindingHolder.getBinding().btnTenPower.setOnClickListener(view -> onPowerTenClick(activity, view));
        // Long-press listeners give several keys a second symbol, e.g. btnOne types "1" on click
        // and "sin(" on long press.
        BindingHolder.getBinding().btnDot.setOnLongClickListener(view -> onPercentLongClick(activity, view));
        BindingHolder.getBinding().btnZero.setOnLongClickListener(view -> onCaretLongClick(activity, view));
        BindingHolder.getBinding().btnUnderRoot.setOnLongClickListener(view -> onCbrtLongClick(activity, view));
        BindingHolder.getBinding().btnSeven.setOnLongClickListener(view -> onAsinLongClick(activity, view));
        BindingHolder.getBinding().btnEight.setOnLongClickListener(view -> onAcosLongClick(activity, view));
        BindingHolder.getBinding().btnNine.setOnLongClickListener(view -> onAtanLongClick(activity, view));
        BindingHolder.getBinding().btnFour.setOnLongClickListener(view -> onLogLongClick(activity, view));
        BindingHolder.getBinding().btnFive.setOnLongClickListener(view -> onLog2LongClick(activity, view));
        BindingHolder.getBinding().btnSix.setOnLongClickListener(view -> onLog10LongClick(activity, view));
        BindingHolder.getBinding().btnOne.setOnLongClickListener(view -> onSinLongClick(activity, view));
        BindingHolder.getBinding().btnTwo.setOnLongClickListener(view -> onCosLongClick(activity, view));
        BindingHolder.getBinding().btnThree.setOnLongClickListener(view -> onTanLongClick(activity, view));
        // The root key types sqrt on a click and cbrt on a long press.
        BindingHolder.getBinding().btnUnderRoot.setOnClickListener(view -> onSqrtClick(activity, view));
        BindingHolder.getBinding().btnOpen.setOnLongClickListener(view -> onFactorialLongClick(activity, view));
        BindingHolder.getBinding().btnClose.setOnLongClickListener(view -> onPiLongClick(activity, view));
        BindingHolder.getBinding().btnClearDel.setOnClickListener(view -> onBackspaceClick(activity, view));
        // Long press on the clear key wipes both fields, while a click deletes a single character.
        BindingHolder.getBinding().btnClearDel.setOnLongClickListener(view -> onClearLongClick(view));
        BindingHolder.getBinding().btnEqual.setOnClickListener(view -> onEqualsClick(activity, view));
    }

    /**
     * Appends a token to the expression and decides what happens to a shown result. If the result
     * view is not empty the old expression is cleared first. With clearResult the result is
     * dropped and the token starts a fresh expression; without it the result text is copied in
     * ahead of the token. Example: expression "2+3" with result "5", then "+" gives "5+"; pressing
     * "7" instead gives "7". When the result is empty, the token is simply appended to the
     * expression.
     */
    private void appendInput(String value, boolean clearResult) {
        if (BindingHolder.getBinding().atvResult.getText().length() > 0) {
            BindingHolder.getBinding().atvExpression.setText("");
        }

        if (clearResult) {
            BindingHolder.getBinding().atvResult.setText("");
            BindingHolder.getBinding().atvExpression.append(value);
        } else {
            // Appending an empty result adds nothing, so during normal typing only the token is
            // added.
            BindingHolder.getBinding().atvExpression.append(BindingHolder.getBinding().atvResult.getText());
            BindingHolder.getBinding().atvExpression.append(value);
            BindingHolder.getBinding().atvResult.setText("");
        }
    }
    
    /**
     * The loop body runs at most once per activity instance, because the counter goes from 0 to 1
     * on the first pass and the condition then stays false.
     */
    private void showLongPressHint() {
        while (longPressHintCount < 1) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.msg_calculator_long_press),
                    Toast.LENGTH_LONG).show();
            longPressHintCount++;
        }
    }

    /**
     * Digit and dot keys use clearResult, so typing a number after a result starts a new
     * expression rather than extending the old number.
     */
    private static void onOneClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("1", true);
        activity.showLongPressHint();
    }

    private static void onTwoClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("2", true);
        activity.showLongPressHint();
    }

    private static void onThreeClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("3", true);
        activity.showLongPressHint();
    }

    private static void onFourClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("4", true);
        activity.showLongPressHint();
    }

    private static void onFiveClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("5", true);
        activity.showLongPressHint();
    }

    private static void onSixClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("6", true);
        activity.showLongPressHint();
    }

    private static void onSevenClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("7", true);
        activity.showLongPressHint();
    }

    private static void onEightClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("8", true);
        activity.showLongPressHint();
    }

    private static void onNineClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("9", true);
        activity.showLongPressHint();
    }

    private static void onZeroClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("0", true);
        activity.showLongPressHint();
    }

    private static void onDotClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput(".", true);
        activity.showLongPressHint();
    }

    /**
     * Operator keys carry the last result forward, which makes chaining like "5" then "*2" work.
     */
    private static void onPlusClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("+", false);
    }

    private static void onMinusClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("-", false);
    }

    private static void onMultiplyClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("*", false);
    }

    private static void onDivideClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("/", false);
    }

    private static void onOpenParenClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("(", false);
    }

    private static void onCloseParenClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput(")", false);
    }

    private static void onPowerTenClick(ScientificCalculatorActivity activity, View view) {
        // Starts a new expression after a result like the digit keys, since "10^" glued to the
        // result's digits would read as another number.
        activity.appendInput("10^", true);
    }

    /**
     * Each long-press handler returns true to consume the event, so the button's click listener
     * does not also fire and type its digit.
     */
    private static boolean onPercentLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("%", false);
        return true;
    }

    private static boolean onCaretLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("^", false);
        return true;
    }

    private static boolean onCbrtLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("cbrt(", false);
        return true;
    }

    private static boolean onAsinLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("asin(", false);
        return true;
    }

    private static boolean onAcosLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("acos(", false);
        return true;
    }

    private static boolean onAtanLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("atan(", false);
        return true;
    }

    private static boolean onLogLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("log(", false);
        return true;
    }

    private static boolean onLog2LongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("log2(", false);
        return true;
    }

    private static boolean onLog10LongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("log10(", false);
        return true;
    }

    private static boolean onSinLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("sin(", false);
        return true;
    }

    private static boolean onCosLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("cos(", false);
        return true;
    }

    private static boolean onTanLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("tan(", false);
        return true;
    }

    private static void onSqrtClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("sqrt(", false);
    }

    /**
     * The "!" text is only accepted by the parser because onEqualsClick registers the operator
     * from BindingHolder.getFactorial().
     */
    private static boolean onFactorialLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("!", false);
        return true;
    }

    /**
     * π uses clearResult like a digit, so after a result it begins a new expression instead of
     * being glued to the result's digits.
     */
    private static boolean onPiLongClick(ScientificCalculatorActivity activity, View view) {
        activity.appendInput("π", true);
        return true;
    }

    /**
     * Removes only the last character, so a function token such as "log10(" needs several presses
     * to delete.
     */
    private static void onBackspaceClick(ScientificCalculatorActivity activity, View view) {
        String currentText = BindingHolder.getBinding().atvExpression.getText().toString();
        // An empty expression is left as is, avoiding substring(0, -1).
        if (currentText.length() > 0) {
            BindingHolder.getBinding().atvExpression.setText(currentText.substring(0, currentText.length() - 1));
        }
        // The result is cleared on every press, including when the expression was already empty.
        BindingHolder.getBinding().atvResult.setText("");

        // Runs at most once per activity instance, using the same counter pattern as
        // showLongPressHint.
        while (activity.backspaceHintCount < 1) {
            Toast.makeText(activity.getApplicationContext(),
                    "Long press to Clear",
                    Toast.LENGTH_SHORT).show();
            activity.backspaceHintCount++;
        }
    }

    /**
     * Takes no activity, because it touches only the two text views.
     */
    private static boolean onClearLongClick(View view) {
        BindingHolder.getBinding().atvExpression.setText("");
        BindingHolder.getBinding().atvResult.setText("");
        return true;
    }

    /**
     * Parses the whole expression text with exp4j and shows the value in atvResult; any exception
     * leaves "0" there and shows the exception message in a toast.
     */
    private static void onEqualsClick(ScientificCalculatorActivity activity, View view) {
        try {
            String args = BindingHolder.getBinding().atvExpression.getText().toString();
            // The extra operator is registered on each evaluation, because every ExpressionBuilder
            // starts without it.
            double result = new ExpressionBuilder(args).operator(BindingHolder.getFactorial()).build().evaluate();
            // Whole values are shown without a decimal part: 6.0 shows "6", 2.5 shows "2.5".
            // Values beyond the long range fail the check because the cast saturates, so 1e20
            // shows "1.0E20", and NaN casts to 0 and shows "NaN".
            if (result == (long) result) {
                BindingHolder.getBinding().atvResult.setText(String.valueOf((long) result));
            } else {
                BindingHolder.getBinding().atvResult.setText(String.valueOf(result));
            }
        } catch (Exception e) {
            Log.d("Exception", " message : " + e.getMessage());
            // String.valueOf turns a null message into the text "null" instead of throwing.
            String error = String.valueOf(e.getMessage());
            // Putting "0" in the result means the next key treats it as a shown result, so an
            // operator continues from 0 and a digit starts over.
            BindingHolder.getBinding().atvResult.setText("0");
            Toast.makeText(activity.getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Both texts are written on every pause so that a later onResume can restore the screen as
        // the user left it.
        PrefsHelper.putString(this, "CALCULATOR_EXP", BindingHolder.getBinding().atvExpression.getText().toString());
        PrefsHelper.putString(this, "CALCULATOR_RES", BindingHolder.getBinding().atvResult.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs after onCreate, so the saved texts replace the empty views; on the first
        // launch both defaults are empty strings.
        BindingHolder.getBinding().atvExpression.setText(PrefsHelper.getString(this, "CALCULATOR_EXP", ""));
        BindingHolder.getBinding().atvResult.setText(PrefsHelper.getString(this, "CALCULATOR_RES", ""));
    }
}
