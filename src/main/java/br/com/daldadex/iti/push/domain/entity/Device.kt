/*
 * One device entry of a push installation, named for Gson by its SerializedName keys and parcelled
 * by hand.
 */
package br.com.daldadex.iti.push.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A device registered for the client's pushes: its hash, its push token and the app's platform.
 */
data class Device(
    @SerializedName("hash_dispositivo")
    val deviceHash: String = "",

    @SerializedName("token_push")
    val token: String = "",

    @SerializedName("codigo_plataforma_aplicativo")
    val platformCode: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the three strings in a fixed order that createFromParcel reads back in the same
     * order; changing one side alone would mix up hash, token and platform.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceHash)
        dest.writeString(token)
        dest.writeString(platformCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = object : Parcelable.Creator<Device> {
            override fun createFromParcel(parcel: Parcel) =
                Device(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            // Lets the platform build typed arrays of Device.
            override fun newArray(size: Int): Array<Device?> = arrayOfNulls(size)
        }
    }
}
