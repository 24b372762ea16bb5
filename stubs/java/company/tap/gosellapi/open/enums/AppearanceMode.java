// Stand-in for company.tap.gosellapi.open.enums.AppearanceMode (goSell SDK): how the SDK's
// payment screen would be shown.
package company.tap.gosellapi.open.enums;

public enum AppearanceMode {
    FULLSCREEN_MODE
}
