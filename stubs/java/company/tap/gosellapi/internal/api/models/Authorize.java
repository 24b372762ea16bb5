// Stand-in for company.tap.gosellapi.internal.api.models.Authorize (goSell SDK): an authorisation
// result; the app only names the type in its SessionDelegate methods.
package company.tap.gosellapi.internal.api.models;

public class Authorize {
}
