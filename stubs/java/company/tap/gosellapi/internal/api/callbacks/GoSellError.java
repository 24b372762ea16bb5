// Stand-in for company.tap.gosellapi.internal.api.callbacks.GoSellError (goSell SDK): an error
// reported to SessionDelegate.sdkError, with its code, message and body.
package company.tap.gosellapi.internal.api.callbacks;

public class GoSellError {

    private final int errorCode;
    private final String errorMessage;
    private final String errorBody;

    public GoSellError(int errorCode, String errorMessage, String errorBody) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
