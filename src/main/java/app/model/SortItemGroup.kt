/*
 * Wraps a list of SortItem as an Account whose details are the currently selected item, starting
 * at the first item or null for an empty list. The parcel carries the item count followed by each
 * item, and the creator reads back that many items. selectedItem and sortOrder are not written, so
 * a restored group selects its first item again and has sortOrder -1.
 */
package app.model

import app.models.Account
import app.models.AccountDetails
import android.os.Parcel
import android.os.Parcelable

class SortItemGroup(
    private val sortItems: List<SortItem>
) : Parcelable, Account {
    private var selectedItem: SortItem? = if (sortItems.isNotEmpty()) sortItems[0] else null
    override fun getAccountDetails(): AccountDetails? = selectedItem

    override fun getLinkedVehicles(): List<SortItem> = sortItems

    fun setSelectedItem(useCase: AccountDetails) {
        // The cast throws ClassCastException for any AccountDetails that is not a SortItem.
        this.selectedItem = useCase as SortItem
    }

    private var sortOrder: Int = -1
    override fun getType(): Int = sortOrder

    override fun setVersionCode(versionCode: Int) {
        this.sortOrder = versionCode
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sortItems.size)
        sortItems.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortItemGroup> = SortItemGroupCreator()
    }

    class SortItemGroupCreator : Parcelable.Creator<SortItemGroup> {
        override fun createFromParcel(parcel: Parcel): SortItemGroup {
            val size = parcel.readInt()
            val list = mutableListOf<SortItem>()
            // Each item is read with SortItem's own creator, matching the per-item writeToParcel
            // calls used when writing.
            repeat(size) { list += SortItem.CREATOR.createFromParcel(parcel) }
            return SortItemGroup(list)
        }

        override fun newArray(size: Int): Array<SortItemGroup?> = arrayOfNulls(size)
    }
}
