package com.vincent.abcl.library_core.player.data

import android.os.Parcel
import android.os.Parcelable

/** A picture of the gallery: its file or address and its name. */
data class PreImageEntity(val path: String?, val name: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PreImageEntity> {
        override fun createFromParcel(parcel: Parcel) = PreImageEntity(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PreImageEntity>(size)
    }
}
