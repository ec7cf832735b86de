/*
 * An adapter for the business list. It compares each row's BaseModel type with the numeric codes
 * in ViewType to pick a layout to inflate and the holder for it. Header, spacer, sort and business
 * rows get the shared listener; the loading row gets none. Binding casts the row again and hands
 * it to its holder.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.models.BaseModel
import app.ui.holder.BaseViewHolder
import app.ui.holder.HeaderSpaceViewHolder
import app.ui.holder.LazyLoadingViewHolder
import app.ui.holder.ProProfileViewHolder
import app.ui.holder.SortDropdownViewHolder
import app.ui.holder.TextRowViewHolder
import com.solvilio.user.utils.listeners.ListenerMarker
import resources.ResourceIdsPrimary

/**
 * The business list: header, sort control or spacer, business rows and a loading row. Each row's
 * type picks its holder; any type not listed is the loading row.
 */
class BusinessRowAdapter(
    private val rows: List<Any?>,
    private val inflater: LayoutInflater,
    private val listener: ListenerMarker
) : RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {

    class ViewTypes {
        /**
         * The codes 1 to 4 must match the type values the row models carry; a row with any other
         * type, for example 0, is drawn as the loading row.
         */
        enum class ViewType(private val viewType: Int) {
            Header(1),
            HeaderSpace(2),
            Sort(3),
            Row(4);

            fun getViewType() = viewType
        }
    }

    override fun getItemCount() = rows.size

    /**
     * A null row or one that is not a BaseModel throws here, even though the list is typed to
     * allow any value.
     */
    override fun getItemViewType(position: Int) = (rows[position] as BaseModel).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> = when (viewType) {
        ViewTypes.ViewType.Header.getViewType() ->
            TextRowViewHolder(inflater.inflate(ResourceIdsPrimary.biz_title_row, parent, false), listener)
        ViewTypes.ViewType.HeaderSpace.getViewType() ->
            HeaderSpaceViewHolder(inflater.inflate(ResourceIdsPrimary.biz_header_space, parent, false), listener)
        ViewTypes.ViewType.Sort.getViewType() ->
            SortDropdownViewHolder(inflater.inflate(ResourceIdsPrimary.biz_sort_row, parent, false), listener)
        ViewTypes.ViewType.Row.getViewType() ->
            ProProfileViewHolder(inflater.inflate(ResourceIdsPrimary.biz_row, parent, false), listener)
        else -> LazyLoadingViewHolder(inflater.inflate(ResourceIdsPrimary.biz_loading_row, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        holder.bind(rows[position] as BaseModel)
    }
}
