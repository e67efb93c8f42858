package br.com.daldadex.iti.paymentcheckout.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds data related to details of a QR Code needed to perform a payment
 */
data class QrCodeDetailsPerformPayment(
    /**
     * Whether the PAGO QR Code payment allows changes
     */
    val allowsChange: Boolean = false,
    /**
     * Original amount of the PAGO QR Code
     */
    val originalAmount: Double? = null,
    /**
     * Additional information about the PAGO QR Code as key-value pairs
     */
    val additionalInfo: List<Pair<String, String>>? = null,
    /**
     * Debtor's name of the PAGO QR Code
     */
    val qrCodeDebtorName: String? = null,
    /**
     * Debtor's document number of the PAGO QR Code
     */
    val qrCodeDebtorDocument: String? = null,
    /**
     * Additional information that is requested from the payer
     */
    val requestedInfoFromPayer: String? = null,
    /**
     * Revision of the PAGO QR Code
     */
    val revision: Int? = null,
    /**
     * Status of the PAGO QR Code
     */
    val status: String? = null,
    /**
     * Charge type of the PAGO QR Code
     */
    val chargeType: String? = null,
    /**
     * Type of the PAGO QR Code
     */
    val qrCodeTypeValue: String? = null,
    /**
     * Discount amount of the PAGO QR Code
     */
    val discountAmount: Double? = null,
    /**
     * Reduction amount of the PAGO QR Code
     */
    val reductionAmount: Double? = null,
    /**
     * Interest amount of the PAGO QR Code
     */
    val interestAmount: Double? = null,
    /**
     * Fine amount of the PAGO QR Code
     */
    val fineAmount: Double? = null,
    /**
     * Total amount of the PAGO QR Code
     */
    val totalAmount: Double? = null,
    /**
     * Due date of the PAGO QR Code
     */
    val dueDate: String? = null,
    /**
     * Modality type of the PAGO QR Code
     */
    val modalityType: String? = null,
    /**
     * Whether the PAGO QR Code can be paid after its due date
     */
    val payableAfterDueDate: String? = null,
    /**
     * Whether the PAGO QR Code can be reused after it's used to pay one time
     */
    val reusable: Boolean = false,
    /**
     * Transaction reference id of the PAGO QR Code
     */
    val txId: String? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<QrCodeDetailsPerformPayment> {
        override fun createFromParcel(parcel: Parcel): QrCodeDetailsPerformPayment {
            // Arguments are read positionally, so this order must match writeToParcel field for
            // field. A swapped or missing read shifts every later value.
            return QrCodeDetailsPerformPayment(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else {
                    // The list is laid out as a presence flag, then its size, then one serialized
                    // Pair per entry. For example, two entries become 1, 2, pair, pair.
                    val size = parcel.readInt()
                    MutableList(size) {
                        // Each entry comes back as the Pair that writeToParcel serialized here, in
                        // the same order.
                        parcel.readSerializable()
                    } as List<Pair<String, String>>
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Every slot starts null and is filled by the caller.
         */
        override fun newArray(size: Int): Array<QrCodeDetailsPerformPayment?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each nullable number is preceded by an int flag, 0 for null and 1 for present, so null and
     * zero stay distinct. Strings carry their own null marker, so they need no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (allowsChange) 1 else 0)
        if (originalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(originalAmount)
        }
        if (additionalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list still writes flag 1 and size 0, so it comes back empty rather than
            // null.
            parcel.writeInt(additionalInfo.size)
            additionalInfo.forEach {
                parcel.writeSerializable(it)
            }
        }
        parcel.writeString(qrCodeDebtorName)
        parcel.writeString(qrCodeDebtorDocument)
        parcel.writeString(requestedInfoFromPayer)
        if (revision == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(revision)
        }
        parcel.writeString(status)
        parcel.writeString(chargeType)
        parcel.writeString(qrCodeTypeValue)
        if (discountAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountAmount)
        }
        if (reductionAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(reductionAmount)
        }
        if (interestAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(interestAmount)
        }
        if (fineAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fineAmount)
        }
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount)
        }
        parcel.writeString(dueDate)
        parcel.writeString(modalityType)
        parcel.writeString(payableAfterDueDate)
        parcel.writeInt(if (reusable) 1 else 0)
        parcel.writeString(txId)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
