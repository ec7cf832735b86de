/*
 * Builds Slack webhook messages about failed network calls, API errors and UI failures, and hands
 * them to SlackClient. reportError picks a private builder by WebhookType. Each builder fills one
 * Slack attachment with a title taken from the Retrofit call, error text and a response code.
 * appendDeviceInfo then adds the fields every report shares, and sendReport passes the finished
 * request on. The place-details, pro-found and transition reports skip that dispatch and send
 * directly, and all reports reuse device and user values read once into the companion object.
 */
package error.report

import analytics.Preferences
import android.os.Build
import android.util.Log
import app.util.GooglePlace
import app.util.HttpLogUtils
import com.solvilio.user.utils.ProApp
import model.ErrorData
import model.PlaceDetails
import elbevan.SlackAttachment.Builder as SlackAttachmentBuilder
import slackclient.SlackClient
import elbevan.SlackRequest
import elbevan.SlackRequest.Builder as SlackRequestBuilder
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * Every member sits in the companion object, so callers use ErrorReporter.reportError and the
 * other public functions without an instance.
 */
abstract class ErrorReporter {

    /**
     * Names the report kinds that reportError chooses between.
     */
    enum class WebhookType {
        ServerError,
        ApiError,
        UnauthorizedError,
        NetworkError,
        UndefinedHttpError,
        ExpiredJwtError,
        ProFoundError,
        JsonSyntaxError
    }

    companion object {

        private val clientKey = "YOUR_SLACK_WEBHOOK_PATH"
        /**
         * Read from preferences once, when the companion object is initialized, so a user id
         * stored later does not show in reports sent from the same process.
         */
        private val userId =
            Preferences.getInstance(ProApp.getAppContext()).getLong(Preferences.PrefKey.UserId).toString()
        private val environmentName = "PRODUCTION_SERVER"
        private val appVersion = "5.51.1"
        private val androidVersion = Build.VERSION.RELEASE
        private val deviceModel = Build.MODEL
        /**
         * Also read only once; only the expired-JWT report shows it, as its own Device Id field.
         */
        private val deviceId =
            Preferences.getInstance(ProApp.getAppContext()).getInt(Preferences.PrefKey.SerializedDeviceId)

        /**
         * Adds the same five fields to every report. Each caller runs it after its own
         * type-specific fields and, where there is one, before the Parameters sent field.
         */
        private fun appendDeviceInfo(builder: SlackAttachmentBuilder) {
            builder.addField("User Id:", userId)
                .addField("Environment:", environmentName)
                .addField("App Version:", appVersion)
                .addField("Android Version:", androidVersion)
                .addField("Device Model:", deviceModel)
        }

        /**
         * Used for WebhookType.ApiError; the call supplies both the title and the Parameters sent
         * field.
         */
        private fun reportApiError(apiCall: Call<*>?, errorData: ErrorData?): SlackRequest {
            // Each builder's title is an @ sign followed by whatever HttpLogUtils.getBodyText
            // returns for the call; Locale.ENGLISH keeps the formatting the same whatever the
            // device locale.
            val slackAttachmentBuilder = SlackAttachmentBuilder()
            // error code, message and response code are reported as null
            slackAttachmentBuilder.setPretext("*API Error*")
                .setColor("#30A450")
                .setTitle(String.format(Locale.ENGLISH, "@%s", HttpLogUtils.getBodyText(apiCall)))
                .setText(
                    String.format(
                        Locale.ENGLISH,
                        "\t*Error*:\n\t\t*ErrorCode:* %d\n\t\t*ErrorMessage:* %s",
                        null,
                        null
                    )
                )
                .addField("ResponseCode:", null.toString())
            appendDeviceInfo(slackAttachmentBuilder)
            slackAttachmentBuilder.addField("Parameters sent:", HttpLogUtils.getRequestData(apiCall))

            return SlackRequestBuilder(clientKey)
                .addAttachment(slackAttachmentBuilder.build())
                .build()
        }

        /**
         * Used for NetworkError, which has no response, so no ResponseCode field is added;
         * HttpLogUtils describes the throwable twice, under Short and Extended.
         */
        private fun reportNetworkError(apiCall: Call<*>?, throwable: Throwable?): SlackRequest {
            val slackAttachmentBuilder = SlackAttachmentBuilder()
            slackAttachmentBuilder.setPretext("*Network Exception*")
                .setColor("#27d7e5")
                .setTitle(String.format(Locale.ENGLISH, "@%s", HttpLogUtils.getBodyText(apiCall)))
                .setText(
                    String.format(
                        Locale.ENGLISH,
                        "\t*Exception:*\n\t\t*Short:* %s\n\t\t*Extended:* %s",
                        HttpLogUtils.describeCause(throwable),
                        HttpLogUtils.describe(throwable)
                    )
                )

            appendDeviceInfo(slackAttachmentBuilder)
            slackAttachmentBuilder.addField("Parameters sent:", HttpLogUtils.getRequestData(apiCall))

            return SlackRequestBuilder(clientKey)
                .addAttachment(slackAttachmentBuilder.build())
                .build()
        }

        /**
         * Used for JsonSyntaxError, and its pretext mentions everyone in the channel. If the
         * throwable or its message is null, string concatenation writes the text as the word null.
         * Unlike the HTTP error builders, it adds no Parameters sent field.
         */
        private fun reportJsonSyntaxError(
            apiCall: Call<*>?, apiResponse: Response<*>?, throwable: Throwable?
        ): SlackRequest {
            val slackAttachmentBuilder = SlackAttachmentBuilder()
            slackAttachmentBuilder.setPretext("<!everyone>*!!! Json Parsing Exception!!!*")
                .setText("*Exception*:\n" + throwable?.message)
                .setColor("#fd3a07")
                .setTitle(String.format(Locale.ENGLISH, "@%s", HttpLogUtils.getBodyText(apiCall)))
                .addField("ResponseCode:", extractResponseCode(apiResponse))
            appendDeviceInfo(slackAttachmentBuilder)
            return SlackRequestBuilder(clientKey)
                .addAttachment(slackAttachmentBuilder.build())
                .build()
        }

        /**
         * Always reports ResponseCode 500, whatever the response carried. The text reads the error
         * body; with no response or no error body, the text ends in the literal word null.
         */
        private fun reportServerError(apiCall: Call<*>?, apiResponse: Response<*>?): SlackRequest {
            val slackAttachmentBuilder = SlackAttachmentBuilder()
            slackAttachmentBuilder.setPretext("<!everyone> !!! *Server Error* !!!")
                .setColor("#fd3a07")
                .setTitle(String.format(Locale.ENGLISH, "@%s", HttpLogUtils.getBodyText(apiCall)))
                .setText("*Error:*\n" + apiResponse?.let { extractErrorMessage(it) })
                .addField("ResponseCode:", "500")
            appendDeviceInfo(slackAttachmentBuilder)
            slackAttachmentBuilder.addField("Parameters sent:", HttpLogUtils.getRequestData(apiCall))

            return SlackRequestBuilder(clientKey)
                .addAttachment(slackAttachmentBuilder.build())
                .build()
        }

        /**
         * Used for ExpiredJwtError; this is the only report that adds the stored device id, and it
         * has no Parameters sent field.
         */
        private fun reportExpiredJwtError(
            apiCall: Call<*>?, apiResponse: Response<*>?, errorData: ErrorData?
        ): SlackRequest {
            val slackAttachmentBuilder = SlackAttachmentBuilder()
            // the token is reported as null
            slackAttachmentBuilder.setPretext("*Jwt Expired!*")
                .setColor("#fdb507")
                .setTitle(String.format(Locale.ENGLISH, "@%s", HttpLogUtils.getBodyText(apiCall)))
                .setText("*Token:* " + null)
                .addField("ResponseCode:", extractResponseCode(apiResponse))
                .addField("Device Id:", deviceId.toString())
            appendDeviceInfo(slackAttachmentBuilder)

            return SlackRequestBuilder(clientKey)
                .addAttachment(slackAttachmentBuilder.build())
                .build()
        }

        /**
         * Builds the same text and fields as the undefined HTTP report and differs from it only in
         * pretext and colour.
         */
        private fun reportUnauthorizedError(
            apiCall: Call<*>?, apiResponse: Response<*>?
        ): SlackRequest {
            val slackAttachmentBuilder = SlackAttachmentBuilder()
            slackAttachmentBuilder.setPretext("*Unauthorized Error*")
                .setColor("#fdb507")
                .setTitle(String.format(Locale.ENGLISH, "@%s", HttpLogUtils.getBodyText(apiCall)))
                .setText("*Error:*\n" + apiResponse?.let { extractErrorMessage(it) })
                .addField("ResponseCode:", extractResponseCode(apiResponse))
            appendDeviceInfo(slackAttachmentBuilder)
            slackAttachmentBuilder.addField("Parameters sent:", HttpLogUtils.getRequestData(apiCall))

            return SlackRequestBuilder(clientKey)
                .addAttachment(slackAttachmentBuilder.build())
                .build()
        }

        /**
         * Unlike the server report, it gives the status code the response actually carried, so a
         * 404 reply shows ResponseCode 404.
         */
        private fun reportUndefinedHttpError(
            apiCall: Call<*>?, apiResponse: Response<*>?
        ): SlackRequest {
            val slackAttachmentBuilder = SlackAttachmentBuilder()
            slackAttachmentBuilder.setPretext("<!everyone> !!! *Undefined Http Error* !!!")
                .setColor("#fd3a07")
                .setTitle(String.format(Locale.ENGLISH, "@%s", HttpLogUtils.getBodyText(apiCall)))
                .setText("*Error:*\n" + apiResponse?.let { extractErrorMessage(it) })
                .addField("ResponseCode:", extractResponseCode(apiResponse))
            appendDeviceInfo(slackAttachmentBuilder)
            slackAttachmentBuilder.addField("Parameters sent:", HttpLogUtils.getRequestData(apiCall))

            return SlackRequestBuilder(clientKey)
                .addAttachment(slackAttachmentBuilder.build())
                .build()
        }

        /**
         * Skips a null request; every builder here returns one, so each report reaches
         * SlackClient.send.
         */
        private fun sendReport(report: SlackRequest?) {
            if (report != null) {
                SlackClient.send(report)
            }
        }

        /**
         * Returns null when the response has no error body. OkHttp's string() reads the body to
         * its end and closes it, so a second read on the same response cannot get it again.
         */
        private fun extractErrorMessage(apiResponse: Response<*>): String? {
            return apiResponse.errorBody()?.string()
        }

        /**
         * Returns an empty string for a null response and otherwise the raw HTTP status, such as
         * "401" for an unauthorized reply.
         */
        private fun extractResponseCode(apiResponse: Response<*>?): String {
            val builder = StringBuilder("")
            if (apiResponse != null) {
                builder.append(apiResponse.raw().code)
            }
            return builder.toString()
        }

        /**
         * Every argument is optional, and each one left null leaves out its fields. A call with no
         * arguments sends only the pretext and the shared device fields.
         */
        fun reportPlaceDetailsError(
            message: String? = null, googlePlace: GooglePlace? = null, placeDetails: PlaceDetails? = null
        ) {
            val slackAttachmentBuilder = SlackAttachmentBuilder()
            slackAttachmentBuilder.setPretext("*Place Details Error")
                .setColor("#fdb507")
            if (googlePlace != null) {
                slackAttachmentBuilder.addField("Place Id:", googlePlace.placeId)
                slackAttachmentBuilder.addField("Place Name:", googlePlace.fullText)
            }
            // The field shows whatever PlaceDetails.toString() prints.
            placeDetails?.let { slackAttachmentBuilder.addField("Google Place:", it.toString()) }
            message?.let { slackAttachmentBuilder.addField("*Exception*:\n", it) }
            appendDeviceInfo(slackAttachmentBuilder)

            sendReport(
                SlackRequestBuilder(clientKey).addAttachment(slackAttachmentBuilder.build()).build()
            )
        }

        /**
         * Sends only the pretext and the shared device fields; the caller passes in no error
         * detail.
         */
        fun reportProFoundError() {
            val slackAttachmentBuilder = SlackAttachmentBuilder()
            slackAttachmentBuilder.setPretext("*Pro Found Error*")
                .setColor("#fdb507")
            appendDeviceInfo(slackAttachmentBuilder)

            sendReport(
                SlackRequestBuilder(clientKey).addAttachment(slackAttachmentBuilder.build()).build()
            )
        }

        /**
         * Attaches the full stack trace from Log.getStackTraceString and mentions everyone in the
         * channel.
         */
        fun reportTransitionError(exception: Exception) {
            val slackAttachmentBuilder = SlackAttachmentBuilder()
            slackAttachmentBuilder.setPretext("<!everyone>* Another Transition error!")
                .setColor("#fd3a07")
            slackAttachmentBuilder.addField("*Exception*:\n", Log.getStackTraceString(exception))
            appendDeviceInfo(slackAttachmentBuilder)

            sendReport(
                SlackRequestBuilder(clientKey).addAttachment(slackAttachmentBuilder.build()).build()
            )
        }

        /**
         * Sends the result of one builder chosen by webhooktype. Each builder reads only the
         * arguments it needs, so the others may be null. ProFoundError lands in the empty else
         * branch and sends nothing from here.
         */
        fun reportError(
            apiCall: Call<*>?,
            apiResponse: Response<*>?,
            errorData: ErrorData?,
            throwable: Throwable?,
            webhooktype: WebhookType
        ) {
            when (webhooktype) {
                WebhookType.ServerError -> sendReport(reportServerError(apiCall, apiResponse))
                WebhookType.ApiError -> sendReport(reportApiError(apiCall, errorData))
                WebhookType.UnauthorizedError -> sendReport(
                    reportUnauthorizedError(
                        apiCall, apiResponse
                    )
                )
                WebhookType.UndefinedHttpError -> sendReport(
                    reportUndefinedHttpError(
                        apiCall, apiResponse
                    )
                )
                WebhookType.NetworkError -> sendReport(reportNetworkError(apiCall, throwable))
                WebhookType.ExpiredJwtError -> sendReport(
                    reportExpiredJwtError(
                        apiCall, apiResponse, errorData
                    )
                )
                WebhookType.JsonSyntaxError -> sendReport(
                    reportJsonSyntaxError(
                        apiCall, apiResponse, throwable
                    )
                )
                else -> { }
            }
        }
    }
}
