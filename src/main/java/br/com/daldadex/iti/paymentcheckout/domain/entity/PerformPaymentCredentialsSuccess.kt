/*
 * Carries the result of a credentialed payment as a value that can be passed between Android
 * components, with hand-written Parcel code. writeToParcel writes each field in constructor order.
 * createFromParcel reads them back in that same order and passes them to the constructor by
 * position. Nested holder and payment-detail objects are written through their own parcel code.
 * grossAmount is not written to the parcel; it is recomputed from amount and the fee whenever an
 * instance is built.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.elrerix.core.extensions.valueOrDefault
import kotlinx.parcelize.parcelableCreator

/**
 * Only the constructor properties take part in the generated equals, hashCode, copy and toString;
 * grossAmount does not.
 */
data class PerformPaymentCredentialsSuccess(
    val transactionType: String? = null,
    val type: String? = null,
    val authentication: String? = null,
    val authorizationId: String? = null,
    val endToEndId: String? = null,
    val amount: Double? = null,
    val totalAmount: Double? = null,
    val creationDate: String? = null,
    val sourceHolder: SourceHolderCredentialsSuccess? = null,
    val destinationHolder: DestinationHolderCredentialsSuccess? = null,
    val entryMode: String? = null,
    val paymentDetails: PaymentDetailsPerformPayment? = null,
    val idBeneficiary: String? = null,
    val isSameOwner: Boolean? = null,
    val iof: Double? = null,
    val spread: Double? = null,
    val netAmount: Double? = null,
    val scheduledDate: String? = null,
    val modal: HashMap<String?, Any?>? = null
) : Parcelable {

    // Amount plus the payment fee; 0.0 when no amount is set.
    val grossAmount: Double =
        valueOrDefault(amount?.plus(valueOrDefault(paymentDetails?.feeAmount, 0.0)), 0.0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionType)
        parcel.writeString(type)
        parcel.writeString(authentication)
        parcel.writeString(authorizationId)
        parcel.writeString(endToEndId)
        // Nullable non-string fields use a presence flag: 0 alone means null, 1 is followed by the
        // value. For example, amount = 10.5 writes int 1 and then double 10.5, and the reader
        // treats readInt() == 0 as null.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount)
        }
        // writeString accepts null on its own and readString returns it, so strings need no
        // separate flag.
        parcel.writeString(creationDate)
        if (sourceHolder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object's fields go inline after the flag, so its creator must read
            // exactly what this call writes.
            sourceHolder.writeToParcel(parcel, flags)
        }
        if (destinationHolder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destinationHolder.writeToParcel(parcel, flags)
        }
        parcel.writeString(entryMode)
        if (paymentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(idBeneficiary)
        if (isSameOwner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean takes two ints: null is 0; true is 1, 1; false is 1, 0.
            parcel.writeInt(if (isSameOwner) 1 else 0)
        }
        if (iof == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(iof)
        }
        if (spread == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(spread)
        }
        if (netAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(netAmount)
        }
        parcel.writeString(scheduledDate)
        // The map is written as a flag, its size, then each key with writeValue for its value.
        // Values must be types writeValue can marshal, or it throws.
        if (modal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(modal.size)
            for ((key, value) in modal) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
    }

    /**
     * 0 means the written content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformPaymentCredentialsSuccess> {
        /**
         * Reads must follow the write order exactly. A new field has to go in the same position in
         * writeToParcel, in this reader and in the constructor, or every later value is misread.
         */
        override fun createFromParcel(parcel: Parcel): PerformPaymentCredentialsSuccess {
            return PerformPaymentCredentialsSuccess(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SourceHolderCredentialsSuccess.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else DestinationHolderCredentialsSuccess.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<PaymentDetailsPerformPayment>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size read here sets both the map's initial capacity and how many
                    // key/value pairs are read.
                    val size = parcel.readInt()
                    HashMap<String?, Any?>(size).apply {
                        repeat(size) {
                            // This class's class loader is passed so readValue can resolve
                            // Parcelable or other class-based values stored in the map.
                            put(parcel.readString(), parcel.readValue(PerformPaymentCredentialsSuccess::class.java.classLoader))
                        }
                    }
                }
            )
        }

        /**
         * Supplies the typed array Android needs when unparceling arrays of this class.
         */
        override fun newArray(size: Int): Array<PerformPaymentCredentialsSuccess?> {
            return arrayOfNulls(size)
        }
    }

}
