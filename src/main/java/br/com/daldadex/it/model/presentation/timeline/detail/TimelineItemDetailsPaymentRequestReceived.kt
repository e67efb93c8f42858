/*
 * Presents a received payment request as a timeline detail screen model, answering the base
 * class's questions from the wrapped request and the inherited item. Most text and history choices
 * compare item.transaction.status with TransactionType constant names, so a status outside the
 * listed ones falls back to empty strings or lists. The request's person type picks the displayed
 * name, whether the item is editable or refundable, and the avatar gradient. Parceling writes only
 * the wrapped request, and the nested Creator rebuilds the whole object from it.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.personType
import br.com.daldadex.it.model.presentation.timeline.transaction
import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.features.timeline.details.TagType
import br.com.daldadex.it.features.timeline.toTransactionType
import br.com.daldadex.it.model.domain.common.InstitutionMapper
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPaymentRequestReceived
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.getColorFromStyle
import com.daldadex.iti.core.extensions.toFormattedDate
import com.daldadex.iti.core.extensions.toFormattedText
import com.daldadex.iti.core.extensions.toMoneyFormat

/**
 * The constructor argument is the only state held here; it is also handed to the base class, which
 * supplies the inherited item.
 */
class TimelineItemDetailsPaymentRequestReceived(
    private val paymentRequest: TimelineItemPaymentRequestReceived
) : TimelineItemDetails(paymentRequest), TimelineAdobeTracker, Parcelable {
    override fun isBlocked(): Boolean = false
    override fun isCancelable(): Boolean = true

    /**
     * The same cancel-button string is returned whatever the status.
     */
    override fun getDescriptionText(context: Context): String {
        return context.getString(R.string.btn_change_cancel)
    }

    /**
     * Only plain rejection yields a category name; split rejection and every other status give an
     * empty string.
     */
    override fun getCategoryName(context: Context): String {
        return when (item.transaction.status) {
            TransactionType.PAYMENT_REQUEST_RECEIVED_REJECTED.name ->
                context.getString(R.string.charge_recused_by_me_accessibility)
            else -> ""
        }
    }

    /**
     * Each of the two rejection statuses has its own hint, for example SPLIT_REJECTED gives the
     * split-refused string, while OPEN gives an empty string.
     */
    override fun getHint(context: Context): String {
        return when (item.transaction.status) {
            TransactionType.PAYMENT_REQUEST_RECEIVED_REJECTED.name ->
                context.getString(R.string.charge_recused_by_me)
            TransactionType.PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED.name ->
                context.getString(R.string.timeline_collection_split_recused_by)
            else -> ""
        }
    }

    /**
     * Five statuses get the from_name template filled with getPersonName(); any other status
     * returns an empty string, which also leaves the avatar label empty.
     */
    override fun getLocalizedName(context: Context): String {
        val status = item.transaction.status

        val localizedName =
            if (status == TransactionType.PAYMENT_REQUEST_RECEIVED_OPEN.name ||
                status == TransactionType.PAYMENT_REQUEST_RECEIVED_SPLIT_OPEN.name ||
                status == TransactionType.PAYMENT_REQUEST_RECEIVED_SETTLED.name ||
                status == TransactionType.PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED.name ||
                status == TransactionType.PAYMENT_REQUEST_RECEIVED_REJECTED.name
            ) {
                context.getString(R.string.from_name, getPersonName())
            } else ""

        return localizedName
    }

    override fun isReversible(): Boolean = false
    override fun isScheduled(): Boolean = false
    override fun isRecurring(): Boolean = false
    override fun isPending(): Boolean = false
    override fun isSelected(): Boolean = false
    override fun isFavorite(): Boolean = false
    override fun isVisible(): Boolean = true

    /**
     * The exhaustive when in getPersonName shows PF_PERSON and PJ_PERSON are the only person
     * types, so exactly one of these two flags is true.
     */
    override fun isEditable(): Boolean = paymentRequest.personType == PersonType.PJ_PERSON
    override fun isRefundable(): Boolean = paymentRequest.personType == PersonType.PF_PERSON

    /**
     * The request's message is wrapped in the double_quotes template; a null message becomes an
     * empty string inside the quotes.
     */
    override fun getBankName(context: Context): String {
        return context.getString(R.string.double_quotes, paymentRequest.details.message.orEmpty()) ?: ""
    }

    /**
     * Open and settled statuses return the due date unchanged, other statuses pass it through
     * toFormattedText; a null due date gives an empty string in both branches.
     */
    override fun getRawCode(): String {
            return when (item.transaction.status) {
                TransactionType.PAYMENT_REQUEST_RECEIVED_OPEN.name,
                TransactionType.PAYMENT_REQUEST_RECEIVED_SPLIT_OPEN.name,
                TransactionType.PAYMENT_REQUEST_RECEIVED_SETTLED.name ->
                    paymentRequest.details.dueDate.orEmpty()
                else -> paymentRequest.details.dueDate?.toFormattedText().orEmpty()
            }
        }

    override fun getSecondaryText(): String {
            return paymentRequest.details.name.orEmpty()
        }

    override fun isAvatarShown(): Boolean = false
    override fun isConfirmed(): Boolean = false
    /**
     * The total is returned as is, so it may be null.
     */
    override fun getTotal(): Double? = paymentRequest.details.total

    /**
     * This reads the inherited item's details, not paymentRequest's; a null or empty message means
     * not shared.
     */
    override fun isShared(): Boolean = !item.details.message.isNullOrEmpty()
    override fun hasAttachment(): Boolean = false
    override fun hasReceipt(): Boolean = false
    override fun hasDiscount(): Boolean = false
    val timestamp: Long?
        get() = paymentRequest.payment.data.timestamp
    override fun isLocked(): Boolean = false
    override fun isInternational(): Boolean = false
    override fun isReceipt(): Boolean = false

    /**
     * The transaction date is formatted here and may come back null; it feeds the second history
     * entry.
     */
    private fun getSentDate(): String? {
        return item.transaction.date.toFormattedDate()
    }

    /**
     * Only a split rejection shows the request's creation date; every other status uses the base
     * class's date.
     */
    override fun getFormattedDate(): String {
            return if (item.transaction.status == TransactionType.PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED.name) {
                item.details.createdDate?.toFormattedDate().orEmpty()
            } else {
                super.getFormattedDate()
            }
        }

    override fun getDisplayText(): String {
        return paymentRequest.details.total.toMoneyFormat()
    }

    /**
     * A PF person shows the name; a PJ person prefers companyName and falls back to the name when
     * it is null, and a null name becomes an empty string.
     */
    private fun getPersonName(): String = when (paymentRequest.personType) {
        PersonType.PF_PERSON -> paymentRequest.details.name.orEmpty()
        PersonType.PJ_PERSON -> paymentRequest.details.companyName ?: paymentRequest.details.name.orEmpty()
    }

    /**
     * A PJ person gets the pj gradient and a PF person the pf gradient, both labelled with
     * getLocalizedName.
     */
    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo =
        if (isJuridicalPerson()) {
            TimelineItemDetailsAvatarInfo(
                getLocalizedName(context),
                R.color.tokio_start_54A1FB,
                R.color.tokio_end_6F1DFF,
                R.drawable.background_gradient_pj,
                true
            )
        } else {
            TimelineItemDetailsAvatarInfo(
                getLocalizedName(context),
                R.color.california_start_EC7000,
                R.color.california_end_FF5592,
                R.drawable.background_gradient_pf,
                true
            )
        }

    /**
     * True exactly for PJ_PERSON, since PF and PJ are the only person types.
     */
    private fun isJuridicalPerson() = paymentRequest.personType != PersonType.PF_PERSON

    /**
     * An empty ShapeDrawable serves as the icon, so nothing is drawn from the request.
     */
    override fun getIcon(context: Context): Drawable {
        return ShapeDrawable()
    }

    /**
     * The bank name prefers the account's own value and only when it is null looks one up by bank
     * code through InstitutionMapper; other null fields become empty strings.
     */
    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        return TimelineItemDetailsAccountInfo(
            item.transaction.bankAccount.bankCode.orEmpty(),
            item.transaction.bankAccount.bankName
                ?: InstitutionMapper.getInstitutionName(context, item.transaction.bankAccount.bankCode).orEmpty(),
            item.transaction.bankAccount.agency.orEmpty(),
            item.transaction.bankAccount.account.orEmpty(),
            item.transaction.bankAccount.digit.orEmpty()
        )
    }

    /**
     * Empty default objects are returned for card, tax, support and help data.
     */
    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        return TimelineItemDetailsCreditCard()
    }

    override fun getTransferTax(): TimelineItemDetailsTransferTax {
            return TimelineItemDetailsTransferTax()
        }

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    /**
     * Both rejection statuses give two entries, the refusal dated by createdDate first and the
     * sent or received entry dated by getSentDate second, all with the same colours; any other
     * status gives an empty list.
     */
    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        return when (item.transaction.status) {
            TransactionType.PAYMENT_REQUEST_RECEIVED_REJECTED.name ->
                listOf(
                    TimelineItemDetailsHistory(
                        context.getString(R.string.charge_recused_by_me),
                        paymentRequest.details.createdDate?.toFormattedDate().orEmpty(),
                        context.getColorFromStyle(R.attr.gradientStart),
                        context.getColorCompat(R.color.black_dark_2A2A2A)
                    ),
                    TimelineItemDetailsHistory(
                        context.getString(R.string.charge_sent),
                        getSentDate(),
                        context.getColorFromStyle(R.attr.gradientStart),
                        context.getColorCompat(R.color.black_dark_2A2A2A)
                    )
                )
            TransactionType.PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED.name ->
                listOf(
                    TimelineItemDetailsHistory(
                        context.getString(R.string.timeline_collection_split_recused_by),
                        paymentRequest.details.createdDate?.toFormattedDate().orEmpty(),
                        context.getColorFromStyle(R.attr.gradientStart),
                        context.getColorCompat(R.color.black_dark_2A2A2A)
                    ),
                    TimelineItemDetailsHistory(
                        context.getString(R.string.timeline_collection_split_received),
                        getSentDate(),
                        context.getColorFromStyle(R.attr.gradientStart),
                        context.getColorCompat(R.color.black_dark_2A2A2A)
                    )
                )
            else -> emptyList()
        }
    }

    /**
     * Like timestamp, these expose the request's payment data unchanged, nulls included.
     */
    val message: String?
        get() = paymentRequest.payment.data.message
    val reference2: String?
        get() = paymentRequest.payment.data.reference2

    /**
     * A status that toTransactionType cannot map yields a null ordinal and goes to the base
     * class's handling. For ordinal 61 a non-null pageName is sent to trackAction and then
     * trackEvent; a null pageName in the 0, 61 or 62 branches tracks nothing and does not reach
     * the base class.
     */
    override fun applyTag(context: Context, style: TagType?) {
        val transactionType = item.transaction.status.toTransactionType()
        // Branches are selected by the position of the constant in TransactionType
        when (transactionType?.ordinal) {
            0 -> transactionType?.pageName?.let { trackEvent(it) }
            61 -> transactionType?.pageName?.let {
                trackAction(it)
                trackEvent(it)
            }
            62 -> transactionType?.pageName?.let { trackAction(it) }
            else -> super.applyTag(context, style)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the wrapped request is written, so this must stay in step with Creator, which reads it
     * back through the request's own CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        paymentRequest.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<TimelineItemDetailsPaymentRequestReceived> {
        override fun createFromParcel(parcel: Parcel): TimelineItemDetailsPaymentRequestReceived {
            return TimelineItemDetailsPaymentRequestReceived(
                TimelineItemPaymentRequestReceived.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * The array slots start as null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<TimelineItemDetailsPaymentRequestReceived?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TimelineItemDetailsPaymentRequestReceived> = Creator()
    }
}
