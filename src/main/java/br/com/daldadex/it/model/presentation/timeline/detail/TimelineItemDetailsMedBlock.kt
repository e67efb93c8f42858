/*
 * Supplies the detail-screen content for a timeline entry that wraps a TimelineItemMedBlock, for
 * the Pix MED block, unblock and refund-debit transaction types. Most getters compare the stored
 * transaction type string with TransactionType enum names. Block and unblock read origin fields
 * and the original transaction's description, while every other type reads destination fields and
 * the counterpart name. Many display flags are fixed constants. Parceling writes only the wrapped
 * item, and CREATOR rebuilds the object from it, so the two sides must stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.details
import br.com.daldadex.it.model.presentation.timeline.info
import br.com.daldadex.it.model.presentation.timeline.personType
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemMedBlock
import com.daldadex.iti.core.extensions.formatCnpj
import com.daldadex.iti.core.extensions.formatCpf
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.extensions.getAttrColor
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.isCpf
import com.daldadex.iti.core.extensions.toDisplayDate
import decoder.StringDecoder

/**
 * The constructor property item overrides the base property and is also passed to the
 * TimelineItemDetails constructor. The wrapped item is the only state written to a Parcel.
 */
class TimelineItemDetailsMedBlock(override val item: TimelineItemMedBlock) : TimelineItemDetails(item), Parcelable {

    fun getMedBlockInfo(): TimelineItemMedBlock {
        return item
    }

    override fun getDisplayText(context: Context): String {
        return context.getString(R.string.btn_change_cancel)
    }

    fun getTimeMillisText(): String {
        // The pattern comes from decodeString, and the empty second argument is passed through to
        // formatTimestamp. A null date becomes "" through orEmpty before formatting.
        return timelineItem.info.date.orEmpty().formatTimestamp(decodeString(2, 306, 6187.toChar()), "")
    }

    override fun getHint(context: Context): String {
        // The type is stored as a String, so it is matched against the enum names. Any type other
        // than the three MED types gives an empty hint.
        return when (timelineItem.info.transactionType) {
            TransactionType.PIX_MED_BLOCK.name -> context.getString(R.string.timeline_med_detail_blockl)
            TransactionType.PIX_MED_UNBLOCK.name -> context.getString(R.string.timeline_med_detail_unblock)
            TransactionType.PIX_REFOUND_DEBIT_MED.name -> context.getString(R.string.timeline_med_detail_debit)
            else -> ""
        }
    }

    override fun getStatusTextColor(context: Context): Int {
        // Only unblock is shown in green; block, refund and any other type use the dark text
        // color.
        return if (isUnblock()) {
            context.getColorCompat(R.color.green_active_007A47)
        } else context.getColorCompat(R.color.black_dark_2A2A2A)
    }

    override fun getDescription(context: Context): String {
        // Block and unblock show the original transaction's description, and refund shows the
        // counterpart name. A null description or any other type gives "".
        return when (timelineItem.info.transactionType) {
            TransactionType.PIX_MED_BLOCK.name, TransactionType.PIX_MED_UNBLOCK.name ->
                item.originalTransaction.description ?: ""
            TransactionType.PIX_REFOUND_DEBIT_MED.name -> getCounterpartName()
            else -> ""
        }
    }

    fun getCounterpartName(): String {
        // This when has no else branch, so these two PersonType cases must cover every value the
        // property can take. A PJ counterpart falls back from the trade name to the name, then to
        // "".
        return when (item.personType) {
            PersonType.PF_PERSON -> item.originalTransaction.name ?: ""
            PersonType.PJ_PERSON -> item.originalTransaction.tradeName
                    ?: item.originalTransaction.name
                    ?: ""
        }
    }

    override fun isCancelable(): Boolean {
        // Only refund debit is cancelable, which is the same check that isRefund makes.
        return timelineItem.info.transactionType == TransactionType.PIX_REFOUND_DEBIT_MED.name
    }

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        // The avatar text reuses getDescription, so it follows the same per-type rule. The same
        // orange resource is passed for both color arguments.
        return TimelineItemDetailsAvatarInfo(getDescription(context), R.color.orange_dark_EC7000,
                R.color.orange_dark_EC7000, R.drawable.gradient_background_contact_orange, true)
    }

    fun getDocumentLabel(context: Context): String {
        val pixType = timelineItem.info.transactionType
        // Block and unblock label the origin document. Refund and every other type use the
        // destination document, and null becomes "" before formatting.
        return if (pixType == TransactionType.PIX_MED_BLOCK.name || pixType == TransactionType.PIX_MED_UNBLOCK.name) {
            formatDocument(context, timelineItem.info.details.originDocument ?: "")
        } else {
            formatDocument(context, timelineItem.info.details.destinationDocument ?: "")
        }
    }

    private fun formatDocument(context: Context, document: String): String {
        // Any document that isCpf rejects, including an empty one, is formatted and labeled as a
        // CNPJ.
        return if (document.isCpf()) {
            context.getString(R.string.cpf_format, document.formatCpf())
        } else {
            context.getString(R.string.cnpj_format, document.formatCnpj())
        }
    }

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        val bank = timelineItem.info.details.bankName ?: ""
        val pixType = timelineItem.info.transactionType
        // The agency follows the same origin/destination split as getDocumentLabel. Bank, account,
        // type and branch are read the same way for every type, each defaulting to "".
        val agency = if (pixType == TransactionType.PIX_MED_BLOCK.name ||
                pixType == TransactionType.PIX_MED_UNBLOCK.name) timelineItem.info.details.originAgency ?: ""
        else timelineItem.info.details.destinationAgency ?: ""
        val account = timelineItem.info.details.accountNumber ?: ""
        val type = timelineItem.info.details.accountType ?: ""
        val branchName = timelineItem.info.details.branchName ?: ""

        return TimelineItemDetailsAccountInfo(bank, agency, account, type, branchName)
    }

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        // Only refund has a history. Its two entries are the reversal, dated with the item's own
        // date and time, followed by the original payment date. A null paymentDate gives an empty
        // date string.
        if (!isRefund()) {
            return emptyList()
        }

        val sentDate = item.originalTransaction.paymentDate?.formatTimestamp(showTime = true) ?: ""

        return listOf(
                TimelineItemDetailsHistory(context.getString(R.string.timeline_payment_reversal), getFormattedDate2(),
                        context.getAttrColor(R.attr.gradientStart), context.getColorCompat(R.color.black_dark_2A2A2A)),
                TimelineItemDetailsHistory(context.getString(R.string.payment_sent), sentDate,
                        context.getAttrColor(R.attr.gradientStart), context.getColorCompat(R.color.black_dark_2A2A2A))
        )
    }

    override fun getIcon(context: Context): Drawable {
        return ShapeDrawable()
    }

    override fun getTransferTax(): TimelineItemDetailsTransferTax {
        return TimelineItemDetailsTransferTax()
    }

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        return TimelineItemDetailsCreditCard()
    }

    override fun isRecurring(): Boolean {
        val pixType = timelineItem.info.transactionType
        // This returns true for refund and for any type other than block or unblock.
        return TransactionType.PIX_MED_BLOCK.name != pixType &&
                TransactionType.PIX_MED_UNBLOCK.name != pixType
    }

    override fun getExtraHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        // blockDate comes from blockInfo and appears in both messages. Block and unblock both take
        // the else branch and share the block FAQ and message.
        val blockDate = item.blockInfo.date.toDisplayDate()
        return when {
            timelineItem.info.transactionType == TransactionType.PIX_REFOUND_DEBIT_MED.name -> {
                val title = context.getString(R.string.attendance_faqs_med_refund)
                val msg = context.getString(R.string.attendance_chat_med_refund_generic_message, getFormattedDate(), blockDate)
                TimelineItemDetailsHelpInfo(title, msg)
            }
            else -> {
                val title = context.getString(R.string.attendance_faqs_med_block)
                val msg = context.getString(R.string.attendance_chat_med_block_generic_message, getFormattedDate(), blockDate)
                TimelineItemDetailsHelpInfo(title, msg)
            }
        }
    }

    fun isUnblock(): Boolean {
        return timelineItem.info.transactionType == TransactionType.PIX_MED_UNBLOCK.name
    }

    fun isRefund(): Boolean {
        return timelineItem.info.transactionType == TransactionType.PIX_REFOUND_DEBIT_MED.name
    }

    fun getDetails(): TimelineItemDetailsVO {
        return timelineItem.details
    }

    fun getRawDate(): String {
        return timelineItem.info.date
    }

    private fun getFormattedDate2(): String {
        // This is the same date as getTimeMillisText, but it uses formatTimestamp's default
        // pattern with the time shown. It feeds the reversal entry in getHistory.
        return timelineItem.info.date.orEmpty().formatTimestamp(showTime = true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the wrapped item is written. CREATOR reads it back with
        // TimelineItemMedBlock.CREATOR, so any field added here must also be read there, in the
        // same order.
        item.writeToParcel(parcel, flags)
    }

    override fun isScheduled(): Boolean {
        return false
    }

    override fun getSubtitle(context: Context): String {
        return ""
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return false
    }

    /**
     * These fixed answers apply to all MED types. showsHistory below is also always true, even
     * though getHistory is empty for everything but refund.
     */
    override fun hasDiscount(): Boolean {
        return true
    }

    override fun showsAvatar(): Boolean {
        return true
    }

    override fun getFooter(context: Context): String {
        return ""
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun hasReceipt(): Boolean {
        return false
    }

    override fun getRawCode(): String {
        return ""
    }

    override fun showsHistory(): Boolean {
        return true
    }

    override fun isRefundable(): Boolean {
        return false
    }

    override fun hasInstallments(): Boolean {
        return false
    }

    override fun hasCashback(): Boolean {
        return false
    }

    override fun isPending(): Boolean {
        return false
    }

    override fun hasTransferTax(): Boolean {
        return false
    }

    override fun showsAccountInfo(): Boolean {
        return true
    }

    override fun hasCreditCard(): Boolean {
        return false
    }

    override fun showsHelp(): Boolean {
        return true
    }

    override fun hasQrCode(): Boolean {
        return false
    }

    companion object {
        private var cipherChars: CharArray = CharArray(0)
        /**
         * decodeString multiplies this key by each character's position. cipherChars is read
         * starting at the offset passed in.
         */
        private var cipherKey: Long = -5051342107396517331L

        // Decodes an obfuscated string from the cipher table.
        private fun decodeString(length: Int, offset: Int, key: Char): String {
            // The loop counter is the shared static StringDecoder.index. Holding
            // StringDecoder.lock keeps concurrent callers from resetting or advancing each other's
            // counter mid-loop.
            synchronized(StringDecoder.lock) {
                val chars = CharArray(length)
                StringDecoder.index = 0
                while (StringDecoder.index < length) {
                    // Each output char is the table char at index plus offset, XORed with index
                    // times cipherKey and with key. The Long result is narrowed to Int and then to
                    // Char, which keeps only the low 16 bits.
                    chars[StringDecoder.index] = (cipherChars[StringDecoder.index + offset].code.toLong() xor
                            (StringDecoder.index * cipherKey) xor key.code.toLong()).toInt().toChar()
                    StringDecoder.index++
                }
                return String(chars)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsMedBlock> {
            override fun createFromParcel(parcel: Parcel): TimelineItemDetailsMedBlock {
                // This reads the wrapped item with its own creator, mirroring writeToParcel.
                return TimelineItemDetailsMedBlock(TimelineItemMedBlock.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TimelineItemDetailsMedBlock?> {
                // The array starts filled with nulls, as Parcelable.Creator.newArray requires.
                return arrayOfNulls(size)
            }
        }
    }
}
