/*
 * Wraps a boolean that Gson reads from the "enviado" field and carries it through a Parcel as one
 * int, 1 for true and 0 for false. It writes toString, equals and hashCode by hand over that
 * single flag, so two instances are equal exactly when their flags match.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CodeSendResponse(
    @SerializedName("enviado")
    private val wasSended: Boolean
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (wasSended) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CodeSendResponse(wasSended=$wasSended)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CodeSendResponse) return false

        return wasSended == other.wasSended
    }

    override fun hashCode(): Int {
        return if (wasSended) 1 else 0
    }

    companion object CREATOR : Parcelable.Creator<CodeSendResponse> {
        override fun createFromParcel(parcel: Parcel): CodeSendResponse {
            // Any nonzero int reads back as true, which covers the 1 that writeToParcel writes.
            return CodeSendResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CodeSendResponse?> = arrayOfNulls(size)
    }
}
