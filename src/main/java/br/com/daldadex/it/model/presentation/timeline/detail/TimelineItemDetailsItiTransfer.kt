/*
 * Adapts a TimelineItemItiTransfer into the detail-screen model that TimelineItemDetails expects.
 * Each override reads the wrapped item's transaction type string and picks labels, colors, flags
 * or sub-models from it. Most methods compare item.getTimelineItemVO().getType() with
 * TransactionType names, but getSummary and hasMessage use item.getTransferVO().getType() instead.
 * Incoming kinds (credit, purchase credit, split credit, gift credit) show payer fields, and
 * outgoing kinds (debit, credit card, their split and gift forms) show receiver fields. The only
 * state is item, and parceling writes and reads just that item, so a recreated instance answers
 * every query the same way.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import br.com.daldadex.it.R
import br.com.daldadex.it.features.installment.InstallmentDetails
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.features.timeline.formatExchangeRate
import br.com.daldadex.it.features.timeline.toInstallmentText
import br.com.daldadex.it.features.timeline.toTransactionType
import br.com.daldadex.it.features.timeline.details.TagType
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemItiTransfer
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.core.extensions.formatPercent
import com.daldadex.iti.core.extensions.getAttrColor
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.toDisplayDate
import com.daldadex.iti.core.extensions.toDisplayTimestamp

/**
 * Holds no fields besides item, so every answer is derived on demand from the item and the Context
 * passed in; the same item always yields the same flags.
 */
class TimelineItemDetailsItiTransfer(override val item: TimelineItemItiTransfer) : TimelineItemDetails(item), TimelineAdobeTracker, Parcelable {

    /**
     * Transfers show no status line, so an empty string is returned regardless of type.
     */
    override fun getStatusText(context: Context): String {
        return ""
    }

    /**
     * Despite the name, the result is a resolved color int. Incoming kinds get the green color and
     * gift-debit, split and gift-card kinds get the dark color; any other type defers to the base
     * class. For example, TRANSFER_DEBIT is in neither list, so its color comes from super.
     */
    override fun getDimension(context: Context): Int {
        val key = item.getTimelineItemVO().getType()
        return when {
            key == TransactionType.TRANSFER_CREDIT.name
                    || key == TransactionType.PURCHASE_CREDIT.name
                    || key == TransactionType.TRANSFER_CREDIT_SPLIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDIT.name -> context.getColorCompat(R.color.green_dark_0A6E3C)
            key == TransactionType.TRANSFER_GIFT_DEBIT.name
                    || key == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                    || key == TransactionType.TRANSFER_DEBIT_SPLIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name -> context.getColorCompat(R.color.black_dark_2A2A2A)
            else -> super.getDimension(context)
        }
    }

    override fun isBlocked(): Boolean {
        return false
    }

    /**
     * The name shown beside the avatar is the same "from/to" text built by getLocalizedName. The
     * gradient pair and background are chosen by isEligibleForAvatar, so a natural-person
     * counterpart gets the _pf background and a company gets the _pj one.
     */
    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        val name = getLocalizedName(context)
        return if(isEligibleForAvatar())
            TimelineItemDetailsAvatarInfo(name, R.color.california_start_EC7000, R.color.california_end_FF5592, R.drawable.background_gradient_pf, true)
        else
        TimelineItemDetailsAvatarInfo(name, R.color.tokio_start_54A1FB, R.color.tokio_end_6F1DFF, R.drawable.background_gradient_pj, true)

    }

    /**
     * The type argument is not used; only the item's own transaction type matters. The three split
     * kinds report a page view through trackPage, and only when their pageName is non-null. Every
     * other type does nothing here.
     */
    override fun applyTag(context: Context, type: TagType?) {
        val tag = item.getTimelineItemVO().getType().toTransactionType()
        when (tag) {
            TransactionType.TRANSFER_CREDITCARD_SPLIT,
            TransactionType.TRANSFER_DEBIT_SPLIT,
            TransactionType.TRANSFER_CREDIT_SPLIT -> tag.pageName?.also { page ->
                trackPage(page)
            }
            else -> {
            }
        }
    }

    /**
     * Starts from an empty hint, so a type matched by none of the branches, such as
     * TRANSFER_GIFT_CREDITCARD_SPLIT-like unknown values, returns "". The two outgoing split kinds
     * share one string, while the incoming split has its own.
     */
    override fun getHint(context: Context): String {
        val key = item.getTimelineItemVO().getType()
        var hint = ""
        when {
            key == TransactionType.TRANSFER_CREDIT.name
                    || key == TransactionType.PURCHASE_CREDIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDIT.name -> hint =  context.getString(R.string.payment_received)
            key == TransactionType.TRANSFER_DEBIT.name
                    ||key == TransactionType.TRANSFER_CREDITCARD.name
                    ||key == TransactionType.TRANSFER_GIFT_DEBIT.name
                    ||key == TransactionType.TRANSFER_GIFT_CREDITCARD.name-> hint = context.getString(R.string.payment_sent)
            key == TransactionType.TRANSFER_CREDIT_SPLIT.name -> hint = context.getString(R.string.split_item_received_transfer)
            key == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                    || key == TransactionType.TRANSFER_DEBIT_SPLIT.name -> hint = context.getString(R.string.split_done_item_transfer)
        }
        return hint
    }

    /**
     * Returns a new, empty ShapeDrawable on each call, so callers get a blank icon for every
     * transfer type.
     */
    override fun getIcon(context: Context): Drawable {
        return ShapeDrawable ()
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    /**
     * A null answer from the transfer VO is treated as "no receipt", which also makes showsTaxInfo
     * and getSupportInfo take their no-receipt paths.
     */
    override fun hasReceipt(): Boolean {
        return item.getTransferVO().hasReceipt() ?: false
    }

    /**
     * Builds "from <payer>" for incoming kinds and "to <receiver>" for outgoing kinds. For a
     * company (PJ) the trade name is preferred and the legal name is the fallback; for a natural
     * person (PF) only the name is used. A null result becomes "", so the template is still
     * filled, for example giving "from " when no payer name exists. Unknown types return ""
     * without touching resources.
     */
    override fun getLocalizedName(context: Context): String {
        val key = item.getTimelineItemVO().getType()
        return when {
            key == TransactionType.TRANSFER_CREDIT.name
                    || key == TransactionType.PURCHASE_CREDIT.name
                    || key == TransactionType.TRANSFER_CREDIT_SPLIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDIT.name -> {
                // The inner when is exhaustive over PersonType, so no else branch is needed; the
                // trailing elvis covers null names, not unknown person types.
                val name = when (item.getPayerPersonType()) {
                    PersonType.PF_PERSON -> item.details.getPayerName()
                    PersonType.PJ_PERSON -> item.details.getPayerTradeName() ?: item.details.getPayerName()
                } ?: ""
                context.getString(R.string.from_name, name)
            }
            key == TransactionType.TRANSFER_DEBIT.name
                    || key == TransactionType.TRANSFER_CREDITCARD.name
                    || key == TransactionType.TRANSFER_GIFT_DEBIT.name
                    || key == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                    || key == TransactionType.TRANSFER_DEBIT_SPLIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name -> {
                val name = when (item.getReceiverPersonType()) {
                    PersonType.PF_PERSON -> item.details.getReceiverName()
                    PersonType.PJ_PERSON -> item.details.getReceiverTradeName() ?: item.details.getReceiverName()
                } ?: ""
                context.getString(R.string.to_name, name)
            }
            else -> ""
        }
    }

    /**
     * Unlike getLocalizedName, this returns the plain counterpart name with no prefix and no
     * trade-name preference, falling back to "" when the name or the type is missing.
     */
    override fun getSecondaryText(): String
    {
        val type = item.getTimelineItemVO().getType()
        return when {
            type == TransactionType.TRANSFER_CREDIT.name
                    || type == TransactionType.TRANSFER_GIFT_CREDIT.name
                    || type == TransactionType.TRANSFER_CREDIT_SPLIT.name
                    || type == TransactionType.PURCHASE_CREDIT.name -> item.details.getPayerName() ?: ""
            type == TransactionType.TRANSFER_DEBIT.name
                    || type == TransactionType.TRANSFER_GIFT_CREDITCARD.name
                    || type == TransactionType.TRANSFER_DEBIT_SPLIT.name
                    || type == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                    || type == TransactionType.TRANSFER_CREDITCARD.name -> item.details.getReceiverName() ?: ""
            else -> ""
        }
    }

    /**
     * Formats the counterpart's document with formatDocument: payer for incoming kinds, receiver
     * for outgoing kinds. A null document or an unmatched type yields "".
     */
    override fun getDocument(): String {
        val type = item.getTimelineItemVO().getType()
        return when {
            type == TransactionType.TRANSFER_CREDIT.name
                    || type == TransactionType.PURCHASE_CREDIT.name
                    || type == TransactionType.TRANSFER_CREDIT_SPLIT.name
                    || type == TransactionType.TRANSFER_GIFT_CREDIT.name -> item.details.getPayerDocument()?.formatDocument() ?: ""
            type == TransactionType.TRANSFER_DEBIT.name
                    || type == TransactionType.TRANSFER_CREDITCARD.name
                    || type == TransactionType.TRANSFER_GIFT_DEBIT.name
                    || type == TransactionType.TRANSFER_DEBIT_SPLIT.name
                    || type == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                    || type == TransactionType.TRANSFER_GIFT_CREDITCARD.name -> item.details.getReceiverDocument()?.formatDocument() ?: ""
            else -> ""
        }
    }

    /**
     * Gift kinds quote the gift message and all other types quote the plain message, both wrapped
     * by the double_quotes template. A missing message still produces the template applied to "",
     * so callers should check hasMessage before showing it.
     */
    override fun getSummary(context: Context): String {
        val type = item.getTransferVO().getType()

        return when {
            type == TransactionType.TRANSFER_GIFT_DEBIT.name
                    || type == TransactionType.TRANSFER_GIFT_CREDITCARD.name
                    || type == TransactionType.TRANSFER_GIFT_CREDIT.name ->
                context.getString(R.string.double_quotes, item.details.getGiftMessage() ?: "")
            else -> context.getString(R.string.double_quotes, item.details.getMessage() ?: "") ?: ""
        }
    }

    override fun isRecurring(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun isConfirmed(): Boolean {
        return false
    }

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        return TimelineItemDetailsAccountInfo()
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun isReversible(): Boolean {
        return false
    }

    /**
     * The only lifecycle flag taken from the item; the other boolean flags below return fixed
     * values for every transfer.
     */
    override fun isScheduled(): Boolean {
        return item.getTimelineItemVO().isScheduled()
    }

    override fun isInternational(): Boolean {
        return false
    }

    override fun isEditable(): Boolean = false

    override fun isShared(): Boolean = false

    /**
     * Always returns the change/cancel button label, regardless of type.
     */
    override fun getDescriptionText(context: Context): String {
        return context.getString(R.string.btn_change_cancel)
    }

    override fun isRefundable(): Boolean {
        return false
    }

    /**
     * Yields true for only two types, TRANSFER_DEBIT and TRANSFER_GIFT_DEBIT; the excluded list
     * never contains either of them, so for every type the result equals the second check alone.
     */
    override fun isCancelable(): Boolean {
        val key = item.getTimelineItemVO().getType()
        val excluded = key == TransactionType.TRANSFER_CREDIT.name
                || key == TransactionType.TRANSFER_CREDITCARD.name
                || key == TransactionType.TRANSFER_CREDIT_SPLIT.name
                || key == TransactionType.TRANSFER_DEBIT_SPLIT.name
                || key == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                || key == TransactionType.PURCHASE_CREDIT.name
                || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name
                || key == TransactionType.TRANSFER_GIFT_CREDIT.name
        return !excluded && (key == TransactionType.TRANSFER_DEBIT.name || key == TransactionType.TRANSFER_GIFT_DEBIT.name)
    }

    /**
     * Checks the payer for incoming kinds and the receiver for outgoing kinds, returning true when
     * that party is PF_PERSON. Unknown types return false, so this and isCounterpartCompany can
     * both be false.
     */
    override fun isCounterpartIndividual(): Boolean {
        val key = item.getTimelineItemVO().getType()
        return when {
            key == TransactionType.TRANSFER_CREDIT.name
                    || key == TransactionType.PURCHASE_CREDIT.name
                    || key == TransactionType.TRANSFER_CREDIT_SPLIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDIT.name -> item.getPayerPersonType() == PersonType.PF_PERSON
            key == TransactionType.TRANSFER_DEBIT.name
                    || key == TransactionType.TRANSFER_CREDITCARD.name
                    || key == TransactionType.TRANSFER_GIFT_DEBIT.name
                    || key == TransactionType.TRANSFER_DEBIT_SPLIT.name
                    || key == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name -> item.getReceiverPersonType() == PersonType.PF_PERSON
            else -> false
        }
    }

    /**
     * Mirror of isCounterpartIndividual that tests for PJ_PERSON instead. The type lists here are
     * compared one by one, so a type must appear in a list to reach the payer or receiver check;
     * otherwise the result is false.
     */
    override fun isCounterpartCompany(): Boolean {
        val key = item.getTimelineItemVO().getType()
        return when {
            key == TransactionType.TRANSFER_CREDIT.name
                    || key == TransactionType.TRANSFER_CREDIT_SPLIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDIT.name
                    || key == TransactionType.PURCHASE_CREDIT.name -> item.getPayerPersonType() == PersonType.PJ_PERSON
            key == TransactionType.TRANSFER_DEBIT.name
                    || key == TransactionType.TRANSFER_DEBIT_SPLIT.name
                    || key == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name
                    || key == TransactionType.TRANSFER_CREDITCARD.name -> item.getReceiverPersonType() == PersonType.PJ_PERSON
            else -> false
        }
    }

    /**
     * Keyed on the transfer VO type, like getSummary, so both methods agree on which message field
     * is read. A message counts only when it is neither null nor the empty string; a string of
     * spaces still counts.
     */
    override fun hasMessage(): Boolean {
        val key = item.getTransferVO().getType()
        return if (key == TransactionType.TRANSFER_GIFT_DEBIT.name
                || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name
                || key == TransactionType.TRANSFER_GIFT_CREDIT.name) {
            item.details.getGiftMessage() != null && item.details.getGiftMessage() != ""
        } else {
            item.details.getMessage() != null && item.details.getMessage() != ""
        }
    }

    /**
     * True for the six outgoing kinds, matching the receiver branches used by the name and
     * document methods; every incoming or unknown type is reported as received.
     */
    override fun isSent(): Boolean {
        val key = item.getTimelineItemVO().getType()
        return key == TransactionType.TRANSFER_DEBIT.name
                || key == TransactionType.TRANSFER_DEBIT_SPLIT.name
                || key == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                || key == TransactionType.TRANSFER_CREDITCARD.name
                || key == TransactionType.TRANSFER_GIFT_DEBIT.name
                || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name
    }

    /**
     * Checked in order: PURCHASE_CREDIT and all outgoing kinds show tax info unconditionally, then
     * any type with a receipt does, and finally a positive admin fee decides. For example,
     * TRANSFER_CREDIT with no receipt and fee 1.5 returns true, while the same item with a null
     * fee compares 0.0 > 0.0 and returns false.
     */
    override fun showsTaxInfo(): Boolean {
        val key = item.getTimelineItemVO().getType()
        if (key == TransactionType.PURCHASE_CREDIT.name
                || key == TransactionType.TRANSFER_DEBIT.name
                || key == TransactionType.TRANSFER_DEBIT_SPLIT.name
                || key == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                || key == TransactionType.TRANSFER_CREDITCARD.name
                || key == TransactionType.TRANSFER_GIFT_DEBIT.name
                || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name) {
            return true
        }
        if (hasReceipt()) {
            return true
        }
        return (item.details.getAdminFee() ?: 0.0) > 0.0
    }

    /**
     * Builds the keyword and prefilled message for the support channel. The date comes from the
     * transfer VO, and receiverInfo joins the receiver name and bank with "/" and appends agency
     * and account joined by "-". That receiver text is used only by the outgoing debit and credit
     * card branches.
     */
    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
        val date = item.getTransferVO().getDate().toDisplayDate()
        val details = item.details
        val uptimeMillis = SystemClock.uptimeMillis()
        val receiverInfo = details.getReceiverName() + "/" + details.getReceiverBank() +
                decodeString((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 44248, charArrayOf()) +
                details.getReceiverAgency() + "-" + details.getReceiverAccount()
        val type = item.getTimelineItemVO().getType()

        // Matches exact type names, so split and gift kinds fall into the else branch and get an
        // empty help info.
        return when (type) {
            TransactionType.PURCHASE_CREDIT.name -> {
                // With a receipt, a purchase credit uses the same receipt message as
                // TRANSFER_CREDIT: amount, date and the "from <payer>" name.
                if (hasReceipt()) {
                    TimelineItemDetailsHelpInfo(
                        context.getString(R.string.attendance_faqs_receipt_key),
                        context.getString(R.string.attendance_faqs_receipt_message, getAmountText(), date, getLocalizedName(context))
                    )
                } else {
                    val keyword = context.getString(R.string.attendance_faqs_pj_keyword)
                    val amount = getAmountText()
                    // A missing admin fee leaves the fee slot in the message as "", while the
                    // amount and date are still filled.
                    val fee = item.details.getAdminFee()?.formatCurrency() ?: ""
                    TimelineItemDetailsHelpInfo(
                        keyword,
                        context.getString(R.string.attendance_faqs_pj_message, amount, fee, date)
                    )
                }
            }
            TransactionType.TRANSFER_DEBIT.name -> TimelineItemDetailsHelpInfo(
                context.getString(R.string.attendance_faqs_generic_keyword),
                context.getString(R.string.attendance_faqs_balance_generic_message, getAmountText(), date, receiverInfo)
            )
            TransactionType.TRANSFER_CREDITCARD.name -> TimelineItemDetailsHelpInfo(
                context.getString(R.string.attendance_faqs_generic_keyword),
                context.getString(R.string.attendance_faqs_creditcard_generic_message, getAmountText(), date, receiverInfo)
            )
            TransactionType.TRANSFER_CREDIT.name -> TimelineItemDetailsHelpInfo(
                context.getString(R.string.attendance_faqs_receipt_key),
                context.getString(R.string.attendance_faqs_receipt_message, getAmountText(), date, getLocalizedName(context))
            )
            else -> TimelineItemDetailsHelpInfo()
        }
    }

    /**
     * Each value is formatted independently, and a missing one becomes "": the admin fee as
     * currency, income tax and IOF as percentages.
     */
    override fun getTransferTax(): TimelineItemDetailsTransferTax {
        val adminFee = item.details.getAdminFee()?.formatCurrency() ?: ""
        val incomeTax = item.details.getIncomeTax()?.formatPercent() ?:""
        val iof = item.details.getIof()?.formatPercent() ?: ""
        return TimelineItemDetailsTransferTax( adminFee , incomeTax, iof )
    }

    /**
     * Gift kinds never show a history. Other types show one when at least one of the confirmation
     * or creation dates exists, which matches the date fallback used by getHistory.
     */
    override fun hasHistory(): Boolean {
        val key = item.getTimelineItemVO().getType()
        if (key == TransactionType.TRANSFER_GIFT_DEBIT.name
                || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name
                || key == TransactionType.TRANSFER_GIFT_CREDIT.name) {
            return false
        }
        return item.details.getConfirmationDate() != null || item.details.getCreatedDate() != null
    }

    /**
     * PURCHASE_CREDIT always has the tax block and gift kinds never do; every other type shows it
     * only when the admin fee is above zero, with null read as 0.0.
     */
    override fun hasTransferTax(): Boolean {
        val key = item.getTimelineItemVO().getType()
        return when {
            key == TransactionType.PURCHASE_CREDIT.name -> true
            key == TransactionType.TRANSFER_GIFT_DEBIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name -> false
            else -> (item.details.getAdminFee() ?: 0.0) > 0.0
        }
    }

    /**
     * Uses the same three types as the guard in getCreditCardInfo, so non-card items get only an
     * empty card model.
     */
    override fun isCreditCard(): Boolean {
        val key = item.getTimelineItemVO().getType()
        return key == TransactionType.TRANSFER_CREDITCARD.name
                || key == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name
    }

    /**
     * Non-card types return a default TimelineItemDetailsCreditCard before any detail field is
     * read.
     */
    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        val eventType = item.getTimelineItemVO().getType()

        val shouldCreateCreditCardInfo = eventType == TransactionType.TRANSFER_CREDITCARD.name
                || eventType == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                || eventType == TransactionType.TRANSFER_GIFT_CREDITCARD.name

        if (!shouldCreateCreditCardInfo) {
            return TimelineItemDetailsCreditCard()
        }

        val creditCardRequestId =        item.details.getCreditCardRequestId() ?: ""
        val creditCardName = item.details.getCreditCardName() ?: ""
        val creditCardBrand = item.details.getCreditCardBrand() ?: ""
        val hasIsAuthorized = item.isAuthorized()
        // The installment number is converted with toInt, which truncates toward zero, and a
        // missing value becomes 0. For example, 3.0 becomes 3, and null with a 0.0 total goes into
        // InstallmentDetails(0, 0.0).
        val installmentNumber =  item.details.getInstallmentNumber()?.toInt() ?: 0
        val installmentTotal =      item.details.getInstallmentTotal() ?: 0.0
        val installmentType =    InstallmentDetails(
            installmentNumber,
            installmentTotal
        ).toInstallmentText()

        val totalOfPurchases = item.details.getIof() ?: 0.0
        // Unlike the other amounts, dueValue has no default, so it is passed to the model as it
        // comes, including null.
        val dueValue = item.details.getDueValue()
        val rebateValue = item.details.getRebateValue() ?: 0.0
        val discountValue = item.details.getDiscountValue() ?: 0.0
        val exchangeRate = item.details.formatExchangeRate(context)

        // hasInstallments and fixedExpense are fixed to false here, while the installment text is
        // still computed and passed in.
        return TimelineItemDetailsCreditCard(
            creditCardRequestId,
            creditCardName,
            creditCardBrand,
            hasInstallments = false,
            isAuthorized  = hasIsAuthorized,
            installmentType =  installmentType,
            dueValue = dueValue,
            totalOfPurchases = totalOfPurchases,
            rebateValue = rebateValue,
            discountValue = discountValue,
            exchangeRate = exchangeRate,
            fixedExpense = false
        )
    }

    /**
     * Picks the history date from the confirmation date, then the creation date, then "". The
     * first entry of every list uses the item's own date text and the second uses this picked
     * date. For example, with only a creation date, the second entry shows the creation timestamp.
     */
    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        val date = item.details.getConfirmationDate()?.toDisplayTimestamp()
            ?: item.details.getCreatedDate()?.toDisplayTimestamp() ?: ""
        val key = item.getTimelineItemVO().getType()

        return when {
            // Each branch returns two entries that share the same color pair and differ only in
            // label and date. Types not listed, including gift kinds, get an empty list,
            // consistent with hasHistory.
            key == TransactionType.TRANSFER_CREDIT.name
                    || key == TransactionType.PURCHASE_CREDIT.name -> listOf(
                TimelineItemDetailsHistory(
                    context.getString(R.string.payment_received),
                    item.getDateText(),
                    context.getAttrColor(R.attr.gradientStart),
                    context.getColorCompat(R.color.black_dark_2A2A2A)
                ),
                TimelineItemDetailsHistory(
                    context.getString(R.string.timeline_my_collection),
                    date,
                    context.getAttrColor(R.attr.gradientStart),
                    context.getColorCompat(R.color.black_dark_2A2A2A)
                )
            )
            key == TransactionType.TRANSFER_DEBIT.name
                    || key == TransactionType.TRANSFER_CREDITCARD.name -> listOf(
                TimelineItemDetailsHistory(
                    context.getString(R.string.payment_sent),
                    item.getDateText(),
                    context.getAttrColor(R.attr.gradientStart),
                    context.getColorCompat(R.color.black_dark_2A2A2A)
                ),
                TimelineItemDetailsHistory(
                    context.getString(R.string.charge_received),
                    date,
                    context.getAttrColor(R.attr.gradientStart),
                    context.getColorCompat(R.color.black_dark_2A2A2A)
                )
            )
            key == TransactionType.TRANSFER_CREDIT_SPLIT.name -> listOf(
                TimelineItemDetailsHistory(
                    context.getString(R.string.split_item_received_transfer),
                    item.getDateText(),
                    context.getAttrColor(R.attr.gradientStart),
                    context.getColorCompat(R.color.black_dark_2A2A2A)
                ),
                TimelineItemDetailsHistory(
                    context.getString(R.string.timeline_collection_split),
                    date,
                    context.getAttrColor(R.attr.gradientStart),
                    context.getColorCompat(R.color.black_dark_2A2A2A)
                )
            )
            key == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                    || key == TransactionType.TRANSFER_DEBIT_SPLIT.name -> listOf(
                TimelineItemDetailsHistory(
                    context.getString(R.string.split_done_item_transfer),
                    item.getDateText(),
                    context.getAttrColor(R.attr.gradientStart),
                    context.getColorCompat(R.color.black_dark_2A2A2A)
                ),
                TimelineItemDetailsHistory(
                    context.getString(R.string.timeline_collection_received_split),
                    date,
                    context.getAttrColor(R.attr.gradientStart),
                    context.getColorCompat(R.color.black_dark_2A2A2A)
                )
            )
            else -> emptyList()
        }
    }

    /**
     * No file descriptors are written to the parcel, so 0 is the required value.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Returns true when the counterpart chosen by direction (payer for incoming, receiver for
     * outgoing) is a natural person. Unknown types also return true, so they get the _pf gradient
     * in getAvatarInfo.
     */
    private fun isEligibleForAvatar (): Boolean {
        val key = item.getTimelineItemVO().getType()

        return when {
            key == TransactionType.TRANSFER_CREDIT.name
                    || key == TransactionType.PURCHASE_CREDIT.name
                    || key == TransactionType.TRANSFER_CREDIT_SPLIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDIT.name -> {
                when (item.getPayerPersonType()) {
                    PersonType.PF_PERSON -> true
                    PersonType.PJ_PERSON -> false
                }
            }
            key == TransactionType.TRANSFER_DEBIT.name
                    || key == TransactionType.TRANSFER_CREDITCARD_SPLIT.name
                    || key == TransactionType.TRANSFER_CREDITCARD.name
                    || key == TransactionType.TRANSFER_GIFT_DEBIT.name
                    || key == TransactionType.TRANSFER_DEBIT_SPLIT.name
                    || key == TransactionType.TRANSFER_GIFT_CREDITCARD.name -> {
                when (item.getReceiverPersonType()) {
                    PersonType.PF_PERSON -> true
                    PersonType.PJ_PERSON -> false
                }
            }
            else ->
            {
                true
            }
        }

    }

    /**
     * Only the wrapped item is written. createFromParcel reads exactly that item back through its
     * own CREATOR, so both sides must stay in step if fields are ever added to this class.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        item.writeToParcel(parcel,flags)
    }

    companion object {

        /**
         * Mixed into every character by decodeString.
         */
        private const val STRING_KEY = -4140868038915927170L

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsItiTransfer> = object : Parcelable.Creator<TimelineItemDetailsItiTransfer> {
            override fun createFromParcel(parcel: Parcel): TimelineItemDetailsItiTransfer {
                // Rebuilds the wrapped item first and wraps it again; no other data was written by
                // writeToParcel.
                return TimelineItemDetailsItiTransfer((TimelineItemItiTransfer.CREATOR.createFromParcel(parcel)))
            }

            // Returns an array filled with nulls, as Parcelable.Creator requires for typed arrays.
            override fun newArray(size: Int): Array<TimelineItemDetailsItiTransfer?> {
                return arrayOfNulls(size)
            }
        }

        // Decodes an obfuscated string literal with the given key.
        private fun decodeString(key: Int, chars: CharArray): String {
            // The output has exactly as many characters as the input, one per index.
            val result = CharArray(chars.size)
            for (index in chars.indices) {
                // Each output character is the input code XORed with index times key, then XORed
                // as a Long with STRING_KEY, and finally narrowed back to a Char.
                result[index] = ((chars[index].code xor index * key).toLong() xor STRING_KEY).toInt().toChar()
            }
            return String(result)
        }

    }

}
