/*
 * Adapts a prepaid card timeline item to the TimelineItemReceipt contract. Names, documents and
 * the identifier come from the wrapped item's receipt data, program labels from its card data, and
 * the PF/PJ answers from its source and destination person types. Receipt sections that do not
 * apply get fixed empty or hidden values. Null receipt fields fall back to another field or to an
 * empty string, so most text accessors never return null. Parceling writes only the wrapped item,
 * and the Creator rebuilds the receipt from it.
 */
package br.com.daldadex.it.model.presentation.timeline.receipt

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPrepaidCard
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import com.daldadex.iti.core.extensions.formatMaskedDocumentWithZeromize
import com.daldadex.iti.core.extensions.justNumbers
import com.daldadex.iti.core.extensions.maskedDocument
import com.daldadex.iti.core.extensions.removeMask
import com.daldadex.iti.features.prepaid.model.domain.CardProgramIdType

class TimelineItemReceiptPrepaidCard(
    private val prepaidItem: TimelineItemPrepaidCard
) : TimelineItemReceipt(prepaidItem), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemReceiptPrepaidCard> = Creator()
    }

    class Creator : Parcelable.Creator<TimelineItemReceiptPrepaidCard> {
        /**
         * Reads exactly what writeToParcel writes, which is the wrapped item alone. Changing one
         * side without the other breaks unparceling.
         */
        override fun createFromParcel(parcel: Parcel): TimelineItemReceiptPrepaidCard =
            TimelineItemReceiptPrepaidCard(TimelineItemPrepaidCard.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<TimelineItemReceiptPrepaidCard?> = arrayOfNulls(size)
    }

    /**
     * Looks at the source side's person type, so isSourcePj and isSourcePjAccount give the same
     * answer.
     */
    private fun isPjCardholder(): Boolean {
        return prepaidItem.sourcePersonType() == PersonType.PJ_PERSON
    }

    private fun isPjOwner(): Boolean {
        return prepaidItem.destinationPersonType() == PersonType.PJ_PERSON
    }

    private fun isPersonPf(): Boolean =
        prepaidItem.sourcePersonType() == PersonType.PF_PERSON

    /**
     * Looks at the destination side's person type, not the source.
     */
    private fun isPfCardholder(): Boolean =
        prepaidItem.destinationPersonType() == PersonType.PF_PERSON

    /**
     * DEBIT_PRD and DEBIT_EXT give the debit label. A null program id, or any other program type,
     * falls to the prepaid label.
     */
    private val programIdStringRes: Int
        @StringRes get() {
            val cardProgramType =
                prepaidItem.cardData().program().programId()?.let { CardProgramIdType.fromProgramId(it) }

            return when (cardProgramType) {
                CardProgramIdType.DEBIT_PRD, CardProgramIdType.DEBIT_EXT -> R.string.timeline_transaction_onrigin_program_id_type_debit
                else -> R.string.timeline_transaction_onrigin_program_id_type_prepaid
            }
        }

    /**
     * A missing card type counts as RECURRING, so buildOriginText then picks the virtual card
     * string.
     */
    private val cardType: PrepaidCardType get() = prepaidItem.receiptData().cardType() ?: PrepaidCardType.RECURRING
    private val primaryText: String @JvmName("cardPrimaryText") get() = prepaidItem.receiptData().primaryText() ?: ""
    private val rawDocument: String get() = prepaidItem.receiptData().document() ?: ""

    /**
     * The mask is removed here, but hasIdentifier only checks the raw value for null. A masked
     * identifier that is empty after removeMask still reports true.
     */
    override fun identifier(): String = prepaidItem.receiptData().maskedIdentifier()?.removeMask() ?: ""

    override fun formattedPrimaryText(): String = primaryText.formatMaskedDocumentWithZeromize()

    override fun primaryTextDigits(): String? = primaryText.justNumbers()

    /**
     * Prefers the full name, while preferredName prefers the nickname. Each falls back to the
     * other field and then to an empty string.
     */
    override fun completeName(): String =
        prepaidItem.receiptData().fullName() ?: prepaidItem.receiptData().nickname() ?: ""

    override fun preferredName(): String? =
        prepaidItem.receiptData().nickname() ?: prepaidItem.receiptData().fullName() ?: ""

    override fun description(): String =
        prepaidItem.receiptData().primaryDescription() ?: prepaidItem.receiptData().secondaryDescription() ?: ""

    override fun formattedDocument(): String = rawDocument.formatMaskedDocumentWithZeromize()

    override fun maskedDocumentText() = rawDocument.maskedDocument()

    /**
     * Only a PF destination gives PF_IT. A PJ or null destination type gives PJ_IT.
     */
    override fun destinationAccountType() =
        if (isPfCardholder()) TimelineReceiptView.DestinationAccountType.PF_IT else TimelineReceiptView.DestinationAccountType.PJ_IT

    override fun cardProgramName() = prepaidItem.cardData().program().name() ?: ""

    override fun originText(context: Context): String = buildOriginText(context)

    override fun note(): String? = null

    override fun isSourcePf(): Boolean = isPersonPf()

    override fun isSourcePjAccount(): Boolean = isPjCardholder()

    override fun isSourcePj(): Boolean = isPjCardholder()

    override fun isDestinationPj(): Boolean = isPjOwner()

    /**
     * Same rule on the source side: anything other than PF_PERSON, including null, gives PJ_IT.
     */
    override fun sourceAccountType() =
        if (isPersonPf()) TimelineReceiptView.SourceAccountType.PF_IT else TimelineReceiptView.SourceAccountType.PJ_IT

    override fun detailsTransactionAccountType() = TimelineReceiptView.DetailsTransactionAccountType.IT_WITHDRAWAL

    override fun extraAmount(): Double? = null

    /**
     * Returns a new default details object on each call, with nothing read from the item.
     */
    override fun pixQrCodeDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo = TimelineItemPixQRCodeDetailsInfo()

    override fun auxiliaryText(): String = ""

    /**
     * The visibility flags here and below are fixed: the header is shown and the receipt is
     * shareable, while the authentication code, note, footer, subtitle, extra info and reference
     * code stay hidden.
     */
    override fun showsAuthenticationCode(): Boolean = false

    override fun referenceCode(): String = ""

    override fun footerText(): String? = null

    override fun showsHeader(): Boolean = true

    override fun authenticationCode(): String? = null

    override fun subtitle(): String = ""

    override fun showsNote(): Boolean = false

    override fun isShareable(): Boolean = true

    override fun headerText(): String = ""

    override fun hasIdentifier(): Boolean = prepaidItem.receiptData().maskedIdentifier() != null

    override fun showsFooter(): Boolean = false

    override fun extraIconRes(): Int? = null

    override fun secondaryInfo(): String? = null

    override fun showsSubtitle(): Boolean = false

    override fun extraInfo(): String = ""

    override fun complementText(): String = ""

    override fun showsExtraInfo(): Boolean = false

    override fun showsReferenceCode(): Boolean = false

    override fun describeContents(): Int = 0

    /**
     * The class keeps no state beyond the wrapped item, so writing it alone is enough to rebuild
     * the receipt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        prepaidItem.writeToParcel(parcel, flags)
    }

    /**
     * Both branches insert the program label into a card format string. For example, a null card
     * type with program DEBIT_EXT yields the virtual card text with the debit label. A
     * non-RECURRING type with an unknown program yields the plastic card text with the prepaid
     * label.
     */
    private fun buildOriginText(context: Context): String {
        return if (cardType == PrepaidCardType.RECURRING) {
            context.getString(
                R.string.timeline_transaction_origin_virtual_card_multiple_card,
                context.getString(programIdStringRes)
            )
        } else {
            context.getString(
                R.string.timeline_transaction_origin_plastic_card_multiple_card,
                context.getString(programIdStringRes)
            )
        }
    }
}
