/*
 * Static holder shared by the calculator's key handlers. The activity stores its binding with
 * setBinding and the handlers read it back with getBinding, which returns null until it is set.
 * getFactorial passes on the operator defined in ScientificCalculatorActivityKt.
 */
package calculator;

import net.objecthunter.exp4j.operator.Operator;

import app.binding.ScientificCalculatorBinding;

import com.fenratro.apps.unitconverter.activities.ScientificCalculatorActivityKt;

/**
 * Holds the scientific calculator's binding for its static key handlers, and the operators that
 * every expression is built with.
 */
public final class BindingHolder {
    private static ScientificCalculatorBinding binding;

    public static void setBinding(ScientificCalculatorBinding value) {
        binding = value;
    }

    public static ScientificCalculatorBinding getBinding() {
        return binding;
    }

    // The "!" key's postfix factorial.
    public static Operator getFactorial() {
        return ScientificCalculatorActivityKt.getFactorial();
    }
}
