// Stand-in for company.tap.gosellapi.open.models.CardsList (goSell SDK): the customer's saved cards. The app only
// names the type (empty lists and nulls), so it holds nothing.
package company.tap.gosellapi.open.models;

public class CardsList {
}
