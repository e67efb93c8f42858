/*
 * Builds the detail-screen data for a transfer or purchase reversal timeline entry by overriding
 * the TimelineItemDetails hooks, and parcels itself through the wrapped timeline item. Most
 * methods branch on the transaction type string from item.transaction.transactionType(). The four
 * TRANSFER_REVERSAL_CREDIT* names read the sender fields. The three debit names
 * (TRANSFER_REVERSAL_DEBIT, its split form and PURCHASE_REVERSAL_DEBIT) read the receiver fields,
 * and any other name gets an empty or false default. The counterpart's person type then chooses
 * between plain name and trade name, and sets the avatar gradient and the refund and edit flags.
 * No field is ever reassigned, so each answer is recomputed from timelineItem on every call.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.transaction
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.R
import br.com.daldadex.it.features.installment.InstallmentDetails
import br.com.daldadex.it.features.timeline.currencyLabel
import br.com.daldadex.it.features.timeline.toInstallmentText
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemItiTransferReversal
import com.daldadex.iti.core.extensions.color
import com.daldadex.iti.core.extensions.formatDate
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.extensions.themeColor

/**
 * timelineItem is passed to TimelineItemDetails and also kept here, because its data accessors and
 * person types are read directly and it is the object written to and rebuilt from the Parcel.
 */
class TimelineItemDetailsItiTransferReversal(private val timelineItem: TimelineItemItiTransferReversal) :
    TimelineItemDetails(timelineItem), Parcelable {
    /**
     * Returns the formatted document of the counterpart: the sender's for credit-side reversals
     * and the receiver's for debit-side ones. A missing document or an unmatched type gives an
     * empty string, never null.
     */
    override fun getRawCode(): String {
            return when (item.transaction.transactionType()) {
                TransactionType.TRANSFER_REVERSAL_CREDIT.name,
                TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name,
                TransactionType.TRANSFER_REVERSAL_CREDIT_SPLIT.name,
                TransactionType.TRANSFER_REVERSAL_CREDITCARD.name -> {
                    timelineItem.data.senderDocument()
                        ?.let { formatDocument(it) }
                        ?: ""
                }
                TransactionType.TRANSFER_REVERSAL_DEBIT.name,
                TransactionType.TRANSFER_REVERSAL_DEBIT_SPLIT.name,
                TransactionType.PURCHASE_REVERSAL_DEBIT.name,
                -> {
                    timelineItem.data.receiverDocument()
                        ?.let { formatDocument(it) }
                        ?: ""
                }
                else -> ""
            }
        }

    override fun hasAttachment(): Boolean = false
    override fun hasDiscount(): Boolean = false

    /**
     * Receipts are always offered for this item, while attachments and discounts never are.
     */
    override fun hasReceipt(): Boolean = true

    override fun isAvatarShown(): Boolean = false

    /**
     * Either date makes the item blocked; the payment date is checked first, but both lead to
     * true, so only an item with neither date is unblocked.
     */
    override fun isBlocked(): Boolean = when {
        timelineItem.data.paymentDate() != null -> true
        timelineItem.data.creationDate() != null -> true
        else -> false
    }

    override fun isCancelable(): Boolean = false

    override fun isConfirmed(): Boolean = false

    override fun isFavorite(): Boolean = false

    /**
     * Editable only when the counterpart chosen by the type group is a PJ_PERSON; a PF counterpart
     * or an unlisted type gives false. For every listed type this is the exact opposite of
     * isRefundable.
     */
    override fun isEditable(): Boolean = with(item.transaction.transactionType()) {
        when {
            this == TransactionType.TRANSFER_REVERSAL_CREDIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_CREDIT_SPLIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_CREDITCARD.name
            -> timelineItem.senderPersonType() == PersonType.PJ_PERSON
            this == TransactionType.TRANSFER_REVERSAL_DEBIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_DEBIT_SPLIT.name ||
                    this == TransactionType.PURCHASE_REVERSAL_DEBIT.name
            -> timelineItem.receiverPersonType() == PersonType.PJ_PERSON
            else -> false
        }
    }

    override fun isPending(): Boolean = false

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo = TimelineItemDetailsAccountInfo()

    /**
     * Both branches share the localized name and the direction arrow and differ only in colours
     * and drawable: true selects the california colours with background_gradient_pf, false the
     * tokio colours with background_gradient_pj.
     */
    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo = when (isCorporateReversal()) {
        true ->
            TimelineItemDetailsAvatarInfo(
                text = getLocalizedName(context),
                startColorRes = R.color.california_start_EC7000,
                endColorRes = R.color.california_end_FF5592,
                drawableRes = R.drawable.background_gradient_pf,
                hasDirectionArrow = true
            )
        else ->
            TimelineItemDetailsAvatarInfo(
                text = getLocalizedName(context),
                startColorRes = R.color.tokio_start_54A1FB,
                endColorRes = R.color.tokio_end_6F1DFF,
                drawableRes = R.drawable.background_gradient_pj,
                hasDirectionArrow = true
            )
    }


    // True when the counterpart is a PF person (or the type is unknown); selects the PF avatar gradient.
    private fun isCorporateReversal(): Boolean {
        // Uses the same type grouping as getRawCode. The inner whens have no else, so the compiler
        // accepts PF_PERSON and PJ_PERSON as covering every value the person-type getters return.
        // Example: TRANSFER_REVERSAL_DEBIT with a PJ receiver gives false, so getAvatarInfo uses
        // the tokio set.
        with(item.transaction.transactionType()) {
            return when {
                this == TransactionType.TRANSFER_REVERSAL_CREDIT.name ||
                        this == TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name ||
                        this == TransactionType.TRANSFER_REVERSAL_CREDIT_SPLIT.name ||
                        this == TransactionType.TRANSFER_REVERSAL_CREDITCARD.name
                -> {
                    when (timelineItem.senderPersonType()) {
                        PersonType.PF_PERSON -> {
                            true
                        }
                        PersonType.PJ_PERSON -> {
                            false
                        }
                    }

                }
                this == TransactionType.TRANSFER_REVERSAL_DEBIT.name ||
                        this == TransactionType.TRANSFER_REVERSAL_DEBIT_SPLIT.name ||
                        this == TransactionType.PURCHASE_REVERSAL_DEBIT.name
                -> {
                    when (timelineItem.receiverPersonType()) {
                        PersonType.PF_PERSON -> {
                            true
                        }
                        PersonType.PJ_PERSON -> {
                            false
                        }
                    }
                }
                else
                -> {
                    // Types outside both groups count as true and fall to the california/pf
                    // avatar.
                    true
                }
            }
        }
    }

    override fun getTransferTax(): TimelineItemDetailsTransferTax = TimelineItemDetailsTransferTax()


    /**
     * A null bank name becomes an empty argument, but the double_quotes format is still applied,
     * so the result is the formatted string and not necessarily empty.
     */
    override fun getBankName(context: Context): String {
        return context.getString(
            R.string.double_quotes,
            timelineItem.data.bankName() ?: ""
        )
    }

    /**
     * Only the two credit-card reversal types fill the card block; every other type returns a
     * default TimelineItemDetailsCreditCard. isShown is false even in the filled block.
     */
    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard =
        if (item.transaction.transactionType() == TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name ||
            item.transaction.transactionType() == TransactionType.TRANSFER_REVERSAL_CREDITCARD.name
        ) {
            val imageUrl = timelineItem.data.imageUrl() ?: ""
            val primaryText = timelineItem.data.primaryText() ?: ""
            val secondaryText = timelineItem.data.secondaryText() ?: ""
            val split = item.isSplitTransaction()
            // Missing installment data defaults to 0 and 0.0 before formatting, and whatever
            // toInstallmentText returns is wrapped in parentheses, so a result X becomes "(X)".
            val installment = "(" + toInstallmentText(
                InstallmentDetails(
                    timelineItem.data.installmentCount() ?: 0,
                    timelineItem.data.installmentValue() ?: 0.0
                ), false
            ) + ")"
            // These amounts come from item.data, not timelineItem.data; original, discount and
            // cashback values default to 0.0 when null.
            val itemSplitOriginalValue = item.data.originalValue() ?: 0.0
            // Unlike its neighbours, newValue gets no default and goes straight into dueValue as
            // returned.
            val itemSplitNewValue = item.data.newValue()
            val itemSplitDiscountValue = item.data.discountValue() ?: 0.0
            val itemSplitCashbackValue = item.data.cashbackValue() ?: 0.0
            val itemSplitCurrency =
                item.data.currencyLabel(context)
            TimelineItemDetailsCreditCard(
                cardBrand = imageUrl,
                cardBearer = primaryText,
                cardNumber = secondaryText,
                isShown = false,
                hasInstallments = split,
                installmentType = installment,
                dueValue = itemSplitNewValue,
                totalOfPurchases = itemSplitOriginalValue,
                discountValue = itemSplitDiscountValue,
                rebateValue = itemSplitCashbackValue,
                exchangeRate = itemSplitCurrency
            )
        } else {
            TimelineItemDetailsCreditCard()
        }

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        // The time prefers the payment date, then the creation date, then an empty string. With no
        // payment date but a creation date, the second history entry shows the formatted creation
        // timestamp.
        val dateTime = timelineItem.data.paymentDate()?.formatTimestamp()
                ?: timelineItem.data.creationDate()?.formatTimestamp() ?: ""

        // Each group yields two entries with the same colours: timeline_payment_reversal dated by
        // getFormattedDate(), then payment_sent on the credit side or payment_received on the
        // debit side, dated by dateTime. Unmatched types give an empty list.
        return when (item.transaction.transactionType()) {
            TransactionType.TRANSFER_REVERSAL_CREDIT.name,
            TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name,
            TransactionType.TRANSFER_REVERSAL_CREDIT_SPLIT.name,
            TransactionType.TRANSFER_REVERSAL_CREDITCARD.name -> {
                listOf(
                    TimelineItemDetailsHistory(
                        context.getString(R.string.timeline_payment_reversal),
                        getFormattedDate(),
                        context.themeColor(R.attr.gradientStart),
                        context.color(R.color.black_dark_2A2A2A)
                    ),
                    TimelineItemDetailsHistory(
                        context.getString(R.string.payment_sent),
                        dateTime,
                        context.themeColor(R.attr.gradientStart),
                        context.color(R.color.black_dark_2A2A2A)
                    )
                )
            }
            TransactionType.TRANSFER_REVERSAL_DEBIT.name,
            TransactionType.TRANSFER_REVERSAL_DEBIT_SPLIT.name,
            TransactionType.PURCHASE_REVERSAL_DEBIT.name -> {
                listOf(
                    TimelineItemDetailsHistory(
                        context.getString(R.string.timeline_payment_reversal),
                        getFormattedDate(),
                        context.themeColor(R.attr.gradientStart),
                        context.color(R.color.black_dark_2A2A2A)
                    ),
                    TimelineItemDetailsHistory(
                        context.getString(R.string.payment_received),
                        dateTime,
                        context.themeColor(R.attr.gradientStart),
                        context.color(R.color.black_dark_2A2A2A)
                    )
                )
            }
            else -> {
                listOf()
            }
        }
    }

    /**
     * Credit-side types get the payment_returned string, debit-side types the repayment_of_payment
     * string, and any other type an empty description.
     */
    override fun getDescription(context: Context): String = with(item.transaction.transactionType()) {
        when {
            this == TransactionType.TRANSFER_REVERSAL_CREDIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_CREDIT_SPLIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_CREDITCARD.name
            -> context.getString(R.string.timeline_calcel_receipt_payment_returned)
            this == TransactionType.TRANSFER_REVERSAL_DEBIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_DEBIT_SPLIT.name ||
                    this == TransactionType.PURCHASE_REVERSAL_DEBIT.name
            -> context.getString(R.string.timeline_calcel_receipt_repayment_of_payment)
            else -> ""
        }
    }

    /**
     * Debit-side reversals format to_name with the receiver, and credit-side ones format from_name
     * with the sender. For a PJ counterpart the trade name comes first, then the plain name, then
     * an empty string; a PF counterpart uses only the plain name. getAvatarInfo and getSupportInfo
     * both reuse this result.
     */
    override fun getLocalizedName(context: Context): String {
        return with(item.transaction.transactionType()) {
            when {
                this == TransactionType.TRANSFER_REVERSAL_DEBIT.name ||
                        this == TransactionType.TRANSFER_REVERSAL_DEBIT_SPLIT.name ||
                        this == TransactionType.PURCHASE_REVERSAL_DEBIT.name
                -> {
                    context.getString(
                        R.string.to_name,
                        when (timelineItem.receiverPersonType()) {
                            PersonType.PF_PERSON -> {
                                timelineItem.data.receiverName() ?: ""
                            }
                            PersonType.PJ_PERSON -> {
                                timelineItem.data.receiverTradeName() ?: timelineItem.data.receiverName() ?: ""
                            }
                        }
                    )
                }
                this == TransactionType.TRANSFER_REVERSAL_CREDIT.name ||
                        this == TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name ||
                        this == TransactionType.TRANSFER_REVERSAL_CREDIT_SPLIT.name ||
                        this == TransactionType.TRANSFER_REVERSAL_CREDITCARD.name
                -> {
                    context.getString(
                        R.string.from_name,
                        when (timelineItem.senderPersonType()) {
                            PersonType.PF_PERSON -> {
                                timelineItem.data.senderName() ?: ""
                            }
                            PersonType.PJ_PERSON -> {
                                timelineItem.data.senderTradeName() ?: timelineItem.data.senderName() ?: ""
                            }
                        }
                    )
                }
                else -> ""
            }
        }
    }

    override fun getCategoryName(context: Context): String {
        return ""
    }

    override fun isVisible(): Boolean = false

    /**
     * Locked for five of the seven listed types; the two credit-card reversal types and any
     * unlisted type are not locked.
     */
    override fun isLocked(): Boolean = with(item.transaction.transactionType()) {
        this == TransactionType.TRANSFER_REVERSAL_CREDIT.name ||
                this == TransactionType.TRANSFER_REVERSAL_DEBIT.name ||
                this == TransactionType.TRANSFER_REVERSAL_DEBIT_SPLIT.name ||
                this == TransactionType.TRANSFER_REVERSAL_CREDIT_SPLIT.name ||
                this == TransactionType.PURCHASE_REVERSAL_DEBIT.name
    }

    /**
     * Only the non-split credit-card reversal counts as international; its split form does not.
     */
    override fun isInternational(): Boolean = with(item.transaction.transactionType()) {
        this == TransactionType.TRANSFER_REVERSAL_CREDITCARD.name
    }

    /**
     * True only for the two credit-card reversal types, the same pair getCreditCardInfo fills.
     */
    override fun isCreditCard(): Boolean = with(item.transaction.transactionType()) {
        this == TransactionType.TRANSFER_REVERSAL_CREDITCARD.name ||
                this == TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name
    }

    /**
     * Every listed reversal type returns true before additionalValue is read. The additional-value
     * test decides only for other types: a null value counts as 0.0 and gives false, while 5.0
     * gives true.
     */
    override fun isRecurring(): Boolean = with(item.transaction.transactionType()) {
        this == TransactionType.TRANSFER_REVERSAL_DEBIT.name ||
                this == TransactionType.TRANSFER_REVERSAL_CREDIT.name ||
                this == TransactionType.TRANSFER_REVERSAL_CREDIT_SPLIT.name ||
                this == TransactionType.TRANSFER_REVERSAL_DEBIT_SPLIT.name ||
                this == TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name ||
                this == TransactionType.TRANSFER_REVERSAL_CREDITCARD.name ||
                this == TransactionType.PURCHASE_REVERSAL_DEBIT.name ||
                (item.data.additionalValue() ?: 0.0) > 0.0
    }

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
        // The wrapped item's timestamp is turned into an empty string when null and then passed to
        // formatDate.
        var endDate = timelineItem.getTimelineItemVO().timestamp().orEmpty().formatDate()
        return with(item.transaction.transactionType()) {
            // Both branches pass the same three arguments (secondary text, end date, localized
            // name) and share the title. They differ only in the message: credit-card types use
            // the creditcard message, all others the balance message.
            when (this) {
                TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name,
                TransactionType.TRANSFER_REVERSAL_CREDITCARD.name -> {
                    TimelineItemDetailsHelpInfo(
                        title = context.getString(R.string.attendance_faqs_receipt_key),
                        subtitle = context.getString(
                            R.string.attendance_faqs_creditcard_generic_message,
                            timelineItem.data.secondaryText().orEmpty(),
                            endDate,
                            getLocalizedName(context)
                        )
                    )
                }
                else -> {
                    TimelineItemDetailsHelpInfo(
                        title = context.getString(R.string.attendance_faqs_receipt_key),
                        subtitle = context.getString(
                            R.string.attendance_faqs_balance_generic_message,
                            timelineItem.data.secondaryText().orEmpty(),
                            endDate,
                            getLocalizedName(context)
                        )
                    )
                }
            }
        }
    }

    override fun isConfigurable(): Boolean = false

    override fun hasPrintedReceipt(): Boolean {
        return false
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    /**
     * The same btn_change_cancel string is returned for every transaction type.
     */
    override fun getDescriptionText(context: Context): String {
        return context.getString(R.string.btn_change_cancel)
    }

    override fun isAutomatic(): Boolean {
        // Automatic only when bankName() is neither null nor the empty string; the accessor is
        // called separately for each check.
        return timelineItem.data.bankName() != null && timelineItem.data.bankName() != ""
    }

    /**
     * Refundable only when the counterpart from the type group is a PF_PERSON; unlisted types give
     * false. As in isCorporateReversal, the two person-type branches cover every getter value
     * without an else.
     */
    override fun isRefundable(): Boolean = with(item.transaction.transactionType()) {
        when {
            this == TransactionType.TRANSFER_REVERSAL_CREDIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_CREDIT_SPLIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_CREDITCARD.name
            -> when (timelineItem.senderPersonType()) {
                PersonType.PF_PERSON -> true
                PersonType.PJ_PERSON -> false
            }
            this == TransactionType.TRANSFER_REVERSAL_DEBIT.name ||
                    this == TransactionType.TRANSFER_REVERSAL_DEBIT_SPLIT.name ||
                    this == TransactionType.PURCHASE_REVERSAL_DEBIT.name
            -> when (timelineItem.receiverPersonType()) {
                PersonType.PF_PERSON -> true
                PersonType.PJ_PERSON -> false
            }
            else -> false
        }
    }

    override fun getTitle(): String {
        // The title reads the sender fields for every type, trying the plain name before the trade
        // name. That is the reverse of getLocalizedName's PJ order, and the receiver is not
        // consulted.
        return timelineItem.data.senderName() ?: timelineItem.data.senderTradeName() ?: ""
    }

    override fun isAvailableInAccountStatus(): Boolean = false

    override fun getIcon(context: Context): Drawable? {
        // A fresh ShapeDrawable is built on every call, so the icon is never null.
        return ShapeDrawable()
    }

    override fun getDimension(context: Context): Int {
        // For CREDITCARD_SPLIT and CREDIT this returns the colour resolved from green_dark_0A6E3C
        // through the color extension. All other types defer to the superclass.
        return if (item.transaction.transactionType() == TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name ||
            item.transaction.transactionType() == TransactionType.TRANSFER_REVERSAL_CREDIT.name
        ) {
            context.color(R.color.green_dark_0A6E3C)
        } else {
            super.getDimension(context)
        }
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the wrapped timeline item is written, so createFromParcel must read it back with
     * TimelineItemItiTransferReversal.CREATOR. Both sides stay in step only while they delegate to
     * that same type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = timelineItem.writeToParcel(dest, flags)

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<TimelineItemDetailsItiTransferReversal> {
        override fun createFromParcel(parcel: Parcel): TimelineItemDetailsItiTransferReversal =
            TimelineItemDetailsItiTransferReversal(TimelineItemItiTransferReversal.CREATOR.createFromParcel(parcel))
        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        override fun newArray(size: Int): Array<TimelineItemDetailsItiTransferReversal?> =
            arrayOfNulls(size)
    }
}
