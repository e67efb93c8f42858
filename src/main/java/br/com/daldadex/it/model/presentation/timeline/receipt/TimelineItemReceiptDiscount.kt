/*
 * Adapts a TimelineItemDiscount into the receipt contract of TimelineItemReceipt, reading every
 * value from the wrapped item each time it is asked for. Person types map to receipt account
 * types, and nullable detail fields become formatted strings, with null turned into an empty
 * string. Flags and texts that this receipt kind does not show return fixed false or empty values.
 * Parceling writes only the wrapped discount, and CREATOR rebuilds the receipt by reading a
 * TimelineItemDiscount back and wrapping it.
 */
package br.com.daldadex.it.model.presentation.timeline.receipt

import br.com.daldadex.it.model.presentation.timeline.destinationPersonType
import br.com.daldadex.it.model.presentation.timeline.sourcePersonType
import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDiscount
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.DestinationAccountType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.DetailsTransactionAccountType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.SourceAccountType

import com.daldadex.iti.core.extensions.formatAccount
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.extensions.formatText
import com.daldadex.iti.core.extensions.formatTitle

class TimelineItemReceiptDiscount(private val discount: TimelineItemDiscount) : TimelineItemReceipt(discount), Parcelable {

    /**
     * The when has no else branch, so any PersonType constant added later must get a branch here
     * and in the destination mapping below, or this stops compiling.
     */
    override fun getSourceAccountType(): SourceAccountType = when (discount.sourcePersonType) {
        PersonType.PF_PERSON -> SourceAccountType.PF_IT
        PersonType.PJ_PERSON -> SourceAccountType.PJ_IT
    }

    override fun getDestinationAccountType(): DestinationAccountType = when (discount.destinationPersonType) {
        PersonType.PF_PERSON -> DestinationAccountType.PF_IT
        PersonType.PJ_PERSON -> DestinationAccountType.PJ_IT
    }

    /**
     * Every discount receipt reports the withdrawal details type, whatever the source and
     * destination person types are.
     */
    override fun getDetailsAccountType(): DetailsTransactionAccountType = DetailsTransactionAccountType.IT_WITHDRAWAL

    // Falls back to the base amount when no net amount is present
    override fun getFormattedAmount(): String = (discount.details.netAmount ?: discount.details.amount).formatAmount()
    /**
     * A null account label becomes an empty string.
     */
    override fun getDescription(): String = discount.getAccountLabel().orEmpty()
    override val description2: String get() = discount.getDetailText()
    override val paymentTypeName: String get() = discount.domainItem.displayName

    override val transactionId2: String get() = discount.getSubtitle()

    override fun getAmount(): Double? = discount.getAmount()
    /**
     * Installments come straight from getNumber and stay null when the item has no number.
     */
    override val installments: Int? get() = discount.getNumber()
    /**
     * These fixed values mean a discount receipt is never pending and shows no note, footer,
     * tertiary or placeholder text.
     */
    override val discountPending: Boolean get() = false
    override val extraInfo: Boolean get() = false
    override fun getNoteText(): String = ""
    override val tertiaryText: String get() = ""
    override val secondaryText4: String get() = ""
    override fun getFooterText(): String = ""
    override val flag: Boolean get() = false
    override val visible4: Boolean get() = false
    override val placeholderText: String get() = ""

    /**
     * Returns a default-constructed info object and does not use the context.
     */
    override fun getPixDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo {
        return TimelineItemPixQRCodeDetailsInfo()
    }

    /**
     * Support text and title both come from the same description, only formatted differently, and
     * a missing description gives an empty string.
     */
    override fun getSupportText(): String = discount?.details?.description?.formatText().orEmpty()
    override fun getTitle(): String = discount?.details?.description?.formatTitle().orEmpty()
    /**
     * The transaction type string is matched against the enum names, so "TED" or "TEF" formats
     * footerText as an account, while any other type formats it as text. The trailing orEmpty
     * applies to the result of either branch.
     */
    override val transferDescription: String get() = when (discount.domainItem.transactionType) {
        PaymentTransactionType.TED.name, PaymentTransactionType.TEF.name -> discount.details.footerText?.formatAccount()
        else -> discount.details.footerText?.formatText()
    }.orEmpty()

    /**
     * Reuses the same footerText as transferDescription, formatted as a title.
     */
    override val transferredDate: String get() = discount.details.footerText?.formatTitle().orEmpty()

    /**
     * Because PersonType has only the two values handled above, exactly one of each pj and pf pair
     * is true for a given side.
     */
    override val pjSourcePerson: Boolean get() = discount.sourcePersonType == PersonType.PJ_PERSON
    override val pfSourcePerson: Boolean get() = discount.sourcePersonType == PersonType.PF_PERSON
    override val pjDestinationPerson: Boolean get() = discount.destinationPersonType == PersonType.PJ_PERSON
    override val pfDestinationPerson : Boolean get() = discount.destinationPersonType == PersonType.PF_PERSON

    /**
     * The account flags are computed the same way as the person flags above.
     */
    override val pjSourceAccount: Boolean get() = discount.sourcePersonType == PersonType.PJ_PERSON
    override val pfSourceAccount: Boolean get() = discount.sourcePersonType == PersonType.PF_PERSON
    override val pjDestinationAccount: Boolean get() = discount.destinationPersonType == PersonType.PJ_PERSON
    override val pfDestinationAccount: Boolean get() = discount.destinationPersonType == PersonType.PF_PERSON

    /**
     * Each missing bank detail field becomes an empty string.
     */
    override val branchCode: String get() = discount.details.branchCode.orEmpty()
    override val agencyDigit: String get() = discount.details.agencyDigit.orEmpty()
    override fun getAccountNumber(): String = discount.details.accountNumber.orEmpty()
    override fun getTypeLabel(): String = discount.details.typeLabel.orEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        discount.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads exactly one TimelineItemDiscount, which matches the single write in
     * writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<TimelineItemReceiptDiscount> {
        override fun createFromParcel(parcel: Parcel): TimelineItemReceiptDiscount {
            return TimelineItemReceiptDiscount(TimelineItemDiscount.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemReceiptDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
