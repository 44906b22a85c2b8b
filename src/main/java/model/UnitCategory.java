/*
 * Holds one unit category's id, icon and title resources and its units, exactly as given.
 */
package model;

import java.util.List;

/**
 * A category of units (distance, area, temperature, ...) as UnitRegistry registers it.
 */
public class UnitCategory {
    private final int id;
    private final int iconRes;
    private final int titleRes;
    /**
     * The list is stored and returned as passed, not copied, so changes to the caller's list show
     * through getUnits.
     */
    private final List<UnitEntry> units;

    public UnitCategory(int id, int iconRes, int titleRes, List<UnitEntry> units) {
        this.id = id;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.units = units;
    }

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public List<UnitEntry> getUnits() {
        return units;
    }
}
