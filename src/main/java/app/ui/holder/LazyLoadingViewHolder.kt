package app.ui.holder

import android.view.View
import app.models.BaseModel
import com.solvilio.user.ui.customViews.LazyLoadingRowView
import resources.IdRes

class LazyLoadingViewHolder(viewLazyLoading: View) : BaseViewHolder<BaseModel>(viewLazyLoading) {
    override fun bind(type: BaseModel) {
        itemView.apply {
            bindLazyLoading(type)
        }
    }

    /**
     * Ignores the model; each bind, including after recycling, calls show on the row.
     */
    private fun BaseViewHolder<*>.bindLazyLoading(type: BaseModel) = with(type)
    {
        val cell = itemView.findViewById<LazyLoadingRowView>(IdRes.listRow)
        cell.show()
    }
}
