/*
 * One title and value pair with its short flag, created through Builder.addField.
 */
package elbevan

import com.google.gson.annotations.SerializedName

data class SlackLogField internal constructor(@field:SerializedName("title") val title: String, @field:SerializedName("value") val value: String, @field:SerializedName("short") val short: Boolean)
