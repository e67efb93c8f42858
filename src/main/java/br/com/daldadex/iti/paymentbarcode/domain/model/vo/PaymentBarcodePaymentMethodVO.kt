/*
 * Holds one payment method entry for a barcode payment. Gson maps it from JSON through the
 * SerializedName keys, and it moves between Android components as a Parcelable. writeToParcel
 * writes every field in constructor order, and Creator.readFromParcel reads them back in that same
 * order, so the two sequences must stay aligned whenever a field is added, removed or reordered.
 * Nullable values and nested objects are preceded by a 0/1 presence int, and the installment list
 * by its element count.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elrerix.iticardthemeview.PlasticCardTheme

data class PaymentBarcodePaymentMethodVO(

    @SerializedName("type")
    private val type: String? = null,

    @SerializedName("issuer_card")
    private val issuerCard: Boolean = false,

    @SerializedName("value")
    private val value: Double? = null,

    @SerializedName("status")
    private val status: String? = null,

    @SerializedName("default_card")
    private val defaultCard: Boolean = false,

    @SerializedName("card_status")
    private val cardStatus: String = "",

    @SerializedName("creation_date")
    private val creationDate: String = "",

    @SerializedName("last_4_digits")
    private val last4Digits: String = "",

    @SerializedName("network")
    private val network: String = "",

    @SerializedName("printed_name")
    private val printedName: String = "",

    @SerializedName("uuid")
    private val uuid: String = "",

    @SerializedName("selected")
    private var selected: Boolean = false,

    @SerializedName("card_name")
    private val cardName: String = "",

    @SerializedName("card_profile")
    private val cardColor: String? = PlasticCardTheme.WHITE.value,

    @SerializedName("document_number")
    private val docNumber: String? = null,

    @SerializedName("expiration_date")
    private val expirationDate: String? = null,

    @SerializedName("verified")
    private val verified: Boolean? = null,

    @SerializedName("can_be_parcelled")
    private val canBeParcelled: Boolean = false,

    @SerializedName("payment_order_id")
    private var paymentOrderId: String? = null,

    @SerializedName("installment")
    private val paymentBarcodeInstallmentList: List<PaymentBarcodeInstallmentVO> = emptyList(),

    @SerializedName("loan")
    private val paymentBarcodeLoanDetails: PaymentBarcodeLoanDetailsVO? = null,

    @SerializedName("fee")
    private val paymentBarcodeFeeVO: PaymentBarcodeFeeVO? = null

) : Parcelable {

    // Returns 0 because none of the written values are file descriptors, so no special contents
    // flag is reported.
    override fun describeContents(): Int {
        return 0
    }

    // Booleans are written as ints, 1 for true and 0 for false, and the reader turns any nonzero
    // int back into true.
    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(type)
        dest.writeInt(if (issuerCard) 1 else 0)
        // A null value writes only 0, while 12.5 writes 1 and then 12.5; the reader checks this
        // int before deciding whether to read a double.
        if (value == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(value)
        }
        dest.writeString(status)
        dest.writeInt(if (defaultCard) 1 else 0)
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
        // Null writes 0, false writes 1 then 0, and true writes 1 then 1, so null survives the
        // round trip instead of collapsing to false.
        if (verified == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (verified) 1 else 0)
        }
        dest.writeInt(if (canBeParcelled) 1 else 0)
        dest.writeString(paymentOrderId)

        // The count goes first so the reader knows how many installments follow; an empty list
        // writes just 0.
        dest.writeInt(paymentBarcodeInstallmentList.size)
        paymentBarcodeInstallmentList.forEach { installment ->
            installment.writeToParcel(dest, flag)
        }

        // The loan and fee objects write themselves into the same parcel after a presence int, and
        // the reader rebuilds them through their own CREATOR at this same position.
        if (paymentBarcodeLoanDetails == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            paymentBarcodeLoanDetails.writeToParcel(dest, flag)
        }

        if (paymentBarcodeFeeVO == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            paymentBarcodeFeeVO.writeToParcel(dest, flag)
        }

    }

    // Creator delegates to readFromParcel and createArray, so those can also be called directly
    // with the same result.
    class Creator : Parcelable.Creator<PaymentBarcodePaymentMethodVO> {

        override fun createFromParcel(parcel: Parcel): PaymentBarcodePaymentMethodVO {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentBarcodePaymentMethodVO?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel) : PaymentBarcodePaymentMethodVO {
            // Arguments are positional, and each read consumes the parcel in the order
            // writeToParcel wrote it. The non-null String fields use !! to match their declared
            // non-null types.
            return PaymentBarcodePaymentMethodVO(
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                ArrayList<PaymentBarcodeInstallmentVO>().apply {
                    // Reads the count written before the elements; a count of 0 leaves the list
                    // empty.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(PaymentBarcodeInstallmentVO.CREATOR.createFromParcel(parcel))
                    }
                },
                ((if (parcel.readInt() == 0) null else PaymentBarcodeLoanDetailsVO.CREATOR.createFromParcel(parcel))),
                ((if (parcel.readInt() == 0) null else PaymentBarcodeFeeVO.CREATOR.createFromParcel(parcel)))
           )
        }

        fun createArray(size: Int): Array<PaymentBarcodePaymentMethodVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodePaymentMethodVO> = Creator()
    }
}
