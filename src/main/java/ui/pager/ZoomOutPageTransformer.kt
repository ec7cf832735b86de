/*
 * Shrinks ViewPager pages according to their offset from the first nonzero position the
 * transformer sees, not from the centred position. That start position is kept across calls for
 * every page. A page at zero offset goes back to full size, and a page about one page away gets a
 * fixed shrink only while it is still unscaled. Any other offset interpolates both scales, down to
 * a floor.
 */
package ui.pager

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.util.Logger
import kotlin.math.abs

class ZoomOutPageTransformer : ViewPager.PageTransformer {

    private val tag: String = ZoomOutPageTransformer::class.java.simpleName
    private var startPosition = 0f
    private val scaleFactor = 1.25f
    private val alphaFactor = 0.5f
    private val edgeThreshold = 0.999999

    override fun transformPage(page: View, position: Float) {
        if (startPosition == 0f) startPosition = position
        val difference = position - startPosition
        val positionAbs = abs(difference)

        when {
            difference <= -1.0f || difference >= edgeThreshold -> {
                if (page.scaleY == 1.0f && page.scaleX == 1.0f) {
                    page.scaleY = 1f - (startPosition * scaleFactor)
                    page.scaleX = 1f - (startPosition * alphaFactor)
                }
            }
            difference == 0.0f -> {
                page.scaleX = 1f
                page.scaleY = 1f
            }
            else -> {
                // With startPosition 0.2 and offset 0.5, scaleY is 0.75, scaleX is 0.875 and
                // minScale is 0.735, so the page is scaled.
                val scaleFactor = 1 - positionAbs / 2
                val alphaFactor = 1 - (positionAbs / 2) * this.alphaFactor
                val minScale = 1 - (startPosition * this.scaleFactor) - 1.5e-2
                if (scaleFactor > minScale) {
                    page.scaleX = alphaFactor
                    page.scaleY = scaleFactor
                }
            }
        }
        Logger.log(tag, "view:: ${page.hashCode()} position:: $difference")
    }

}
