/*
 * Holds four analytics strings for an explanation screen: a page name plus continue, close and
 * back actions. It writes them to a Parcel as four strings in declaration order and reads them
 * back in that same order.
 */
package br.com.daldadex.iti.wayout.presentation.vo

import android.os.Parcel
import android.os.Parcelable

data class ExplanationScreenAnalytics(
    val pageName: String,
    val actionContinue: String,
    val actionClose: String,
    val actionBack: String

) : Parcelable {
    /**
     * Each readString is forced non-null with !!, so a null string in the parcel makes
     * construction throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName)
        parcel.writeString(actionContinue)
        parcel.writeString(actionClose)
        parcel.writeString(actionBack)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExplanationScreenAnalytics> {
        override fun createFromParcel(parcel: Parcel): ExplanationScreenAnalytics {
            return ExplanationScreenAnalytics(parcel)
        }

        override fun newArray(size: Int): Array<ExplanationScreenAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
