// Stand-in for company.tap.gosellapi.open.models.Reference (goSell SDK): the merchant's references for a charge. The app only
// names the type (empty lists and nulls), so it holds nothing.
package company.tap.gosellapi.open.models;

public class Reference {
}
