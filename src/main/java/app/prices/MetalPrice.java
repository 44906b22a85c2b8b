/*
 * An immutable row: the three strings are set once in the constructor and only read back, with no
 * parsing or formatting here.
 */
package app.prices;

/**
 * One row of the metals list: the metal's name and its bid and ask as text.
 */
public class MetalPrice {

    private final String name;
    private final String bid;
    private final String ask;

    public MetalPrice(String name, String bid, String ask) {
        this.name = name;
        this.bid = bid;
        this.ask = ask;
    }

    public String getName() {
        return name;
    }

    public String getBid() {
        return bid;
    }

    public String getAsk() {
        return ask;
    }
}
