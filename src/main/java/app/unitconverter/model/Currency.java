/*
 * Holds one currency's display resources and code, all fixed at construction, plus a rate that
 * stays null until setRate is called, so readers of getRate must allow for null.
 */
package app.unitconverter.model;

/**
 * A currency of CurrencyList, with its rate against the rates' base once loaded.
 */
public class Currency {
    private final int flagResId;
    private final int nameRes;
    private final String code;
    private Double rate;

    public Currency(int flagResId, int nameRes, String code) {
        this.flagResId = flagResId;
        this.nameRes = nameRes;
        this.code = code;
    }

    public int getFlagResId() {
        return flagResId;
    }

    public int getNameRes() {
        return nameRes;
    }

    public String getCode() {
        return code;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }
}
