/*
 * Holds a person record that Gson maps from JSON keys and that can be passed through an Android
 * Parcel. writeToParcel and createFromParcel must keep the same order, six strings and then
 * checked as an int, or values land in the wrong fields.
 */
package com.vincent.abcl.library_core.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonBiaohuiEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("xm") val xm: String?,
    @SerializedName("bgdh") val bgdh: String?,
    @SerializedName("dept_id") val dept_id: String?,
    @SerializedName("zzbmc") val zzbmc: String?,
    @SerializedName("dept_name") val dept_name: String?,
    @SerializedName("checked") var checked: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(xm)
        parcel.writeString(bgdh)
        parcel.writeString(dept_id)
        parcel.writeString(zzbmc)
        parcel.writeString(dept_name)
        // checked is written as 1 for true and 0 for false.
        parcel.writeInt(if (checked) 1 else 0)
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonBiaohuiEntity> {
        override fun createFromParcel(parcel: Parcel): PersonBiaohuiEntity {
            return PersonBiaohuiEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PersonBiaohuiEntity?> {
            // Entries start as null and are filled by the Parcelable framework.
            return arrayOfNulls(size)
        }
    }
}
