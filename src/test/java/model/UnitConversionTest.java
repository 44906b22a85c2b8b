/*
 * Checks unit conversions by finding two units by id in one registry category and passing the
 * value through the source unit's toBase and then the target's fromBase, so every pair meets in
 * the category's canonical unit. Each test checks a pair in both directions, or several targets
 * from one start, within a tolerance.
 */
package model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.unitconverter.util.UnitRegistry;

public class UnitConversionTest {

    private static double convert(int category, int fromId, int toId, double value) {
        UnitEntry from = null, to = null;
        for (UnitEntry unit : UnitRegistry.getInstance().getCategory(category).getUnits()) {
            if (unit.getId() == fromId) from = unit;
            if (unit.getId() == toId) to = unit;
        }
        // An id that is not in the category leaves from or to null, so this line throws
        // NullPointerException instead of failing an assertion.
        return to.fromBase(from.toBase(value));
    }

    @Test
    public void factorUnitsConvertThroughTheCanonicalUnit() {
        assertEquals(8.04672, convert(0, 401, 400, 5), 1e-9);   // miles to kilometres
        assertEquals(5, convert(0, 400, 401, 8.04672), 1e-9);
    }

    @Test
    public void temperatureScalesConvertByTheirOffsets() {
        assertEquals(212, convert(6, 900, 901, 100), 1e-9);      // °C to °F
        assertEquals(-40, convert(6, 901, 900, -40), 1e-9);
        assertEquals(0, convert(6, 902, 900, 273.15), 1e-9);     // K to °C
        assertEquals(491.67, convert(6, 900, 903, 0), 1e-9);     // °C to °R
        assertEquals(150, convert(6, 900, 904, 0), 1e-9);        // °C to Delisle
        assertEquals(135, convert(6, 908, 900, 1), 1e-9);        // gas mark 1 is 275 °F
        assertEquals(0.5, convert(6, 901, 908, 250), 1e-9);      // 250 °F is gas mark 1/2
        assertEquals(7, convert(6, 901, 908, 425), 1e-9);
    }

    @Test
    public void inverseUnitsDivideInsteadOfMultiply() {
        // 10 mpg is 235.214582 / 10 litres per 100 km: the two units' product stays constant, so
        // converting divides.
        assertEquals(23.5214582, convert(8, 300, 302, 10), 1e-9); // mpg to l/100 km
        assertEquals(10, convert(8, 302, 300, 23.5214582), 1e-9);
        assertEquals(12.009499255398, convert(8, 302, 301, 23.5214582), 1e-9); // to UK mpg
        assertEquals(3.0, convert(30, 3101, 3103, 9.9930819e7), 1e-6); // Hz to wavelength in metres
    }

    @Test
    public void anglesUseTruePi() {
        assertEquals(Math.PI, convert(13, 1602, 1601, 180), 1e-12);    // degrees to radians
        // 180 degrees is 6 signs of 30 degrees each, and 3200 mils at 6400 to the turn.
        assertEquals(6, convert(13, 1602, 1607, 180), 1e-9);           // to signs
        assertEquals(3200, convert(13, 1602, 1608, 180), 1e-6);        // to mils
    }
}
