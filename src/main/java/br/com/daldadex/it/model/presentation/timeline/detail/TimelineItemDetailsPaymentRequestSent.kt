/*
 * Builds the detail-screen model for a payment request the user sent, covering the open, settled,
 * rejected, split-open and split-rejected states. It wraps a TimelineItemPaymentRequestSent and
 * answers the base class's questions mostly by branching on item.transaction.typeName, compared as
 * enum-constant name strings. Person type picks the avatar gradient and name source, while the
 * transaction type picks hint, name prefix, history rows, titles and analytics calls. Parcelling
 * writes only the wrapped request, and the CREATOR companion rebuilds the wrapper from it. The
 * companion also holds a private char-pair decoder whose working index lives in the shared
 * PairCipherState object.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.detail
import br.com.daldadex.it.model.presentation.timeline.personType
import br.com.daldadex.it.model.presentation.timeline.transaction
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.features.timeline.details.TagType
import br.com.daldadex.it.features.timeline.toTransactionType
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPaymentRequestSent
import com.daldadex.iti.core.extensions.attrColor
import com.daldadex.iti.core.extensions.colorOf
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.extensions.formatReference
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.extensions.isFilled
import o.PairCipherState
import kotlin.math.sign

class TimelineItemDetailsPaymentRequestSent(private val paymentRequest: TimelineItemPaymentRequestSent) :
    TimelineItemDetails(paymentRequest), TimelineAdobeTracker, Parcelable {

    /**
     * Only the wrapped request is written, so createFromParcel must read it back with
     * TimelineItemPaymentRequestSent.CREATOR in the same layout; any field added to this wrapper
     * would be lost on a parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        paymentRequest.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    override fun isPending(): Boolean = false
    override fun isFavorite(): Boolean = false

    override fun isCancelable() = true
    override fun isCancelableAlt() = false
    override fun isAvatarShown() = false

    private fun isPersonalFinancePerson() =
            paymentRequest.personType == PersonType.PF_PERSON

    /**
     * Only PJ (company) requests are editable, while isRefundable below holds only for PF ones.
     */
    override fun isEditable() = paymentRequest.personType == PersonType.PJ_PERSON

    /**
     * True only when a message exists, is not "", and passes isFilled; a null message gives false
     * through the elvis.
     */
    override fun isShared() = paymentRequest.detail.message?.run {
        this != "" && isFilled()
    } ?: false

    override fun isRefundable() = paymentRequest.personType == PersonType.PF_PERSON
    override fun isPendingAlt() = false

    override fun getDetailsCategory(context: Context) = ""

    /**
     * Open and settled share one label, each split state has its own, and any other type name gets
     * an empty hint.
     */
    override fun getHint(context: Context): String {

        return when (item.transaction.typeName) {
            TransactionType.PAYMENT_REQUEST_SENT_OPEN.name, TransactionType.PAYMENT_REQUEST_SENT_SETTLED.name -> context.getString(
                    br.com.daldadex.it.R.string.timeline_my_collection)
            TransactionType.PAYMENT_REQUEST_SENT_REJECTED.name -> context.getString(
                    br.com.daldadex.it.R.string.charge_recused)
            TransactionType.PAYMENT_REQUEST_SENT_SPLIT_OPEN.name -> context.getString(
                    br.com.daldadex.it.R.string.timeline_collection_split)
            TransactionType.PAYMENT_REQUEST_SENT_SPLIT_REJECTED.name -> context.getString(
                    br.com.daldadex.it.R.string.split_recused)
            else -> ""
        }
    }

    /**
     * PF persons get the california gradient and PF fallback background; every other person type
     * gets the tokio set. Both set isAvatarActive and take their name from getLocalizedName, so
     * the name carries the to/by/with prefix.
     */
    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo =
        if(isPersonalFinancePerson()) {
            TimelineItemDetailsAvatarInfo(
                nameToDisplay = getLocalizedName(context),
                colorStart = br.com.daldadex.it.R.color.california_start_EC7000,
                colorEnd = br.com.daldadex.it.R.color.california_end_FF5592,
                fallbackIcon = br.com.daldadex.it.R.drawable.background_gradient_pf,
                isAvatarActive = true
            )
        } else {
            TimelineItemDetailsAvatarInfo(
                nameToDisplay = getLocalizedName(context),
                colorStart = br.com.daldadex.it.R.color.tokio_start_54A1FB,
                colorEnd = br.com.daldadex.it.R.color.tokio_end_6F1DFF,
                fallbackIcon = br.com.daldadex.it.R.drawable.background_gradient_pj,
                isAvatarActive = true
            )
        }



    /**
     * Account info, transfer tax, credit card, support and help all return default-constructed
     * objects, since a sent payment request has none of that data.
     */
    override fun getAccountInfo(context: Context) = TimelineItemDetailsAccountInfo()

    /**
     * The raw detail name, or an empty string, with no company-name fallback unlike
     * getLocalizedName.
     */
    override fun getSecondaryText() = paymentRequest.detail.name ?: ""

    /**
     * Resolves the display name in two steps: choose a base name by person type, then wrap it in a
     * type-specific format string.
     */
    override fun getLocalizedName(context: Context): String {
        // This when is used as an expression and has no else, so every PersonType constant needs a
        // branch here. PJ prefers companyName, then name, then empty.
        val localizedName = when (paymentRequest.personType) {
            PersonType.PF_PERSON -> paymentRequest.detail.name.orEmpty()
            PersonType.PJ_PERSON -> paymentRequest.detail.companyName ?: paymentRequest.detail.name
            ?: ""
        }
        // Stays empty for any type not matched below, so such items show no name even when the
        // request has one.
        var personName = ""
        // Example: an open request to a PJ with companyName "Acme" yields to_name formatted with
        // "Acme"; a rejected one uses by_name; split-open uses with_name.
        when (item.transaction.typeName) {
            TransactionType.PAYMENT_REQUEST_SENT_OPEN.name,
            TransactionType.PAYMENT_REQUEST_SENT_SETTLED.name -> {
                personName = context.getString(br.com.daldadex.it.R.string.to_name, localizedName)
            }
            TransactionType.PAYMENT_REQUEST_SENT_SPLIT_REJECTED.name,
            TransactionType.PAYMENT_REQUEST_SENT_REJECTED.name -> {
                personName = context.getString(br.com.daldadex.it.R.string.by_name, localizedName)
            }
            TransactionType.PAYMENT_REQUEST_SENT_SPLIT_OPEN.name ->  {
                personName = context.getString(br.com.daldadex.it.R.string.with_name, localizedName)
            }
        }

        return personName
    }

    /**
     * Null reference gives an empty code; otherwise formatReference shapes it.
     */
    override fun getRawCode() =
            paymentRequest.detail.reference?.formatReference() ?: ""

    override fun getTransferTax() = TimelineItemDetailsTransferTax()

    override fun isLocked() = false
    override fun isScheduled() = false

    /**
     * Split-open requests get the split wording for the change/cancel button; every other state
     * uses the plain one.
     */
    override fun getDescriptionText(context: Context) =
        when (item.transaction.typeName) {
            TransactionType.PAYMENT_REQUEST_SENT_SPLIT_OPEN.name -> context.getString(
                R.string.btn_change_cancel_split
            )
            else -> context.getString(
                R.string.btn_change_cancel
            )
        }

    /**
     * Each known state gives two rows: first the current status, then the creation row dated with
     * dateText. Unknown types give an empty list.
     */
    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {

        return when (item.transaction.typeName) {
            // Open and settled both show the grey "waiting payment" row with an empty date ahead
            // of the request row.
            TransactionType.PAYMENT_REQUEST_SENT_OPEN.name, TransactionType.PAYMENT_REQUEST_SENT_SETTLED.name -> {
                listOf(
                    TimelineItemDetailsHistory(
                        context.getString(br.com.daldadex.it.R.string.timeline_details_waiting_payment),
                        "",
                        context.colorOf(br.com.daldadex.it.R.color.grey_light_DCDCDC),
                        context.colorOf(br.com.daldadex.it.R.color.black_dark_2A2A2A)
                    ),
                    TimelineItemDetailsHistory(
                        context.getString(br.com.daldadex.it.R.string.timeline_my_collection),
                        dateText,
                        context.attrColor(br.com.daldadex.it.R.attr.gradientStart),
                        context.colorOf(br.com.daldadex.it.R.color.black_dark_2A2A2A)
                    )
                )

            }

            TransactionType.PAYMENT_REQUEST_SENT_REJECTED.name -> {
                // The rejection row uses the detail's own date, falling back to empty when it is
                // null, while the creation row below uses the transaction date.
                val date = paymentRequest.detail.date?.formatTimestamp().orEmpty()
                listOf(
                    TimelineItemDetailsHistory(
                        context.getString(br.com.daldadex.it.R.string.charge_recused),
                        date,
                        context.attrColor(br.com.daldadex.it.R.attr.gradientStart),
                        context.colorOf(br.com.daldadex.it.R.color.black_dark_2A2A2A)
                    ),
                    TimelineItemDetailsHistory(
                        context.getString(br.com.daldadex.it.R.string.timeline_my_collection),
                        dateText,
                        context.attrColor(br.com.daldadex.it.R.attr.gradientStart),
                        context.colorOf(br.com.daldadex.it.R.color.black_dark_2A2A2A)
                    )
                )

            }

            // Same shape as the open case, but the creation row uses the split label.
            TransactionType.PAYMENT_REQUEST_SENT_SPLIT_OPEN.name -> {
                listOf(
                    TimelineItemDetailsHistory(
                        context.getString(br.com.daldadex.it.R.string.timeline_details_waiting_payment),
                        "",
                        context.colorOf(br.com.daldadex.it.R.color.grey_light_DCDCDC),
                        context.colorOf(br.com.daldadex.it.R.color.black_dark_2A2A2A)
                    ),
                    TimelineItemDetailsHistory(
                        context.getString(br.com.daldadex.it.R.string.timeline_collection_split),
                        dateText,
                        context.attrColor(br.com.daldadex.it.R.attr.gradientStart),
                        context.colorOf(br.com.daldadex.it.R.color.black_dark_2A2A2A)
                    )
                )


            }

            TransactionType.PAYMENT_REQUEST_SENT_SPLIT_REJECTED.name -> {
                // Mirrors the rejected branch with split labels; the rejection date again comes
                // from the detail.
                val date = paymentRequest.detail.date?.formatTimestamp().orEmpty()
                listOf(
                    TimelineItemDetailsHistory(
                        context.getString(br.com.daldadex.it.R.string.split_recused),
                        date,
                        context.attrColor(br.com.daldadex.it.R.attr.gradientStart),
                        context.colorOf(br.com.daldadex.it.R.color.black_dark_2A2A2A)
                    ),
                    TimelineItemDetailsHistory(
                        context.getString(br.com.daldadex.it.R.string.timeline_collection_split),
                        dateText,
                        context.attrColor(br.com.daldadex.it.R.attr.gradientStart),
                        context.colorOf(br.com.daldadex.it.R.color.black_dark_2A2A2A)
                    )
                )
            }
            else -> listOf()
        }
    }

    override fun isReversible() = false
    /**
     * Only the two open states (plain and split) report an attachment.
     */
    override fun hasAttachment() =
        item.transaction.typeName == TransactionType.PAYMENT_REQUEST_SENT_OPEN.name ||
                item.transaction.typeName == TransactionType.PAYMENT_REQUEST_SENT_SPLIT_OPEN.name

    override fun isInternational() = false
    override fun getCreditCardInfo(context: Context) = TimelineItemDetailsCreditCard()
    override fun hasReceipt() = true

    /**
     * The amount shown is the detail amount run through formatAmount.
     */
    override fun getDisplayText() = paymentRequest.detail.amount.formatAmount()

    override fun isEnabled() = false
    override fun hasDiscount() = false
    override fun isVisible() = false

    /**
     * Despite its name, this returns the request's personal message wrapped by the double_quotes
     * format; a null message is formatted as an empty string.
     */
    override fun getBankName(context: Context): String {
        val personalMessage = paymentRequest.detail.message.orEmpty()
        return context.getString(br.com.daldadex.it.R.string.double_quotes, personalMessage)
    }

    override fun getIcon(context: Context): Drawable = ShapeDrawable()

    override fun isRecurring() = false
    override fun isSelected() = false

    override fun getSupportInfo(context: Context) = TimelineItemDetailsHelpInfo()
    override fun getHelpInfo(context: Context) = TimelineItemDetailsHelpInfo()
    /**
     * Only split-open requests override the cancel confirmation title; every other type keeps the
     * base class's resource.
     */
    override fun getTitleRes(): Int = if(item.transaction.typeName == TransactionType.PAYMENT_REQUEST_SENT_SPLIT_OPEN.name)
        R.string.timeline_title_dialog_confirmation_cancel_charge_split
    else
        super.getTitleRes()

    /**
     * Same rule as getTitleRes: split-open gets the split-canceled label, everything else defers
     * to the base class.
     */
    override fun getRefusedLabelRes(): Int = if(item.transaction.typeName == TransactionType.PAYMENT_REQUEST_SENT_SPLIT_OPEN.name)
            R.string.account_split_canceled
        else
            super.getRefusedLabelRes()

    /**
     * Split-rejected items show the detail date, or empty when it is null; all other types keep
     * the base formatting.
     */
    override fun getFormattedDate(): String = when (item.transaction.typeName) {
            TransactionType.PAYMENT_REQUEST_SENT_SPLIT_REJECTED.name -> {

            item.detail.date?.formatTimestamp() ?: ""

        } else -> super.getFormattedDate()
        }

    /**
     * Picks analytics calls by transaction type; each branch reconverts the type name and reads
     * its pageName, skipping tracking when it is null.
     */
    override fun applyTag(context: Context, tagType: TagType?) {
        when (item.transaction.typeName.toTransactionType()) {
            TransactionType.PAYMENT_REQUEST_SENT_SPLIT_REJECTED -> {
                // A rejected split sends a single action event named after the type's page.
                item.transaction.typeName.toTransactionType()?.pageName?.let { recusedSplitChargePageName ->
                    trackAction(recusedSplitChargePageName)
                }
            }
            TransactionType.PAYMENT_REQUEST_SENT_SPLIT_OPEN -> {
                item.transaction.typeName.toTransactionType()?.pageName?.let { pendingSplitChargePageName ->
                    when (tagType) {
                        // A cancel click on a pending split sends one action whose name comes from
                        // decode instead of the page name.
                        TagType.CLICK_CANCEL -> trackAction(
                            decode(24 + Process.getElapsedCpuTime().sign, charArrayOf()).intern()
                        )
                        else -> {
                            // Any other tag, or a null tag, on a pending split sends both an
                            // action and a page view under the same page name.
                            trackAction(pendingSplitChargePageName)
                            trackPage(pendingSplitChargePageName)
                        }
                    }

                }
            }

            TransactionType.PAYMENT_REQUEST_SENT_OPEN -> {
                // Returns without tracking anything when the open type has no page name.
                val pageName = item.transaction.typeName.toTransactionType()?.pageName ?: return
                when (tagType) {
                    // A cancel click on an open request re-tracks the current page; every other
                    // tag records a page view.
                    TagType.CLICK_CANCEL -> trackCurrentPage()
                    else -> trackPage(pageName)
                }
            }

            else -> super.applyTag(context, tagType)
        }
    }

    /**
     * Recomputed on every read from the transaction date; the history rows use it for their
     * creation entry.
     */
    private val dateText
        get() = item.transaction.date.formatTimestamp()

    /**
     * This and the next two overrides use super<TimelineAdobeTracker> to call the tracker
     * interface's implementation explicitly, which is what applyTag's tracking calls reach.
     */
    override fun trackPage(pageName: String) {
        super<TimelineAdobeTracker>.trackPage(pageName)
    }

    override fun trackAction(pageName: String) {
        super<TimelineAdobeTracker>.trackAction(pageName)
    }

    override fun trackCurrentPage() {
        super<TimelineAdobeTracker>.trackCurrentPage()
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<TimelineItemDetailsPaymentRequestSent> {
        /**
         * The four char keys are mixed into decode's round function: the SHL keys are added to
         * left-shifted values and the SHR keys to right-shifted ones.
         */
        private const val KEY_SHL_FIRST = '\uc681'
        private const val KEY_SHR_FIRST = '\u48e6'
        private const val KEY_SHL_SECOND = '\u0e81'
        private const val KEY_SHR_SECOND = '\ubcbc'

        /**
         * Reads exactly what writeToParcel wrote, the wrapped request, and wraps it again.
         */
        override fun createFromParcel(parcel: Parcel) = TimelineItemDetailsPaymentRequestSent(
            TimelineItemPaymentRequestSent.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<TimelineItemDetailsPaymentRequestSent?>(size)

        // Deciphers the char pairs in 16 rounds and keeps the first [length] chars
        private fun decode(length: Int, encoded: CharArray): String {
            // PairCipherState.index is shared state, so the whole decode runs under its lock to
            // stop concurrent calls from moving each other's position.
            synchronized(PairCipherState.lock) {
                val decoded = CharArray(encoded.size)
                PairCipherState.index = 0
                val pair = CharArray(2)
                // Consumes encoded two chars at a time, so encoded must have an even length or
                // encoded[index + 1] goes out of bounds.
                while (PairCipherState.index < encoded.size) {
                    pair[0] = encoded[PairCipherState.index]
                    pair[1] = encoded[PairCipherState.index + 1]
                    // The running sum starts at 58224 and drops by 40503 per round: 17721 after
                    // round one, and 58224 - 16 * 40503 = -589824 after the last.
                    var sum = 58224
                    for (round in 0 until 16) {
                        // The second char is updated first from the first, then the first from the
                        // new second; the arithmetic runs on Int, and toChar keeps only the low 16
                        // bits, so results wrap modulo 65536.
                        pair[1] = (pair[1].code - ((pair[0].code + sum) xor ((pair[0].code shl 4) + KEY_SHL_FIRST.code)
                                xor ((pair[0].code ushr 5) + KEY_SHR_FIRST.code))).toChar()
                        pair[0] = (pair[0].code - ((pair[1].code + sum) xor ((pair[1].code shl 4) + KEY_SHL_SECOND.code)
                                xor ((pair[1].code ushr 5) + KEY_SHR_SECOND.code))).toChar()
                        sum -= 40503
                    }
                    // Each finished pair goes back to the same positions it was read from, so the
                    // output stays aligned with the input.
                    decoded[PairCipherState.index] = pair[0]
                    decoded[PairCipherState.index + 1] = pair[1]
                    PairCipherState.index += 2
                }
                // length must not exceed encoded.size, since only the first length chars of the
                // decoded buffer are turned into the string.
                return String(decoded, 0, length)
            }
        }
    }
}
