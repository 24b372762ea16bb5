// Stand-in for company.tap.gosellapi.open.enums.TransactionMode (goSell SDK): what a session does
// with the card.
package company.tap.gosellapi.open.enums;

public enum TransactionMode {
    PURCHASE,
    SAVE_CARD,
    SAVE_CARD_NO_UI,
    TOKENIZE_CARD,
    TOKENIZE_CARD_NO_UI
}
