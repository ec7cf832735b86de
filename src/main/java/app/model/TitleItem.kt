/*
 * Exposes a title string as the Credentials API key and keeps a sort order set through
 * setVersionCode and read back by getType. Only the title is parceled, so sortOrder returns to -1
 * on restore, and a null string read from the parcel throws.
 */
package app.model

import app.models.Credentials
import android.os.Parcel
import android.os.Parcelable

class TitleItem(
    private val title: String
) : Parcelable, Credentials {
    override fun getApiKey(): String = title

    private var sortOrder: Int = -1
    override fun getType(): Int = sortOrder

    override fun setVersionCode(versionCode: Int) {
        this.sortOrder = versionCode
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TitleItem> = TitleItemCreator()
    }

    class TitleItemCreator : Parcelable.Creator<TitleItem> {
        override fun createFromParcel(parcel: Parcel): TitleItem = TitleItem(parcel.readString()!!)
        override fun newArray(size: Int): Array<TitleItem?> = arrayOfNulls(size)
    }
}
