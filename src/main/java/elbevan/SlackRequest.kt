/*
 * Models the JSON body of a webhook post, made of text and attachments, together with the
 * channelKey that SlackClient puts in the URL path. The Builder requires the key up front, gathers
 * attachments and refuses to build a request with neither text nor attachments.
 */
package elbevan

import com.solvilio.slackwebhook.model.SlackPropertyException
import com.google.gson.annotations.SerializedName

data class SlackRequest constructor(internal val channelKey: String,
                                                       @SerializedName("text") val text: String?,
                                                       @SerializedName("attachments") val attachments: List<SlackAttachment>?) {

    class Builder// Requires a channel
    (private val channelKey: String) {
        private var text: String? = null
        private var attachments: ArrayList<SlackAttachment>? = null

        // The list is created on the first attachment and stays null until then, and build relies
        // on that null to detect a request without attachments.
        fun addAttachment(slackAttachment: SlackAttachment): Builder {
            if (attachments == null) {
                attachments = arrayListOf(slackAttachment)
            } else {
                attachments?.add(slackAttachment)
            }
            return this
        }

        fun build(): SlackRequest {
            if (text == null && attachments == null) {
                // For example, a Builder on which addAttachment was never called throws here.
                throw SlackPropertyException("All slack requests must at least include either a text OR an attachment")
            }
            return SlackRequest(channelKey, text, attachments)
        }
    }
}
