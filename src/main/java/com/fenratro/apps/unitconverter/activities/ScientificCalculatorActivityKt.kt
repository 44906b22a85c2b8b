/*
 * Defines the postfix "!" exp4j operator, which binds tighter than "^" and accepts only whole,
 * non-negative operands. It multiplies 1 through n in doubles, so 0! and 1! both give 1.
 */
@file:JvmName("ScientificCalculatorActivityKt")

package com.fenratro.apps.unitconverter.activities

import net.objecthunter.exp4j.operator.Operator

var factorial = object : Operator("!", 1, true, Operator.PRECEDENCE_POWER + 1) {
    override fun apply(vararg args: Double): Double {
        val arg = args[0].toInt()
        if ((arg.toDouble() != args[0])) throw IllegalArgumentException("Operand for factorial has to be an integer")
        if (arg < 0) throw IllegalArgumentException("The operand of the factorial can not be less than zero")
        var result = 1.0
        var i = 1
        while (i <= arg) {
            result *= i
            i++
        }
        return result
    }
}
