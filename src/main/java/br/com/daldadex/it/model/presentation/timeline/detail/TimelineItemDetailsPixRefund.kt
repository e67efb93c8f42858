package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.toTransactionType
import br.com.daldadex.it.features.timeline.TimelineItemDetailsRefundPixAdobeTracker
import br.com.daldadex.it.features.timeline.details.TagType
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPixRefund

import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.getColorFromAttr
import com.daldadex.iti.core.extensions.toFormattedDate
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil

import crypto.StringCipherState

class TimelineItemDetailsPixRefund(private val refundItem: TimelineItemPixRefund) :
    TimelineItemDetails(refundItem), TimelineItemDetailsRefundPixAdobeTracker, Parcelable {

    companion object {
        private const val STRING_KEY = 8471991348055626785L

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsPixRefund> = Creator()

        // Decodes an obfuscated string literal
        private fun decodeString(seed: Int, chars: CharArray): String =
            synchronized(StringCipherState.lock) {
                StringCipherState.seed = seed
                val decoded = CharArray(chars.size)
                StringCipherState.index = 0
                while (StringCipherState.index < chars.size) {
                    decoded[StringCipherState.index] =
                        ((chars[StringCipherState.index].code xor StringCipherState.index * StringCipherState.seed)
                            .toLong() xor STRING_KEY).toInt().toChar()
                    StringCipherState.index++
                }
                String(decoded)
            }
    }

    override fun hasDiscount() = false

    override fun getBankName(context: Context) = ""

    override fun hasReceipt() = true

    override fun isScheduled() = false

    override fun isReversible() = false

    override fun isShared() = false

    override fun isRecurring() = false

    override fun getRawCode() = ""

    override fun getDescriptionText(context: Context) = ""

    override fun isCancelable() = false

    override fun isPending() = false

    override fun isRefundable() = false

    override fun isVisible() = false

    override fun isEnabled() = false

    override fun isPersonalEntity() = false

    override fun isAvatarShown() = false

    override fun isConfirmed() = false

    override fun isInternational() = false

    override fun hasAttachment() = false

    override fun isSelected() = false

    override fun isLocked(): Boolean {
        val transactionCode = item.getTransaction().type
        return transactionCode == TransactionType.PIX_REFOUND_CREDITCARD.name
    }

    override fun isMedDebit(): Boolean {
        val transactionCode = item.getTransaction().type
        return transactionCode == TransactionType.PIX_REFOUND_DEBIT_CTL.name
    }

    override fun getCategoryName(context: Context) =
        when (item.getTransaction().type) {
            TransactionType.PIX_REFOUND_CREDITCARD.name,
            TransactionType.PIX_REFOUND_CREDIT.name -> context.getString(R.string.payment_pix_refund)

            TransactionType.PIX_REFOUND_DEBIT.name -> context.getString(R.string.payment_pix_refund_send_title)

            TransactionType.PIX_REFOUND_DEBIT_CTL.name -> context.getString(R.string.timeline_item_pix_med_debit)

            else -> ""
        }

    override fun getHint(context: Context) =
        when (item.getTransaction().type) {
            TransactionType.PIX_REFOUND_CREDITCARD.name,
            TransactionType.PIX_REFOUND_CREDIT.name -> context.getString(R.string.payment_pix_refund)

            TransactionType.PIX_REFOUND_DEBIT.name -> context.getString(R.string.payment_pix_refund_send_title)

            TransactionType.PIX_REFOUND_DEBIT_CTL.name -> context.getString(R.string.timeline_item_pix_med_debit)

            else -> ""
        }

    override fun getLocalizedName(context: Context): String {
        val itemTransactionCode = item.getTransaction().type
        return when {
            itemTransactionCode == TransactionType.PIX_REFOUND_CREDITCARD.name || itemTransactionCode == TransactionType.PIX_REFOUND_CREDIT.name ->
                context.getString(
                    R.string.from_name,
                    getCounterpartyName()
                )

            itemTransactionCode == TransactionType.PIX_REFOUND_DEBIT.name || itemTransactionCode == TransactionType.PIX_REFOUND_DEBIT_CTL.name ->
                context.getString(
                    R.string.to_name,
                    getCounterpartyName()
                )

            else -> ""
        }
    }

    override fun getCounterpartyName(): String {
        return when (refundItem.getPersonType()) {
            PersonType.PF_PERSON -> {
                val itemTransactionCode = item.getTransaction().type
                when (
                    itemTransactionCode == TransactionType.PIX_REFOUND_CREDITCARD.name ||
                            itemTransactionCode == TransactionType.PIX_REFOUND_CREDIT.name
                ) {
                    true -> {
                        refundItem.getTransaction().details.senderName ?: ""
                    }

                    false -> {
                        when (
                            itemTransactionCode == TransactionType.PIX_REFOUND_DEBIT.name ||
                                    itemTransactionCode == TransactionType.PIX_REFOUND_DEBIT_CTL.name
                        ) {
                            true -> {
                                refundItem.getTransaction().details.receiverName ?: ""
                            }

                            false -> {
                                ""
                            }
                        }
                    }
                }
            }

            PersonType.PJ_PERSON -> {
                val itemTransactionCode = item.getTransaction().type
                when (
                    itemTransactionCode == TransactionType.PIX_REFOUND_CREDITCARD.name ||
                            itemTransactionCode == TransactionType.PIX_REFOUND_CREDIT.name
                ) {
                    true -> {
                        refundItem.getTransaction().details.senderTradeName ?: refundItem.getTransaction().details.senderName ?: ""
                    }

                    false -> {
                        when (itemTransactionCode == TransactionType.PIX_REFOUND_DEBIT.name ||
                                itemTransactionCode == TransactionType.PIX_REFOUND_DEBIT_CTL.name) {
                            true -> {
                                refundItem.getTransaction().details.receiverTradeName ?: refundItem.getTransaction().details.receiverName ?: ""
                            }

                            false -> {
                                ""
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo = TimelineItemDetailsAccountInfo()

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()

    override fun getAdditionalHelpInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()

    override fun getIcon(context: Context): Drawable = ShapeDrawable()

    override fun getTransferTax(): TimelineItemDetailsTransferTax = TimelineItemDetailsTransferTax()

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo =
        when {
            isPF() &&
                    item.getTransaction().type == TransactionType.PIX_REFOUND_CREDITCARD.name ->
                TimelineItemDetailsAvatarInfo(
                    localizedName = getLocalizedName(context),
                    centralTextColorId = R.color.california_start_EC7000,
                    initialsTextColorId = R.color.california_start_EC7000,
                    backgroundResId = R.drawable.background_circle_orange_edge,
                    isBorderEnabled = true
                )

            isPF() -> TimelineItemDetailsAvatarInfo(
                localizedName = getLocalizedName(context),
                centralTextColorId = R.color.california_start_EC7000,
                initialsTextColorId = R.color.california_end_FF5592,
                backgroundResId = R.drawable.background_gradient_pf,
                isBorderEnabled = true
            )

            else -> TimelineItemDetailsAvatarInfo(
                localizedName = getLocalizedName(context),
                centralTextColorId = R.color.purple_9368FC,
                initialsTextColorId = R.color.purple_9368FC,
                backgroundResId = R.drawable.gradient_background_contact_purple,
                isBorderEnabled = true
            )
        }

    private fun isPF() = SessionUtil.entityType() == EntityType.PF.character

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        val transactionCode = item.getTransaction().type
        return when {
            transactionCode ==
                    TransactionType.PIX_REFOUND_CREDIT.name ||
                    transactionCode == TransactionType.PIX_REFOUND_CREDITCARD.name ||
                    transactionCode == TransactionType.PIX_REFOUND_DEBIT.name ||
                    transactionCode == TransactionType.PIX_REFOUND_DEBIT_CTL.name -> {
                val qrCode = item.getTransaction().details.paymentDate
                val qrCodeDate = qrCode
                    ?.let { it.toFormattedDate() }.orEmpty()

                listOf(
                    TimelineItemDetailsHistory(
                        description = context.getString(R.string.timeline_payment_reversal),
                        date = getFormattedDateCompact(),
                        dotColor = context.getColorFromAttr(R.attr.gradientStart),
                        lineColor = context.getColorCompat(R.color.black_dark_2A2A2A)
                    ),
                    TimelineItemDetailsHistory(
                        description = context.getString(R.string.payment_sent),
                        date = qrCodeDate,
                        dotColor = context.getColorFromAttr(R.attr.gradientStart),
                        lineColor = context.getColorCompat(R.color.black_dark_2A2A2A)
                    )
                )
            }

            else -> emptyList()
        }
    }

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard =
        if (item.getTransaction().type == TransactionType.PIX_REFOUND_CREDITCARD.name)
            TimelineItemDetailsCreditCard(
                refundItem.getTransaction().details.paymentMethod.creditCard.number.orEmpty(),
                refundItem.getTransaction().details.paymentMethod.creditCard.brand.orEmpty(),
                refundItem.getTransaction().details.paymentMethod.creditCard.amount.orEmpty(),
                false
            )
        else
            TimelineItemDetailsCreditCard()

    override fun getFormattedDate(): String {
        val maxVolume = AudioTrack.getMaxVolume()
        return item.getTransaction().date
            .toFormattedDate(
                pattern = decodeString(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 22992,
                    charArrayOf()
                ).intern(),
                shouldShowToday = true
            )
    }

    private fun getFormattedDateCompact(): String? = item.getTransaction().date
        .toFormattedDate()

    override fun applyTag(context: Context, tag: TagType?) {
        when (item.getTransaction().type.toTransactionType()) {
            TransactionType.PIX_REFOUND_CREDIT,
            TransactionType.PIX_REFOUND_CREDITCARD ->
                trackRefundPixLoad()

            TransactionType.PIX_REFOUND_DEBIT,
            TransactionType.PIX_REFOUND_DEBIT_CTL ->
                trackRefundPixDetails()

            else -> super.applyTag(context, tag)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.refundItem.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<TimelineItemDetailsPixRefund> {
        override fun createFromParcel(source: Parcel): TimelineItemDetailsPixRefund {
            val item = TimelineItemPixRefund.CREATOR.createFromParcel(source)
            return TimelineItemDetailsPixRefund(item)
        }

        override fun newArray(size: Int): Array<TimelineItemDetailsPixRefund?> {
            return arrayOfNulls(size)
        }
    }
}
