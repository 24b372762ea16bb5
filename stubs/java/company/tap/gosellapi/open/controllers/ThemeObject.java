// Stand-in for company.tap.gosellapi.open.controllers.ThemeObject (goSell SDK): the one shared
// set of looks for the SDK's screens and pay button; the pay-button values are read back when the
// button is styled.
package company.tap.gosellapi.open.controllers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import company.tap.gosellapi.open.enums.AppearanceMode;

public class ThemeObject {

    private static final ThemeObject INSTANCE = new ThemeObject();
    private AppearanceMode appearanceMode;
    private String sdkLanguage;
    private Typeface headerFont;
    private int headerTextColor;
    private int headerTextSize;
    private int headerBackgroundColor;
    private Typeface cardInputFont;
    private int cardInputTextColor;
    private int cardInputInvalidTextColor;
    private int cardInputPlaceholderTextColor;
    private int saveCardSwitchOffThumbTint;
    private int saveCardSwitchOnThumbTint;
    private int saveCardSwitchOffTrackTint;
    private int saveCardSwitchOnTrackTint;
    private Drawable scanIconDrawable;
    private int payButtonResourceId;
    private Typeface payButtonFont;
    private int payButtonDisabledTitleColor;
    private int payButtonEnabledTitleColor;
    private int payButtonTextSize;
    private boolean payButtonLoaderVisible;
    private boolean payButtonSecurityIconVisible;
    private String payButtonText;
    private int dialogTextColor;
    private int dialogTextSize;

    private ThemeObject() {
    }

    public static ThemeObject getInstance() {
        return INSTANCE;
    }

    public ThemeObject setAppearanceMode(AppearanceMode appearanceMode) {
        this.appearanceMode = appearanceMode;
        return this;
    }

    public ThemeObject setSdkLanguage(String sdkLanguage) {
        this.sdkLanguage = sdkLanguage;
        return this;
    }

    public ThemeObject setHeaderFont(Typeface headerFont) {
        this.headerFont = headerFont;
        return this;
    }

    public ThemeObject setHeaderTextColor(int headerTextColor) {
        this.headerTextColor = headerTextColor;
        return this;
    }

    public ThemeObject setHeaderTextSize(int headerTextSize) {
        this.headerTextSize = headerTextSize;
        return this;
    }

    public ThemeObject setHeaderBackgroundColor(int headerBackgroundColor) {
        this.headerBackgroundColor = headerBackgroundColor;
        return this;
    }

    public ThemeObject setCardInputFont(Typeface cardInputFont) {
        this.cardInputFont = cardInputFont;
        return this;
    }

    public ThemeObject setCardInputTextColor(int cardInputTextColor) {
        this.cardInputTextColor = cardInputTextColor;
        return this;
    }

    public ThemeObject setCardInputInvalidTextColor(int cardInputInvalidTextColor) {
        this.cardInputInvalidTextColor = cardInputInvalidTextColor;
        return this;
    }

    public ThemeObject setCardInputPlaceholderTextColor(int cardInputPlaceholderTextColor) {
        this.cardInputPlaceholderTextColor = cardInputPlaceholderTextColor;
        return this;
    }

    public ThemeObject setSaveCardSwitchOffThumbTint(int saveCardSwitchOffThumbTint) {
        this.saveCardSwitchOffThumbTint = saveCardSwitchOffThumbTint;
        return this;
    }

    public ThemeObject setSaveCardSwitchOnThumbTint(int saveCardSwitchOnThumbTint) {
        this.saveCardSwitchOnThumbTint = saveCardSwitchOnThumbTint;
        return this;
    }

    public ThemeObject setSaveCardSwitchOffTrackTint(int saveCardSwitchOffTrackTint) {
        this.saveCardSwitchOffTrackTint = saveCardSwitchOffTrackTint;
        return this;
    }

    public ThemeObject setSaveCardSwitchOnTrackTint(int saveCardSwitchOnTrackTint) {
        this.saveCardSwitchOnTrackTint = saveCardSwitchOnTrackTint;
        return this;
    }

    public ThemeObject setScanIconDrawable(Drawable scanIconDrawable) {
        this.scanIconDrawable = scanIconDrawable;
        return this;
    }

    public ThemeObject setPayButtonResourceId(int payButtonResourceId) {
        this.payButtonResourceId = payButtonResourceId;
        return this;
    }

    public ThemeObject setPayButtonFont(Typeface payButtonFont) {
        this.payButtonFont = payButtonFont;
        return this;
    }

    public ThemeObject setPayButtonDisabledTitleColor(int payButtonDisabledTitleColor) {
        this.payButtonDisabledTitleColor = payButtonDisabledTitleColor;
        return this;
    }

    public ThemeObject setPayButtonEnabledTitleColor(int payButtonEnabledTitleColor) {
        this.payButtonEnabledTitleColor = payButtonEnabledTitleColor;
        return this;
    }

    public ThemeObject setPayButtonTextSize(int payButtonTextSize) {
        this.payButtonTextSize = payButtonTextSize;
        return this;
    }

    public ThemeObject setPayButtonLoaderVisible(boolean payButtonLoaderVisible) {
        this.payButtonLoaderVisible = payButtonLoaderVisible;
        return this;
    }

    public ThemeObject setPayButtonSecurityIconVisible(boolean payButtonSecurityIconVisible) {
        this.payButtonSecurityIconVisible = payButtonSecurityIconVisible;
        return this;
    }

    public ThemeObject setPayButtonText(String payButtonText) {
        this.payButtonText = payButtonText;
        return this;
    }

    public ThemeObject setDialogTextColor(int dialogTextColor) {
        this.dialogTextColor = dialogTextColor;
        return this;
    }

    public ThemeObject setDialogTextSize(int dialogTextSize) {
        this.dialogTextSize = dialogTextSize;
        return this;
    }

    public int getPayButtonResourceId() {
        return payButtonResourceId;
    }

    public Typeface getPayButtonFont() {
        return payButtonFont;
    }

    public int getPayButtonDisabledTitleColor() {
        return payButtonDisabledTitleColor;
    }

    public int getPayButtonEnabledTitleColor() {
        return payButtonEnabledTitleColor;
    }

    public int getPayButtonTextSize() {
        return payButtonTextSize;
    }

    public boolean isPayButtSecurityIconVisible() {
        return payButtonSecurityIconVisible;
    }

    public String getPayButtonText() {
        return payButtonText;
    }
}
