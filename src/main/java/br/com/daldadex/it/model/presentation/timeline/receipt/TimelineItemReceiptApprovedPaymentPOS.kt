/*
 * Adapts an approved point-of-sale payment timeline item to the TimelineItemReceipt contract, so a
 * receipt view can read its texts, flags and account types. Each getter reads straight from the
 * wrapped paymentItem, turning missing detail fields into empty strings, and many getters return
 * fixed empty or false values. Parceling writes and reads only the wrapped item, so a receipt is
 * rebuilt purely from that payment's own parcel format.
 */
package br.com.daldadex.it.model.presentation.timeline.receipt

import br.com.daldadex.it.model.presentation.timeline.accountPersonType
import br.com.daldadex.it.model.presentation.timeline.personType
import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemApprovedPaymentPOS
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import com.daldadex.iti.core.extensions.formatLabel
import com.daldadex.iti.core.extensions.formatString
import com.daldadex.iti.core.extensions.formatValue

class TimelineItemReceiptApprovedPaymentPOS(private val paymentItem: TimelineItemApprovedPaymentPOS) :
    TimelineItemReceipt(
        paymentItem
    ), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemReceiptApprovedPaymentPOS> = object : Parcelable.Creator<TimelineItemReceiptApprovedPaymentPOS> {
            override fun createFromParcel(parcel: Parcel): TimelineItemReceiptApprovedPaymentPOS {
                // Reads exactly what writeToParcel wrote, which is only the wrapped item's data,
                // so both sides must stay in step.
                return TimelineItemReceiptApprovedPaymentPOS(
                    TimelineItemApprovedPaymentPOS.CREATOR.createFromParcel(parcel))
            }
            override fun newArray(size: Int): Array<TimelineItemReceiptApprovedPaymentPOS?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing specific to the receipt is written; any state added to this class would be lost
        // across a parcel round trip.
        paymentItem.writeToParcel(dest, flags)
    }

    override fun getIsPjPerson(): Boolean {
        return paymentItem.personType == PersonType.PJ_PERSON
    }

    override fun getPrimaryText(): String {
        // A null detail text yields an empty string rather than null, so callers never see null.
        return paymentItem.details.text ?: ""
    }

    override fun getIsPjAccount(): Boolean {
        return paymentItem.accountPersonType == PersonType.PJ_PERSON
    }

    override fun getTypeLabel(): String {
        return paymentItem.details.typeLabel ?: ""
    }

    override fun getIsPfPerson(): Boolean {
        return paymentItem.personType == PersonType.PF_PERSON
    }

    override fun getSupportText(): String {
        // The value is formatted only when present; a null value gives an empty string.
        return paymentItem.details.value?.let { formatString(it) } ?: ""
    }

    override fun getIsPjPersonType(): Boolean {
        return paymentItem.personType == PersonType.PJ_PERSON
    }

    override fun getTitle(): String {
        // Unlike getSupportText, the value is turned into a string before formatting, and it falls
        // back to an empty string when null.
        return paymentItem.details.value?.let { formatLabel(it.toString()) } ?: ""
    }

    override fun getSourceAccountType() =
        when (paymentItem.personType) {
            PersonType.PF_PERSON -> TimelineReceiptView.SourceAccountType.PF_IT
            PersonType.PJ_PERSON -> TimelineReceiptView.SourceAccountType.PJ_IT
        }

    override fun getDestinationAccountType() =
        when (paymentItem.accountPersonType) {
            PersonType.PF_PERSON -> TimelineReceiptView.DestinationAccountType.PF_IT
            PersonType.PJ_PERSON -> TimelineReceiptView.DestinationAccountType.PJ_IT
        }

    override fun getDetailsAccountType() =
        TimelineReceiptView.DetailsTransactionAccountType.IT_WITHDRAWAL

    override fun getFormattedValue(): String {
        // Prefers amountValue and uses amount only when amountValue is null.
        return formatValue(paymentItem.details.amountValue ?: paymentItem.details.amount)
    }

    override fun getTimestamp(): String {
        return paymentItem.timestamp
    }

    override fun getBranchName(): String {
        return paymentItem.account.branchName
    }

    override fun createDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo {
        // Ignores the context and returns a new default details object, so no payment fields reach
        // it.
        return TimelineItemPixQRCodeDetailsInfo()
    }

    override fun getTitle2(): String {
        return paymentItem.secondaryTitle
    }

    override fun getAmount(): Double? {
        return paymentItem.getAmount()
    }

    override fun getCount(): Int? {
        return paymentItem.getCount()
    }

    override fun getDescription(): String {
        // Whatever the wrapped item returns is converted with toString, so the result is always a
        // non-null String.
        return paymentItem.getDescription().toString()
    }

    /**
     * These remaining getters return fixed empty text or false, so the receipt never shows notes,
     * captions or editable, expandable or dismissible states.
     */
    override fun getNoteText(): String = ""

    override fun getFooterText(): String = ""

    override fun getHeaderText(): String {
        return ""
    }

    override fun getLabelText(): String = ""

    override fun getHint(): String = ""

    override fun getPrefix(): String = ""

    override fun getSuffix(): String = ""

    override fun getIsEditable(): Boolean = false

    override fun getCategory(): String = ""

    override fun getIsVisible2(): Boolean = false

    override fun getIsExpanded(): Boolean = false

    override fun getIsHighlighted(): Boolean = false

    override fun getIsCancelable3(): Boolean = false

    override fun getIsSelectable(): Boolean = false

    override fun getCaption(): String {
        return ""
    }

    override fun getIsDismissible(): Boolean  = false

    override fun getIsVisible3(): Boolean = false
}
