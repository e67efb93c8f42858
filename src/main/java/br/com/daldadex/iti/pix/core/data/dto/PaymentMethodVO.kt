/*
 * Holds one payment method as read from JSON through Gson field names and carries it between
 * Android components as a Parcelable. writeToParcel flattens the fields in a fixed sequence, and
 * Creator.readFromParcel reads them back in that same sequence, so any field added, removed or
 * moved must change both methods together. The nullable value, the nullable verified flag and the
 * nested fee each get an int presence marker first, and the installment list gets its length
 * first. The companion CREATOR is what Android uses to rebuild instances.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * selected and paymentOrderId are var, so they can change after construction, and as data class
 * properties they still take part in equals and hashCode.
 */
data class PaymentMethodVO constructor(

        @SerializedName("type") val type: String? = null,
        @SerializedName("issuer_card") val issuerCard: Boolean = false,
        @SerializedName("value") val value: Double? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("default_card") val defaultCard: Boolean = false,
        @SerializedName("card_status") val cardStatus: String = "",
        @SerializedName("creation_date") val creationDate: String = "",
        @SerializedName("last_4_digits") val last4Digits: String = "",
        @SerializedName("network") val network: String = "",
        @SerializedName("printed_name") val printedName: String = "",
        @SerializedName("uuid") val uuid: String = "",
        @SerializedName("selected") var selected: Boolean = false,
        @SerializedName("card_name") val cardName: String = "",
        @SerializedName("card_profile") val cardColor: String? = "theme1",
        @SerializedName("document_number") val docNumber: String? = null,
        @SerializedName("expiration_date") val expirationDate: String? = null,
        @SerializedName("verified") val verified: Boolean? = null,
        @SerializedName("can_be_parcelled") val canBeParcelled: Boolean = false,
        @SerializedName("payment_order_id") var paymentOrderId: String? = null,
        @SerializedName("installment") val installmentList: List<InstallmentVO> = emptyList(),
        @SerializedName("fee") val fee: Fee? = null

) : Parcelable {

    // No file descriptors are written, so the content flags are 0.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(if (issuerCard) 1 else 0)
        // value uses a presence marker: 12.5 becomes int 1 then double 12.5, while null becomes a
        // lone int 0 that readFromParcel maps back to null.
        if (value == null) {
            dest.writeInt(0) // sem valor
        } else {
            dest.writeInt(1) // sim, gravar o próximo valor no Parcel
            dest.writeDouble(value)
        }

        dest.writeString(status)
        dest.writeInt(if (defaultCard) 1 else 0)
        // These strings are read back with !!, so the reader expects them never to be null in the
        // parcel.
        dest.writeString(cardStatus)
        dest.writeString(creationDate)
        dest.writeString(last4Digits)
        dest.writeString(network)
        dest.writeString(printedName)
        dest.writeString(uuid)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeString(cardName)
        dest.writeString(cardColor)
        dest.writeString(docNumber)
        dest.writeString(expirationDate)
        // verified is a three-state flag stored in one or two ints: null as 0, true as 1 then 1,
        // false as 1 then 0.
        if (verified == null) {
            dest.writeInt(0) // sem valor
        } else {
            dest.writeInt(1) // sim, gravar o próximo valor no Parcel
            dest.writeInt(if (verified) 1 else 0)
        }
        dest.writeInt(if (canBeParcelled) 1 else 0)
        dest.writeString(paymentOrderId)
        // The length goes first so the reader knows how many installment records follow; each
        // record is written by InstallmentVO and read by its CREATOR, so those two must stay
        // symmetric.
        dest.writeInt(installmentList.size)
        installmentList.forEach { it.writeToParcel(dest, flags) }
        // fee follows the same marker rule and then hands its bytes to Fee, whose creator must
        // consume exactly what its writer produced or anything read after this object is
        // misaligned.
        if (fee == null) dest.writeInt(0) else {
            dest.writeInt(1) // sim, gravar o próximo valor no Parcel
            fee.writeToParcel(dest, flags)
        }
    }

    // Android calls createFromParcel to unparcel a single object and newArray when it needs
    // storage for a typed array of them.
    class Creator : Parcelable.Creator<PaymentMethodVO> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodVO {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodVO?> {
            return createArray(size)
        }

        /**
         * Reads strictly in writeToParcel's sequence; reading out of step yields wrong values
         * rather than a clear error.
         */
        fun readFromParcel(parcel: Parcel): PaymentMethodVO {
            val type = parcel.readString()
            val issuerCard = parcel.readInt() != 0
            val value = if (parcel.readInt() == 0) null else parcel.readDouble()
            val status = parcel.readString()
            val defaultCard = parcel.readInt() != 0
            // !! throws NullPointerException if the parcel holds null here, matching the non-null
            // defaults these fields keep.
            val cardStatus = parcel.readString()!!
            val creationDate = parcel.readString()!!
            val last4Digits = parcel.readString()!!
            val network = parcel.readString()!!
            val printedName = parcel.readString()!!
            val uuid = parcel.readString()!!
            val selected = parcel.readInt() != 0
            val cardName = parcel.readString()!!
            val cardColor = parcel.readString()
            val docNumber = parcel.readString()
            val expirationDate = parcel.readString()
            // The inner readInt runs only when the marker is nonzero, mirroring the one-or-two-int
            // layout written for verified.
            val verified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val canBeParcelled = parcel.readInt() != 0
            val paymentOrderId = parcel.readString()
            val installmentListSize = parcel.readInt()
            val installmentList = ArrayList<InstallmentVO>(installmentListSize)

            repeat(installmentListSize) {
                installmentList.add(
                    InstallmentVO.CREATOR.createFromParcel(parcel)
                )
            }

            val fee = if (parcel.readInt() == 0) {
                null
            } else {
                Fee.CREATOR.createFromParcel(parcel)
            }

            return PaymentMethodVO(
                type = type,
                issuerCard = issuerCard,
                value = value,
                status = status,
                defaultCard = defaultCard,
                cardStatus = cardStatus,
                creationDate = creationDate,
                last4Digits = last4Digits,
                network = network,
                printedName = printedName,
                uuid = uuid,
                selected = selected,
                cardName = cardName,
                cardColor = cardColor,
                docNumber = docNumber,
                expirationDate = expirationDate,
                verified = verified,
                canBeParcelled = canBeParcelled,
                paymentOrderId = paymentOrderId,
                installmentList = installmentList,
                fee = fee
            )
        }

        /**
         * Returns an all-null array of the requested length for the caller to fill.
         */
        fun createArray(size: Int): Array<PaymentMethodVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodVO> = Creator()
    }
}
