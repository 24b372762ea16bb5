// Stand-in for company.tap.gosellapi.open.models.Destination (goSell SDK): one account that
// receives part of a charge.
package company.tap.gosellapi.open.models;

import java.math.BigDecimal;

public class Destination {

    private final String id;
    private final BigDecimal amount;
    private final TapCurrency currency;
    private final String description;
    private final String reference;

    public Destination(String id, BigDecimal amount, TapCurrency currency, String description, String reference) {
        this.id = id;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.reference = reference;
    }
}
