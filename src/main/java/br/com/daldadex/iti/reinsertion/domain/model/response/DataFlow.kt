package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * A step of the simulation answer's flow; nothing of it is read yet.
 */
class DataFlow() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DataFlow> {
        override fun createFromParcel(parcel: Parcel): DataFlow = DataFlow()

        override fun newArray(size: Int): Array<DataFlow?> = arrayOfNulls(size)
    }
}
