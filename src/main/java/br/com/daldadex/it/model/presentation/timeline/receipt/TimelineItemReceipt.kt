package br.com.daldadex.it.model.presentation.timeline.receipt

import br.com.daldadex.it.model.domain.common.InstitutionMapper
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.presentation.Receipt
import br.com.daldadex.it.model.presentation.timeline.TimelineItem
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccountInfo
import br.com.daldadex.iti.pix.core.data.dto.AdditionalInfoDTO
import android.content.Context
import com.daldadex.iti.core.extensions.formatTimestamp
import crypto.DecodeState2

/**
 * Timeline Item Receipt
 *
 * This type acts as a strategy type for individual [TimelineItem] types presentation data
 */
abstract class TimelineItemReceipt(protected val timelineItem: TimelineItem) : Receipt {


    /** Who received the money (the other side of a payment sent). */
    open fun getRecipientName(): String = timelineItem.counterpartyInfo.counterpartyName.orEmpty()

    /** Who sent the money (the other side of a payment received). */
    open fun getSenderName(): String = timelineItem.counterpartyInfo.counterpartyName.orEmpty()

    fun getTransactionId(): String {
        return timelineItem.data.accountInfo.commonTransactionIdentifier
    }

    override fun getHeading(): String {
        return super.getHeading()
    }

    override fun getSubheading(): String {
        return super.getSubheading()
    }

    override fun getFooter(): String {
        return super.getFooter()
    }

    override fun getAdditionalInfo(): List<AdditionalInfoDTO> {
        return super.getAdditionalInfo()
    }

    override fun getIconResId(context: Context): Int? {
        return super.getIconResId(context)
    }

    override fun getStatusLabel(): String {
        return super.getStatusLabel()
    }

    override fun getTimeLabel(): String {
        return super.getTimeLabel()
    }

    override fun getCounterpartyLabel(): String {
        return super.getCounterpartyLabel()
    }

    abstract override fun getTitle(): String

    abstract override fun getCaption(): String

    abstract override fun getCategory(): String

    override fun getPlaceholder(): String {
        return ""
    }

    override fun getSecondaryText(): String {
        return ""
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return super.isCancelable()
    }

    override fun isShareable(): Boolean {
        return super.isShareable()
    }

    override fun getNote(): String {
        return ""
    }

    override fun getContentDescription(context: Context): String {
        return ""
    }

    override fun hasAdditionalInfo(): Boolean {
        return false
    }

    override fun isHighlighted(): Boolean {
        return false
    }

    override fun getAmountLabel(): String {
        return super.getAmountLabel()
    }

    override fun getReceiptCode(): String {
        return super.getReceiptCode()
    }

    override fun getPaymentMethod(): String {
        return super.getPaymentMethod()
    }

    override fun getBankName(): String {
        return timelineItem.data.accountInfo.bankName ?: ""
    }

    override fun getFormattedDate(): String {
        return formatTimestamp(timelineItem.data.transactionDate)
    }

    override fun getFormattedAmount(): String {
        return timelineItem.value.toString().removePrefix(decodeString(2, 53, 36037.toChar()))
    }

    override fun getPersonName(): String {
        return when (timelineItem.timelineItemType) {
            PersonType.PF_PERSON -> timelineItem.counterpartyInfo.counterpartyName ?: ""
            PersonType.PJ_PERSON -> timelineItem.counterpartyInfo.counterpartyTradingName
                    ?: (timelineItem.counterpartyInfo.counterpartyName ?: "")
        }
    }

    override fun getCounterpartyDocument(): String {
        return when (timelineItem.counterpartyType) {
            PersonType.PF_PERSON -> timelineItem.counterpartyInfo.payerNumber ?: ""
            PersonType.PJ_PERSON -> timelineItem.counterpartyInfo.receiverNumber
                    ?: (timelineItem.counterpartyInfo.payerNumber ?: "")
        }
    }

    override fun getDescription(): String {
        return timelineItem.getDescription().toString()
    }

    override fun getKeyValue(): String {
        return super.getKeyValue()
    }

    override fun getOriginAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        val bankNumber = timelineItem.data.accountInfo.originBankNumber ?: ""
        val bankName = timelineItem.data.accountInfo.originBankName
                ?: InstitutionMapper.getInstitutionName(context, timelineItem.data.accountInfo.originBankNumber)
                ?: ""
        val branch = timelineItem.data.accountInfo.originAgencyNumber ?: ""
        val number = timelineItem.data.accountInfo.originAccountNumber ?: ""
        val dv = timelineItem.data.accountInfo.originAccountDigit ?: ""

        return TimelineItemDetailsAccountInfo(
            bankNumber,
            bankName,
            branch,
            number,
            dv
        )
    }

    override fun getDestinationAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        val bankNumber = timelineItem.data.accountInfo.destinationBankNumber ?: ""
        val bankName = timelineItem.data.accountInfo.destinationBankName ?: InstitutionMapper.getInstitutionName(context, timelineItem.data.accountInfo.destinationBankNumber)
        ?: ""
        val branch = timelineItem.data.accountInfo.destinationAgencyNumber ?: ""
        val number = timelineItem.data.accountInfo.destinationAccountNumber ?: ""
        val dv = timelineItem.data.accountInfo.destinationAccountDigit ?: ""

        return TimelineItemDetailsAccountInfo(
            bankNumber,
            bankName,
            branch,
            number,
            dv
        )
    }

    companion object {
        private val encodedChars = charArrayOf()
        private const val decodeKey = -8179866826384763942L

        // Rebuilds an embedded string from encodedChars, starting at offset, xor-ed with the index key and the given char.
        private fun decodeString(length: Int, offset: Int, key: Char): String {
            synchronized(DecodeState2.lock) {
                val chars = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong()
                            xor (DecodeState2.index.toLong() * decodeKey)
                            xor key.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(chars)
            }
        }
    }

}
