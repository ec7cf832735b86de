package elbevan

import g3.c_2

/**
 * The internal constructor means that outside this module, fields are created only through
 * Builder.addField.
 */
data class SlackLogField internal constructor(@field:c_2("title") val title: String, @field:c_2("value") val value: String, @field:c_2("short") val short: Boolean)
