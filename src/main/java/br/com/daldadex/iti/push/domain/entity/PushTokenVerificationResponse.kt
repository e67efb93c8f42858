/*
 * Wraps a RegisterPushTokenRequest under a "data" key for Gson. It makes the wrapper Parcelable by
 * delegating all parcel work to that request. equals, hashCode and toString also come from the
 * wrapped request, which as a data class compares all four of its constructor fields.
 */
package br.com.daldadex.iti.push.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * With no argument, data defaults to an empty request with blank strings and no devices.
 */
class PushTokenVerificationResponse(
        @SerializedName("data")
        val data: RegisterPushTokenRequest = RegisterPushTokenRequest()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PushTokenVerificationResponse) {
            return false
        }
        return data == other.data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "PushTokenVerificationResponse(data=$data)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The wrapper writes no bytes of its own. The request's layout starts at the current
        // Parcel position, which is why readResponse can pass the same parcel straight to
        // RegisterPushTokenRequest.CREATOR.
        data.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushTokenVerificationResponse> = PushTokenVerificationResponse.Creator()
    }

    class Creator : Parcelable.Creator<PushTokenVerificationResponse> {
        override fun createFromParcel(parcel: Parcel): PushTokenVerificationResponse {
            return readResponse(parcel)
        }

        override fun newArray(size: Int): Array<PushTokenVerificationResponse?> {
            return newResponseArray(size)
        }

        fun readResponse(parcel: Parcel): PushTokenVerificationResponse {
            return PushTokenVerificationResponse(RegisterPushTokenRequest.CREATOR.createFromParcel(parcel))
        }

        fun newResponseArray(size: Int): Array<PushTokenVerificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
