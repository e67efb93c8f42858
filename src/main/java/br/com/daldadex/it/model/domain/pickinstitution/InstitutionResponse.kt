/*
 * Carries one institution entry with its bank id, code, name, availability flag and a
 * charactersToMakeBold string, filled by Gson from the annotated JSON keys and passed between
 * Android components as a Parcelable. writeToParcel writes the five fields in a fixed order and
 * CREATOR reads them back in that same order, so both sides must change together.
 */
package br.com.daldadex.it.model.domain.pickinstitution

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class InstitutionResponse(@SerializedName("bank_id") private val bankId: String = "",
                               @SerializedName("bank_code") val bankCode: String = "",
                               @SerializedName("bank_name") val bankName: String = "",
                               @SerializedName("is_available") private val isAvaliable: Boolean = true,
                               @Expose private val charactersToMakeBold: String = "") : Parcelable {
    companion object CREATOR : Parcelable.Creator<InstitutionResponse> {
        override fun createFromParcel(parcel: Parcel): InstitutionResponse {
            // The non-null assertion throws if a null string was read; writeToParcel only writes
            // these non-null String properties.
            val bankId = parcel.readString()!!
            val bankCode = parcel.readString()!!
            val bankName = parcel.readString()!!
            // The Boolean travels as an Int: true is written as 1 and false as 0, and any nonzero
            // value reads back as true.
            val isAvaliable = parcel.readInt() != 0
            val charactersToMakeBold = parcel.readString()!!

            return InstitutionResponse(bankId, bankCode, bankName, isAvaliable, charactersToMakeBold)
        }

        override fun newArray(size: Int): Array<InstitutionResponse?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        // Zero means no contents flags are reported, since no file descriptors are written.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankId)
        parcel.writeString(bankCode)
        parcel.writeString(bankName)
        parcel.writeInt(if (isAvaliable) 1 else 0)
        parcel.writeString(charactersToMakeBold)
    }
}
