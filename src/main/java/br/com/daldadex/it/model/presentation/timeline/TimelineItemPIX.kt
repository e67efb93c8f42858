/*
 * Turns a Pix timeline entry (TimelineItemVO) into what a timeline row needs: colors, amount text,
 * labels, icon glyphs, accessibility text, and the details and receipt objects. Most answers
 * branch on two strings in the VO. The category string is parsed into CategoryTransaction to tell
 * scheduled items from canceled ones. The transactionType string is compared with TransactionType
 * names to spot open-banking debits and schedules. The companion holds formatters for Pix keys and
 * CPF/CNPJ documents, plus a string decoder that works on shared BlockCipher state under
 * BlockCipher.lock. Parceling writes only the wrapped VO and rebuilds the item from it.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TimelinePixTypeKey
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPix
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPix.CategoryTransaction
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptPaymentPix
import br.com.daldadex.iti.pix.core.domain.entity.PixModality
import com.daldadex.iti.core.extensions.formatCnpj
import com.daldadex.iti.core.extensions.formatCpf
import com.daldadex.iti.core.extensions.formatMoney
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.maskCpf
import crypto.BlockCipher

/**
 * Open so subclasses can override isScheduled, isStrikethrough and the other open members, which
 * every display method here goes through.
 */
open class TimelineItemPIX(
    open val domainTimelineItem: TimelineItemVO
) : TimelineItem(domainTimelineItem), Parcelable {

    override fun getBadgeCount(): Int? = null
    override fun getAmountValue(): Double? = null
    override fun getAmountColor(context: Context): Int {
        // The open-banking schedule test runs first, so a SCHEDULED_OPB item stays dark even
        // though isScheduled() is also true for it. For example, category "SCHEDULED_OPB" gives
        // black, "SCHEDULED" or "SCHEDULED_CANCEL" gives grey, and an unknown category gives
        // black.
        val colorRes = if (isScheduled() && domainTimelineItem.category == CategoryTransaction.SCHEDULED_OPB.name) {
            R.color.black_dark_2A2A2A
        } else if (isScheduled() || isCanceled()) {
            R.color.grey_dark_6B6B6B
        } else {
            R.color.black_dark_2A2A2A
        }
        return context.getColorCompat(colorRes)
    }

    override fun getSecondaryText(): String? = null
    override fun getTertiaryText(): String? = null

    /**
     * Scheduled and canceled items show the bare money value, struck through when
     * isStrikethrough() holds, which by default means only when canceled. Every other item gets
     * the prefix from decryptString in front of the amount, with no span.
     */
    override fun getFormattedAmount(): SpannableString {

        if (isScheduled() || isCanceled()) {
            val formattedAmount = domainTimelineItem.pixData.amount.formatMoney()
            val amountText = SpannableString(formattedAmount)
            if (isStrikethrough()) {
                val strike = StrikethroughSpan()
                // The span covers the whole text, from 0 to its length, so the full amount
                // including the currency mark is struck.
                amountText.setSpan(strike, 0, amountText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return amountText
        } else {
            // intern() returns the canonical String instance for the decoded prefix.
            val prefix = decryptString(2 - Drawable.resolveOpacity(0, 0), intArrayOf()).intern()
            val formattedAmount = domainTimelineItem.pixData.amount.formatMoney()
            return SpannableString("$prefix$formattedAmount")
        }


    }

    /**
     * This is a hook separate from isCanceled(), so a subclass can strike amounts in other states
     * without changing the canceled logic.
     */
    open fun isStrikethrough(): Boolean {
        return isCanceled()
    }

    /**
     * Only scheduled or canceled items expose the Pix key value here; completed items return an
     * empty string, and getStatusText shows the key for them instead.
     */
    override fun getDisplayKey(): String {

        return if (isScheduled()) {
            getPixKeyValue()
        } else if (isCanceled()) {
            getPixKeyValue()
        } else {
            ""
        }
    }

    /**
     * Scheduled, canceled and open-banking debit items get no "via" label. For the rest, the
     * withdraw modality is checked before the change modality, and the key label is the fallback.
     */
    override fun getViaLabel(context: Context): String {
        if (isScheduled()) {
            return ""
        }
        return if (!isCanceled() && !isDebitOpenBanking()) {
            if (isWithdrawModality()) {
                context.getString(R.string.pix_withdraw_via)
            } else if (isChangeModality()) {
                context.getString(R.string.pix_change_via)
            } else {
                context.getString(R.string.pix_key_via)
            }
        } else {
            ""
        }
    }

    /**
     * This checks the same three transaction types as isOpenBankingType, but it returns the
     * localized tag text, or an empty string when the type does not match.
     */
    override fun getOpenBankingTag(context: Context): String {
        val transactionType = domainTimelineItem.transactionType
        return if (transactionType == TransactionType.PIX_DEBIT_OPB.name ||
            transactionType == TransactionType.PIX_SCHEDULED_OPB.name ||
            transactionType == TransactionType.PIX_SCHEDULED_CANCEL_OPB.name
        ) {
            context.getString(R.string.pix_item_open_banking)
        } else {
            ""
        }
    }

    override fun createDetails(): TimelineItemDetails {

        return TimelineItemDetailsPix(this)
    }

    override fun createReceipt(): TimelineItemReceipt {
        return TimelineItemReceiptPaymentPix(this)
    }

    /**
     * The checks are ordered and the first match wins. A SCHEDULED_CANCEL_OPB item therefore gets
     * the open-banking cancel text even though isCanceled() is also true for it. A plain debit is
     * open banking only by transactionType, and it is tested before the modality checks.
     */
    override fun getAccessibilityDescription(context: Context): String {
        val typeResId = if (isScheduled() && domainTimelineItem.category == CategoryTransaction.SCHEDULED_OPB.name) {
            R.string.timeline_pix_open_banking_schedule_payment_accessibility
        } else if (domainTimelineItem.category == CategoryTransaction.SCHEDULED_CANCEL_OPB.name) {
            R.string.timeline_pix_open_banking_cancel_schedule_payment_accessibility
        } else if (isScheduled()) {
            R.string.timeline_pix_schedule_payment_acessibility
        } else if (isCanceled()) {
            R.string.timeline_pix_cancel_schedule_payment_acessibility
        } else if (isDebitOpenBanking()) {
            R.string.timeline_pix_open_banking_payment_accessibility
        } else if (isWithdrawModality()) {
            R.string.timeline_pix_withdraw_acessibility
        } else if (isChangeModality()) {
            R.string.timeline_pix_change_acessibility
        } else {
            R.string.timeline_pix_payment_acessibility
        }

        // Scheduled and canceled items describe the payment by the key value. Other items use the
        // status text, which for them is also the key value.
        val paymentDescription = if (isScheduled()) {
            getDisplayKey()
        } else if (isCanceled()) {
            getDisplayKey()
        } else {
            getStatusText(context)
        }

        // Arguments are passed in the order date, person name, payment description, amount. The
        // SpannableString amount reaches %s through toString(), so the strike-through is not part
        // of the spoken text.
        return String.format(
            context.getString(typeResId),
            getDateFullText(context),
            getPersonName(),
            paymentDescription,
            getFormattedAmount()
        )
    }

    override fun getLabelColor(context: Context): Int {
        return context.getColorCompat(R.color.black_dark_2A2A2A)
    }

    override fun getTextColor(context: Context): Int {
        val colorRes = if (isScheduled() || isCanceled()) {
            R.color.grey_dark_6B6B6B
        } else {
            R.color.black_dark_2A2A2A
        }

        return context.getColorCompat(colorRes)
    }


    /**
     * The text chosen here mirrors getDisplayKey: fixed schedule or canceled labels for those two
     * states, and the counterparty name otherwise.
     */
    override fun getStatusText(context: Context): String {
        return if (isScheduled()) {
            context.getString(R.string.payment_schedule)
        } else if (isCanceled()) {
            context.getString(R.string.payment_schedule_canceled)
        } else {
            getPixKeyValue()
        }
    }

    /**
     * enumValueOf needs an exact, case-sensitive constant name and throws on anything else. The
     * catch turns an unknown category into "not scheduled" instead of a crash.
     */
    open fun isScheduled(): Boolean {
        val category = try {
            enumValueOf<TimelineItemDetailsPix.CategoryTransaction>(domainTimelineItem.category)
        } catch (e: Exception) {
            null
        } ?: return false

        return when (category) {
            TimelineItemDetailsPix.CategoryTransaction.SCHEDULED, TimelineItemDetailsPix.CategoryTransaction.SCHEDULED_OPB -> true
            else -> false
        }
    }

    /**
     * Scheduled, canceled and open-banking debit items are drawn raised with depth 8, and every
     * other item with depth 0.
     */
    override fun getVisualDepth(): Int = if (isScheduled() || isCanceled() || isDebitOpenBanking()) {
            8
        } else {
            0
        }

    /**
     * An unknown category falls back to the money icon, the same result as the else branch for
     * known categories without an icon of their own.
     */
    override fun getOpenBankingLabel(context: Context): String {
        val category = try {
            enumValueOf<TimelineItemDetailsPix.CategoryTransaction>(domainTimelineItem.category)
        } catch (e: Exception) {
            null
        } ?: return context.getString(R.string.icon_money)

        return when (category) {

            TimelineItemDetailsPix.CategoryTransaction.SCHEDULED_OPB -> context.getString(R.string.icon_calendar_outline)
            TimelineItemDetailsPix.CategoryTransaction.SCHEDULED_CANCEL_OPB -> context.getString(R.string.icon_calendar_outline)
            TimelineItemDetailsPix.CategoryTransaction.SCHEDULED -> context.getString(R.string.icon_calendar_outline)
            TimelineItemDetailsPix.CategoryTransaction.SCHEDULED_CANCEL -> context.getString(R.string.icon_calendar_normal)
            TimelineItemDetailsPix.CategoryTransaction.CREDITCARD -> context.getString(R.string.icon_credit_card)
            else -> context.getString(R.string.icon_money)
        }
    }

    /**
     * This matches on transactionType, not category, so an item can be open banking here while
     * isScheduled() reads its category.
     */
    override fun isOpenBankingType(): Boolean {
        return domainTimelineItem.transactionType == TransactionType.PIX_DEBIT_OPB.name ||
                domainTimelineItem.transactionType == TransactionType.PIX_SCHEDULED_OPB.name ||
                domainTimelineItem.transactionType == TransactionType.PIX_SCHEDULED_CANCEL_OPB.name
    }

    override fun isHeaderVisible(): Boolean {
        return false
    }

    /**
     * The when has no else branch, so it compiles only because these two cases cover PersonType. A
     * company falls back from companyName to name, then to an empty string.
     */
    fun getPixKeyValue(): String {
        val pixData = domainTimelineItem.pixData
        return when (getPersonType()) {
            PersonType.PF_PERSON -> {
                pixData.name ?: ""
            }

            PersonType.PJ_PERSON -> {
                pixData.companyName ?: pixData.name ?: ""
            }
        }
    }

    /**
     * This covers only the open-banking debit type; open-banking schedules are handled by
     * isScheduledOpbType.
     */
    private fun isDebitOpenBanking(): Boolean =
        domainTimelineItem.transactionType == TransactionType.PIX_DEBIT_OPB.name

    /**
     * Unlike isScheduled(), this reads transactionType. It counts both open-banking schedules and
     * their cancellations.
     */
    fun isScheduledOpbType(): Boolean =
        domainTimelineItem.transactionType == TransactionType.PIX_SCHEDULED_OPB.name || domainTimelineItem.transactionType == TransactionType.PIX_SCHEDULED_CANCEL_OPB.name

    fun isWithdrawModality(): Boolean = PixModality.isWithdraw(getTimelineItemVO().pixData.modality)

    fun isChangeModality(): Boolean = PixModality.isChange(getTimelineItemVO().pixData.modality)

    /**
     * True when the modality is withdraw or change, the two cases where getViaLabel picks a
     * modality-specific label.
     */
    fun isEligibleForVia(): Boolean = isWithdrawModality() || isChangeModality()

    fun isRefundDebit(): Boolean =
        domainTimelineItem.transactionType == TransactionType.PIX_REFOUND_DEBIT_MED.name

    /**
     * A refund needs a non-empty transaction reference, and the item must not itself be a refund
     * debit.
     */
    fun isRefundAvailable(): Boolean =
        !getTransactionData().reference.isNullOrEmpty() && !isRefundDebit()

    /**
     * Same parsing as isScheduled(): an unknown category counts as not canceled.
     */
    fun isCanceled(): Boolean {
        val category = try {
            enumValueOf<CategoryTransaction>(domainTimelineItem.category)
        } catch (e: Exception) {
            null
        } ?: return false
        return when (category) {
            CategoryTransaction.SCHEDULED_CANCEL_OPB, CategoryTransaction.SCHEDULED_CANCEL-> true
            else -> false
        }
    }

    /**
     * True for scheduled items and for already canceled ones.
     */
    override fun isCancelable(): Boolean {
        return isScheduled() || isCanceled()
    }



    /** Whether the other side of the Pix is a person (PF) or a company (PJ), as the receipt reads it. */
    val detailsPersonType: PersonType get() = counterpartyType

    /** Whether the Pix was made to a key (the receipt then shows the key). */
    val hasPixKey: Boolean get() = !domainTimelineItem.details.rawKey.isNullOrEmpty()

    /**
     * The helpers here are stateless, except decryptString, which changes BlockCipher's shared
     * fields under its lock.
     */
    companion object {
        /** A Pix key as the receipt shows it: CPF and CNPJ keys with their masks (a CPF hidden when [masked]), others as they are. */
        fun formatKey(rawKey: String?, keyType: String?, masked: Boolean): String = when (keyType) {
            "CPF" -> if (masked) rawKey.orEmpty().maskCpf() else rawKey.orEmpty().formatCpf()
            "CNPJ" -> rawKey.orEmpty().formatCnpj()
            else -> rawKey.orEmpty()
        }

        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemPIX> = Creator()

        // decryptString clones this array on each call, so reverseKeys never changes the shared
        // copy.
        private val cipherKeys: IntArray = intArrayOf()

        // isBacken picks full CPF formatting (true) or a masked CPF (false). A null key gives null
        // for CPF and CNPJ. Phone, email and EVP keys pass through unchanged, and a null or other
        // type gives an empty string.
        fun formatPixKey(key: String?, keyType: TimelinePixTypeKey?, isBacken: Boolean): String? {
            return when (keyType) {
                TimelinePixTypeKey.CPF -> {
                    key?.let {
                        if (isBacken) {
                            it.formatCpf()
                        } else it.maskCpf()
                    }
                }

                TimelinePixTypeKey.CNPJ -> {
                    key?.formatCnpj()
                }

                TimelinePixTypeKey.PHONE -> key
                TimelinePixTypeKey.EMAIL -> key
                TimelinePixTypeKey.EVP -> key
                else -> ""
            }
        }

        // The document type is decided only by length: 11 characters means CPF and 14 means CNPJ.
        // The content is not checked, so any 11-character key is treated as a CPF and masked when
        // isFormated is false. Null or any other length returns an empty string.
        fun formatDocument(context: Context, key: String?, isFormated: Boolean): String? {
            val isCpf = key != null && key.length == 11
            val isCnpj = key != null && key.length == 14


            if (isCpf && isFormated) {
                return context.getString(
                    R.string.cpf_format, key?.formatCpf()
                )
            } else if (isCpf && !isFormated) {
                return context.getString(
                    R.string.cpf_format, key?.maskCpf()
                )


            } else if (isCnpj) {
                return context.getString(
                    R.string.cnpj_format, key?.formatCnpj()
                )
            }

            return ""
        }

        // Decodes an encrypted string constant with a 16-round Feistel block cipher
        private fun decryptString(length: Int, data: IntArray): String {
            // BlockCipher.index, left and right are shared static fields, so the lock keeps
            // concurrent decodes from mixing each other's state.
            synchronized(BlockCipher.lock) {
                val block = CharArray(4)
                // Each int holds two 16-bit chars, so the output has twice as many chars as data
                // has ints.
                val output = CharArray(data.size shl 1)
                val keys = cipherKeys.clone()
                BlockCipher.index = 0
                // Ints are read two at a time as one 64-bit block, so data must have an even size
                // or index + 1 would run past the end.
                while (BlockCipher.index < data.size) {
                    block[0] = (data[BlockCipher.index] shr 16).toChar()
                    block[1] = data[BlockCipher.index].toChar()
                    block[2] = (data[BlockCipher.index + 1] shr 16).toChar()
                    block[3] = data[BlockCipher.index + 1].toChar()
                    // The two 32-bit halves are rebuilt from the 16-bit chars just split out.
                    BlockCipher.left = (block[0].code shl 16) + block[1].code
                    BlockCipher.right = (block[2].code shl 16) + block[3].code
                    // reverseKeys runs on the cloned keys before the rounds and again at the end
                    // of each block, so the two calls bracket every block.
                    BlockCipher.reverseKeys(keys)
                    // The rounds use keys[0] through keys[15], and keys[16] and keys[17] are
                    // applied after the loop, so the key array must hold at least 18 entries.
                    for (round in 0 until 16) {
                        BlockCipher.left = BlockCipher.left xor keys[round]
                        BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left) xor BlockCipher.right
                        val swap = BlockCipher.left
                        BlockCipher.left = BlockCipher.right
                        BlockCipher.right = swap
                    }
                    // This undoes the swap from the last round. After it, right becomes the
                    // pre-swap left XORed with keys[16].
                    val swap = BlockCipher.left
                    BlockCipher.left = BlockCipher.right
                    BlockCipher.right = swap
                    BlockCipher.right = swap xor keys[16]
                    BlockCipher.left = BlockCipher.left xor keys[17]
                    // ushr splits each half back into high and low 16-bit chars without sign
                    // extension.
                    block[0] = (BlockCipher.left ushr 16).toChar()
                    block[1] = BlockCipher.left.toChar()
                    block[2] = (BlockCipher.right ushr 16).toChar()
                    block[3] = BlockCipher.right.toChar()
                    BlockCipher.reverseKeys(keys)
                    // The four chars of the block with ints at index and index + 1 go to output
                    // positions index*2 through index*2+3.
                    output[BlockCipher.index shl 1] = block[0]
                    output[(BlockCipher.index shl 1) + 1] = block[1]
                    output[(BlockCipher.index shl 1) + 2] = block[2]
                    output[(BlockCipher.index shl 1) + 3] = block[3]
                    BlockCipher.index += 2
                }
                // Only the first length chars are kept, so length cannot exceed twice the data
                // size.
                return String(output, 0, length)
            }
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the wrapped VO is written, so any state a subclass adds is not parceled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        domainTimelineItem.writeToParcel(dest, flags)
    }

    /**
     * Always builds a plain TimelineItemPIX from the VO, so a parceled subclass comes back as the
     * base type.
     */
    class Creator : Parcelable.Creator<TimelineItemPIX> {
        override fun createFromParcel(parcel: Parcel): TimelineItemPIX =
            TimelineItemPIX(TimelineItemVO.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<TimelineItemPIX?> = arrayOfNulls(size)
    }


}
