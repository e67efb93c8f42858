/*
 * Turns a successful Pix refund result and an optional Pix transfer record into the fields that a
 * timeline receipt screen reads, and lets the pair travel through a Parcel. Each property is a
 * getter that recomputes its value on every read from the two constructor values. Most prefer the
 * transfer record and fall back to the refund result. Several switch on whether the refund type
 * equals "PIX_REFOUND_DEBIT_MED". writeToParcel and CREATOR must use the same order: refund
 * result, then a presence flag, then the transfer record if present.
 */
package br.com.daldadex.iti.pix.refund.presentation.receipt

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.ViewConfiguration
import br.com.daldadex.iti.pix.refund.domain.model.PixDTO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.pix.refund.presentation.RefundReceipt
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatAmount
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCharge
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDocument
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatMedAmount
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatTime
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatTimestamp
import br.com.daldadex.iti.timeline.domain.entity.PixTimelineItemDetailsAccountInfo
import decoding.DecodeState
import kotlinx.parcelize.parcelableCreator

/**
 * pixDTo may be null, and then every getter that reads it yields null, false or an empty-string
 * fallback instead of throwing.
 */
class PixRefundReceipt(
    private val responseRefund: SuccessfulPixRefundBO,
    private val pixDTo: PixDTO?
) : RefundReceipt(responseRefund), Parcelable {

    /**
     * The bank name is null when pixDTo is null.
     */
    override fun createSourceAccountInfo(context: Context): PixTimelineItemDetailsAccountInfo {
        return PixTimelineItemDetailsAccountInfo(pixDTo?.sourceBankName)
    }

    override fun createDestinationAccountInfo(context: Context): PixTimelineItemDetailsAccountInfo {
        return PixTimelineItemDetailsAccountInfo(pixDTo?.destinationBankName)
    }

    override val refundId: String?
        get() {
            val originalId = pixDTo?.pixEndToEndId
            val authId = responseRefund.authorizationId
            // A null or blank end-to-end id falls back to the authorization id. For example, an id
            // of "   " returns authorizationId.
            return if (!originalId.isNullOrBlank()) originalId else authId
        }

    /**
     * Entity-type codes are compared exactly, so a null pixDTo or any other code gives false. The
     * same holds for the other "F"/"J" flags below.
     */
    override val isRefused: Boolean
        get() = pixDTo?.sourceEntityType == "F"

    override val isRejected: Boolean
        get() = pixDTo?.destinationEntityType == "F"

    override val formattedAmount: String?
        get() {
            // Only the exact type "PIX_REFOUND_DEBIT_MED" uses formatMedAmount. Any other type,
            // including null, uses formatAmount.
            return if (responseRefund.type == "PIX_REFOUND_DEBIT_MED") {
                formatMedAmount(responseRefund.amount)
            } else {
                formatAmount(responseRefund.amount)
            }
        }

    override val requestId: String?
        get() = responseRefund.authentication

    override val isCancelled: Boolean
        get() = pixDTo?.sourceEntityType == "J"

    /**
     * The fallback chain is trading name, then source holder name, then "", so the result is never
     * null.
     */
    override val payerName: String?
        get() = pixDTo?.sourceTradingName ?: responseRefund.sourceHolder.name ?: ""

    override val isRetryable: Boolean
        get() = pixDTo?.destinationEntityType == "J"

    override val formattedTime: String?
        get() = formatTime(responseRefund.eventDate)

    override val refundTimestamp: String?
        get() {
            // The MED branch passes a second argument, built at runtime by transformChars. Every
            // other type uses the single-argument formatTimestamp.
            return if (responseRefund.type == "PIX_REFOUND_DEBIT_MED") {
                // The second argument is kept in encoded form and decoded at runtime
                formatTimestamp(
                    responseRefund.eventDate,
                    transformChars(
                        MotionEvent.axisFromString("") + 3,
                        ViewConfiguration.getScrollFriction().compareTo(0.0f) + 234,
                        isReversDecodeKey,
                        charArrayOf('\uffca', '7'),
                        2 - (android.os.Process.myPid() shr 22)
                    ).intern()
                )
            } else {
                formatTimestamp(responseRefund.eventDate)
            }
        }

    override val formattedValue: String?
        get() {
            return if (responseRefund.type == "PIX_REFOUND_DEBIT_MED") {
                formatMedAmount(responseRefund.amount)
            } else {
                formatAmount(responseRefund.amount)
            }
        }

    override val isSettled: Boolean
        get() = pixDTo?.sourceEntityType == "J"

    override val formattedRequestDate: String?
        get() = formatTime(responseRefund.eventDate)

    override val sourceName: String?
        get() {
            // With a destination type of "F", only the holder name is used, with no trading-name
            // or empty-string fallback. Otherwise the chain matches payerName.
            return if (pixDTo?.destinationEntityType == "F") {
                responseRefund.sourceHolder.name
            } else {
                pixDTo?.sourceTradingName ?: responseRefund.sourceHolder.name ?: ""
            }
        }

    override val subtitle: String?
        get() {
            // A non-empty destination holder name on the refund result takes precedence. When it
            // is empty, the transfer record's trading name is used, which is null if pixDTo is
            // null.
            return if (responseRefund.destinationHolder.name.isNotEmpty()) {
                refund.destinationHolder.name
            } else {
                pixDTo?.destinationTradingName
            }
        }

    /**
     * The refund details' return reason wins. The transfer record's reason is read only when that
     * is null.
     */
    override val institutionName: String?
        get() = responseRefund.successfulRefundDetailsBO.returnReason ?: pixDTo?.reason

    override val formattedCharge: String?
        get() = formatCharge(responseRefund.amount)

    override val amount: Double?
        get() = responseRefund.successfulRefundDetailsBO.availableReturnAmount

    override val payerDocument: String?
        get() {
            // A missing transfer record and a null or empty formatted document both produce "".
            return if (pixDTo != null) {
                val document = formatDocument(pixDTo.sourceHolder.documentNumber)
                if (document.isNullOrEmpty()) "" else document
            } else ""
        }

    override val pixKey: String?
        get() = pixDTo?.pixDictKey

    /**
     * MED refunds expose the original end-to-end id, and other types expose the original Pix id.
     * Both are null without pixDTo.
     */
    override val additionalInfo: String?
        get() = if (responseRefund.type == "PIX_REFOUND_DEBIT_MED") {
            pixDTo?.pixEndToEndOriginalId
        } else {
            pixDTo?.pixOriginalId
        }

    override val endToEndId: String?
        get() = pixDTo?.pixEndToEndId

    override val institution: String?
        get() = pixDTo?.paymentUserMessage

    override val refundType: String?
        get() = responseRefund.type

    override val extraInfo: String?
        get() = ""

    override val sourceAccountType: TimelineReceiptView.SourceAccountType
        get() {
            // The MED type gets its own source account type. Every other value maps to PIX_REFUND.
            return if (responseRefund.type == "PIX_REFOUND_DEBIT_MED") {
                TimelineReceiptView.SourceAccountType.TYPE_PIX_REFOUND_DEBIT_MED
            } else {
                TimelineReceiptView.SourceAccountType.PIX_REFUND
            }
        }

    override val destinationAccountType: TimelineReceiptView.DestinationAccountType
        get() = TimelineReceiptView.DestinationAccountType.PIX_REFUND

    override val detailsTransactionAccountType: TimelineReceiptView.DetailsTransactionAccountType
        get() = TimelineReceiptView.DetailsTransactionAccountType.PIX_REFUND

    override val footer: String?
        get() = ""

    override val note: String?
        get() = ""

    override val secondaryText: String?
        get() = ""

    override val primaryText: String?
        get() = ""

    override val hint: String?
        get() = ""

    /**
     * Unlike subtitle, this checks the trading name first and ends in "".
     */
    override val message: String?
        get() = pixDTo?.destinationTradingName ?: responseRefund.destinationHolder.name ?: ""

    override val isExpandable: Boolean
        get() = false

    override val showDetails: Boolean
        get() = true

    override val hasAttachment: Boolean
        get() = false

    override val isVisible: Boolean
        get() = true

    override val isEditable: Boolean
        get() = false

    override val isDebited: Boolean
        get() = pixDTo?.destinationEntityType == "J"

    override val isEnabled: Boolean
        get() = true

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PixRefundReceipt> {
            override fun createFromParcel(parcel: Parcel): PixRefundReceipt {
                // The refund result is read first because writeToParcel writes it first.
                val responseRefund = SuccessfulPixRefundBO.CREATOR.createFromParcel(parcel)
                // The int flag mirrors writeToParcel: 0 means no transfer record was written, and
                // any other value means one follows.
                val pixDTo = if (parcel.readInt() == 0) null else parcelableCreator<PixDTO>().createFromParcel(parcel)
                return PixRefundReceipt(
                    responseRefund = responseRefund,
                    pixDTo = pixDTo
                )
            }

            override fun newArray(size: Int): Array<PixRefundReceipt?> {
                return arrayOfNulls(size)
            }
        }
        private val isReversDecodeKey: Boolean = true
        private val decodeOffset: Int get() = 66
        /**
         * Builds a string of length size in three passes. First, each of the first size chars of
         * extra is shifted by adjust minus decodeOffset. Then, when shift is positive, the array
         * is rotated left by shift. Finally, it is reversed when reverse is true. extra needs at
         * least size chars, and shift must not exceed size, or indexing and arraycopy throw.
         * Example rotation: size 3, shift 1 turns [a,b,c] into [b,c,a], and reversing then gives
         * [a,c,b].
         */
        private fun transformChars(size: Int, adjust: Int, reverse: Boolean, extra: CharArray, shift: Int):
                String = synchronized(DecodeState.lock) {
            var result = CharArray(size)
            DecodeState.index = 0
            while (DecodeState.index < size) {
                DecodeState.current = extra[DecodeState.index]
                result[DecodeState.index] = DecodeState.current + adjust
                result[DecodeState.index] = result[DecodeState.index] - decodeOffset
                DecodeState.index++
            }
            if (shift > 0) {
                DecodeState.shift = shift
                val temp = CharArray(size)
                System.arraycopy(result, 0, temp, 0, size)
                // The first shift chars of the copy go to the tail.
                System.arraycopy(temp, 0, result, size - DecodeState.shift, DecodeState.shift)
                // The remaining chars move to the front, which completes the left rotation.
                System.arraycopy(temp, DecodeState.shift, result, 0, size - DecodeState.shift)
            }
            if (reverse) {
                val reversed = CharArray(size)
                DecodeState.index = 0
                while (DecodeState.index < size) {
                    reversed[DecodeState.index] = result[size - DecodeState.index - 1]
                    DecodeState.index++
                }
                result = reversed
            }
            result.concatToString()
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The refund result always comes first, matching createFromParcel.
        responseRefund.writeToParcel(out, flags)
        if (pixDTo != null) {
            // The flag 1 tells createFromParcel that a transfer record follows. Writing 0 below
            // lets the reader restore null.
            out.writeInt(1)
            pixDTo.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }
}
