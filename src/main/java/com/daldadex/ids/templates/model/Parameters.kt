/*
 * Bundles an error screen's text, optional icon, optional image and button data into a Parcel.
 * Required parts are written directly. Each optional part gets an int marker first, so the reader
 * knows whether to call its creator.
 */
package com.daldadex.ids.templates.model

import android.os.Parcel
import android.os.Parcelable

data class Parameters(val textData: IdsErrorTextData,
                      val icon: IdsErrorIconData?,
                      val image: IdsErrorImageData?,
                      val buttonData: IdsErrorButtonData) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters {
            return Parameters(
                IdsErrorTextData.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else IdsErrorIconData.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else IdsErrorImageData.CREATOR.createFromParcel(parcel),
                IdsErrorButtonData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Parameters?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        textData.writeToParcel(out,flags)
        // Optional values are preceded by a presence marker (0 = absent, 1 = present)
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            icon.writeToParcel(out,flags)
        }
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out,flags)
        }
        // Button data comes last, after both markers, matching the final read in createFromParcel.
        buttonData.writeToParcel(out,flags)
    }

}
