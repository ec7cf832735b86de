/*
 * Holds one Slack message attachment, which Gson writes under the snake_case keys given by
 * SerializedName, and a Builder that collects values through chained setters before producing the
 * immutable attachment. Each setter stores its argument and returns the same Builder. Because
 * build copies the current values, one Builder can produce several attachments. With the plain
 * Gson that SlackClient sends with, null properties are left out of the JSON.
 */
package elbevan

import com.google.gson.annotations.SerializedName

data class SlackAttachment constructor(@SerializedName("color") val color: String?,
                                                  @SerializedName("title") val title: String?,
                                                  @SerializedName("title_link") val titleLink: String?,
                                                  @SerializedName("text") val text: String?,
                                                  @SerializedName("pretext") val pretext: String?,
                                                  @SerializedName("image_url") val imageUrl: String?,
                                                  @SerializedName("thumb_url") val thumbUrl: String?,
                                                  @SerializedName("footer") val footer: String?,
                                                  @SerializedName("footer_icon") val footerIcon: String?,
                                                  @SerializedName("ts") val timeStamp: Long?,
                                                  @SerializedName("fields") val fields: List<SlackLogField>?) {

    /**
     * Only color, title, text, pretext and fields can be set here, so titleLink, imageUrl,
     * thumbUrl, footer, footerIcon and timestamp are null in every attachment this Builder builds.
     */
    class Builder {
        private var color: String? = null
        private var title: String? = null
        private var titleLink: String? = null
        private var text: String? = null
        private var pretext: String? = null
        private var imageUrl: String? = null
        private var thumbUrl: String? = null
        private var footer: String? = null
        private var footerIcon: String? = null
        private var timestamp: Long? = null
        /**
         * Never null, so an attachment with no addField calls carries an empty list. build hands
         * over a copy, so fields added later do not appear in attachments already built.
         */
        private val fields = ArrayList<SlackLogField>()

        fun setColor(color: String?): Builder {
            this.color = color
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setText(text: String?): Builder {
            this.text = text
            return this
        }

        fun setPretext(pretext: String?): Builder {
            this.pretext = pretext
            return this
        }

        /**
         * shortField defaults to false and becomes the field's short flag; fields keep the order
         * in which addField was called.
         */
        fun addField(title: String, value: String, shortField: Boolean = false): Builder {
            fields.add(SlackLogField(title, value, shortField))
            return this
        }

        /**
         * Arguments are matched to the constructor by position, and most of them share the type
         * String?, so reordering either side would silently swap properties.
         */
        fun build(): SlackAttachment {
            return SlackAttachment(
                    this.color,
                    this.title,
                    this.titleLink,
                    this.text,
                    this.pretext,
                    this.imageUrl,
                    this.thumbUrl,
                    this.footer,
                    this.footerIcon,
                    this.timestamp,
                    this.fields.toList()
            )
        }
    }
}
