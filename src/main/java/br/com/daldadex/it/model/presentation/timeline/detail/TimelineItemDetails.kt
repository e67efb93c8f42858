/*
 * Wraps a timeline item so a transaction details screen can query one object for its texts, flags,
 * amounts and resources. Most members return a neutral default (false, null, 0, empty text or a
 * new empty info object) for subclasses to override. The rest read straight from item, its
 * transaction or the transaction's details, and some format dates with pattern strings that the
 * companion's decodeString rebuilds on each call. Nothing is cached and no call order is required.
 * decodeString holds a shared lock because it steps through the StringDecryptor's shared index and
 * position fields.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.details.TagType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItem
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import com.daldadex.iti.core.extensions.changeDateFormat
import com.daldadex.iti.core.extensions.defaultText
import com.daldadex.iti.core.extensions.formatTimestamp
import crypto.StringDecryptor

/**
 * Every derived value reads item again on each call, so a subclass that overrides item changes
 * every getter built on it without further overrides.
 */
abstract class TimelineItemDetails(
    open val item: TimelineItem
) {
    open fun isFinal(): Boolean = false
    open fun getRawCode(): String? = null
    open val bankName: String = ""

    /**
     * Turns the item's description into plain text and strips one decoded prefix. removePrefix
     * returns the text unchanged when it doesn't start with that prefix, so such a description
     * comes back whole; intern() affects only string identity, not the comparison.
     */
    open fun getDisplayText(): String = item.getDescription().toString()
            .removePrefix(decodeString(ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern())

    open fun getDimension(context: Context) = item.getDimension(context)

    open fun isLocked(): Boolean = false
    open fun isExpired(): Boolean = false
    open fun isReversible(): Boolean = false

    /**
     * Hands back the details' total as it is, nullable; getAmount() reads the item's own amount
     * instead, so the two can differ.
     */
    open fun getTotal(): Double? = item.getTransaction().getDetails().getTotal()

    open fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo? = null

    open fun getLabel(): String = item.getLabel()
    open fun getLocalizedName(context: Context): String? = null

    /**
     * Formats the creation timestamp with formatTimestamp's default arguments. getDate delegates
     * here, so overriding this also changes getDate unless getDate is overridden too.
     */
    open fun getFormattedDate(): String = item.getTransaction().getCreatedAt().formatTimestamp()

    // The header date, value and value colour of the details screens that show them
    open fun getDate(): String = getFormattedDate()
    /**
     * toString drops the spannable's styling, so only the amount text remains; the colour comes
     * separately from getValueColor.
     */
    open fun getValue(): String = item.getAmountSpannable().toString()
    open fun getValueColor(context: Context): Int = item.getAmountColor(context)

    /**
     * Cannot be overridden; it formats the creation time with a pattern decoded from an offset
     * taken from the platform jump tap timeout shifted right by 16 bits, and an empty second
     * argument.
     */
    fun getFormattedTime(): String =
        item.getTransaction().getCreatedAt().formatTimestamp(
            decodeString(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf()).intern(),
            ""
        )

    /**
     * These final getters pass raw values from the transaction or its details through unchanged,
     * so every subclass reports the same ones.
     */
    fun getTimeMillis(): Long = item.getTransaction().getDetails().getTimeMillis()
    open fun getTransactionOriginInfo(context: Context) = TimelineItemDetailsTransactionOriginInfo()
    fun getTransactionType(): String? = item.getTransaction().getType()

    fun getEntryMode(): String? = item.getTransaction().getDetails().getEntryMode()

    fun getFeeAmount(): Double? = item.getTransaction().getDetails().getFeeAmount()

    fun getInstallmentAmount(): Double? = item.getTransaction().getDetails().getInstallmentAmount()

    fun getStatusCode(): String? = item.getTransaction().getStatus()

    open fun getStatusText(context: Context) = defaultText()
    /**
     * The two getAmount overloads are independent: this one yields empty text, the no-argument one
     * the item's nullable amount, and overriding one leaves the other as it is.
     */
    open fun getAmount(context: Context) = ""
    open fun getAmount(): Double? = item.getAmount()

    open fun isPendingTransfer(): Boolean = false

    /**
     * The default string resources used when a subclass does not name its own.
     */
    open fun getRefusedLabelRes(): Int = R.string.account_refused

    open fun getChargeCancelRes(): Int = R.string.text_snack_bar_charge_cancel
    open fun getTitleRes(): Int = R.string.timeline_title_dialog_confirmation_cancel_charge

    /**
     * Zero is never a valid Android resource id, so callers can treat it as "no icon".
     */
    open fun getIconRes(): Int = 0

    open fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo? = null

    open fun getBankName(context: Context): String? = null

    /**
     * The safe call makes this null whenever the details carry no payment date; otherwise the date
     * is reformatted with two pattern strings, each decoded from an offset computed by a platform
     * call.
     */
    fun getDisplayDate(): String? = item.getTransaction().getDetails().getPaymentDate()?.changeDateFormat(
        decodeString(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern(),
        decodeString(-1 - TextUtils.indexOf("", '0'), charArrayOf()).intern()
    )

    /**
     * Null when the details have no timestamp; otherwise formatted with the default pattern, like
     * getFormattedDate.
     */
    fun getNote(): String? = item.getTransaction().getDetails().getTimestamp()?.formatTimestamp()

    fun getReference(): String? = item.getTransaction().getReference()
    open fun isShared(): Boolean = false

    open fun isSplit(): Boolean = false

    open fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard? = null
    open fun getSummary(context: Context): String? = null

    open fun getTransactionOriginInfoText(context: Context): String? = null

    // A credit card transfer made through phone, QR code, payment request or split
    fun isCreditCardTransfer(): Boolean = (getTransactionType()?.let {
        // A null transaction type makes the left side false through ?: false, and && then skips
        // the entry mode check entirely.
        it == TransactionType.TRANSFER_CREDITCARD.name ||
            it == TransactionType.TRANSFER_GIFT_CREDITCARD.name ||
            it == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
    } ?: false) && when (getEntryMode()) {
        // Only these four entry modes qualify: type TRANSFER_CREDITCARD with mode QRCODE gives
        // true, while the same type with any other or a null mode falls to else and gives false.
        PaymentEntryMode.PHONEC.name,
        PaymentEntryMode.QRCODE.name,
        PaymentEntryMode.PAYREQ.name,
        PaymentEntryMode.SPLIT.name -> true
        else -> false
    }

    open fun getCategoryName(context: Context): String? = null

    open fun getIcon(context: Context): Drawable? = null

    open fun isConfirmed(): Boolean = false

    open fun hasReceipt(): Boolean = false
    open fun hasAttachment(): Boolean = false
    open fun isEditable(): Boolean = false
    open fun hasDiscount(): Boolean = false
    open fun isDisputed(): Boolean = false
    open fun isAvatarShown() = false
    open fun isCancelable() = false

    open fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo? = null
    open fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo? = null

    /**
     * Does nothing by default; subclasses that support tagging override it.
     */
    open fun applyTag(context: Context, targetTag: TagType?) = Unit
    open fun getTransferTax(): TimelineItemDetailsTransferTax? = null
    open fun getHint(): String = ""

    open fun getHistory(context: Context): List<TimelineItemDetailsHistory>? = null

    open fun getDescriptionText(): String = ""

    open fun isScheduled(): Boolean = false

    open fun getSubtitle(): String = item.getSubtitle().orEmpty()
    open fun getSubtitleText(): String = ""

    open fun getCount(): Int? = item.getCount()

    open val isEligible: Boolean = false
    open fun isVisible(): Boolean = false
    open fun isTimeout(): Boolean = false
    open fun isEnabled(): Boolean = false
    open fun isSelected(): Boolean = false
    open fun isBlocked(): Boolean = false
    open val isCancelled: Boolean = false
    open fun isInternational(): Boolean = false
    open fun isFavorite(): Boolean = false
    open fun isRecurring(): Boolean = false
    open val isRead: Boolean = false
    open fun isPending(): Boolean = false
    open fun isRefundable(): Boolean = false
    open fun getEmptyMessage(): String = ""

    companion object {
        /**
         * Seeds StringDecryptor.unscramble and also multiplies each position in the XOR below, so
         * changing it changes every string decodeString returns.
         */
        private const val STRING_KEY = 8104508065293785602L

        // Decodes an obfuscated string; the first four decoded chars only seed the XOR of the rest
        private fun decodeString(offset: Int, chars: CharArray): String {
            // StringDecryptor.index and position are shared mutable fields, so without this lock
            // two concurrent decodes would advance each other's loop counter and produce garbled
            // text.
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.unscramble(STRING_KEY, chars, offset)
                // The first four decoded chars serve only as keys: the loop starts after them and
                // the result leaves them out.
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    // For index 6 the position is 2, so the char is XORed with decoded[2] and with
                    // 2 * STRING_KEY. Converting to Int and then Char keeps the low 16 bits. index
                    // % 4 reads only the first four chars, which the loop never rewrites, so the
                    // keys stay fixed throughout.
                    decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code.toLong()
                        xor decoded[StringDecryptor.index % 4].code.toLong()
                        xor StringDecryptor.position * STRING_KEY).toInt().toChar()
                    StringDecryptor.index++
                }
                // Needs at least four decoded chars; with fewer the count passed to String is
                // negative and the constructor throws.
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }

    open fun archived(): Boolean = false

    // ---- what the subclasses override beyond the members above (each with a neutral default)
    open fun accountInfo(context: Context): TimelineItemDetailsAccountInfo? = null
    /**
     * Unlike the nullable info getters above, this and the other non-null info defaults build a
     * new empty object on each call instead of returning null.
     */
    open fun avatarInfo(context: Context): TimelineItemDetailsAvatarInfo = TimelineItemDetailsAvatarInfo()
    open fun canCancel(): Boolean = false
    open fun canRefund(): Boolean = false
    open fun canRepeat(): Boolean = false
    open fun canSchedule(): Boolean = false
    open fun canShare(): Boolean = false
    open fun creditCard(context: Context): TimelineItemDetailsCreditCard = TimelineItemDetailsCreditCard()
    open fun descriptionText(context: Context): String = ""
    open fun footer(context: Context): String = ""
    open fun getAdditionalHelpInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()
    open fun getAuthenticationCode(): String? = null
    /**
     * Overloads taking a Context are separate functions from their no-argument namesakes, such as
     * getTitle, getHint, getSubtitle and getDisplayText, so a subclass must override the one its
     * screen actually calls.
     */
    open fun getDescription(context: Context): String = ""
    open fun getDescriptionText(context: Context): String? = null
    open fun getDetailsCategory(context: Context): String = ""
    open fun getDisplayText(context: Context): String = ""
    open fun getDocument(): String = ""
    open fun getExtraHelpInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()
    open fun getFooter(context: Context): String = ""
    open fun getHint(context: Context): String? = null
    open fun getMemo(): String = ""
    open fun getReceiverName(context: Context): String = ""
    open fun getSecondaryText(): String = ""
    open fun getStatusTextColor(context: Context): Int = 0
    open fun getSubtitle(context: Context): String = ""
    open fun getTitle(): String = ""
    open fun getTitle(context: Context): String = ""
    open fun getTransactionId(): String? = null
    open fun hasCashback(): Boolean = false
    open fun hasContestOption(): Boolean = false
    open fun hasCreditCard(): Boolean = false
    open fun hasDescription(): Boolean = false
    open fun hasDivider(): Boolean = false
    open fun hasForwarding(): Boolean = false
    open fun hasHistory(): Boolean = false
    open fun hasInstallments(): Boolean = false
    open fun hasLocation(): Boolean = false
    open fun hasMessage(): Boolean = false
    open fun hasPrintedReceipt(): Boolean = false
    open fun hasQrCode(): Boolean = false
    open fun hasReceiver(): Boolean = false
    open fun hasRepeatOption(): Boolean = false
    open fun hasSender(): Boolean = false
    open fun hasShareOption(): Boolean = false
    open fun hasTransferTax(): Boolean = false
    open fun hint(context: Context): String = ""
    /**
     * Returns an empty list rather than the null that getHistory returns, so callers of this one
     * need no null check.
     */
    open fun history(context: Context): List<TimelineItemDetailsHistory> = emptyList()
    open fun icon(context: Context): Drawable? = null
    open fun isArchived(): Boolean = false
    open fun isArchivedFlag(): Boolean = false
    open fun isAutomatic(): Boolean = false
    open fun isAvailableInAccountStatus(): Boolean = false
    open fun isCanceled(): Boolean = false
    open fun isClickable(): Boolean = false
    open fun isCompleted(): Boolean = false
    open fun isConfigurable(): Boolean = false
    open fun isCounterpartCompany(): Boolean = false
    open fun isCounterpartIndividual(): Boolean = false
    open fun isCreditCard(): Boolean = false
    open fun isDeletable(): Boolean = false
    open fun isDismissible(): Boolean = false
    open fun isExpandable(): Boolean = false
    open fun isFailed(): Boolean = false
    open fun isHeaderVisible(): Boolean = false
    open fun isHighlighted(): Boolean = false
    open fun isIncoming(): Boolean = false
    open fun isLoading(): Boolean = false
    open fun isMedDebit(): Boolean = false
    open fun isOutgoing(): Boolean = false
    open fun isPersonalEntity(): Boolean = false
    open fun isPinned(): Boolean = false
    open fun isReadOnly(): Boolean = false
    open fun isRefunded(): Boolean = false
    open fun isSelectable(): Boolean = false
    open fun isSelectedAlt(): Boolean = false
    open fun isSent(): Boolean = false
    open fun isShareable(): Boolean = false
    open fun localizedName(context: Context): String = ""
    open fun showsAccountInfo(): Boolean = false
    open fun showsAmount(): Boolean = false
    open fun showsAvatar(): Boolean = false
    open fun showsDate(): Boolean = false
    open fun showsHelp(): Boolean = false
    open fun showsHistory(): Boolean = false
    open fun showsQrCode(): Boolean = false
    open fun showsTaxInfo(): Boolean = false
    open fun subtitle(context: Context): String = ""
    open fun supportInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()
    open fun getFooter(): String = ""
    open fun hasBarcode(): Boolean = false
    open fun hasCategory(): Boolean = false
    open fun hasComment(): Boolean = false
    open fun hasFavorite(): Boolean = false
    open fun hasHeader(): Boolean = false
    open fun hasHelp(): Boolean = false
    open fun isBillPaymentDebit(): Boolean = false
    open fun isCancelableAlt(): Boolean = false
    open fun isCharged(): Boolean = false
    open fun isCredit(): Boolean = false
    open fun isPendingAlt(): Boolean = false
    open fun isReceipt(): Boolean = false
    open fun isReversed(): Boolean = false
    open fun isTrackable(): Boolean = false
    open fun getReadStatus(): Boolean = false
    /**
     * Empty text means no status; subclasses supply the real value.
     */
    open fun getStatus(): String = ""


    /** The row's amount and date as the details' help texts write them. */
    open fun getAmountText(): String = item.getAmountText().toString()
}
