/*
 * Runs a scientific calculator screen. Key presses build an expression string in one text view,
 * and the equals key hands that string to the exp4j parser, with a factorial operator taken from
 * BindingHolder; the answer goes in a second text view. Both views live in a view binding kept in
 * the static BindingHolder, which onCreate fills first and which every handler, onPause and
 * onResume read afterwards. Short presses insert digits and basic operators, while long presses on
 * the same keys insert functions and other symbols. appendInput decides whether a key starts a
 * fresh expression or continues from the shown result, and both texts are saved on pause and
 * restored on resume.
 */
package com.fenratro.android.unitconverter.activities.tools;

import app.resources.BaseActivity;

import android.app.ActionBar;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenratro.android.unitconverter.R;

import calculator.BindingHolder;

import app.binding.ScientificCalculatorBinding;

import app.unitconverter.util.PrefsHelper;

import app.ads.AdBanner;

import net.objecthunter.exp4j.ExpressionBuilder;

public class ScientificCalculatorActivity extends BaseActivity {

    /**
     * Guards the one-time long-press hint. It starts at 0 for each new activity instance, so the
     * hint shows once per instance rather than once per install.
     */
    private int longPressHintCount = 0;
    /**
     * Guards the one-time "Long press to Clear" hint in deleteLastChar, per activity instance in
     * the same way as longPressHintCount.
     */
    private int clearHintCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be stored before anything else runs, because every handler and both
        // lifecycle methods fetch views through BindingHolder.getBinding() rather than through a
        // field of this class.
        BindingHolder.setBinding(ScientificCalculatorBinding.inflate(getLayoutInflater()));
        setContentView(BindingHolder.getBinding().getRoot());

        AdBanner.initialize(this);
        AdBanner.load(this, getString(R.string.admob_banner_scientific_calculator));

        // Builds and evaluates "3!" with the factorial operator once and discards the result. Any
        // exception thrown here leaves onCreate, because it is not caught.
        ExpressionBuilder expressionEvaluator = new ExpressionBuilder("3!");
        expressionEvaluator.operator(BindingHolder.getFactorial()).build().evaluate();

        // Hides the status bar for this window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // getActionBar returns null when the theme has no framework action bar, hence the check.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        AnimationDrawable animationDrawable;

        // The cast assumes the background of R.id.Relative is an AnimationDrawable. The fades are
        // in milliseconds: each frame fades in over 20 ms and the outgoing frame fades out over
        // 2000 ms.
        animationDrawable = (AnimationDrawable) findViewById(R.id.Relative).getBackground();
        if (animationDrawable != null) {
            animationDrawable.setEnterFadeDuration(20);
        }
        if (animationDrawable != null) {
            animationDrawable.setExitFadeDuration(2000);
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }

        // Each key gets a click handler here and, further down, some get a long-press handler too.
        // For example, btnSeven types "7" on a tap and "asin(" on a long press.
        BindingHolder.getBinding().btnOne.setOnClickListener(view -> pressOne(this, view));
        BindingHolder.getBinding().btnTwo.setOnClickListener(view -> pressTwo(this, view));
        BindingHolder.getBinding().btnThree.setOnClickListener(view -> pressThree(this, view));

        BindingHolder.getBinding().btnFour.setOnClickListener(view -> pressFour(this, view));
        BindingHolder.getBinding().btnFive.setOnClickListener(view -> pressFive(this, view));
        BindingHolder.getBinding().btnSix.setOnClickListener(view -> pressSix(this, view));

        BindingHolder.getBinding().btnSeven.setOnClickListener(view -> pressSeven(this, view));
        BindingHolder.getBinding().btnEight.setOnClickListener(view -> pressEight(this, view));
        BindingHolder.getBinding().btnNine.setOnClickListener(view -> pressNine(this, view));

        BindingHolder.getBinding().btnZero.setOnClickListener(view -> pressZero(this, view));
        BindingHolder.getBinding().btnDot.setOnClickListener(view -> pressDot(this, view));

        BindingHolder.getBinding().btnPlus.setOnClickListener(view -> pressPlus(this, view));
        BindingHolder.getBinding().btnMinus.setOnClickListener(view -> pressMinus(this, view));
        BindingHolder.getBinding().btnMultiply.setOnClickListener(view -> pressMultiply(this, view));
        BindingHolder.getBinding().btnDivide.setOnClickListener(view -> pressDivide(this, view));

        BindingHolder.getBinding().btnOpen.setOnClickListener(view -> pressOpenParen(this, view));
        BindingHolder.getBinding().btnClose.setOnClickListener(view -> pressCloseParen(this, view));

        BindingHolder.getBinding().btnTenPower.setOnClickListener(view -> pressPowerOfTen(this, view));
        // Long presses that return true consume the event. That keeps the key's click handler from
        // also firing, so a long press on btnDot adds only "%" and not "." as well.
        BindingHolder.getBinding().btnDot.setOnLongClickListener(view -> longPressPercent(this, view));
        BindingHolder.getBinding().btnZero.setOnLongClickListener(view -> longPressCaret(this, view));

        BindingHolder.getBinding().btnUnderRoot.setOnLongClickListener(view -> longPressCbrt(this, view));

        BindingHolder.getBinding().btnSeven.setOnLongClickListener(view -> longPressAsin(this, view));
        BindingHolder.getBinding().btnEight.setOnLongClickListener(view -> longPressAcos(this, view));
        BindingHolder.getBinding().btnNine.setOnLongClickListener(view -> longPressAtan(this, view));

        BindingHolder.getBinding().btnFour.setOnLongClickListener(view -> longPressLog(this, view));
        BindingHolder.getBinding().btnFive.setOnLongClickListener(view -> longPressLog2(this, view));
        BindingHolder.getBinding().btnSix.setOnLongClickListener(view -> longPressLog10(this, view));

        BindingHolder.getBinding().btnOne.setOnLongClickListener(view -> longPressSin(this, view));
        BindingHolder.getBinding().btnTwo.setOnLongClickListener(view -> longPressCos(this, view));
        BindingHolder.getBinding().btnThree.setOnLongClickListener(view -> longPressTan(this, view));

        // The root key uses a plain click for "sqrt(" and a long press for "cbrt(".
        BindingHolder.getBinding().btnUnderRoot.setOnClickListener(view -> pressSqrt(this, view));
        BindingHolder.getBinding().btnOpen.setOnLongClickListener(view -> longPressFactorial(this, view));
        BindingHolder.getBinding().btnClose.setOnLongClickListener(view -> longPressPi(this, view));
        // The clear key deletes one character on a tap and clears both views on a long press.
        BindingHolder.getBinding().btnClearDel.setOnClickListener(view -> deleteLastChar(this, view));
        BindingHolder.getBinding().btnClearDel.setOnLongClickListener(view -> clearAllOnLongPress(view));
        BindingHolder.getBinding().btnEqual.setOnClickListener(view -> evaluateExpression(this, view));
    }

    private void showLongPressHint() {
        // The loop body runs at most once per instance: the count goes from 0 to 1 and the
        // condition then stays false.
        while (longPressHintCount < 1) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_calculator_long_press), Toast.LENGTH_LONG).show();
            longPressHintCount++;
        }
    }

    /**
     * Digit keys pass isNumber = true, so after a result they start a new expression, and the
     * first tap also shows the long-press hint.
     */
    private static void pressOne(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("1", true);
        scientificCalculatorActivity.showLongPressHint();
    }

    private static void pressTwo(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("2", true);
        scientificCalculatorActivity.showLongPressHint();
    }

    private static void pressThree(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("3", true);
        scientificCalculatorActivity.showLongPressHint();
    }

    private static void pressFour(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("4", true);
        scientificCalculatorActivity.showLongPressHint();
    }

    private static void pressFive(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("5", true);
        scientificCalculatorActivity.showLongPressHint();
    }

    private static void pressSix(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("6", true);
        scientificCalculatorActivity.showLongPressHint();
    }

    private static void pressSeven(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("7", true);
        scientificCalculatorActivity.showLongPressHint();
    }

    private static void pressEight(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("8", true);
        scientificCalculatorActivity.showLongPressHint();
    }

    private static void pressNine(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("9", true);
        scientificCalculatorActivity.showLongPressHint();
    }

    private static void pressZero(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("0", true);
        scientificCalculatorActivity.showLongPressHint();
    }

    private static void pressDot(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput(".", true);
        scientificCalculatorActivity.showLongPressHint();
    }

    /**
     * Operator keys pass isNumber = false, so after a result they continue from it. With result
     * "6" showing, "+" makes the expression "6+".
     */
    private static void pressPlus(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("+", false);
    }

    private static void pressMinus(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("-", false);
    }

    private static void pressMultiply(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("*", false);
    }

    private static void pressDivide(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("/", false);
    }

    private static void pressOpenParen(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("(", false);
    }

    private static void pressCloseParen(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput(")", false);
    }

    private static void pressPowerOfTen(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        // Starts a new expression after a result, as the digit keys do: "10^" glued to the
        // result's digits would read as another number.
        scientificCalculatorActivity.appendInput("10^", true);
    }

    /**
     * exp4j reads "%" as the modulo operator.
     */
    private static boolean longPressPercent(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("%", false);
        return true;
    }

    private static boolean longPressCaret(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("^", false);
        return true;
    }

    private static boolean longPressCbrt(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("cbrt(", false);
        return true;
    }

    private static boolean longPressAsin(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("asin(", false);
        return true;
    }

    private static boolean longPressAcos(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("acos(", false);
        return true;
    }

    private static boolean longPressAtan(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("atan(", false);
        return true;
    }

    /**
     * In exp4j, "log" is the natural logarithm, while "log2" and "log10" are the base-2 and
     * base-10 ones.
     */
    private static boolean longPressLog(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("log(", false);
        return true;
    }

    private static boolean longPressLog2(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("log2(", false);
        return true;
    }

    private static boolean longPressLog10(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("log10(", false);
        return true;
    }

    private static boolean longPressSin(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("sin(", false);
        return true;
    }

    private static boolean longPressCos(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("cos(", false);
        return true;
    }

    private static boolean longPressTan(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("tan(", false);
        return true;
    }

    private static void pressSqrt(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("sqrt(", false);
    }

    /**
     * The "!" is a postfix symbol that exp4j only parses because evaluateExpression registers the
     * factorial operator from BindingHolder.
     */
    private static boolean longPressFactorial(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("!", false);
        return true;
    }

    /**
     * Pi is flagged as a number, so after a result it starts a new expression instead of being
     * glued onto the result.
     */
    private static boolean longPressPi(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        scientificCalculatorActivity.appendInput("\u03c0", true);
        return true;
    }

    /**
     * Parses the whole expression text, evaluates it with the factorial operator registered, and
     * writes the value into the result view, which also changes how the next key behaves in
     * appendInput.
     */
    private static void evaluateExpression(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        String expr;
        try {
            expr = BindingHolder.getBinding().atvExpression.getText().toString();

            ExpressionBuilder expressionEvaluator = new ExpressionBuilder(expr);
            double result = expressionEvaluator.operator(BindingHolder.getFactorial()).build().evaluate();
            // The cast truncates toward zero and saturates outside the long range. 6.0 gives 6,
            // 2.5 gives 2, NaN gives 0 and 1e20 gives Long.MAX_VALUE.
            long longResult = (long) result;

            // A whole number is shown without ".0": 6.0 equals (long) 6, so "6" is shown. When the
            // value has a fraction or does not fit a long, the check fails and the double's own
            // text is used. Thus 2.5 shows "2.5", 1e20 shows "1.0E20" and NaN shows "NaN".
            if (result == (long) result) {
                BindingHolder.getBinding().atvResult.setText(String.valueOf(longResult));
            } else {
                BindingHolder.getBinding().atvResult.setText(String.valueOf(result));
            }

        } catch (Exception e) {
            String msg = String.valueOf(e.getMessage());
            Log.d("Exception", " message : " + msg);
            // Setting "0" leaves a non-empty result, so the next operator continues from it:
            // pressing "+" makes the expression "0+".
            BindingHolder.getBinding().atvResult.setText("0");
            Toast.makeText(scientificCalculatorActivity.getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes only the last character, so deleting after "sin(" leaves "sin", not an empty string.
     */
    private static void deleteLastChar(@NonNull ScientificCalculatorActivity scientificCalculatorActivity, View view) {
        String input = BindingHolder.getBinding().atvExpression.getText().toString();
        if (!input.isEmpty()) {
            BindingHolder.getBinding().atvExpression.setText(input.substring(0, input.length() - 1));
        }
        // Clearing the result means the next key appends to the edited expression instead of
        // starting over in appendInput.
        BindingHolder.getBinding().atvResult.setText("");

        while (scientificCalculatorActivity.clearHintCount < 1) {
            Toast.makeText(scientificCalculatorActivity.getApplicationContext(), "Long press to Clear", Toast.LENGTH_SHORT).show();
            scientificCalculatorActivity.clearHintCount++;
        }
    }

    /**
     * Returns true to consume the long press, so the tap handler does not also delete a character.
     */
    private static boolean clearAllOnLongPress(@NonNull View view) {
        BindingHolder.getBinding().atvExpression.setText("");
        BindingHolder.getBinding().atvResult.setText("");
        return true;
    }

    // After a result, a number starts a new expression while an operator continues from the result.
    private void appendInput(String value, boolean isNumber) {
        // A non-empty result view marks that the last action was an evaluation. The old expression
        // is dropped in that case, whether the new key starts a new expression or carries the
        // result forward.
        if (!BindingHolder.getBinding().atvResult.getText().toString().isEmpty()) {
            BindingHolder.getBinding().atvExpression.setText("");
        }
        if (isNumber) {
            BindingHolder.getBinding().atvResult.setText("");
            BindingHolder.getBinding().atvExpression.append(value);
        } else {
            // The result is appended before the operator; it is empty unless an evaluation just
            // ran, so in the normal case only the operator is added. For example, expression "2*3"
            // with result "6" followed by "-" becomes "6-" with an empty result.
            BindingHolder.getBinding().atvExpression.append(BindingHolder.getBinding().atvResult.getText());
            BindingHolder.getBinding().atvExpression.append(value);
            BindingHolder.getBinding().atvResult.setText("");
        }
    }

    /**
     * Saves both texts under fixed keys each time the screen leaves the foreground, so an
     * unfinished expression and a shown result outlive the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        PrefsHelper.putString(this, "CALCULATOR_EXP", BindingHolder.getBinding().atvExpression.getText().toString());
        PrefsHelper.putString(this, "CALCULATOR_RES", BindingHolder.getBinding().atvResult.getText().toString());
    }

    /**
     * onResume runs after onCreate, so the restored texts replace whatever the fresh layout held,
     * with "" on first run. A restored non-empty result keeps its meaning: the next digit starts a
     * new expression and the next operator continues from it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BindingHolder.getBinding().atvExpression.setText(PrefsHelper.getString(this, "CALCULATOR_EXP", ""));
        BindingHolder.getBinding().atvResult.setText(PrefsHelper.getString(this, "CALCULATOR_RES", ""));
    }
}
