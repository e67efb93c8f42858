/*
 * Parcels the text and then the type's enum name, and CREATOR reads them back in the same order,
 * so the two must change together. Because the type travels as its name, renaming a
 * TextDescriptionType constant changes what gets written.
 */
package com.daldadex.iti.features.creditcard.presentation.model.dynamicviews

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.creditcard.data.model.dynamicviews.TextDescriptionType

/** A piece of text of the dynamic views and the style it is shown in. */
data class TextDescriptionViewData(
    val text: String,
    val type: TextDescriptionType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextDescriptionViewData> {
            override fun createFromParcel(parcel: Parcel) =
                TextDescriptionViewData(parcel.readString().orEmpty(), TextDescriptionType.valueOf(parcel.readString()!!))
            override fun newArray(size: Int): Array<TextDescriptionViewData?> = arrayOfNulls(size)
        }
    }
}
