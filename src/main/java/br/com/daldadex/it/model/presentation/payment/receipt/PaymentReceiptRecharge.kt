/*
 * Adapts a completed recharge transaction to the PaymentReceipt contract. Phone and person-type
 * data come from the PerformTransactionResponse, carrier and expiry from the optional PaymentDTO,
 * and the NSU from the response's recharge details. Bank, account, document, description and Pix
 * values are answered with empty strings or false. writeToParcel and the nested Creator must
 * handle the same three values in the same order, or a parcelled receipt is rebuilt wrongly.
 */
package br.com.daldadex.it.model.presentation.payment.receipt

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock

import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView

import com.daldadex.iti.core.extensions.applyMask
import com.daldadex.iti.core.extensions.formatPhoneNumber

import kotlin.math.sign

/**
 * Represent payment receipt for an execute recharge transaction.
 */
class PaymentReceiptRecharge(
    private val performResponse: PerformTransactionResponse,
    private val phoneNumber: String?,
    private val paymentDto: PaymentDTO?
) : PaymentReceipt(performResponse), Parcelable {

    /**
     * True only when the source holder's personType equals the id of PersonType.PF_PERSON; any
     * other value counts as not physical.
     */
    override fun isSourcePhysicalPerson(): Boolean = performResponse.sourceHolder.personType == PersonType.PF_PERSON.id

    /**
     * Joins area code and number with no separator before formatting, so formatPhoneNumber
     * receives one continuous string.
     */
    override fun sourcePhone(): String = with(performResponse.sourceHolder) { "$phoneAreaCode$phoneNumber".formatPhoneNumber() }

    override fun isDestinationPhysicalPerson(): Boolean = performResponse.destinationHolder.personType == PersonType.PF_PERSON.id

    /**
     * The mask is produced by decode on each call; a null phoneNumber yields an empty string
     * through orEmpty rather than null.
     */
    override fun destinationPhone(): String =
        phoneNumber?.applyMask(decode(24316 + SystemClock.elapsedRealtimeNanos().sign, charArrayOf()).intern()).orEmpty()

    override fun pixQRCodeDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo = TimelineItemPixQRCodeDetailsInfo()
    override fun sourceAccountType(): TimelineReceiptView.SourceAccountType = TimelineReceiptView.SourceAccountType.IT_RECHARGE
    override fun destinationAccountType(): TimelineReceiptView.DestinationAccountType = TimelineReceiptView.DestinationAccountType.IT_RECHARGE
    override fun detailsTransactionAccountType(): TimelineReceiptView.DetailsTransactionAccountType = TimelineReceiptView.DetailsTransactionAccountType.IT_WITHDRAWAL
    override fun transactionId(): String = performResponse.transactionId
    /**
     * A null paymentDto or a null recharge both give an empty carrier, which makes hasCarrier
     * false.
     */
    override fun carrier(): String = paymentDto?.recharge?.carrier.orEmpty()
    override fun hasCarrier(): Boolean = carrier().isNotEmpty()
    override fun expireIn(): String = paymentDto?.recharge?.expireIn.orEmpty()
    override fun hasExpireIn(): Boolean = expireIn().isNotEmpty()
    override fun nsu(): String = performResponse.rechargeDetails?.nsu.orEmpty()
    /**
     * Like hasCarrier and hasExpireIn, this only checks emptiness, so a missing value and an empty
     * one are treated the same.
     */
    override fun hasNsu(): Boolean = nsu().isNotEmpty()

    override fun sourceName(): String = ""
    override fun sourceDocument(): String = ""
    override fun sourceBankName(): String = ""
    override fun sourceAgency(): String = ""
    override fun sourceAccount(): String = ""
    override fun destinationName(): String = ""
    override fun destinationDocument(): String = ""
    override fun destinationBankName(): String = ""
    override fun hasSourceDocument(): Boolean = false
    override fun hasSourceAccount(): Boolean = false
    override fun hasDestinationName(): Boolean = false
    override fun hasDestinationDocument(): Boolean = false
    override fun hasDestinationAccount(): Boolean = false
    override fun hasDescription(): Boolean = false
    override fun hasPixKey(): Boolean = false
    /**
     * Sharing is offered even though most receipt fields here are blank.
     */
    override fun showShareButton(): Boolean = true
    override fun isScheduled(): Boolean = false
    override fun destinationAgency(): String = ""
    override fun isRefundable(): Boolean = false
    override fun destinationAccount(): String = ""
    override fun description(): String = ""
    override fun pixKey(): String = ""

    @Suppress("unused")
    companion object {
        private const val STRING_KEY = 6833352943287384022L

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentReceiptRecharge> = Creator()

        // Decodes an obfuscated string constant.
        private fun decode(key: Int, chars: CharArray): String {
            val decoded = CharArray(chars.size)
            for (index in chars.indices) {
                // Each character code is XORed with its index times key and with STRING_KEY, then
                // narrowed back to a Char, so the output is always as long as the input.
                decoded[index] = (chars[index].code.toLong() xor (index * key).toLong() xor STRING_KEY).toInt().toChar()
            }
            return String(decoded)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The response goes first, then phoneNumber, then paymentDto; Creator reads them back in
     * exactly this sequence, so changing one side alone misreads the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        performResponse.writeToParcel(parcel, flags)
        parcel.writeString(phoneNumber)
        parcel.writeParcelable(paymentDto, flags)
    }

    class Creator : Parcelable.Creator<PaymentReceiptRecharge> {
        override fun createFromParcel(parcel: Parcel): PaymentReceiptRecharge {
            return PaymentReceiptRecharge(
                performResponse = PerformTransactionResponse.CREATOR.createFromParcel(parcel),
                phoneNumber = parcel.readString(),
                paymentDto = parcel.readParcelable(PaymentReceiptRecharge::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PaymentReceiptRecharge?> {
            return arrayOfNulls(size)
        }

    }

}
