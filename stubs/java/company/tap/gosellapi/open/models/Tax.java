// Stand-in for company.tap.gosellapi.open.models.Tax (goSell SDK): a tax on the transaction. The app only
// names the type (empty lists and nulls), so it holds nothing.
package company.tap.gosellapi.open.models;

public class Tax {
}
