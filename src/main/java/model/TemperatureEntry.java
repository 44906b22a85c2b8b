/*
 * Converts readings between one temperature scale and Celsius. toBase and fromBase switch on the
 * same id, and each fromBase case undoes its toBase case, so a reading survives a round trip. Ids
 * with no case, such as Celsius itself, pass through unchanged.
 */
package model;

/**
 * A temperature scale. Scales have offsets, so each converts through degrees Celsius by its own
 * rule, chosen by its id (900 Celsius to 908 gas mark, as UnitRegistry registers them).
 */
public class TemperatureEntry extends UnitEntry {

    public TemperatureEntry(int id, int labelRes) {
        // A factor and reciprocal of 1 keep isInverse false, and both conversions are overridden
        // anyway.
        super(id, labelRes, 1.0, 1.0);
    }

    @Override
    public double toBase(double value) {
        switch (getId()) {
            case 901: return (value - 32) * 5 / 9;
            case 902: return value - 273.15;
            case 903: return (value - 491.67) * 5 / 9;
            case 904: return 100 - value * 2 / 3;
            case 905: return value * 100 / 33;
            case 906: return value * 5 / 4;
            case 907: return (value - 7.5) * 40 / 21;
            // Gas mark 1 is 275 °F and each mark adds 25 °F; below 1 each halving takes 25 °F off.
            case 908: return ((value >= 1 ? 250 + 25 * value : 275 + 25 * Math.log(value) / Math.log(2)) - 32) * 5 / 9;
            default: return value;
        }
    }

    @Override
    public double fromBase(double celsius) {
        // Computed once for every id, though only 901, 903 and 908 use it.
        double fahrenheit = celsius * 9 / 5 + 32;
        switch (getId()) {
            case 901: return fahrenheit;
            case 902: return celsius + 273.15;
            case 903: return fahrenheit + 459.67;
            case 904: return (100 - celsius) * 3 / 2;
            case 905: return celsius * 33 / 100;
            case 906: return celsius * 4 / 5;
            case 907: return celsius * 21 / 40 + 7.5;
            // Inverts toBase: mark 4 is 350 °F, or 176.67 °C, and comes back as (350 − 250) / 25 =
            // 4. Mark 0.5 is 250 °F, which is below 275, so it comes back as 2^(−25/25) = 0.5.
            case 908: return fahrenheit >= 275 ? (fahrenheit - 250) / 25 : Math.pow(2, (fahrenheit - 275) / 25);
            default: return celsius;
        }
    }
}
