/*
 * Hand-written Parcelable notification. writeToParcel writes the message, the type's name and the
 * peer name in that order, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.daldadex.iti.common.domain.notification

import android.os.Parcel
import android.os.Parcelable

class ItiNotification(
    val message: String,
    val type: NotificationType?,
    val peerName: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // The type goes in by name and is restored with valueOf, so a renamed NotificationType
        // constant makes that read throw.
        parcel.writeString(type?.name)
        parcel.writeString(peerName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItiNotification> = object : Parcelable.Creator<ItiNotification> {
            override fun createFromParcel(parcel: Parcel) = ItiNotification(
                parcel.readString().orEmpty(),
                parcel.readString()?.let { NotificationType.valueOf(it) },
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ItiNotification?> = arrayOfNulls(size)
        }
    }
}
