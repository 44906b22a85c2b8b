/*
 * Converts values between one unit and its category's canonical unit using two stored numbers:
 * linear rows multiply and inverse rows divide. Subclasses such as TemperatureEntry replace both
 * methods.
 */
package model;

/**
 * One unit of a category. factor is the size of one unit in the category's canonical unit and
 * reciprocal its inverse. A row whose two numbers are the same constant (other than 1) is an
 * inverse unit such as litres per 100 km against mpg: canonical = factor / value.
 */
public class UnitEntry {
    private final int id;
    private final int labelRes;
    private final double factor;
    private final double reciprocal;

    public UnitEntry(int id, int labelRes, double factor, double reciprocal) {
        this.id = id;
        this.labelRes = labelRes;
        this.factor = factor;
        this.reciprocal = reciprocal;
    }

    public int getId() {
        return id;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public boolean isInverse() {
        // A unit of canonical size has both numbers at 1 and must stay linear, which is why the
        // second test is needed.
        return factor == reciprocal && factor != 1.0;
    }

    /** The value in the category's canonical unit. */
    public double toBase(double value) {
        // Inverse example: factor 100 and value 4 give 25, and fromBase turns 25 back into 4. A
        // value of 0 gives infinity.
        return isInverse() ? factor / value : value * factor;
    }

    /** A value in the canonical unit, in this unit. */
    public double fromBase(double base) {
        return isInverse() ? factor / base : base * reciprocal;
    }
}
