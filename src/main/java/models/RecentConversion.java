/*
 * Holds one recent item. The menu test stores {"iconName":"ic_mass","title":"Mass","flow":3}, the
 * row shows the title Mass, and a tap starts a conversion with flow 3.
 */
package models;

/**
 * One entry of the recently used row. The list is kept as JSON (Gson) in the preferences, so the
 * field names are the stored names.
 */
public class RecentConversion {

    private final String iconName;
    private final String title;
    private final int flow;

    public RecentConversion(String iconName, String title, int flow) {
        this.iconName = iconName;
        this.title = title;
        this.flow = flow;
    }

    public String getIconName() {
        return iconName;
    }

    public String getTitle() {
        return title;
    }

    public int getFlow() {
        return flow;
    }
}
