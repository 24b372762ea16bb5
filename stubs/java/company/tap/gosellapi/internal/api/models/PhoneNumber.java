// Stand-in for company.tap.gosellapi.internal.api.models.PhoneNumber (goSell SDK): a customer's
// phone number with its country code.
package company.tap.gosellapi.internal.api.models;

public class PhoneNumber {

    private final String countryCode;
    private final String number;

    public PhoneNumber(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }
}
