/*
 * Holds one car record that Gson fills from JSON through the SerializedName keys, and that Android
 * passes between components as a Parcelable. writeToParcel writes the seven nullable strings and
 * then checked, and CREATOR rebuilds the object by reading them back in that same order, so the
 * two must change together.
 */
package com.vincent.abcl.library_core.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CarEntity(
    @SerializedName("cljc")
    val cljc: String?,
    @SerializedName("clmc")
    val clmc: String?,
    @SerializedName("cphm")
    val cphm: String?,
    @SerializedName("dept_id")
    val deptId: String?,
    @SerializedName("dept_name")
    val deptName: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("syid")
    val syid: String?,
    @SerializedName("checked")
    var checked: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cljc)
        parcel.writeString(clmc)
        parcel.writeString(cphm)
        parcel.writeString(deptId)
        parcel.writeString(deptName)
        parcel.writeString(id)
        parcel.writeString(syid)
        // checked travels as an int: true is written as 1, and on reading any nonzero value
        // becomes true.
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarEntity> {
        override fun createFromParcel(parcel: Parcel): CarEntity {
            // Arguments are read by position in the order writeToParcel wrote them; reordering
            // either side shifts every field.
            return CarEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CarEntity?> {
            return arrayOfNulls(size)
        }
    }
}
