/*
 * Adapts a named, numbered sort option to AccountDetails: the name is the account name, the id the
 * account level, a mutable selected flag the verified state, and setVersionCode stores a sort
 * order that getType returns. Only name and id are parceled, so selected and sortOrder come back
 * as false and -1; equality also uses only name and id.
 */
package app.model

import app.models.AccountDetails
import android.os.Parcel
import android.os.Parcelable

data class SortItem(
    private val name: String,
    private val id: Int
) : AccountDetails, Parcelable {

    override fun getAccountName(): String = name

    override fun isVerified(): Boolean = selected

    override fun getAccountLevel(): Int = id

    private var selected: Boolean = false
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    private var sortOrder: Int = -1
    override fun getType(): Int = sortOrder

    override fun setVersionCode(versionCode: Int) {
        this.sortOrder = versionCode
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Throws if the parcel holds a null string at this position.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SortItem> = SortItemCreator()
    }

    class SortItemCreator : Parcelable.Creator<SortItem> {
        override fun createFromParcel(parcel: Parcel): SortItem = SortItem(parcel)
        override fun newArray(size: Int): Array<SortItem?> = arrayOfNulls(size)
    }
}
