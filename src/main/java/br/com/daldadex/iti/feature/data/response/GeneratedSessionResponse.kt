/*
 * Maps a session JSON response, holding a token, three ids and a nested AdditionalInfo, and passes
 * it through a Parcel as four strings followed by the nested object's own string slot.
 */
package br.com.daldadex.iti.feature.data.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GeneratedSessionResponse(
    @field:SerializedName("token") val token: String,
    @field:SerializedName("client_id") private val clientId: String,
    @field:SerializedName("tenant_id") private val tenantId: String,
    @field:SerializedName("contact_id") private val contactId: String,
    @field:SerializedName("additional_information") val additionalInfo: AdditionalInfo
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(clientId)
        parcel.writeString(tenantId)
        parcel.writeString(contactId)
        // Calling writeToParcel directly writes no class name, so the reader must know the type;
        // createFromParcel calls AdditionalInfo.CREATOR at this same fifth position.
        additionalInfo.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneratedSessionResponse> {
        override fun createFromParcel(parcel: Parcel): GeneratedSessionResponse {
            // Arguments follow the write order: token, clientId, tenantId, contactId, then the
            // nested object.
            return GeneratedSessionResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AdditionalInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GeneratedSessionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
