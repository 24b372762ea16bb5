// Stand-in for company.tap.gosellapi.open.models.Destinations (goSell SDK): the accounts that
// share a charge, with their total amount and count.
package company.tap.gosellapi.open.models;

import java.math.BigDecimal;
import java.util.ArrayList;

public class Destinations {

    private final BigDecimal amount;
    private final TapCurrency currency;
    private final int count;
    private final ArrayList<Destination> destination;

    public Destinations(BigDecimal amount, TapCurrency currency, int count, ArrayList<Destination> destination) {
        this.amount = amount;
        this.currency = currency;
        this.count = count;
        this.destination = destination;
    }
}
