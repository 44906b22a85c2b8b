/*
 * Builds a fixed lookup table of measurement categories, once per process, and hands it out by
 * integer category id. Each category is a UnitCategory holding an ordered list of UnitEntry rows.
 * The first getInstance call runs the private constructor, which calls forty builder methods. Each
 * builder fills a fresh list and stores it through register, under the same id it passes into the
 * UnitCategory. In most rows the third UnitEntry argument is the unit's size in the category's
 * canonical unit and the fourth is its reciprocal; temperature rows carry no factors, and a few
 * inverse scales repeat one constant. After construction the map is only read, through
 * getCategory.
 */
package app.unitconverter.util;

import com.fenratro.android.unitconverter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.TemperatureEntry;
import model.UnitCategory;
import model.UnitEntry;

// Holds every unit category, keyed by category id.
public final class UnitRegistry {

    /**
     * The one shared registry. It stays null until the first getInstance call and is never reset
     * afterwards, so every table is built only once and then reused.
     */
    private static UnitRegistry instance;
    /**
     * Maps category id to category and is written only by register while the constructor runs.
     * Because it is a HashMap, looking up an id that no builder registered yields null, and
     * storing an id a second time replaces the category stored before.
     */
    private Map<Integer, UnitCategory> categories = new HashMap<>();
    private boolean initializing;

    /**
     * Each builder adds exactly one category. The forty ids are all distinct (0 through 38, plus
     * 40), so the order of these calls does not change what the map ends up holding; id 39 is
     * never registered.
     */
    private UnitRegistry() {
        buildDistance();
        buildArea();
        buildVolume();
        buildMass();
        buildCooking();
        buildStorage();
        buildTemperature();
        buildTime();
        buildFuelConsumption();
        buildSpeed();
        buildPressure();
        buildForce();
        buildTorque();
        buildAngle();
        buildDensity();
        buildViscosity();
        buildConcentration();
        buildFlow();
        buildSurfaceTension();
        buildEnergy();
        buildPower();
        buildCurrent();
        buildResistance();
        buildConductance();
        buildResistivity();
        buildConductivity();
        buildCapacitance();
        buildInductance();
        buildCharge();
        buildPotential();
        buildSound();
        buildFrequency();
        buildResolution();
        buildQuantity();
        buildLuminance();
        buildIlluminance();
        buildLightIntensity();
        buildLinearAcceleration();
        buildAngularAcceleration();
        buildAngularVelocity();
        initializing = false;
    }

    /**
     * Creates the registry on the first call, which builds every category table before returning.
     * Every later call returns that same object without rebuilding anything.
     */
    public static UnitRegistry getInstance() {
        if (instance == null) instance = new UnitRegistry();
        return instance;
    }

    /**
     * Returns the category stored under id, or null for an id no builder registered, such as 39 or
     * any negative number, so callers have to handle a null result.
     */
    public UnitCategory getCategory(int id) {
        return categories.get(id);
    }

    /**
     * Stores the category with Map.put. Each builder passes the same number here and to its
     * UnitCategory constructor, and a repeated id would silently overwrite a category built
     * earlier.
     */
    private void register(int id, UnitCategory category) {
        categories.put(id, category);
    }

    // Distance - Length
    private void buildDistance() {
        // Canonical unit is the metre, since metre holds 1.0 in both slots. Example: 5 miles ×
        // 1609.344 = 8046.72 metres, and 8046.72 × 0.001 (the kilometre's fourth value) = 8.04672
        // km. Ids here lie in 400 to 417 but are not added in numeric order, and the ArrayList
        // keeps the order they are added in.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(400, R.string.kilometre, 1000.0, 0.001));
        units.add(new UnitEntry(401, R.string.mile, 1609.344, 0.0006213711922373339));
        units.add(new UnitEntry(416, R.string.hectometre, 100.0, 0.01));
        units.add(new UnitEntry(415, R.string.decametre, 10.0, 0.1));
        units.add(new UnitEntry(402, R.string.metre, 1.0, 1.0));
        units.add(new UnitEntry(414, R.string.decimetre, 0.1, 10.0));
        units.add(new UnitEntry(403, R.string.centimetre, 0.01, 100.0));
        units.add(new UnitEntry(404, R.string.millimetre, 0.001, 1000.0));
        units.add(new UnitEntry(405, R.string.micrometre, 1e-06, 1E06));
        units.add(new UnitEntry(406, R.string.nanometre, 1e-09, 1E09));
        units.add(new UnitEntry(407, R.string.yard, 0.9144, 1.0936132983377078));
        units.add(new UnitEntry(408, R.string.feet, 0.3048, 3.2808398950131235));
        units.add(new UnitEntry(409, R.string.inch, 0.0254, 39.37007874015748));
        units.add(new UnitEntry(410, R.string.nautical_mile, 1852.0, 0.0005399568034557236));
        // The furlong factor is 220 yards × 0.9144 = 201.168 metres, and its fourth value is that
        // number's reciprocal, rounded.
        units.add(new UnitEntry(411, R.string.furlong, 201.168, 0.0049709695379));
        units.add(new UnitEntry(412, R.string.light_year, 9.4607304725808E15, 1.0570008340246154e-16));
        units.add(new UnitEntry(413, R.string.storey, 3.3, 0.30303030303030304));
        units.add(new UnitEntry(417, R.string.cubit, 0.45, 2.2222222222222223));
        register(0, new UnitCategory(0, R.drawable.ic_length, R.string.distance, units));
    }

    // Area
    private void buildArea() {
        // Canonical unit is the square metre, and each factor is a length factor squared. For
        // example, sq_foot is 0.3048² = 0.09290304 and sq_mile is 1609.344² = 2589988.110336. Area
        // ids are small (0 to 12) and do not collide with the other categories' ranges.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(0, R.string.sq_kilometre, 1E06, 1e-06));
        units.add(new UnitEntry(11, R.string.sq_hectometre, 10000.0, 0.0001));
        units.add(new UnitEntry(10, R.string.sq_decametre, 100.0, 0.01));
        units.add(new UnitEntry(1, R.string.sq_metre, 1.0, 1.0));
        units.add(new UnitEntry(9, R.string.sq_decimetre, 0.01, 100.0));
        units.add(new UnitEntry(2, R.string.sq_centimetre, 0.0001, 10000.0));
        // Hectare shares the factor 10000.0 with sq_hectometre, so those two rows convert to each
        // other unchanged; decare is a tenth of that, at 1000.0.
        units.add(new UnitEntry(3, R.string.hectare, 10000.0, 0.0001));
        units.add(new UnitEntry(12, R.string.decare, 1000.0, 0.001));
        units.add(new UnitEntry(4, R.string.sq_mile, 2.589988110336E06, 3.8610215854244587e-07));
        units.add(new UnitEntry(5, R.string.sq_yard, 0.83612736, 1.1959900463010802));
        units.add(new UnitEntry(6, R.string.sq_foot, 0.09290304, 10.763910416709722));
        units.add(new UnitEntry(7, R.string.sq_inch, 0.00064516, 1550.0031000062));
        // Example: 2 acres × 4046.8564224 = 8093.7128 m², and × 0.0001 (the hectare's fourth
        // value) = 0.80937 ha.
        units.add(new UnitEntry(8, R.string.acre, 4046.8564224, 0.0002471053814671653));
        register(1, new UnitCategory(1, R.drawable.ic_area, R.string.area, units));
    }

    // Volume
    private void buildVolume() {
        // Canonical unit is the cubic metre, so a litre is 0.001 and a millilitre 1e-06. The US
        // and UK families get separate ids, for example gallon 1206 at 0.003785411784 and
        // gallon_uk 1211 at 0.00454609. Example: 2 US gallons = 0.007570823568 m³, and × 1000 (the
        // litre's fourth value) = 7.570823568 L.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(1200, R.string.teaspoon, 4.9289215938e-06, 202884.136211058));
        units.add(new UnitEntry(1201, R.string.tablespoon, 1.47867647812e-05, 67628.045403686));
        units.add(new UnitEntry(1202, R.string.cup, 0.0002365882365, 4226.7528377304));
        units.add(new UnitEntry(1203, R.string.fluid_ounce, 2.95735295625e-05, 33814.022701842994));
        units.add(new UnitEntry(1208, R.string.fluid_ounce_uk, 2.84130625e-05, 35195.07972785405));
        units.add(new UnitEntry(1205, R.string.pint, 0.000473176473, 2113.376418865187));
        units.add(new UnitEntry(1210, R.string.pint_uk, 0.00056826125, 1759.7539863927022));
        units.add(new UnitEntry(1204, R.string.quart, 0.000946352946, 1056.6882094325936));
        units.add(new UnitEntry(1209, R.string.quart_uk, 0.0011365225, 879.8769931963511));
        units.add(new UnitEntry(1206, R.string.gallon, 0.003785411784, 264.1720523581484));
        units.add(new UnitEntry(1211, R.string.gallon_uk, 0.00454609, 219.96924829908778));
        units.add(new UnitEntry(1207, R.string.barrel, 0.119240471196, 8.38641436057614));
        units.add(new UnitEntry(1212, R.string.barrel_uk, 0.16365924, 6.110256897196883));
        // The oil barrel factor equals 42 US gallons: 42 × 0.003785411784 = 0.158987294928 m³.
        units.add(new UnitEntry(1221, R.string.oil_barrel, 0.15898729492881153, 6.2898107704));
        // Millilitre and cubic_cm (below) hold the same pair, 1e-06 and 1E06, so a value passes
        // between them unchanged.
        units.add(new UnitEntry(1213, R.string.millilitre, 1e-06, 1E06));
        units.add(new UnitEntry(1214, R.string.litre, 0.001, 1000.0));
        units.add(new UnitEntry(1215, R.string.cubic_cm, 1e-06, 1E06));
        units.add(new UnitEntry(1216, R.string.cubic_m, 1.0, 1.0));
        units.add(new UnitEntry(1217, R.string.cubic_inch, 1.6387064e-05, 61023.74409473228));
        units.add(new UnitEntry(1218, R.string.cubic_foot, 0.028316846592, 35.31466672148859));
        units.add(new UnitEntry(1219, R.string.cubic_yard, 0.7645548692741148, 1.3079506));
        // A drop is 5e-08 m³, which is 0.05 mL, and its fourth value 2E07 is the exact reciprocal.
        units.add(new UnitEntry(1220, R.string.drop, 5e-08, 2E07));
        register(2, new UnitCategory(2, R.drawable.ic_volume, R.string.volume, units));
    }

    // Mass
    private void buildMass() {
        // Canonical unit is the kilogram, with the pound at exactly 0.45359237. Ounce is pound /
        // 16 = 0.028349523125, stone is 14 lb = 6.35029318, short_ton is 2000 lb = 907.18474 and
        // long_ton is 2240 lb = 1016.0469088. Example: 150 lb × 0.45359237 = 68.0388555 kg.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(500, R.string.kilogram, 1.0, 1.0));
        units.add(new UnitEntry(501, R.string.pound, 0.45359237, 2.2046226218487757));
        units.add(new UnitEntry(502, R.string.gram, 0.001, 1000.0));
        units.add(new UnitEntry(503, R.string.milligram, 1e-06, 1E06));
        units.add(new UnitEntry(504, R.string.microgram, 1e-09, 1E09));
        units.add(new UnitEntry(511, R.string.tola, 0.011663812500000011, 85.735260233307));
        // The carat factor 0.0002 kg is 200 mg, and its reciprocal 5000.0 is exact.
        units.add(new UnitEntry(513, R.string.carat, 0.0002, 5000.0));
        units.add(new UnitEntry(505, R.string.ounce, 0.028349523125, 35.27396194958041));
        units.add(new UnitEntry(512, R.string.troy_ounce, 0.03110347679999998, 32.150746568628));
        units.add(new UnitEntry(506, R.string.grain, 6.479891e-05, 15432.35835294143));
        units.add(new UnitEntry(507, R.string.stone, 6.35029318, 0.15747304441777));
        units.add(new UnitEntry(508, R.string.metric_ton, 1000.0, 0.001));
        units.add(new UnitEntry(509, R.string.short_ton, 907.18474, 0.001102311310924388));
        units.add(new UnitEntry(510, R.string.long_ton, 1016.0469088, 0.0009842065276110606));
        register(3, new UnitCategory(3, R.drawable.ic_mass, R.string.mass, units));
    }

    // Pressure
    private void buildPressure() {
        // Canonical unit is the pascal, with bar at 1E05 and atmosphere at 101325. Example: 30 psi
        // × 6894.757293168361 = 206842.72 Pa, and × 1e-05 (the bar's fourth value) = 2.0684 bar.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(700, R.string.megapascal, 1E06, 1e-06));
        units.add(new UnitEntry(701, R.string.kilopascal, 1000.0, 0.001));
        units.add(new UnitEntry(702, R.string.pascal, 1.0, 1.0));
        units.add(new UnitEntry(703, R.string.bar, 100000.0, 1e-05));
        units.add(new UnitEntry(704, R.string.psi, 6894.757293168361, 0.0001450377377302092));
        units.add(new UnitEntry(705, R.string.psf, 47.88025898033584, 0.02088543423315013));
        units.add(new UnitEntry(706, R.string.atmosphere, 101325.0, 9.869232667160129e-06));
        // technical_atmosphere and kg_per_cm_sq hold the same 98066.5, which is 9.80665 N × 10000
        // cm² per m², so converting between them leaves the number unchanged. kgf_per_mm_sq is 100
        // times larger, at 9.80665E06.
        units.add(new UnitEntry(709, R.string.technical_atmosphere, 98066.5, 1.0197162129779282e-05));
        units.add(new UnitEntry(713, R.string.kg_per_cm_sq, 98066.5, 1.0197162129779282e-05));
        units.add(new UnitEntry(714, R.string.kgf_per_mm_sq, 9.80665E06, 1.0197162129779283e-07));
        units.add(new UnitEntry(712, R.string.micron_hg, 0.13332239, 7.500615613026438));
        units.add(new UnitEntry(707, R.string.mmhg, 133.322387415, 0.007500615758456564));
        // The torr factor is 101325 / 760 = 133.32236842105263. That is close to mmhg's
        // 133.322387415 but not equal, so these two ids do not convert exactly 1:1.
        units.add(new UnitEntry(708, R.string.torr, 133.32236842105263, 0.007500616827041697));
        units.add(new UnitEntry(710, R.string.inches_of_water, 249.08890833333, 0.0040146307866177));
        units.add(new UnitEntry(711, R.string.mca, 9806.38, 0.00010197442889221));
        register(10, new UnitCategory(10, R.drawable.ic_pressure, R.string.pressure, units));
    }

    // Torque (stored in N·m; reuses the ft_lbF/in_lbF ids of energy)
    private void buildTorque() {
        // Canonical unit is the newton metre. in_ozf is in_lbF / 16 (0.1129848290276167 / 16 =
        // 0.00706155181). Example: 100 ft·lbf × 1.3558179483314003 = 135.58 N·m. Since ids 204 and
        // 205 occur in two category lists, and the cooking rows repeat volume ids, an entry id
        // here is unique only together with its category id.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(1100, R.string.n_m, 1.0, 1.0));
        units.add(new UnitEntry(1101, R.string.kg_fm, 9.8066499999993, 0.1019716212978));
        units.add(new UnitEntry(204, R.string.ft_lbF, 1.3558179483314003, 0.7375621494575465));
        units.add(new UnitEntry(205, R.string.in_lbF, 0.1129848290276167, 8.850745793490558));
        units.add(new UnitEntry(209, R.string.in_ozf, 0.0070615518333333, 141.6119322780592));
        register(12, new UnitCategory(12, R.drawable.ic_torque, R.string.torque, units));
    }

    // Angle (stored in radian)
    private void buildAngle() {
        // Canonical unit is the radian. Degree is π/180, grad and gon are both π/200, revolution,
        // circle and turn are all 2π, quadrant and right_angle are π/2, sextant is π/3, sign is
        // π/6 and mil is 2π/6400. Example: 90 degrees × 0.017453292519943295 = 1.5707963 rad, and
        // × 0.6366197723675814 (the quadrant's fourth value) = 1.0 quadrant.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(1601, R.string.radian, 1.0, 1.0));
        units.add(new UnitEntry(1602, R.string.angle_degree, 0.017453292519943295, 57.29577951308232));
        units.add(new UnitEntry(1603, R.string.grad, 0.015707963267948967, 63.66197723675813));
        units.add(new UnitEntry(1604, R.string.gon, 0.015707963267948967, 63.66197723675813));
        units.add(new UnitEntry(1605, R.string.angle_minute, 0.0002908882086657216, 3437.7467707849396));
        units.add(new UnitEntry(1606, R.string.angle_second, 4.84813681109536e-06, 206264.80624709636));
        units.add(new UnitEntry(1607, R.string.sign, 0.52359877559905, 1.909859317100004));
        units.add(new UnitEntry(1608, R.string.mil, 0.000981747704248237, 1018.59163578665));
        units.add(new UnitEntry(1609, R.string.revolution, 6.283185307179586, 0.15915494309189535));
        units.add(new UnitEntry(1610, R.string.circle, 6.283185307179586, 0.15915494309189535));
        units.add(new UnitEntry(1611, R.string.turn, 6.283185307179586, 0.15915494309189535));
        units.add(new UnitEntry(1612, R.string.quadrant, 1.5707963267948966, 0.6366197723675814));
        units.add(new UnitEntry(1613, R.string.right_angle, 1.5707963267948966, 0.6366197723675814));
        units.add(new UnitEntry(1614, R.string.sextant, 1.0471975511965976, 0.954929658551372));
        register(13, new UnitCategory(13, R.drawable.ic_angle, R.string.angle, units));
    }

    // Energy (stored in J)
    private void buildEnergy() {
        // Canonical unit is the joule. Kilocalorie is 1000 × calorie's 4.184 = 4184, and
        // kilowatt_hour is 1000 W × 3600 s = 3.6E06. Example: 2000 kcal × 4184 = 8.368E06 J, and ×
        // 2.7777777777777776e-07 = 2.3244 kWh.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(200, R.string.joule, 1.0, 1.0));
        units.add(new UnitEntry(201, R.string.kilojoule, 1000.0, 0.001));
        units.add(new UnitEntry(208, R.string.calorie, 4.184, 0.2390057361376673));
        units.add(new UnitEntry(202, R.string.kilocalorie, 4184.0, 0.0002390057361376673));
        units.add(new UnitEntry(203, R.string.btu, 1055.05585262, 0.0009478171203133172));
        units.add(new UnitEntry(204, R.string.ft_lbF, 1.3558179483314003, 0.7375621494575465));
        units.add(new UnitEntry(205, R.string.in_lbF, 0.1129848290276167, 8.850745793490558));
        units.add(new UnitEntry(206, R.string.kilowatt_hour, 3.6E06, 2.7777777777777776e-07));
        // The electron_volt factor is about 1.602e-19 J and its reciprocal about 6.24E18, so one
        // value spans roughly 37 orders of magnitude between the two slots. Doubles still hold
        // both.
        units.add(new UnitEntry(207, R.string.electron_volt, 1.6021766339999392e-19, 6.241509074461E18));
        units.add(new UnitEntry(210, R.string.therm, 1.055056E08, 9.478169879134377e-09));
        register(18, new UnitCategory(18, R.drawable.ic_energy, R.string.energy, units));
    }

    // Power (stored in W)
    private void buildPower() {
        // Canonical unit is the watt. hp holds 735.49875 and hp_uk holds 745.6998715822702, so the
        // two horsepower rows give different results. kva shares kilowatt's 1000.0, so a kVA
        // figure converts to kW unchanged. Example: 150 hp × 735.49875 = 110324.81 W, which is
        // 110.32 kW.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(600, R.string.watt, 1.0, 1.0));
        units.add(new UnitEntry(601, R.string.kilowatt, 1000.0, 0.001));
        units.add(new UnitEntry(602, R.string.megawatt, 1E06, 1e-06));
        units.add(new UnitEntry(603, R.string.hp, 735.49875, 0.0013596216173039043));
        units.add(new UnitEntry(604, R.string.hp_uk, 745.6998715822702, 0.0013410220895950279));
        units.add(new UnitEntry(605, R.string.ft_lbf_s, 1.3558179483314003, 0.7375621492772654));
        units.add(new UnitEntry(606, R.string.calorie_s, 4.1868, 0.23884589662749595));
        units.add(new UnitEntry(607, R.string.btu_s, 1055.05585262, 0.0009478171203133172));
        units.add(new UnitEntry(608, R.string.kva, 1000.0, 0.001));
        register(19, new UnitCategory(19, R.drawable.ic_power, R.string.power, units));
    }

    // Time
    private void buildTime() {
        // Canonical unit is the second. Year is a fixed 365 × 86400 = 3.1536E07 s, and month is
        // that year / 12 = 2.628E06 s (about 30.42 days). Example: 3 weeks × 604800 = 1814400 s,
        // and × 1.1574074074074073e-05 (the day's fourth value) = 21 days.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(1000, R.string.year, 3.1536E07, 3.1709791983764586e-08));
        units.add(new UnitEntry(1001, R.string.month, 2.628E06, 3.805175e-07));
        units.add(new UnitEntry(1002, R.string.week, 604800.0, 1.6534391534391535e-06));
        units.add(new UnitEntry(1003, R.string.day, 86400.0, 1.1574074074074073e-05));
        units.add(new UnitEntry(1004, R.string.hour, 3600.0, 0.0002777777777777778));
        units.add(new UnitEntry(1005, R.string.minute, 60.0, 0.016666666666666666));
        units.add(new UnitEntry(1006, R.string.second, 1.0, 1.0));
        units.add(new UnitEntry(1007, R.string.millisecond, 0.001, 1000.0));
        units.add(new UnitEntry(1008, R.string.nanosecond, 1e-09, 1E09));
        register(7, new UnitCategory(7, R.drawable.ic_time, R.string.time, units));
    }

    // Frequency / wavelength
    private void buildFrequency() {
        // Canonical unit is the hertz. The other rows are wavelength scales, where wavelength =
        // constant / frequency and frequency = constant / wavelength. Each of these rows holds
        // that one constant in both slots instead of a reciprocal pair. For metres the constant is
        // the speed of light, 299792458 m/s: 100 MHz gives 2.99792458E08 / 1E08 = 2.998 m. The
        // Compton rows use the speed of light divided by that particle's Compton wavelength, for
        // example 2.99792458E08 / 2.42631e-12 ≈ 1.2356E20 for the electron.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(3101, R.string.hertz, 1.0, 1.0));
        units.add(new UnitEntry(3103, R.string.wavelength_in_meters, 2.99792458E08, 2.99792458E08));
        units.add(new UnitEntry(3104, R.string.electron_compton_wavelength, 1.23558979E20, 1.23558979E20));
        units.add(new UnitEntry(3105, R.string.proton_compton_wavelength, 2.268731533E23, 2.268731533E23));
        units.add(new UnitEntry(3106, R.string.neutron_compton_wavelength, 2.271858745E23, 2.271858745E23));
        register(30, new UnitCategory(30, R.drawable.ic_frequency, R.string.frequency, units));
    }

    // Storage (stored in MB / megabyte)
    private void buildStorage() {
        // Canonical unit is the megabyte, with binary steps of 1024 and 8 bits per byte. Kilobyte
        // is 1/1024 = 0.0009765625, gigabyte is 1024, terabyte is 1024² and bit is 1/(8 × 1048576)
        // = 1.1920928955078e-07. Example: 500 gigabit × 128 = 64000 MB, and × 0.0009765625 = 62.5
        // GB.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(100, R.string.bit, 1.1920928955078e-07, 8.388608E06));
        units.add(new UnitEntry(101, R.string.Byte, 9.5367431640625e-07, 1.048576E06));
        units.add(new UnitEntry(102, R.string.kilobit, 0.0001220703125, 8192.0));
        units.add(new UnitEntry(103, R.string.kilobyte, 0.0009765625, 1024.0));
        units.add(new UnitEntry(104, R.string.megabit, 0.125, 8.0));
        units.add(new UnitEntry(105, R.string.megabyte, 1.0, 1.0));
        units.add(new UnitEntry(106, R.string.gigabit, 128.0, 0.0078125));
        units.add(new UnitEntry(107, R.string.gigabyte, 1024.0, 0.0009765625));
        units.add(new UnitEntry(108, R.string.terabit, 131072.0, 7.62939453125e-06));
        units.add(new UnitEntry(109, R.string.terabyte, 1.048576E06, 9.5367431640625e-07));
        register(5, new UnitCategory(5, R.drawable.ic_storage, R.string.storage, units));
    }

    // Cooking (kitchen subset of the volume units, stored in cubic metre)
    private void buildCooking() {
        // These rows repeat the ids, names and numbers of the matching volume rows, but they are
        // separate UnitEntry objects. Changing a number in buildVolume therefore leaves the
        // cooking copy as it was, so the two must be kept in step by hand. The barrel, cubic and
        // drop rows of volume are not included. Example: 1 cup × 0.0002365882365 = 2.365882365e-04
        // m³, and × 67628.045403686 = 16.0 tablespoons.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(1200, R.string.teaspoon, 4.9289215938e-06, 202884.136211058));
        units.add(new UnitEntry(1201, R.string.tablespoon, 1.47867647812e-05, 67628.045403686));
        units.add(new UnitEntry(1202, R.string.cup, 0.0002365882365, 4226.7528377304));
        units.add(new UnitEntry(1203, R.string.fluid_ounce, 2.95735295625e-05, 33814.022701842994));
        units.add(new UnitEntry(1208, R.string.fluid_ounce_uk, 2.84130625e-05, 35195.07972785405));
        units.add(new UnitEntry(1205, R.string.pint, 0.000473176473, 2113.376418865187));
        units.add(new UnitEntry(1210, R.string.pint_uk, 0.00056826125, 1759.7539863927022));
        units.add(new UnitEntry(1204, R.string.quart, 0.000946352946, 1056.6882094325936));
        units.add(new UnitEntry(1209, R.string.quart_uk, 0.0011365225, 879.8769931963511));
        units.add(new UnitEntry(1206, R.string.gallon, 0.003785411784, 264.1720523581484));
        units.add(new UnitEntry(1211, R.string.gallon_uk, 0.00454609, 219.96924829908778));
        units.add(new UnitEntry(1213, R.string.millilitre, 1e-06, 1E06));
        units.add(new UnitEntry(1214, R.string.litre, 0.001, 1000.0));
        register(4, new UnitCategory(4, R.drawable.ic_cooking, R.string.cooking, units));
    }

    // Fuel Consumption (canonical unit: US mpg)
    private void buildFuelConsumption() {
        List<UnitEntry> units = new ArrayList<>();

        // US mpg is the base, so plain rows hold how many US mpg one of the unit is. mpg_uk is
        // 0.83267418460479 because the imperial gallon is larger, km_l is 2.352145833 and miles_l
        // is 3.7854118, the litres in one US gallon. Example: 40 mpg UK × 0.83267418460479 = 33.31
        // mpg US.
        units.add(new UnitEntry(300, R.string.mpg_us, 1.0, 1.0));
        units.add(new UnitEntry(301, R.string.mpg_uk, 0.83267418460479, 1.2009499255398));
        units.add(new UnitEntry(305, R.string.kpg_us, 0.6213711928058694, 1.6093439985275));
        units.add(new UnitEntry(306, R.string.kpg_uk, 0.5173995368082932, 1.9327423564558));
        // g_100k and l_100k are inverse scales, so each holds one constant in both slots. Litres
        // per 100 km = 235.214582 / mpg, and gallons per 100 km = 62.137119214928 / mpg, since 100
        // km is 62.137 miles. Example: 30 mpg gives 235.214582 / 30 = 7.8405 L/100 km, and 7.8405
        // gives back 30 mpg by the same division.
        units.add(new UnitEntry(307, R.string.g_100k, 62.137119214928, 62.137119214928));
        units.add(new UnitEntry(302, R.string.l_100k, 235.214582, 235.214582));
        units.add(new UnitEntry(303, R.string.km_l, 2.352145833, 0.42514370749052));
        units.add(new UnitEntry(304, R.string.miles_l, 3.7854118, 0.264172052));

        register(8, new UnitCategory(8, R.drawable.ic_fuel, R.string.fuel_consumption, units));
    }

    // Speed (canonical unit: metre per second)
    private void buildSpeed() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the metre per second. kilometer_per_hour is 1000 / 3600 =
        // 0.27777777777778 with 3.6 as its pair, and knot is 1852 / 3600 = 0.51444444444444.
        // Example: 100 km/h × 0.27777777777778 = 27.78 m/s, and × 2.2369362920544 = 62.14 mph.
        units.add(new UnitEntry(800, R.string.kilometer_per_hour, 0.27777777777778, 3.6));
        units.add(new UnitEntry(805, R.string.kilometer_per_second, 1000.0, 0.001));
        units.add(new UnitEntry(801, R.string.mile_per_hour, 0.44704, 2.2369362920544));
        units.add(new UnitEntry(806, R.string.mile_per_second, 1609.344, 0.0006213711922));
        units.add(new UnitEntry(802, R.string.meter_per_second, 1.0, 1.0));
        units.add(new UnitEntry(803, R.string.foot_per_second, 0.3048, 3.2808398950131));
        units.add(new UnitEntry(804, R.string.knot, 0.51444444444444, 1.9438444924406));

        register(9, new UnitCategory(9, R.drawable.ic_speed, R.string.speed, units));
    }

    // Force (canonical unit: newton)
    private void buildForce() {
        // Canonical unit is the newton. Three pairs convert 1:1 because their factors match:
        // kg_force and kilo_pond at 9.80665, gram_force and pond at 0.00980665, and newton_force
        // and joule_per_meter at 1.0. kilo_pound_force is 1000 × pound_force's 4.4482216. Example:
        // 10 kgf × 9.80665 = 98.0665 N, and × 0.22480894387096 = 22.05 lbf.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new UnitEntry(1701, R.string.newton_force, 1.0, 1.0));
        units.add(new UnitEntry(1717, R.string.micro_newton_force, 1e-06, 1E06));
        units.add(new UnitEntry(1702, R.string.dyne, 1e-05, 100000.0));
        units.add(new UnitEntry(1703, R.string.joule_per_meter, 1.0, 1.0));
        units.add(new UnitEntry(1704, R.string.joule_per_cm, 0.01, 100.0));
        units.add(new UnitEntry(1705, R.string.gram_force, 0.00980665, 101.97162129779));
        units.add(new UnitEntry(1706, R.string.kg_force, 9.80665, 0.10197162129779));
        units.add(new UnitEntry(1707, R.string.ton_force_us, 8896.4432565017, 0.00011240447122159));
        units.add(new UnitEntry(1708, R.string.ton_force_uk, 9964.0164472819, 0.00010036113501928));
        units.add(new UnitEntry(1709, R.string.ton_force_metric, 9806.6500286389, 0.0001019716213));
        units.add(new UnitEntry(1710, R.string.kilo_pound_force, 4448.2216, 0.00022480894387096));
        units.add(new UnitEntry(1711, R.string.pound_force, 4.4482216, 0.22480894387096));
        units.add(new UnitEntry(1712, R.string.ounce_force, 0.27801385, 3.5969431019354));
        units.add(new UnitEntry(1713, R.string.poundal, 0.13825495, 7.2330140801469));
        units.add(new UnitEntry(1714, R.string.pound_foot_per_sq_sec, 0.138254954376, 7.2330138512099));
        units.add(new UnitEntry(1715, R.string.pond, 0.00980665, 101.97162129779));
        units.add(new UnitEntry(1716, R.string.kilo_pond, 9.80665, 0.10197162129779));

        register(11, new UnitCategory(11, R.drawable.ic_force, R.string.force, units));
    }

    // Density (canonical: kilogram per cubic meter)
    private void buildDensity() {
        List<UnitEntry> units = new ArrayList<>();

        // Canonical unit is the kilogram per cubic metre. gram_per_cubic_centimeter,
        // kilogram_per_liter and kg_per_cubic_decimeter share 1000.0, and gram_per_liter and
        // miligram_per_cubic_centimeter equal the base at 1.0. Example: 1 g/cm³ × 1000 = 1000
        // kg/m³, and × 0.062427961 = 62.43 lb/ft³.
        units.add(new UnitEntry(1400, R.string.kg_per_cubic_meter, 1.0, 1.0));
        units.add(new UnitEntry(1442, R.string.kg_per_cubic_decimeter, 1000.0, 0.001));
        units.add(new UnitEntry(1401, R.string.kg_per_cubic_centimeter, 1E06, 1e-06));
        units.add(new UnitEntry(1402, R.string.gram_per_cubic_meter, 0.001, 1000.0));
        units.add(new UnitEntry(1403, R.string.gram_per_cubic_centimeter, 1000.0, 0.001));
        units.add(new UnitEntry(1404, R.string.gram_per_cubic_milimeter, 1E06, 1e-06));
        units.add(new UnitEntry(1405, R.string.miligram_per_cubic_meter, 1e-06, 1E06));
        units.add(new UnitEntry(1406, R.string.miligram_per_cubic_centimeter, 1.0, 1.0));
        units.add(new UnitEntry(1407, R.string.miligram_per_cubic_milimeter, 1000.0, 0.001));
        units.add(new UnitEntry(1413, R.string.kilogram_per_liter, 1000.0, 0.001));
        units.add(new UnitEntry(1416, R.string.gram_per_liter, 1.0, 1.0));
        units.add(new UnitEntry(1425, R.string.pound_per_cubic_inch, 27679.90471, 3.61273e-05));
        units.add(new UnitEntry(1426, R.string.pound_per_cubic_foot, 16.018463374, 0.062427961));
        units.add(new UnitEntry(1427, R.string.pound_per_cubic_yard, 0.593276421, 1.685554936));
        units.add(new UnitEntry(1428, R.string.pound_per_cubic_gallon_us, 119.82642732, 0.008345404));
        units.add(new UnitEntry(1429, R.string.pound_per_cubic_gallon_uk, 99.776372663, 0.010022413));
        units.add(new UnitEntry(1430, R.string.ounce_per_cubic_inch, 1729.9940444, 0.000578037));
        units.add(new UnitEntry(1431, R.string.ounce_per_cubic_foot, 1.001153961, 0.998847369));
        units.add(new UnitEntry(1432, R.string.ounce_per_cubic_gallon_us, 7.489151707, 0.133526471));
        units.add(new UnitEntry(1433, R.string.ounce_per_cubic_gallon_uk, 6.236023291, 0.160358606));
        units.add(new UnitEntry(1434, R.string.grain_per_cubic_foot, 0.002288352, 436.99572403));
        units.add(new UnitEntry(1435, R.string.grain_per_cubic_gallon_us, 0.017118061, 58.417831164));
        units.add(new UnitEntry(1436, R.string.grain_per_cubic_gallon_uk, 0.014253768, 70.156889985));
        units.add(new UnitEntry(1437, R.string.ton_short_per_cubic_yard, 1186.5528425, 0.000842777));
        units.add(new UnitEntry(1438, R.string.ton_long_per_cubic_yard, 1328.9391836, 0.00075248));
        units.add(new UnitEntry(1439, R.string.slug_per_cubic_foot, 515.37881839, 0.00194032));
        units.add(new UnitEntry(1440, R.string.psi_per_thousand_feet, 2.306658726, 0.433527504));
        // earth_density_mean is a fixed density of 5518.0 kg/m³, not something derived from other
        // rows.
        units.add(new UnitEntry(1441, R.string.earth_density_mean, 5518.0, 0.000181225));
        register(14, new UnitCategory(14, R.drawable.ic_density, R.string.density, units));
    }

    // Viscosity (canonical: pascal second)
    private void buildViscosity() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the pascal second. poise, dyne_sec_per_sq_centimeter and
        // gram_per_cm_sec all hold 0.1, so they convert to each other unchanged, and
        // newton_sec_per_sq_meter equals the base. Example: 1.5 poise × 0.1 = 0.15 Pa·s, and ×
        // 1000 = 150 mN·s/m².
        units.add(new UnitEntry(1501, R.string.pascal_sec, 1.0, 1.0));
        units.add(new UnitEntry(1502, R.string.kg_force_sec_per_sq_meter, 9.80665, 0.10197162129779283));
        units.add(new UnitEntry(1503, R.string.newton_sec_per_sq_meter, 1.0, 1.0));
        units.add(new UnitEntry(1504, R.string.milinewton_sec_per_sq_meter, 0.001, 1000.0));
        units.add(new UnitEntry(1505, R.string.dyne_sec_per_sq_centimeter, 0.1, 10.0));
        units.add(new UnitEntry(1506, R.string.poise, 0.1, 10.0));
        units.add(new UnitEntry(1512, R.string.kilopoise, 100.0, 0.01));
        units.add(new UnitEntry(1523, R.string.pound_force_sec_per_sq_inch, 6894.75729, 0.0001450377377968587));
        units.add(new UnitEntry(1524, R.string.pound_force_sec_per_sq_foot, 47.880259, 0.020885434224572594));
        units.add(new UnitEntry(1525, R.string.poundal_sec_per_sq_foot, 1.4881639435684617, 0.67196897514));
        units.add(new UnitEntry(1526, R.string.gram_per_cm_sec, 0.1, 10.0));
        units.add(new UnitEntry(1527, R.string.slug_per_foot_sec, 47.88025898, 0.020885434233296623));
        units.add(new UnitEntry(1528, R.string.pound_per_foot_sec, 1.488163943568, 0.6719689751402085));
        units.add(new UnitEntry(1529, R.string.pound_per_foot_hour, 0.0004133788732138034, 2419.088310502));
        register(15, new UnitCategory(15, R.drawable.ic_viscosity, R.string.viscosity, units));
    }

    // Flow (canonical: cubic meter per second)
    private void buildFlow() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the cubic metre per second. Per-minute and per-hour rows divide the
        // volume factor by 60 and 3600; for example, liter_per_min is 0.001 / 60 =
        // 1.6666666666666667e-05. Example: 120 L/min × 1.6666666666666667e-05 = 0.002 m³/s, and ×
        // 3600 = 7.2 m³/h.
        units.add(new UnitEntry(1901, R.string.cubic_meter_per_sec, 1.0, 1.0));
        units.add(new UnitEntry(1918, R.string.cubic_meter_per_min, 0.016666666666666666, 60.0));
        units.add(new UnitEntry(1919, R.string.cubic_meter_per_hour, 0.0002777777777777778, 3600.0));
        units.add(new UnitEntry(1902, R.string.cubic_cm_per_sec, 1e-06, 1E06));
        units.add(new UnitEntry(1903, R.string.liter_per_sec, 0.001, 1000.0));
        units.add(new UnitEntry(1920, R.string.liter_per_min, 1.6666666666666667e-05, 60000.0));
        units.add(new UnitEntry(1921, R.string.liter_per_hour, 2.7777777777777776e-07, 3.6E06));
        units.add(new UnitEntry(1904, R.string.ml_per_sec, 1e-06, 1E06));
        units.add(new UnitEntry(1905, R.string.gallon_us_per_sec, 0.0037854118, 264.1720512415584));
        units.add(new UnitEntry(1906, R.string.gallon_uk_per_sec, 0.00454609, 219.9692482990878));
        // The three barrel-per-second rows copy the barrel factors of buildVolume as separate
        // literals, so a change there is not seen here.
        units.add(new UnitEntry(1907, R.string.barrel_us_per_sec, 0.119240471196, 8.38641436057614));
        units.add(new UnitEntry(1908, R.string.barrel_uk_per_sec, 0.16365924, 6.110256897196883));
        units.add(new UnitEntry(1909, R.string.barrel_oil_per_sec, 0.15898729492881153, 6.2898107704));
        units.add(new UnitEntry(1910, R.string.acre_foot_per_sec, 1233.48184, 0.00081071319217801));
        units.add(new UnitEntry(1911, R.string.ounce_us_per_sec, 2.95735296875e-05, 33814.022558919));
        units.add(new UnitEntry(1912, R.string.ounce_uk_per_sec, 2.84130625e-05, 35195.079727854));
        units.add(new UnitEntry(1913, R.string.cubic_foot_per_sec, 0.028316847, 35.314666212661));
        units.add(new UnitEntry(1914, R.string.cubic_yard_per_sec, 0.764554869, 1.3079506004689));
        units.add(new UnitEntry(1915, R.string.cubic_inch_per_sec, 1.6387064236111e-05, 61023.743215479));
        units.add(new UnitEntry(1916, R.string.pound_per_sec, 0.000613519, 1629.9415632));
        units.add(new UnitEntry(1917, R.string.kg_per_sec, 0.001352578, 739.32905643));
        register(16, new UnitCategory(16, R.drawable.ic_flow, R.string.flow, units));
    }

    // Temperature (offset scales, converted by TemperatureEntry)
    private void buildTemperature() {
        // TemperatureEntry rows go into the same List<UnitEntry> as every other row, so
        // TemperatureEntry is a UnitEntry subtype. Unlike every other category, its constructor
        // here receives only an id (900 to 908) and a string resource, with no factor pair.
        List<UnitEntry> units = new ArrayList<>();
        units.add(new TemperatureEntry(900, R.string.celsius));
        units.add(new TemperatureEntry(901, R.string.fahrenheit));
        units.add(new TemperatureEntry(902, R.string.kelvin));
        units.add(new TemperatureEntry(903, R.string.rankine));
        units.add(new TemperatureEntry(904, R.string.delisle));
        units.add(new TemperatureEntry(905, R.string.newton));
        units.add(new TemperatureEntry(906, R.string.reaumur));
        units.add(new TemperatureEntry(907, R.string.romer));
        units.add(new TemperatureEntry(908, R.string.gas_mark));
        register(6, new UnitCategory(6, R.drawable.ic_temperature, R.string.temperature, units));
    }

    // Electric potential (canonical: volt)
    private void buildPotential() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the volt. watt_per_ampere equals the volt, ab_volt and
        // emu_of_electric_potential share 1e-08, and stat_volt and esu_of_electric_potential share
        // 299.7925. Example: 2 statvolt × 299.7925 = 599.585 V.
        units.add(new UnitEntry(2901, R.string.volt, 1.0, 1.0));
        units.add(new UnitEntry(2902, R.string.watt_per_ampere, 1.0, 1.0));
        units.add(new UnitEntry(2903, R.string.ab_volt, 1e-08, 1E08));
        units.add(new UnitEntry(2904, R.string.emu_of_electric_potential, 1e-08, 1E08));
        units.add(new UnitEntry(2905, R.string.stat_volt, 299.7925, 0.003335640484668562));
        units.add(new UnitEntry(2906, R.string.esu_of_electric_potential, 299.7925, 0.003335640484668562));
        register(28, new UnitCategory(28, R.drawable.ic_potential, R.string.potential, units));
    }

    // Current (canonical: ampere)
    private void buildCurrent() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the ampere. biot, ab_ampere and emu_current are all 10 A, so they
        // convert to each other unchanged, and stat_ampere and esu_current share 3.335641e-10.
        // Example: 250 mA × 0.001 = 0.25 A, and × 0.1 = 0.025 abampere.
        units.add(new UnitEntry(2101, R.string.ampere, 1.0, 1.0));
        units.add(new UnitEntry(2102, R.string.kilo_ampere, 1000.0, 0.001));
        units.add(new UnitEntry(2103, R.string.milli_ampere, 0.001, 1000.0));
        units.add(new UnitEntry(2104, R.string.biot, 10.0, 0.1));
        units.add(new UnitEntry(2105, R.string.ab_ampere, 10.0, 0.1));
        units.add(new UnitEntry(2106, R.string.emu_current, 10.0, 0.1));
        units.add(new UnitEntry(2107, R.string.stat_ampere, 3.335641e-10, 2.9979245368431E09));
        units.add(new UnitEntry(2108, R.string.esu_current, 3.335641e-10, 2.9979245368431E09));
        register(20, new UnitCategory(20, R.drawable.ic_current, R.string.current, units));
    }

    // Resistance (canonical: ohm)
    private void buildResistance() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the ohm. volt_per_ampere and reciprocal_siemens equal the ohm, ab_ohm
        // and emu_of_resistance share 1e-09, and stat_ohm and esu_of_resistance share
        // 8.9875517874E11. Example: 4.7 MΩ × 1E06 = 4.7E06 Ω, and × 1E06 (the micro_ohm's fourth
        // value) = 4.7E12 µΩ.
        units.add(new UnitEntry(2201, R.string.ohm, 1.0, 1.0));
        units.add(new UnitEntry(2202, R.string.mega_ohm, 1E06, 1e-06));
        units.add(new UnitEntry(2203, R.string.micro_ohm, 1e-06, 1E06));
        units.add(new UnitEntry(2204, R.string.volt_per_ampere, 1.0, 1.0));
        units.add(new UnitEntry(2205, R.string.reciprocal_siemens, 1.0, 1.0));
        units.add(new UnitEntry(2206, R.string.ab_ohm, 1e-09, 1E09));
        units.add(new UnitEntry(2207, R.string.emu_of_resistance, 1e-09, 1E09));
        units.add(new UnitEntry(2208, R.string.stat_ohm, 8.9875517874E11, 1.1126500560496786e-12));
        units.add(new UnitEntry(2209, R.string.esu_of_resistance, 8.9875517874E11, 1.1126500560496786e-12));
        units.add(new UnitEntry(2210, R.string.quantized_hall_resistance, 25812.8056, 3.8740461439805676e-05));
        register(21, new UnitCategory(21, R.drawable.ic_resistance, R.string.resistance, units));
    }

    // Conductance (canonical: siemens)
    private void buildConductance() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the siemens. mho and ampere_per_volt equal it, and gem_mho and
        // micro_mho match micro_siemens at 1e-06. quantized_hall_conductance is the reciprocal of
        // the resistance table's 25812.8056 Ω, about 3.874e-05 S. Example: 0.02 S × 1000 (the
        // milli_siemens' fourth value) = 20 mS.
        units.add(new UnitEntry(2301, R.string.siemens, 1.0, 1.0));
        units.add(new UnitEntry(2302, R.string.mega_siemens, 1E06, 1e-06));
        units.add(new UnitEntry(2303, R.string.kilo_siemens, 1000.0, 0.001));
        units.add(new UnitEntry(2304, R.string.milli_siemens, 0.001, 1000.0));
        units.add(new UnitEntry(2305, R.string.micro_siemens, 1e-06, 1E06));
        units.add(new UnitEntry(2306, R.string.ampere_per_volt, 1.0, 1.0));
        units.add(new UnitEntry(2307, R.string.mho, 1.0, 1.0));
        units.add(new UnitEntry(2308, R.string.gem_mho, 1e-06, 1E06));
        units.add(new UnitEntry(2309, R.string.micro_mho, 1e-06, 1E06));
        units.add(new UnitEntry(2310, R.string.ab_mho, 1E09, 1e-09));
        units.add(new UnitEntry(2311, R.string.stat_mho, 1.1123470522803115e-12, 8.99E11));
        units.add(new UnitEntry(2312, R.string.quantized_hall_conductance, 3.8740461399999335e-05, 25812.805626523));
        register(22, new UnitCategory(22, R.drawable.ic_conductance, R.string.conductance, units));
    }

    // Capacitance (canonical: farad)
    private void buildCapacitance() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the farad. coulomb_per_volt equals it, ab_farad and emu_of_capacitance
        // share 1E09, and stat_farad and esu_of_capacitance share 1.1126500560540117e-12. Example:
        // 3 statfarad × 1.1126500560540117e-12 = 3.338e-12 F.
        units.add(new UnitEntry(2601, R.string.farad, 1.0, 1.0));
        units.add(new UnitEntry(2602, R.string.coulomb_per_volt, 1.0, 1.0));
        units.add(new UnitEntry(2603, R.string.ab_farad, 1E09, 1e-09));
        units.add(new UnitEntry(2604, R.string.emu_of_capacitance, 1E09, 1e-09));
        units.add(new UnitEntry(2605, R.string.stat_farad, 1.1126500560540117e-12, 8.987551787365E11));
        units.add(new UnitEntry(2606, R.string.esu_of_capacitance, 1.1126500560540117e-12, 8.987551787365E11));
        register(25, new UnitCategory(25, R.drawable.ic_capacitance, R.string.capacitance, units));
    }

    // Inductance (canonical: henry)
    private void buildInductance() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the henry. weber_per_ampere equals it, and ab_henry and
        // emu_of_inductance share 1e-09. stat_henry's 8.987552E11 is the reciprocal of
        // stat_farad's factor, within rounding.
        units.add(new UnitEntry(2701, R.string.henry, 1.0, 1.0));
        units.add(new UnitEntry(2702, R.string.weber_per_ampere, 1.0, 1.0));
        units.add(new UnitEntry(2703, R.string.ab_henry, 1e-09, 1E09));
        units.add(new UnitEntry(2704, R.string.emu_of_inductance, 1e-09, 1E09));
        units.add(new UnitEntry(2705, R.string.stat_henry, 8.987552E11, 1.1126500297300087e-12));
        units.add(new UnitEntry(2706, R.string.esu_of_inductance, 8.987552E11, 1.1126500297300087e-12));
        register(26, new UnitCategory(26, R.drawable.ic_inductance, R.string.inductance, units));
    }

    // Charge (canonical: coulomb)
    private void buildCharge() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the coulomb, and ampere_second equals it. ampere_hour is 3600 and
        // ampere_minute is 60, the seconds in each period. stat_coulomb, esu_of_charge and
        // franklin share one factor, so they convert to each other unchanged. Example: 2.5 Ah ×
        // 3600 = 9000 C.
        units.add(new UnitEntry(2801, R.string.coulomb, 1.0, 1.0));
        units.add(new UnitEntry(2802, R.string.ab_coulomb, 10.0, 0.1));
        units.add(new UnitEntry(2803, R.string.emu_of_charge, 10.0, 0.1));
        units.add(new UnitEntry(2804, R.string.stat_coulomb, 3.335640951981966e-10, 2.9979245799996E09));
        units.add(new UnitEntry(2805, R.string.esu_of_charge, 3.335640951981966e-10, 2.9979245799996E09));
        units.add(new UnitEntry(2806, R.string.franklin, 3.335640951981966e-10, 2.9979245799996E09));
        units.add(new UnitEntry(2807, R.string.ampere_hour, 3600.0, 0.0002777777777777778));
        units.add(new UnitEntry(2808, R.string.ampere_minute, 60.0, 0.016666666666666666));
        units.add(new UnitEntry(2809, R.string.ampere_second, 1.0, 1.0));
        // The faraday factor 96485.3399 C is about one mole of elementary charges: 6.022e23 ×
        // 1.602e-19 ≈ 96485.
        units.add(new UnitEntry(2810, R.string.faraday, 96485.3399, 1.036426882090509e-05));
        units.add(new UnitEntry(2811, R.string.elementary_charge, 1.6021773300000072e-19, 6.241506363094E18));
        register(27, new UnitCategory(27, R.drawable.ic_charge, R.string.charge, units));
    }

    // Resistivity (canonical: ohm meter)
    private void buildResistivity() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the ohm metre. The length part follows the distance factors:
        // ohm_centimeter is 0.01, ohm_inch is 0.0254, and micro_ohm_centimeter is 1e-06 × 0.01 =
        // 1e-08. Example: 1.7 µΩ·cm × 1e-08 = 1.7e-08 Ω·m.
        units.add(new UnitEntry(2401, R.string.ohm_meter, 1.0, 1.0));
        units.add(new UnitEntry(2402, R.string.ohm_centimeter, 0.01, 100.0));
        units.add(new UnitEntry(2403, R.string.ohm_inch, 0.0254, 39.37007874015748));
        units.add(new UnitEntry(2404, R.string.micro_ohm_centimeter, 1e-08, 1E08));
        units.add(new UnitEntry(2405, R.string.micro_ohm_inch, 2.54e-08, 3.9370078740157485E07));
        units.add(new UnitEntry(2406, R.string.ab_ohm_centimeter, 1e-11, 1E11));
        units.add(new UnitEntry(2407, R.string.stat_ohm_centimeter, 8.9875243240156E09, 1.1126534559999976e-10));
        units.add(new UnitEntry(2408, R.string.circular_mil_ohm_per_foot, 1.662426113010084e-09, 6.015304934E08));
        register(23, new UnitCategory(23, R.drawable.ic_resistiivity, R.string.resistivity, units));
    }

    // Conductivity (canonical: siemens per meter)
    private void buildConductivity() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the siemens per metre, and mho_per_meter equals it.
        // milli_siemens_per_centimeter is 0.001 / 0.01 = 0.1 and mho_per_centimeter is 100. The
        // ppm row holds 0.0002 S/m: 500 ppm × 0.0002 = 0.1 S/m, and × 10 = 1 mS/cm.
        units.add(new UnitEntry(2501, R.string.siemens_per_meter, 1.0, 1.0));
        units.add(new UnitEntry(2508, R.string.milli_siemens_per_centimeter, 0.1, 10.0));
        units.add(new UnitEntry(2509, R.string.ppm, 0.0002, 5000.0));
        units.add(new UnitEntry(2502, R.string.mho_per_meter, 1.0, 1.0));
        units.add(new UnitEntry(2503, R.string.mho_per_centimeter, 100.0, 0.01));
        units.add(new UnitEntry(2504, R.string.ab_mho_per_meter, 1E09, 1e-09));
        units.add(new UnitEntry(2505, R.string.ab_mho_per_centimeter, 1E11, 1e-11));
        units.add(new UnitEntry(2506, R.string.stat_mho_per_meter, 1.112653456001929e-12, 8.987524324E11));
        units.add(new UnitEntry(2507, R.string.stat_mho_per_centimeter, 1.112653456001929e-10, 8.987524324E09));
        register(24, new UnitCategory(24, R.drawable.ic_conductivity, R.string.conductivity, units));
    }

    // Sound level (canonical: bel)
    private void buildSound() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the bel, with decibel at 0.1 and neper at 0.8686 bel. These rows scale
        // the logarithmic level itself, which works because the three units differ only by a
        // constant factor on the same log. Example: 20 dB × 0.1 = 2 B, and × 1.151277918 = 2.3026
        // Np.
        units.add(new UnitEntry(1801, R.string.bel, 1.0, 1.0));
        units.add(new UnitEntry(1802, R.string.decibel, 0.1, 10.0));
        units.add(new UnitEntry(1803, R.string.neper, 0.8686000003693, 1.151277918));
        register(29, new UnitCategory(29, R.drawable.ic_sound, R.string.sound, units));
    }

    // Resolution (canonical: dot per meter)
    private void buildResolution() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is dots per metre. dot_per_inch is 1 / 0.0254 = 39.37007874015748, and
        // pixel_per_inch holds the same pair, so the two convert unchanged. Example: 300 dpi ×
        // 39.37007874015748 = 11811.02 dots/m, and × 0.001 = 11.81 dots/mm.
        units.add(new UnitEntry(3001, R.string.dot_per_meter, 1.0, 1.0));
        units.add(new UnitEntry(3002, R.string.dot_per_milli_meter, 1000.0, 0.001));
        units.add(new UnitEntry(3003, R.string.dot_per_inch, 39.37007874015748, 0.0254));
        units.add(new UnitEntry(3004, R.string.pixel_per_inch, 39.37007874015748, 0.0254));
        register(31, new UnitCategory(31, R.drawable.ic_resolution, R.string.resolution, units));
    }

    // Quantity (count — dimensionless; canonical: unit_quantity)
    private void buildQuantity() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is one item, and each row counts items: pair 2, half_dozen 6, dozen 12,
        // bakers_dozen 13, score 20, gross 12² = 144, great_gross 12³ = 1728. Example: 3 gross ×
        // 144 = 432 items, and × 0.08333333333333333 = 36 dozen.
        units.add(new UnitEntry(3201, R.string.unit_quantity, 1.0, 1.0));
        units.add(new UnitEntry(3202, R.string.pair, 2.0, 0.5));
        units.add(new UnitEntry(3203, R.string.half_dozen, 6.0, 0.16666666666666666));
        units.add(new UnitEntry(3204, R.string.dozen, 12.0, 0.08333333333333333));
        units.add(new UnitEntry(3205, R.string.bakers_dozen, 13.0, 0.07692307692307693));
        units.add(new UnitEntry(3206, R.string.score, 20.0, 0.05));
        units.add(new UnitEntry(3207, R.string.gross, 144.0, 0.006944444444444444));
        units.add(new UnitEntry(3208, R.string.great_gross, 1728.0, 0.0005787037037037037));
        register(32, new UnitCategory(32, R.drawable.ic_quantity, R.string.quantity, units));
    }

    // Light intensity (canonical: candle)
    private void buildLightIntensity() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the candle, and decimal_candle, bougie and lumen_per_steradian equal
        // it. candle_german is 1 / 0.95 = 1.0526315789473684 and candle_uk is 1 / 0.96, so their
        // fourth values come out as the round 0.95 and 0.96. Example: 20 candle_german ×
        // 1.0526315789473684 = 21.05 candles.
        units.add(new UnitEntry(3501, R.string.candle, 1.0, 1.0));
        units.add(new UnitEntry(3502, R.string.candle_german, 1.0526315789473684, 0.95));
        units.add(new UnitEntry(3503, R.string.candle_uk, 1.0416666666666667, 0.96));
        units.add(new UnitEntry(3504, R.string.decimal_candle, 1.0, 1.0));
        units.add(new UnitEntry(3505, R.string.pentane_candle, 10.0, 0.1));
        units.add(new UnitEntry(3506, R.string.henfer_candle, 0.9000000000899999, 1.111111111));
        units.add(new UnitEntry(3507, R.string.carcel_unit, 9.610000003, 0.10405827260018993));
        units.add(new UnitEntry(3508, R.string.bougie, 1.0, 1.0));
        units.add(new UnitEntry(3509, R.string.lumen_per_steradian, 1.0, 1.0));
        register(35, new UnitCategory(35, R.drawable.ic_light_intensity, R.string.light_intensity, units));
    }

    // Illuminance (canonical: lux)
    private void buildIlluminance() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the lux, and meter_candle, lumen_per_sq_meter and
        // candela_steradian_per_sq_meter equal it. phot, centimeter_candle and
        // lumen_per_sq_centimeter share 10000, the cm² in a m². foot_candle and lumen_per_sq_foot
        // are 1 / 0.09290304 = 10.763910416709722. Example: 50 fc × 10.763910416709722 = 538.2
        // lux.
        units.add(new UnitEntry(3401, R.string.lux, 1.0, 1.0));
        units.add(new UnitEntry(3402, R.string.meter_candle, 1.0, 1.0));
        units.add(new UnitEntry(3403, R.string.centimeter_candle, 10000.0, 0.0001));
        units.add(new UnitEntry(3404, R.string.foot_candle, 10.763910416709722, 0.09290304));
        // The flame factor is four foot candles: 4 × 10.763910416709722 = 43.05564166683889.
        units.add(new UnitEntry(3405, R.string.flame, 43.05564166683889, 0.02322576));
        units.add(new UnitEntry(3406, R.string.phot, 10000.0, 0.0001));
        units.add(new UnitEntry(3407, R.string.nox, 0.001, 1000.0));
        units.add(new UnitEntry(3408, R.string.candela_steradian_per_sq_meter, 1.0, 1.0));
        units.add(new UnitEntry(3409, R.string.lumen_per_sq_meter, 1.0, 1.0));
        units.add(new UnitEntry(3410, R.string.lumen_per_sq_centimeter, 10000.0, 0.0001));
        units.add(new UnitEntry(3411, R.string.lumen_per_sq_foot, 10.763910416709722, 0.09290304));
        units.add(new UnitEntry(3412, R.string.watt_per_sq_centimeter, 6.83E06, 1.4641288433382138e-07));
        register(34, new UnitCategory(34, R.drawable.ic_illuminance, R.string.illuminance, units));
    }

    // Luminance (canonical: nit = candela per square meter)
    private void buildLuminance() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the candela per square metre, and nit and
        // lumen_per_sq_meter_per_steradian equal it. The lambert family divides by π: lambert is
        // 10000/π = 3183.0988618379, apostilb and blondel are 1/π, skot is 0.001/π and bril is
        // 1e-07/π. foot_lambert is 10.7639/π. Example: 100 fL × 3.426259099632 = 342.6 cd/m².
        units.add(new UnitEntry(3301, R.string.candela_per_sq_meter, 1.0, 1.0));
        units.add(new UnitEntry(3302, R.string.candela_per_sq_centimeter, 10000.0, 0.0001));
        units.add(new UnitEntry(3303, R.string.candela_per_sq_foot, 10.763910416709722, 0.09290304));
        units.add(new UnitEntry(3304, R.string.candela_per_sq_inch, 1550.0031, 0.0006451600000025807));
        units.add(new UnitEntry(3305, R.string.kilocandela_per_sq_meter, 1000.0, 0.001));
        units.add(new UnitEntry(3306, R.string.stilb, 10000.0, 0.0001));
        units.add(new UnitEntry(3307, R.string.lumen_per_sq_meter_per_steradian, 1.0, 1.0));
        units.add(new UnitEntry(3308, R.string.lumen_per_sq_centimeter_per_steradian, 10000.0, 0.0001));
        units.add(new UnitEntry(3309, R.string.lumen_per_sq_foot_per_steradian, 10.763910416709722, 0.09290304));
        units.add(new UnitEntry(3310, R.string.watt_per_sq_centimeter_per_steradian, 6.83E06, 1.4641288433382138e-07));
        units.add(new UnitEntry(3311, R.string.nit, 1.0, 1.0));
        units.add(new UnitEntry(3312, R.string.millinit, 0.001, 1000.0));
        units.add(new UnitEntry(3313, R.string.lambert, 3183.0988618379, 0.00031415926535897996));
        units.add(new UnitEntry(3314, R.string.millilambert, 3.1830988618379, 0.31415926535898));
        units.add(new UnitEntry(3315, R.string.foot_lambert, 3.426259099632, 0.2918635079604475));
        units.add(new UnitEntry(3316, R.string.apostilb, 0.31830988618379, 3.1415926535897998));
        units.add(new UnitEntry(3317, R.string.blondel, 0.31830988618379, 3.1415926535897998));
        units.add(new UnitEntry(3318, R.string.bril, 3.1830988618379e-08, 3.1415926535897996E07));
        units.add(new UnitEntry(3319, R.string.skot, 0.00031830988618379, 3141.5926535897997));
        register(33, new UnitCategory(33, R.drawable.ic_luminance, R.string.luminance, units));
    }

    // Concentration (molar — canonical: mole per cubic meter)
    private void buildConcentration() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the mole per cubic metre. mol_per_liter is 1000, the litres in a m³,
        // and milli_mol_per_liter is 1.0, so mmol/L and mol/m³ read the same. Example: 0.15 mol/L
        // × 1000 = 150 mol/m³.
        units.add(new UnitEntry(3901, R.string.mol_per_cubic_meter, 1.0, 1.0));
        units.add(new UnitEntry(3902, R.string.mol_per_cubic_centimeter, 1E06, 1e-06));
        units.add(new UnitEntry(3903, R.string.mol_per_cubic_millimeter, 1E09, 1e-09));
        units.add(new UnitEntry(3904, R.string.kilo_mol_per_cubic_meter, 1000.0, 0.001));
        // kilo_mol_per_cubic_centimeter and mol_per_cubic_millimeter (above) both hold 1E09, so
        // they convert to each other unchanged.
        units.add(new UnitEntry(3905, R.string.kilo_mol_per_cubic_centimeter, 1E09, 1e-09));
        units.add(new UnitEntry(3906, R.string.kilo_mol_per_cubic_millimeter, 1E12, 1e-12));
        units.add(new UnitEntry(3907, R.string.milli_mol_per_cubic_meter, 0.001, 1000.0));
        units.add(new UnitEntry(3908, R.string.milli_mol_per_cubic_centimeter, 1000.0, 0.001));
        units.add(new UnitEntry(3909, R.string.milli_mol_per_cubic_millimeter, 1E06, 1e-06));
        units.add(new UnitEntry(3910, R.string.mol_per_liter, 1000.0, 0.001));
        units.add(new UnitEntry(3911, R.string.kilo_mol_per_liter, 1E06, 1e-06));
        units.add(new UnitEntry(3912, R.string.milli_mol_per_liter, 1.0, 1.0));
        // Concentration is registered under 40, so no category sits at 39 and getCategory(39)
        // returns null.
        register(40, new UnitCategory(40, R.drawable.ic_concentration, R.string.concentration, units));
    }

    // Angular velocity (canonical: radian per second)
    private void buildAngularVelocity() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the radian per second. The per-minute, per-hour and per-day rows
        // divide by 60, 3600 and 86400, and revolution_per_minute is revolution_per_second / 60.
        // Example: 60 rad/min × 0.016666666666666666 = 1 rad/s.
        units.add(new UnitEntry(3801, R.string.radian_per_second, 1.0, 1.0));
        units.add(new UnitEntry(3802, R.string.radian_per_minute, 0.016666666666666666, 60.0));
        units.add(new UnitEntry(3803, R.string.radian_per_hour, 0.0002777777777777778, 3600.0));
        units.add(new UnitEntry(3804, R.string.radian_per_day, 1.1574074074074073e-05, 86400.0));
        units.add(new UnitEntry(3805, R.string.degree_per_second, 0.01746031746031746, 57.27272727272727));
        units.add(new UnitEntry(3806, R.string.degree_per_minute, 0.000291005291005291, 3436.3636363636365));
        units.add(new UnitEntry(3807, R.string.degree_per_hour, 4.850088183421517e-06, 206181.81818181818));
        units.add(new UnitEntry(3808, R.string.degree_per_day, 2.020870076425632e-07, 4.948363636363637E06));
        units.add(new UnitEntry(3809, R.string.revolution_per_second, 6.285714285714286, 0.1590909090909091));
        units.add(new UnitEntry(3810, R.string.revolution_per_minute, 0.10476190476190476, 9.545454545454545));
        units.add(new UnitEntry(3811, R.string.revolution_per_hour, 0.001746031746031746, 572.7272727272727));
        units.add(new UnitEntry(3812, R.string.revolution_per_day, 7.275132275132275e-05, 13745.454545454546));
        register(38, new UnitCategory(38, R.drawable.ic_angular_velocity, R.string.angular_velocity, units));
    }

    // Angular acceleration (canonical: radian per second squared)
    private void buildAngularAcceleration() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the radian per second squared. radian_per_minute_sq is 1/3600 because
        // the minute is squared. revolution_per_minute_per_second is one revolution per minute
        // gained each second, 2π/60 ≈ 0.10472 rad/s². Example: 120 rad/min² ×
        // 0.0002777777777777778 = 0.0333 rad/s².
        units.add(new UnitEntry(3701, R.string.radian_per_second_sq, 1.0, 1.0));
        units.add(new UnitEntry(3702, R.string.radian_per_minute_sq, 0.0002777777777777778, 3600.0));
        units.add(new UnitEntry(3703, R.string.revolution_per_second_sq, 6.285714285714286, 0.1590909090909091));
        units.add(new UnitEntry(3704, R.string.revolution_per_minute_sq, 0.001746031746031746, 572.7272727272727));
        units.add(new UnitEntry(3705, R.string.revolution_per_minute_per_second, 0.10471975511432711, 9.549296586));
        register(37, new UnitCategory(37, R.drawable.ic_angular_acceleration, R.string.angular_acceleration, units));
    }

    // Linear acceleration (canonical: meter per second squared)
    private void buildLinearAcceleration() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the metre per second squared. The length rows reuse the distance
        // factors (0.3048, 0.0254, 1609.344), galileo matches centimeter_per_second_sq at 0.01,
        // and standard_gravity is 9.80665. Example: 3 g × 9.80665 = 29.42 m/s², and ×
        // 3.280839895013123 = 96.52 ft/s².
        units.add(new UnitEntry(3601, R.string.meter_per_second_sq, 1.0, 1.0));
        units.add(new UnitEntry(3602, R.string.centimeter_per_second_sq, 0.01, 100.0));
        units.add(new UnitEntry(3603, R.string.foot_per_second_sq, 0.3048, 3.280839895013123));
        units.add(new UnitEntry(3604, R.string.inch_per_second_sq, 0.0254, 39.37007874015748));
        units.add(new UnitEntry(3605, R.string.kilometer_per_second_sq, 1000.0, 0.001));
        units.add(new UnitEntry(3606, R.string.mile_per_second_sq, 1609.344, 0.0006213711922373339));
        units.add(new UnitEntry(3607, R.string.standard_gravity, 9.80665, 0.10197162129779283));
        units.add(new UnitEntry(3608, R.string.galileo, 0.01, 100.0));
        register(36, new UnitCategory(36, R.drawable.ic_linear_acceleration, R.string.linear_acceleration, units));
    }

    // Surface tension (canonical: newton per meter)
    private void buildSurfaceTension() {
        List<UnitEntry> units = new ArrayList<>();
        // Canonical unit is the newton per metre. dyne_per_cm (1e-05 N / 0.01 m) and erg_per_sq_cm
        // (1e-07 J / 1e-04 m²) both give 0.001, equal to milli_newton_per_meter. erg_per_sq_mm is
        // 1e-07 / 1e-06 = 0.1. Example: 72 dyn/cm × 0.001 = 0.072 N/m, and × 1000 = 72 mN/m.
        units.add(new UnitEntry(2001, R.string.newton_per_meter, 1.0, 1.0));
        units.add(new UnitEntry(2002, R.string.milli_newton_per_meter, 0.001, 1000.0));
        units.add(new UnitEntry(2003, R.string.gram_frc_per_cm, 0.980665, 1.0197162129779));
        units.add(new UnitEntry(2004, R.string.dyne_per_cm, 0.001, 1000.0));
        units.add(new UnitEntry(2005, R.string.erg_per_sq_cm, 0.001, 1000.0));
        units.add(new UnitEntry(2006, R.string.erg_per_sq_mm, 0.1, 10.0));
        units.add(new UnitEntry(2007, R.string.poundal_per_inch, 5.443108491, 0.18371855));
        units.add(new UnitEntry(2008, R.string.pound_frc_per_inch, 175.126835, 0.0057101471627692));
        register(17, new UnitCategory(17, R.drawable.ic_surface_tension, R.string.surface_tension, units));
    }
}
