/*
 * Holds a payment's identifier, amount, status, type and pix code as a Parcelable. writeToParcel
 * writes the fields in a fixed order and the Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.contratacao.data.dto.response.PaymentStatusType
import br.com.daldadex.iti.contratacao.data.dto.response.PaymentType

data class PaymentDetails(
    val paymentIdentifier: String? = null,
    val amountPaid: String? = null,
    val status: PaymentStatusType? = null,
    val paymentType: PaymentType? = null,
    val pixCode: String? = null
) : Parcelable {
    /**
     * A nonzero int flag means an enum name string follows; zero means the enum was null and no
     * string follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }
            ?.let { PaymentStatusType.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { PaymentType.valueOf(parcel.readString()!!) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentIdentifier)
        parcel.writeString(amountPaid)
        // Each enum is written as 1 plus its name, or as a lone 0 when null, matching the flag the
        // constructor checks.
        status?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        paymentType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(pixCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the identifier and amount are printed, on two lines; a null one prints as "null".
     */
    override fun toString(): String {
        return paymentIdentifier + "\n" + amountPaid
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            return PaymentDetails(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
