/*
 * Holds a code and a reference that Gson maps to and from the JSON keys codigo and referencia, and
 * that can travel through an Android Parcel; both fields are nullable and default to
 * defaultString() and PHONE_CODE_DEFAULT when omitted.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

/**
 * Used as the reference when none is passed to the constructor.
 */
private const val PHONE_CODE_DEFAULT = "62d3b72b-62b3-4ed4-be66-ec3a9e4617d4"

class PhoneCodeDTO(
    @SerializedName("codigo")
    private var code: String? = defaultString(),
    @SerializedName("referencia")
    private var reference: String? = PHONE_CODE_DEFAULT
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, code first; a change to either
     * order would swap the fields, and nulls survive the round trip because writeString and
     * readString both carry null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(reference)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneCodeDTO) return false

        if (code != other.code) return false
        if (reference != other.reference) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an instance with both fields null hashes to 0.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (reference?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels the fields with their JSON names rather than the property names.
        return "PhoneCodeDTO(codigo=$code, referencia=$reference)"
    }

    companion object CREATOR : Parcelable.Creator<PhoneCodeDTO> {
        override fun createFromParcel(parcel: Parcel): PhoneCodeDTO {
            return PhoneCodeDTO(parcel)
        }

        override fun newArray(size: Int): Array<PhoneCodeDTO?> {
            return arrayOfNulls(size)
        }
    }

}
