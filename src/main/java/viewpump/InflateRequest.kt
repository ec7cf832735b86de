/*
 * An immutable description of one inflation (name, context, optional attributes and parent, and
 * the fallback creator), passed along the ViewPump interceptor chain.
 */
package viewpump

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.github.inflationx.viewpump.FallbackViewCreator

data class InflateRequest(
  val name: String,
  val context: Context,
  val attrs: AttributeSet? = null,
  val parent: View? = null,
  val fallbackViewCreator: FallbackViewCreator
) {
  override fun toString() =
      "InflateRequest(name=$name, context=$context, attrs=$attrs, " +
          "parent=$parent, fallbackViewCreator=$fallbackViewCreator)"

  companion object
}
