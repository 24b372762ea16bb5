// Stand-in for company.tap.gosellapi.open.models.AuthorizeAction (goSell SDK): what happens to an authorised amount. The app only
// names the type (empty lists and nulls), so it holds nothing.
package company.tap.gosellapi.open.models;

public class AuthorizeAction {
}
