/*
 * Carries three string lists read by Gson from the JSON keys love_it, like and dislike, and
 * implements Parcelable so that an instance can be passed between Android components.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedbackReactionsResponse(
    @SerializedName("love_it")
    val loveIt: List<String>,
    @SerializedName("like")
    val like: List<String>,
    @SerializedName("dislike")
    val dislike: List<String>
): Parcelable{
    /**
     * Reads the three lists back in the same order that writeToParcel writes them, loveIt then
     * like then dislike; if either side were reordered, one reaction's strings would land in
     * another field.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(loveIt)
        parcel.writeStringList(like)
        parcel.writeStringList(dislike)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcel machinery looks up this static CREATOR to rebuild instances, and newArray
     * returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<FeedbackReactionsResponse> {
        override fun createFromParcel(parcel: Parcel): FeedbackReactionsResponse {
            return FeedbackReactionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackReactionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
