package autocomplete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.models.ProfileListener
import app.ui.adapters.BaseListAdapter

/**
 * The address suggestions under the search field. It keeps the list given to setItems, so the
 * caller refills that list and calls clear to redraw it.
 */
class AutocompleteResultsView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun setItems(items: List<*>, listener: ProfileListener) {
        adapter = BaseListAdapter(items, LayoutInflater.from(context), listener)
    }

    /**
     * Drops the rows drawn so far and draws them again from the list.
     */
    fun clear() {
        adapter?.notifyDataSetChanged()
    }
}
