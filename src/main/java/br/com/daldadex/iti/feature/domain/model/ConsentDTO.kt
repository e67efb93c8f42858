/*
 * Holds a single WhatsApp consent flag, true by default, that Gson maps to the whatsapp JSON key
 * and that crosses Android Parcels as an int. Equality and hashing depend only on that flag.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ConsentDTO(
    @SerializedName("whatsapp")
    private var whatsapp: Boolean = true
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ConsentDTO) {
            return false
        }

        val consentDTO = other

        if (whatsapp != consentDTO.whatsapp) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Gives 1 for true and 0 for false, so equal flags always hash alike.
        return if (whatsapp) 1 else 0
    }

    override fun toString(): String {
        return "ConsentDTO(whatsapp=$whatsapp)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The flag is encoded as the int 1 or 0, and createFromParcel must read it back with
            // readInt at the same position.
            writeInt(if (whatsapp) 1 else 0)
        }

    }

    companion object CREATOR : Parcelable.Creator<ConsentDTO> {
        override fun createFromParcel(parcel: Parcel): ConsentDTO {
            return with(parcel) {
                // Any nonzero int decodes as true; only 0 gives false.
                val whatsapp = readInt() != 0

                ConsentDTO(whatsapp)
            }
        }

        override fun newArray(size: Int): Array<ConsentDTO?> {
            return arrayOfNulls(size)
        }
    }
}
