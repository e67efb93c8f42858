/*
 * Adapts a received Pix credit timeline item to the details contract it inherits from
 * TimelineItemDetails, reading everything from the wrapped TimelineItemPixCreditReceived. The
 * payer's person type decides two things: where the sender name comes from and whether the
 * document is labelled and formatted as CPF or CNPJ. The logged-in session's entity type
 * separately decides the avatar colours. Many base capabilities are answered with fixed false,
 * empty or default-constructed values. Parceling writes only the wrapped item, so writeToParcel
 * and CREATOR must stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.personType
import br.com.daldadex.it.model.presentation.timeline.domainItem
import br.com.daldadex.it.model.presentation.timeline.transaction
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.details.TagType
import br.com.daldadex.it.features.timeline.toTransactionType
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPixCreditReceived

import com.daldadex.iti.core.extensions.formatCnpj
import com.daldadex.iti.core.extensions.formatCpf
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil

import org.jetbrains.anko.dimen

/**
 * Keeps pixCredit as its own typed reference next to the base class's timelineItem, so Pix-only
 * fields such as pixDomainItem and personType can be read without casting.
 */
class TimelineItemDetailsPixCreditReceived(private val pixCredit: TimelineItemPixCreditReceived) :
    TimelineItemDetails(pixCredit),
    TimelineItemDetailsPixCreditReceivedAdobeTracker,
    Parcelable {

    /**
     * Returns a ShapeDrawable with no shape set, so this class supplies no icon artwork of its
     * own.
     */
    override fun getIcon(context: Context): Drawable {
        return ShapeDrawable()
    }

    override fun getCategoryName(context: Context): String {
        // Matches the raw type string against the enum name; any other value yields an empty
        // category. This differs from applyTag, which converts the string with toTransactionType
        // first.
        return if (timelineItem.domainItem.transactionType == TransactionType.PIX_CREDIT.name) {
            context.getString(R.string.payment_pix_received)
        } else ""
    }

    override fun getLocalizedName(context: Context): String {
        return context.getString(R.string.from_name, resolveFromName())
    }

    /**
     * For PF payers only fallbackName is used, even when name is present. PJ payers prefer name
     * and fall back to fallbackName. Both cases end at an empty string, so the from_name text is
     * always built.
     */
    private fun resolveFromName(): String =
            when (pixCredit.personType) {
                PersonType.PF_PERSON -> pixCredit.transaction.fallbackName ?: ""
                PersonType.PJ_PERSON -> pixCredit.transaction.name ?: pixCredit.transaction.fallbackName ?: ""
            }

    /**
     * Colours follow the session's own entity type, not the payer's person type. A PF session gets
     * a two-colour gradient, and any other session gets a single purple whose start and end are
     * the same.
     */
    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        val localizedName = getLocalizedName(context)

        return if (isPersonalEntity())
            TimelineItemDetailsAvatarInfo(
                    name = localizedName,
                    gradientStart = R.color.california_start_EC7000,
                    gradientEnd = R.color.california_end_FF5592,
                    gradientId = R.drawable.background_gradient_pf,
                    useGradient = true)
        else
            TimelineItemDetailsAvatarInfo(
                    name = localizedName,
                    gradientStart = R.color.purple_9368FC,
                    gradientEnd = R.color.purple_9368FC,
                    gradientId = R.drawable.gradient_background_contact_purple,
                    useGradient = true)
    }

    /**
     * Compares the session entity type with the PF character, so any other value, including an
     * unknown one, counts as non-personal.
     */
    override fun isPersonalEntity(): Boolean {
        return SessionUtil.entityType() == EntityType.PF.character
    }

    private fun isCompanyPerson(): Boolean {
        return pixCredit.personType == PersonType.PJ_PERSON
    }

    /**
     * Uses the same PJ test as getDocumentNumber, so the label always matches the CPF or CNPJ
     * formatting of the number shown next to it.
     */
    fun getDocumentLabel(context: Context): String {
        return if (isCompanyPerson()) {
            context.getString(R.string.cnpj)
        } else {
            context.getString(R.string.cpf)
        }
    }

    /**
     * This flag and the similar overrides below are fixed for Pix credits, so the details screen
     * turns off forwarding, discounts, reversal, favourites and the related features for this
     * item.
     */
    override fun hasForwarding(): Boolean {
        return false
    }

    override fun hasDiscount(): Boolean {
        return false
    }

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        return emptyList()
    }

    override fun isReversible(): Boolean {
        return false
    }

    override fun isFavorite(): Boolean {
        return false
    }

    override fun isAvatarShown(): Boolean {
        return true
    }

    /**
     * Returns a default-constructed object here and in the other info getters, meaning the item
     * carries no tax, card, account or help data.
     */
    override fun getTransferTax(): TimelineItemDetailsTransferTax {
        return TimelineItemDetailsTransferTax()
    }

    /**
     * The span over 0..2 requires formatCurrency to return at least two characters, otherwise
     * setSpan throws. SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the span take
     * the smaller size as well.
     */
    fun formatAmount(context: Context): SpannableString {
        val amountString = pixCredit.transaction.amount.formatCurrency()
        val strToSpannable = SpannableString(amountString)
        // Only the first two characters get the smaller font size
        strToSpannable.setSpan(AbsoluteSizeSpan(context.dimen(R.dimen.fontSize_16)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        return strToSpannable
    }

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        return TimelineItemDetailsCreditCard()
    }

    override fun getHint(context: Context): String {
        return ""
    }

    /**
     * A null document number becomes an empty string. A PJ payer's number is formatted as CNPJ and
     * every other person type as CPF.
     */
    fun getDocumentNumber(): String {
        return pixCredit.pixDomainItem.details.documentNumber?.let {
            if (isCompanyPerson()) it.formatCnpj() else it.formatCpf()
        } ?: ""
    }

    /**
     * Returns the unformatted transactionValue from the Pix details, unlike formatAmount, which
     * formats transaction.amount.
     */
    fun getRawAmount(): String {
        return pixCredit.pixDomainItem.details.transactionValue
    }

    /**
     * A null or empty key yields null rather than a pair of empty quotes. Only a non-empty key is
     * wrapped with the double_quotes string resource.
     */
    fun getQuotedKey(context: Context): String? {
        return pixCredit.pixDomainItem.details.key?.takeIf {
            it.isNotEmpty()
        }?.let {
            context.getString(R.string.double_quotes, it)
        }
    }

    override fun isBlocked(): Boolean {
        return false
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        return TimelineItemDetailsAccountInfo()
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun isConfirmed(): Boolean {
        return false
    }

    override fun isShared(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun getBankName(context: Context): String {
        return ""
    }

    override fun getRawCode(): String {
        return ""
    }

    override fun isRecurring(): Boolean {
        return false
    }

    override fun isLocked(): Boolean {
        return false
    }

    override fun getDescriptionText(context: Context): String {
        return ""
    }

    override fun isPending(): Boolean {
        return false
    }

    override fun isScheduled(): Boolean {
        return false
    }

    override fun isInternational(): Boolean {
        return false
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun hasReceipt(): Boolean {
        return false
    }

    override fun isRefundable(): Boolean {
        return false
    }

    override fun hasAttachment(): Boolean {
        return false
    }

    /**
     * Formats the same timestamp that getDateString returns raw, and allows the earlier timestamp
     * format as a fallback when parsing.
     */
    override fun getFormattedDate(): String {
        return timelineItem.domainItem.timestamp
                .formatTimestamp(shouldFallbackToPreviousFormat = true)
    }

    fun getDateString(): String {
        return timelineItem.domainItem.timestamp
    }

    /**
     * For PIX_CREDIT the tag argument is ignored and only trackView from the tracker interface
     * runs. Any other type defers to the base implementation.
     */
    override fun applyTag(context: Context, tag: TagType?) {
        when (timelineItem.domainItem.transactionType.toTransactionType()) {
            TransactionType.PIX_CREDIT -> trackView()
            else -> super.applyTag(context, tag)
        }
    }

    fun getDetailsVO(): TimelineItemDetailsVO {
        return timelineItem.domainItem.details
    }

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing but the wrapped item, so its parcel layout is exactly that of
     * TimelineItemPixCreditReceived.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pixCredit.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsPixCreditReceived> {
            override fun createFromParcel(parcel: Parcel): TimelineItemDetailsPixCreditReceived {
                // Reads the wrapped item with its own creator and wraps it again, reversing
                // writeToParcel.
                return TimelineItemDetailsPixCreditReceived(TimelineItemPixCreditReceived.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TimelineItemDetailsPixCreditReceived?> {
                return arrayOfNulls(size)
            }
        }
    }
}
