/*
 * Packages the payee's account and Pix key data, the payment amount and limit, the available
 * payment methods, the card transfer counters and flags, and optional card details and payment
 * order into one Parcelable value that Android can pass between components. writeToParcel writes
 * every field in declaration order, and the Parcel constructor reads them back in that same order.
 * Because a Parcel is positional, the two must always change together. Nested objects delegate to
 * their own writeToParcel or creator, and each optional nested object is preceded by a 0 or 1
 * presence flag.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.dto

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentOrderDTO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.CardPaymentDetailsVO

data class PaymentValueInformationDTO(
    val name:                                 String,
    val documentNumber:                       String,
    val entityType:                           String,
    val ispb:                                 String,
    val participantName:                      String,
    val branch:                               String,
    val accountNumber:                        String,
    val checkDigit:                           String,
    val accountType:                          String,
    val pixKeyType:                           String = "",
    val pixKeyValue:                          String = "",
    val limit:                                Double,
    val paymentOrderId:                       String,
    val paymentAmount:                        Double,
    val paymentMethods:                       List<PaymentMethodDTO>,
    val amountTransfersWithCardLimit:         Int,
    val amountTransfersWithCardUse:           Int,
    val transferToggle:                       Boolean,
    val isUnderageToggle:                     Boolean,
    val statusMinimumTransactionWithCard:     Boolean,
    val phoneNumber:                          String = "",
    val cardPaymentDetails:                   CardPaymentDetailsVO? = null,
    val endToEndId:                   String? = null,
    val payment:                              PaymentOrderDTO? = null,
    val encryptedDocumentNumber:              String? = null,
    val entryMode:                            String? = null
): Parcelable {

    // Rebuilds the object by reading values in exactly the order writeToParcel wrote them. The !!
    // on the required strings holds because those properties are non-null when written. The
    // nullable trailing strings are read without !!, so a written null comes back as null.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        // Count followed by each payment method, without per-item null markers
        List(parcel.readInt()) { PaymentMethodDTO.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<CardPaymentDetailsVO>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PaymentOrderDTO.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(documentNumber)
        parcel.writeString(entityType)
        parcel.writeString(ispb)
        parcel.writeString(participantName)
        parcel.writeString(branch)
        parcel.writeString(accountNumber)
        parcel.writeString(checkDigit)
        parcel.writeString(accountType)
        parcel.writeString(pixKeyType)
        parcel.writeString(pixKeyValue)
        parcel.writeDouble(limit)
        parcel.writeString(paymentOrderId)
        parcel.writeDouble(paymentAmount)
        // The size goes first so the reader knows how many items to decode; for example, two
        // methods are written as 2 followed by two encoded items.
        parcel.writeInt(paymentMethods.size)
        for (paymentMethod in paymentMethods) {
            paymentMethod.writeToParcel(parcel, flags)
        }
        parcel.writeInt(amountTransfersWithCardLimit)
        parcel.writeInt(amountTransfersWithCardUse)
        // Booleans are stored as 1 or 0, and the constructor turns them back into Boolean with !=
        // 0.
        parcel.writeInt(if (transferToggle) 1 else 0)
        parcel.writeInt(if (isUnderageToggle) 1 else 0)
        parcel.writeInt(if (statusMinimumTransactionWithCard) 1 else 0)
        parcel.writeString(phoneNumber)
        // The presence flag lets the reader decide whether to decode. A null cardPaymentDetails
        // writes only a 0, and the constructor returns null without reading further for this
        // field.
        if (cardPaymentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardPaymentDetails?.writeToParcel(parcel, flags)
        }
        // writeString accepts null, and the constructor's readString returns null in that case.
        parcel.writeString(endToEndId)
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, flags)
        }
        parcel.writeString(encryptedDocumentNumber)
        parcel.writeString(entryMode)
    }

    // Returns 0 to declare that no special objects, such as file descriptors, are contained.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates this creator by the name CREATOR when unparceling, so the companion must
    // keep that name.
    companion object CREATOR : Parcelable.Creator<PaymentValueInformationDTO> {
        override fun createFromParcel(parcel: Parcel): PaymentValueInformationDTO {
            return PaymentValueInformationDTO(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<PaymentValueInformationDTO?> {
            return arrayOfNulls(size)
        }
    }
}
