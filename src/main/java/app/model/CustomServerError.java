/*
 * Turns a failed Retrofit call and its response into an error report. The constructor pulls the
 * request body text, request data, status code and error message through HttpLogUtils and stores
 * them as strings. toString then joins those values into a multi-line report.
 */
package app.model;

import retrofit2.Call;
import retrofit2.Response;

import app.util.HttpLogUtils;

import report.ErrorReport;

public class CustomServerError extends ErrorReport {
    private String errorSource;
    private String requestParams;
    private String errorCode;
    private String errorBody;

    public CustomServerError(Call apiCall, Response apiResponse) {
        this.errorSource = HttpLogUtils.getBodyText(apiCall);
        this.requestParams = HttpLogUtils.getRequestData(apiCall);
        this.errorCode = HttpLogUtils.getStatusCode(apiResponse);
        this.errorBody = HttpLogUtils.getErrorMessage(apiResponse);
    }

    @Override
    public String toString() {
        // The customerId line reads a field inherited from ErrorReport; the environment and
        // version lines are fixed text and do not come from the call or response.
        return "Custom Server Error @(" +
                this.errorSource + ")\n" +
                "errorCode: " + this.errorCode + "\n" +
                "errorBody: " + this.errorBody + "\n" +
                "requestParams: " + this.requestParams + "\n" +
                "customerId: " + this.customerId + "\n" +
                "environment: LIVE\n" +
                "version: 5.51.1";
    }
}
