// Stand-in for company.tap.gosellapi.open.models.PaymentItem (goSell SDK): an item of the purchase. The app only
// names the type (empty lists and nulls), so it holds nothing.
package company.tap.gosellapi.open.models;

public class PaymentItem {
}
