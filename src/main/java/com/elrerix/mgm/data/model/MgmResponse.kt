/*
 * Holds the homelink response as Gson parses it, with constructor defaults of false or an empty
 * string, and converts it to the MgmContentVO the domain layer uses. It is also Parcelable,
 * writing and reading its seven fields in one fixed order.
 */
package com.elrerix.mgm.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elrerix.mgm.domain.model.MgmContentVO

data class MgmResponse(
    @SerializedName("right_icon") private val shouldShowRightIcon: Boolean = false,
    @SerializedName("header_title") private val headerTitle: String = "",
    @SerializedName("image") private val image: String = "",
    @SerializedName("title") private val title: String = "",
    @SerializedName("description") private val description: String = "",
    @SerializedName("action_text") private val actionText: String = "",
    @SerializedName("share_text") private val sharedText: String = "",
) : Parcelable {

    /**
     * The right_icon flag becomes shouldShowCloseButton, and every other field maps to the field
     * of the same name.
     */
    fun toContentVo() =
        MgmContentVO(
            shouldShowCloseButton = this.shouldShowRightIcon,
            headerTitle = this.headerTitle,
            image = this.image,
            title = this.title,
            description = this.description,
            actionText = this.actionText,
            sharedText = this.sharedText,
        )

    companion object CREATOR : Parcelable.Creator<MgmResponse> {
        override fun createFromParcel(parcel: Parcel): MgmResponse {
            // The boolean travels as an int, 1 for true and 0 for false, to match writeToParcel.
            // The six strings follow in declaration order, so adding a field means changing both
            // methods in step.
            return MgmResponse(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MgmResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.shouldShowRightIcon) 1 else 0)
        parcel.writeString(headerTitle)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(actionText)
        parcel.writeString(sharedText)
    }

    override fun describeContents(): Int {
        return 0
    }
}
