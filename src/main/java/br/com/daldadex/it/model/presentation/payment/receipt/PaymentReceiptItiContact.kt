/*
 * Turns a completed transaction response into the fields a timeline receipt view reads for a
 * payment to a contact. Every property is a getter that is evaluated on each read from the wrapped
 * response, the contact flag or the phone number. Person-type checks compare the source or
 * destination entity type with the PF or PJ ids to choose flags and account types. The object
 * travels through a Parcel, so writeToParcel and the companion CREATOR must handle the same three
 * values in the same order.
 */
package br.com.daldadex.it.model.presentation.payment.receipt

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.core.extensions.formatPhone
import com.daldadex.iti.core.extensions.formatPhoneWithPattern
import com.daldadex.iti.core.extensions.maskDocument
import crypto.StringCipherState

class PaymentReceiptItiContact(
    private val responsePayment: PerformTransactionResponse,
    private val isInListContacts: Boolean,
    private val phoneNumber: String?
) : PaymentReceipt(responsePayment), Parcelable {
    override val isCancelable get() = false
    override val isSourcePersonPf: Boolean
        get() = responsePayment.source.entityType == PersonType.PF_PERSON.id
    override val isDestinationPfPerson: Boolean
        get() = responsePayment.destination.entityType == PersonType.PF_PERSON.id
    override val isDestinationPfAccount: Boolean
        get() = responsePayment.destination.entityType == PersonType.PF_PERSON.id
    override val isDestinationPjPerson: Boolean
        get() = responsePayment.destination.entityType == PersonType.PJ_PERSON.id
    override val isSourcePfAccount: Boolean
        get() = responsePayment.source.entityType == PersonType.PF_PERSON.id
    override val isSourcePjAccount: Boolean
        get() = responsePayment.source.entityType == PersonType.PJ_PERSON.id
    override val destinationAccountType: TimelineReceiptView.DestinationAccountType
        get() = when (responsePayment.destination.entityType) {
            PersonType.PF_PERSON.id -> TimelineReceiptView.DestinationAccountType.PF_IT
            PersonType.PJ_PERSON.id -> TimelineReceiptView.DestinationAccountType.PJ_IT
            else -> TimelineReceiptView.DestinationAccountType.UNION_POS
        }
    override val detailsAccountType: TimelineReceiptView.DetailsTransactionAccountType
        get() = TimelineReceiptView.DetailsTransactionAccountType.IT_WITHDRAWAL
    override val paymentIdentifier: String?
        get() = responsePayment.payment.identifier
    override val transactionCode: String?
        get() = responsePayment.transactionCode

    /**
     * No fields are filled in, so the result carries only its constructor defaults.
     */
    override fun buildQrCodeDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo {
        return TimelineItemPixQRCodeDetailsInfo()
    }
    override val formattedPhoneNumber: String
        get() = if (isInListContacts) {
            phoneNumber?.formatPhoneWithPattern(decodeString(true, intArrayOf(), byteArrayOf()).intern()).orEmpty()
        } else {
            phoneNumber?.formatPhone().orEmpty()
        }

    override val footer: String
        get() = ""
    override val header: String
        get() = ""
    override val isEnabled: Boolean
        get() = true
    override val isExpandable: Boolean
        get() = false
    override val isShareable: Boolean
        get() = false
    override val note: String
        get() = ""

    /**
     * destinationDocument and destinationFormattedName both come from destination.name. The first
     * formats it as a document and the second masks it.
     */
    override val destinationDocument: String?
        get() = responsePayment.destination.name.formatDocument()
    override val destinationFormattedName: String?
        get() = responsePayment.destination.name.maskDocument()
    /**
     * Uses bankAccount first, then displayName, and returns an empty string only when both are
     * null.
     */
    override val destinationName: String
        get() = responsePayment.destination.bankAccount ?: responsePayment.destination.displayName ?: ""
    override val secondaryText: String
        get() = ""

    override val sourceFormattedDocument: String
        get() = responsePayment.source.documentNumber.formatDocument()
    /**
     * Uses companyName first, then name, and returns an empty string only when both are null.
     */
    override val sourceDisplayName: String
        get() = responsePayment.source.companyName ?: responsePayment.source.name ?: ""
    override val sourceFormattedName: String?
        get() = responsePayment.source.documentNumber.maskDocument()
    override val sourceDescription: String
        get() = responsePayment.source.name

    override val isDestinationPjAccount: Boolean
        get() = responsePayment.destination.entityType == PersonType.PJ_PERSON.id

    override val isSourcePjPerson: Boolean
        get() = responsePayment.source.entityType == PersonType.PJ_PERSON.id
    override val subtitle: String
        get() = ""
    override val sourceAccountType: TimelineReceiptView.SourceAccountType
        get() = if (responsePayment.source.entityType == PersonType.PF_PERSON.id) {
            TimelineReceiptView.SourceAccountType.PF_IT
        } else {
            TimelineReceiptView.SourceAccountType.PJ_IT
        }
    override val sourceAccountName: String
        get() {
            // Joins the area code and the number before formatting. For example, area code 11 and
            // number "912345678" become "11912345678", which formatPhone then lays out.
            return "${
                responsePayment.source.phoneAreaCode.toString()
            }${responsePayment.source.phoneNumber}".formatPhone()
        }

    /**
     * No file descriptors are written into the parcel, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is fixed: the response first, then the contact flag as 1 or 0, then the
        // nullable phone string. createFromParcel reads the values back in exactly this order.
        responsePayment.writeToParcel(dest, flags)
        dest.writeInt(if (isInListContacts) 1 else 0)
        dest.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<PaymentReceiptItiContact> {
        private val encodedChars: CharArray = charArrayOf()

        // Decodes a slice of encodedChars: optional bit unmasking, rotation, reversal and shift.
        private fun decodeString(reverse: Boolean, params: IntArray, mask: ByteArray?): String {
            // The loops use StringCipherState.index, a counter held outside this method, as their
            // loop variable. Holding the shared lock stops two callers from advancing each other's
            // loops.
            return synchronized(StringCipherState.lock) {
                // params needs at least four ints: the offset and length of the slice, then the
                // shift, then the rotation. offset plus length must fit inside encodedChars, or
                // arraycopy throws.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                if (mask != null) {
                    val unmasked = CharArray(length)
                    StringCipherState.index = 0
                    var previous = '\u0000'
                    while (StringCipherState.index < length) {
                        val position = StringCipherState.index
                        if (mask[position].toInt() == 1) {
                            // Each decoded char is twice the stored code, plus the mask bit, minus
                            // the char decoded just before it. For example, stored 40 with bit 1
                            // and previous 0 gives 81. Stored 50 with bit 0 then gives 100 minus
                            // 81, which is 19.
                            unmasked[position] = ((chars[position].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            unmasked[position] = ((chars[position].code shl 1) - previous.code).toChar()
                        }
                        previous = unmasked[position]
                        StringCipherState.index++
                    }
                    chars = unmasked
                }
                // The steps run in a fixed order: unmask, rotate, reverse, then shift.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // This rotates left by rotation places. With "abcde" and rotation 2, split is
                    // 3, so "ab" moves to the end and the result is "cdeab". A rotation greater
                    // than length would make split negative.
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    StringCipherState.index = 0
                    while (StringCipherState.index < length) {
                        reversed[StringCipherState.index] = chars[length - StringCipherState.index - 1]
                        StringCipherState.index++
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    StringCipherState.index = 0
                    while (StringCipherState.index < length) {
                        // Subtracts the shift from every char code. A shift of zero or less skips
                        // this loop.
                        chars[StringCipherState.index] = (chars[StringCipherState.index].code - params[2]).toChar()
                        StringCipherState.index++
                    }
                }
                String(chars)
            }
        }

        override fun createFromParcel(parcel: Parcel): PaymentReceiptItiContact {
            // Any nonzero int read back counts as true for the contact flag.
            return PaymentReceiptItiContact(
                PerformTransactionResponse.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentReceiptItiContact?> {
            return arrayOfNulls(size)
        }
    }
}
