/*
 * Gson fills the charge figures, and the class writes them to a Parcel and reads them back in one
 * fixed order. The mutable value is also reachable as total, so setting total rewrites value,
 * which is parcelled, while finalValue stays out of the parcel.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A QR code charge's amount: what is due now, what it was, and its withdrawal or change part. */
data class AmountDTO(
    @SerializedName("value") var value: Double? = null,
    @SerializedName("original_value") val originalValue: Double? = null,
    @SerializedName("withdrawal") val withdrawal: Withdrawal? = null,
    @SerializedName("original") val original: String? = null,
    @SerializedName("original_text") val originalText: String? = null,
    @SerializedName("reduction") val reduction: Double? = null,
    @SerializedName("discount") val discount: Double? = null,
    @SerializedName("interest") val interest: Double? = null,
    @SerializedName("value_add") val valueAdd: Double? = null
) : Parcelable {

    /** What the transfer value screen sets when the payer adds a withdrawal or change (not parcelled): the charge's
     *  total (its value) and the final value paid. */
    var total: Double?
        get() = value
        set(total) {
            // Writes straight into value, so after a set both names read the same number.
            value = total
        }
    var finalValue: Double? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null Double apart from zero; each read in createFromParcel must match
        // this order and type.
        parcel.writeValue(value)
        parcel.writeValue(originalValue)
        parcel.writeParcelable(withdrawal, flags)
        parcel.writeString(original)
        parcel.writeString(originalText)
        parcel.writeValue(reduction)
        parcel.writeValue(discount)
        parcel.writeValue(interest)
        parcel.writeValue(valueAdd)
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AmountDTO> {
        /**
         * readParcelable with only a class loader is deprecated on newer Android APIs, hence the
         * suppression.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = AmountDTO(
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readParcelable(Withdrawal::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?
        )

        override fun newArray(size: Int): Array<AmountDTO?> = arrayOfNulls(size)
    }
}
