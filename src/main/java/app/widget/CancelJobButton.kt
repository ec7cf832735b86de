package app.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

/**
 * One cancel-reason button of the cancel-job list.
 */
class CancelJobButton(context: Context) : AppCompatButton(context)
