// Stand-in for company.tap.gosellapi.internal.api.models.Charge (goSell SDK): the outcome of a
// payment attempt, with the payment service's charge id and whether the money was taken.
package company.tap.gosellapi.internal.api.models;

public class Charge {

    private final String id;
    private final boolean captured;

    public Charge(String id, boolean captured) {
        this.id = id;
        this.captured = captured;
    }

    public String getId() {
        return id;
    }

    public boolean isCaptured() {
        return captured;
    }
}
