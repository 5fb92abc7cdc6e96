/*
 * Search entry with type 3 and three nullable strings, which can be passed through an Android
 * Parcel; type is not written to the parcel and is set back to 3 when an entry is rebuilt.
 */
package com.vincent.abcl.library_core.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchC(
    val lx: String?,
    val content: String?,
    val fj: String?
) : SearchMultiEntity(), Parcelable {
    override val type: Int = 3

    /**
     * Reads lx, content and fj in the same order that writeToParcel writes them; changing one
     * order without the other would swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(lx)
        dest?.writeString(content)
        dest?.writeString(fj)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchC> {
        override fun createFromParcel(parcel: Parcel): SearchC {
            return SearchC(parcel)
        }

        override fun newArray(size: Int): Array<SearchC?> {
            return arrayOfNulls(size)
        }
    }
}
