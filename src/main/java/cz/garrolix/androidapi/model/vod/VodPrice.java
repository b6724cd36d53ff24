package cz.garrolix.androidapi.model.vod;

/**
 * A price as the API sends it: amount text, VAT percentage and currency code.
 */
public class VodPrice {
    private final String price;
    private final int vatPercent;
    private final String currency;

    public VodPrice(String price, int vatPercent, String currency) {
        this.price = price;
        this.vatPercent = vatPercent;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return price + " " + currency + " (VAT " + vatPercent + " %)";
    }
}
