/*
 * Carries four optional validation switches (card status, limits, tax and toggles) that Gson reads
 * from JSON and that pass between Android components as a Parcelable. Each Boolean? is parcelled
 * as a presence Int followed, when present, by 1 or 0. createFromParcel reads them back in the
 * same order that writeToParcel writes them.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a parameterless constructor exists and Gson leaves absent keys
 * at true, except validateTax, which stays false. As a plain class rather than a data class, it
 * compares by identity.
 */
class ConfigurationPaymentMethodsDTO(
        @SerializedName("validate_status_card") val validateStatusCard: Boolean? = true,
        @SerializedName("validate_limits") val validateLimits: Boolean? = true,
        @SerializedName("validate_tax") val validateTax: Boolean? = false,
        @SerializedName("validate_toggles") val validateToggles: Boolean? = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigurationPaymentMethodsDTO> =
                object : Parcelable.Creator<ConfigurationPaymentMethodsDTO> {
                    override fun createFromParcel(parcel: Parcel): ConfigurationPaymentMethodsDTO {
                        // A stored false for validateTax arrives as 1 then 0 and reads back as
                        // false; a stored null arrives as a lone 0 and stays null instead of
                        // falling back to the constructor default.
                        val validateStatusCard = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        val validateLimits = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        val validateTax = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        val validateToggles = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        return ConfigurationPaymentMethodsDTO(
                                validateStatusCard,
                                validateLimits,
                                validateTax,
                                validateToggles
                        )
                    }

                    override fun newArray(size: Int): Array<ConfigurationPaymentMethodsDTO?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (validateStatusCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (validateStatusCard) 1 else 0)
        }
        if (validateLimits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (validateLimits) 1 else 0)
        }
        if (validateTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (validateTax) 1 else 0)
        }
        if (validateToggles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (validateToggles) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
