// Stand-in for company.tap.gosellapi.open.models.TapCurrency (goSell SDK): a currency by its ISO
// code, kept in lower case.
package company.tap.gosellapi.open.models;

import java.util.Locale;

public class TapCurrency {

    private final String isoCode;

    public TapCurrency(String isoCode) {
        this.isoCode = isoCode.toLowerCase(Locale.US);
    }
}
