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

abstract class TimelineItemDetails(
    val item: TimelineItem
) {
    open fun isFinal(): Boolean = false
    abstract val rawCode: String?
    open val bankName: String = ""

    open val displayText: String
        get() = item.getDescription().toString()
            .removePrefix(decodeString(ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern())

    open fun getDimension(context: Context) = item.getDimension(context)

    open fun isLocked(): Boolean = false
    open fun isExpired(): Boolean = false
    open fun isReversible(): Boolean = false

    open fun getTotal(): Double? = item.getTransaction().getDetails().getTotal()

    abstract fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo?

    open fun getLabel(): String = item.getLabel()
    abstract fun getLocalizedName(context: Context): String?

    open fun getFormattedDate(): String = item.getTransaction().getCreatedAt().formatTimestamp()
    fun getFormattedTime(): String =
        item.getTransaction().getCreatedAt().formatTimestamp(
            decodeString(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf()).intern(),
            ""
        )

    fun getTimeMillis(): Long = item.getTransaction().getDetails().getTimeMillis()
    open fun getTransactionOriginInfo(context: Context) = TimelineItemDetailsTransactionOriginInfo()
    fun getTransactionType(): String? = item.getTransaction().getType()

    fun getEntryMode(): String? = item.getTransaction().getDetails().getEntryMode()

    fun getFeeAmount(): Double? = item.getTransaction().getDetails().getFeeAmount()

    fun getInstallmentAmount(): Double? = item.getTransaction().getDetails().getInstallmentAmount()

    fun getStatusCode(): String? = item.getTransaction().getStatus()

    open fun getStatusText(context: Context) = defaultText()
    open fun getAmount(context: Context) = ""
    open fun getAmount(): Double? = item.getAmount()

    open fun isPendingTransfer(): Boolean = false

    open fun getRefusedLabelRes(): Int = R.string.account_refused

    open fun getChargeCancelRes(): Int = R.string.text_snack_bar_charge_cancel
    open fun getTitleRes(): Int = R.string.timeline_title_dialog_confirmation_cancel_charge

    open fun getIconRes(): Int = 0

    abstract fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo?

    abstract fun getBankName(context: Context): String?

    fun getDisplayDate(): String? = item.getTransaction().getDetails().getPaymentDate()?.changeDateFormat(
        decodeString(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern(),
        decodeString(-1 - TextUtils.indexOf("", '0'), charArrayOf()).intern()
    )

    fun getNote(): String? = item.getTransaction().getDetails().getTimestamp()?.formatTimestamp()

    fun getReference(): String? = item.getTransaction().getReference()
    open fun isShared(): Boolean = false

    open fun isSplit(): Boolean = false

    abstract fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard?
    abstract fun getSummary(context: Context): String?

    abstract fun getTransactionOriginInfoText(context: Context): String?

    // A credit card transfer made through phone, QR code, payment request or split
    fun isCreditCardTransfer(): Boolean = (getTransactionType()?.let {
        it == TransactionType.TRANSFER_CREDITCARD.name ||
            it == TransactionType.TRANSFER_GIFT_CREDITCARD.name ||
            it == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
    } ?: false) && when (getEntryMode()) {
        PaymentEntryMode.PHONEC.name,
        PaymentEntryMode.QRCODE.name,
        PaymentEntryMode.PAYREQ.name,
        PaymentEntryMode.SPLIT.name -> true
        else -> false
    }

    abstract fun getCategoryName(context: Context): String?

    abstract fun getIcon(context: Context): Drawable?

    abstract fun isConfirmed(): Boolean

    abstract fun hasReceipt(): Boolean
    abstract fun hasAttachment(): Boolean
    abstract fun isEditable(): Boolean
    abstract fun hasDiscount(): Boolean
    abstract fun isDisputed(): Boolean
    open fun isAvatarShown() = false
    open fun isCancelable() = false

    abstract fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo?
    abstract fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo?

    open fun applyTag(context: Context, targetTag: TagType?) = Unit
    abstract val transferTax: TimelineItemDetailsTransferTax?
    open val hint: String = ""

    abstract fun getHistory(context: Context): List<TimelineItemDetailsHistory>?

    open val descriptionText: String = ""

    open fun isScheduled(): Boolean = false

    open val subtitle: String get() = item.getSubtitle().orEmpty()
    open val subtitleText: String = ""

    open fun getCount(): Int? = item.getCount()

    abstract val isEligible: Boolean
    abstract val isVisible: Boolean
    abstract val isTimeout: Boolean
    abstract val isEnabled: Boolean
    abstract val isSelected: Boolean
    abstract val isBlocked: Boolean
    abstract val isCancelled: Boolean
    abstract val isInternational: Boolean
    abstract val isFavorite: Boolean
    abstract val isRecurring: Boolean
    abstract val isRead: Boolean
    abstract val isPending: Boolean
    abstract val isRefundable: Boolean
    open val emptyMessage: String = ""

    companion object {
        private const val STRING_KEY = 8104508065293785602L

        // Decodes an obfuscated string; the first four decoded chars only seed the XOR of the rest
        private fun decodeString(offset: Int, chars: CharArray): String {
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.unscramble(STRING_KEY, chars, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code.toLong()
                        xor decoded[StringDecryptor.index % 4].code.toLong()
                        xor StringDecryptor.position * STRING_KEY).toInt().toChar()
                    StringDecryptor.index++
                }
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }

    open fun archived(): Boolean = false
}
