// Stand-in for company.tap.gosellapi.open.models.Shipping (goSell SDK): a shipping charge. The app only
// names the type (empty lists and nulls), so it holds nothing.
package company.tap.gosellapi.open.models;

public class Shipping {
}
