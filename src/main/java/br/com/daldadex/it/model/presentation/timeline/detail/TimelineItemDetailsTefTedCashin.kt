/*
 * Adapts a TimelineItemTefTedCashin to the TimelineItemDetails contract, building the detail
 * screen's strings, icon, avatar and account data from the item's receipt, person type and domain
 * institution. The receipt's isPending flag drives the hint, icon, isConfirmed and isCancelable
 * together. Most other sections and flags return fixed false, empty or default values. Parcelling
 * goes through the wrapped item alone: writeToParcel writes only the item, and Creator reads it
 * back with TimelineItemTefTedCashin.CREATOR and wraps it again, so the two sides must stay in
 * step.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.personType
import br.com.daldadex.it.model.presentation.timeline.receipt
import br.com.daldadex.it.model.presentation.timeline.domainItem
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.common.InstitutionMapper
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemTefTedCashin

class TimelineItemDetailsTefTedCashin(
        override val item: TimelineItemTefTedCashin
) : TimelineItemDetails(item), Parcelable {

    override fun getTitle(context: Context): String {
        return context.getString(R.string.btn_change_cancel)
    }

    override fun getHint(context: Context): String {
        // transactionType is a string compared with the enum constant names, so only an exact
        // CASHIN_TEF or CASHIN_TED match gets a hint; any other value yields "". A pending receipt
        // then gets the generic cashin text, and any other receipt gets payment_received.
        val type = timelineItem.domainItem.transactionType
        return if (type == TransactionType.CASHIN_TEF.name
                || type == TransactionType.CASHIN_TED.name) {
            if (item.receipt.isPending) {
                context.getString(R.string.timeline_details_tef_ted_generic_cashin)
            } else {
                context.getString(R.string.payment_received)
            }
        } else {
            ""
        }
    }

    override fun getSubtitle(context: Context): String {
        // Uses the same type check as getHint, but the subtitle does not depend on the pending
        // state.
        val type = timelineItem.domainItem.transactionType
        return if (type == TransactionType.CASHIN_TEF.name
                || type == TransactionType.CASHIN_TED.name) {
            context.getString(R.string.timeline_details_tef_ted_generic_cashin_acessibility)
        } else {
            ""
        }
    }

    override fun getLocalizedName(context: Context): String {
        // The when has no else branch, so it must cover every PersonType; adding a value breaks
        // compilation here and in isAvatarShownPerson. For PJ_PERSON a null payerCompany falls
        // back to payerName.
        val name = when (item.personType) {
            PersonType.PF_PERSON -> item.receipt.payerName
            PersonType.PJ_PERSON -> item.receipt.payerCompany ?: item.receipt.payerName
        }
        // orEmpty lets from_name still be formatted when both names are null.
        return context.getString(R.string.from_name, name.orEmpty())
    }

    override fun isConfirmed(): Boolean {
        // Returns the pending flag itself, and isCancelable returns its negation, so exactly one
        // of the two is true for any receipt.
        return item.receipt.isPending
    }

    override fun isBlocked(): Boolean {
        return false
    }

    override fun isRefundable(): Boolean {
        return false
    }

    override fun getIcon(context: Context): Drawable {
        // Never returns null: non-pending receipts get an empty ShapeDrawable, and a pending one
        // falls back to it if getDrawable returns null.
        return if (!item.receipt.isPending) {
            ShapeDrawable()
        } else {
            ContextCompat.getDrawable(context, R.drawable.ic_carregar_saldo)
                    ?: ShapeDrawable()
        }
    }

    override fun isCancelable(): Boolean {
        return !item.receipt.isPending
    }

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        // PF_PERSON gets icon_pf and PJ_PERSON gets icon_pj.
        return if (isAvatarShownPerson()) {
            TimelineItemDetailsAvatarInfo(context.getString(R.string.icon_pf))
        } else {
            TimelineItemDetailsAvatarInfo(context.getString(R.string.icon_pj))
        }
    }

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        // Each null institution field becomes "", so the account section always receives non-null
        // strings.
        return TimelineItemDetailsAccountInfo(
                bankCode = timelineItem.domainItem.institution.bankCode.orEmpty(),
                // Look the bank name up from the bank code when the institution has none
                bankName = timelineItem.domainItem.institution.bankName
                        ?: InstitutionMapper.getInstitutionName(context, timelineItem.domainItem.institution.bankCode).orEmpty(),
                branch = timelineItem.domainItem.institution.branch.orEmpty(),
                account = timelineItem.domainItem.institution.account.orEmpty(),
                type = timelineItem.domainItem.institution.accountType.orEmpty()
        )
    }

    /**
     * Sections this item lacks are returned as default-constructed objects, empty strings or an
     * empty list instead of null.
     */
    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        return listOf()
    }

    override fun getTransferTax(): TimelineItemDetailsTransferTax {
        return TimelineItemDetailsTransferTax()
    }

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        return TimelineItemDetailsCreditCard()
    }

    /**
     * The return type allows null, but this always returns "".
     */
    override fun getRawCode(): String? {
        return ""
    }

    override fun getCategoryName(context: Context): String {
        return ""
    }

    override fun hasAttachment(): Boolean {
        return false
    }

    override fun hasReceipt(): Boolean {
        return false
    }

    override fun hasDiscount(): Boolean {
        return false
    }

    /**
     * These flags are fixed for this item and ignore the receipt.
     */
    override fun isVisible(): Boolean {
        return false
    }

    override fun isInternational(): Boolean {
        return false
    }

    override fun isAvatarShown(): Boolean {
        return true
    }

    override fun isFavorite(): Boolean {
        return false
    }

    override fun isReversible(): Boolean {
        return false
    }

    override fun isScheduled(): Boolean {
        return false
    }

    override fun hasShareOption(): Boolean {
        return false
    }

    override fun hasRepeatOption(): Boolean {
        return false
    }

    override fun hasContestOption(): Boolean {
        return false
    }

    override fun hasCashback(): Boolean {
        return false
    }

    override fun hasInstallments(): Boolean {
        return false
    }

    override fun hasDescription(): Boolean {
        return false
    }

    override fun hasLocation(): Boolean {
        return false
    }

    /**
     * True only for PF_PERSON; getAvatarInfo uses it to pick the avatar string.
     */
    private fun isAvatarShownPerson(): Boolean {
        return when (item.personType) {
            PersonType.PF_PERSON -> true
            PersonType.PJ_PERSON -> false
        }
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<TimelineItemDetailsTefTedCashin> = Creator()
    }

    class Creator : Parcelable.Creator<TimelineItemDetailsTefTedCashin> {
        override fun createFromParcel(source: Parcel) = readCashin(source)
        override fun newArray(size: Int) = createArray(size)
        fun createArray(n: Int): Array<TimelineItemDetailsTefTedCashin?> = arrayOfNulls(n)
        /**
         * Reads exactly what writeToParcel wrote: one TimelineItemTefTedCashin and nothing else.
         */
        fun readCashin(source : Parcel) = TimelineItemDetailsTefTedCashin(TimelineItemTefTedCashin.CREATOR.createFromParcel(source))
    }

    /**
     * Only the wrapped item is written, so any state held by the base class is rebuilt from the
     * item when it is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = item.writeToParcel(dest, flags)
    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
