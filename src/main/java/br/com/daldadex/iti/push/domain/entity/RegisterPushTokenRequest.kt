/*
 * Client record with Gson names for the client id, document number, document type and a list of
 * Device entries. It is also Parcelable. As a data class it gets equals, hashCode, toString and
 * copy over all four fields. The parcel layout is three strings, then the device count, then each
 * Device's own parcel data in list order.
 */
package br.com.daldadex.iti.push.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterPushTokenRequest(

        @SerializedName("id_cliente")
        private val clientId: String = "",

        @SerializedName("numero_documento_cliente")
        private val docNumber: String = "",

        @SerializedName("tipo_documento_cliente")
        private val docType: String = "",

        @SerializedName("dispositivos")
        val devices: List<Device> = emptyList()

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(docNumber)
        dest.writeString(docType)
        // The count goes first so that readRequest knows how many Device blocks follow. Changing
        // this order breaks every parcel this class reads back.
        dest.writeInt(devices.size)
        devices.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterPushTokenRequest> = RegisterPushTokenRequest.Creator()
    }

    class Creator : Parcelable.Creator<RegisterPushTokenRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterPushTokenRequest = readRequest(parcel)
        override fun newArray(size: Int): Array<RegisterPushTokenRequest?> = newRequestArray(size)

        /**
         * Reads the fields in the order writeToParcel writes them. For example, a count of 2 makes
         * it read two Device blocks right after docType, and a count of 0 yields an empty list.
         */
        fun readRequest(parcel: Parcel): RegisterPushTokenRequest = with(parcel) {
            val clientId = readString()!!
            val docNumber = readString()!!
            val docType = readString()!!
            val devicesSize = readInt()
            // Presizing the list with the count avoids regrowing it while the Device entries are
            // appended.
            val devices = ArrayList<Device>(devicesSize).apply {
                for (i in 0 until devicesSize) {
                    this += Device.CREATOR.createFromParcel(parcel)
                }
            }

            RegisterPushTokenRequest(clientId, docNumber, docType, devices)
        }

        fun newRequestArray(size: Int): Array<RegisterPushTokenRequest?> = arrayOfNulls(size)
    }
}
