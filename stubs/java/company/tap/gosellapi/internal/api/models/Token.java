// Stand-in for company.tap.gosellapi.internal.api.models.Token (goSell SDK): a card token; the
// app only names the type in its SessionDelegate methods.
package company.tap.gosellapi.internal.api.models;

public class Token {
}
