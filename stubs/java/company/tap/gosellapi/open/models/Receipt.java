// Stand-in for company.tap.gosellapi.open.models.Receipt (goSell SDK): how the customer gets a receipt. The app only
// names the type (empty lists and nulls), so it holds nothing.
package company.tap.gosellapi.open.models;

public class Receipt {
}
