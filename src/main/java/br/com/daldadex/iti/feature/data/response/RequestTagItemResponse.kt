/*
 * Parcelable base for tag items, reporting no special parcel contents.
 */
package br.com.daldadex.iti.feature.data.response

import android.os.Parcelable

abstract class RequestTagItemResponse : Parcelable {
    override fun describeContents(): Int = 0
}
