package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.popup.BaseFrameView
import app.ui.binding.RowActionBinding
import app.util.setOnSafeClick

class MessageCardView : BaseFrameView {

    private val binding: RowActionBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = RowActionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Clicks are dropped while no listener is set or after it is cleared with null.
     */
    private var listener: ActionListener? = null

    /**
     * A null footer, title or image hides that view, and nothing here shows it again. A null
     * button text only blanks that button; it stays visible and keeps any handler set earlier.
     */
    fun bind(
        footer: String?,
        title: String?,
        buttonText: String?,
        text: String?,
        image: Int?
    ) {
        if (footer != null) binding.footer.text = footer else binding.footer.visibility = GONE

        if (title != null) binding.title.text = title else binding.title.visibility = GONE

        // btn1 fires the primary action and btn2 the secondary one.
        if (buttonText != null) {
            binding.btn1.text = buttonText
            binding.btn1.setOnSafeClick {
                onFirstClick(it)
            }
        } else binding.btn1.text = ""

        if (text != null) {
            binding.btn2.text = text
            binding.btn2.setOnSafeClick {
                onSecondClick(it)
            }
        } else binding.btn2.text = ""

        if (image != null) binding.image.setImageResource(image) else binding.image.visibility =
            GONE
    }

    private fun onFirstClick(view: View) {
        listener?.onPrimaryAction()
    }

    private fun onSecondClick(view: View) {
        listener?.onSecondaryAction()
    }

    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }
}
