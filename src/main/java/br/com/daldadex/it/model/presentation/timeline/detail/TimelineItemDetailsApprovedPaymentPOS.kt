/*
 * Adapts an approved point-of-sale payment timeline item to the detail contract of
 * TimelineItemDetails. Label, count, amount, merchant and card fields are read from the wrapped
 * item, and user-facing text comes from string resources through the supplied Context. Most other
 * sections are default-constructed objects, empty values or fixed flags. Parceling writes only the
 * wrapped item, and CREATOR rebuilds the wrapper by reading that item back, so the two sides must
 * stay matched.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemApprovedPaymentPOS
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import com.daldadex.iti.core.extensions.isToday

/**
 * The wrapped item is kept for direct reads and is also handed to the superclass constructor.
 */
class TimelineItemDetailsApprovedPaymentPOS(
    private val timelineItem: TimelineItemApprovedPaymentPOS
) : TimelineItemDetails(timelineItem), Parcelable {

    override fun getLabel(): String {
            val invokeres = timelineItem.getLabel()
            return invokeres
        }

    override fun getCount(): Int? {
            val invokeres = timelineItem.getCount()
            return invokeres
        }

    override fun getAmount(): Double? {
            val invokeres = timelineItem.getAmount()
            return invokeres
        }

    override fun getDescriptionText(context: Context): String {
        // The description is the same resource string for every item; no field of the item affects
        // it.
        val plusres = context.getString(br.com.daldadex.it.R.string.btn_change_cancel)
        return plusres
    }

    override fun getHint(context: Context): String {
        // The hint stays empty unless the transaction type string exactly equals the enum
        // constant's name, so a type stored in any other form yields an empty hint.
        var hint = ""
        if (item.getTransaction().getType() == TransactionType.PURCHASE_CREDITCARD.name) {
            hint = context.getString(br.com.daldadex.it.R.string.timeline_approved_payment)
        }
        return hint
    }

    override fun getLocalizedName(context: Context): String {
        // The merchant name is the single format argument filled into the
        // timeline_payment_details_to resource.
        val formatted = context.getString(
            br.com.daldadex.it.R.string.timeline_payment_details_to,
            timelineItem.getPaymentInfo().getMerchantName()
        )
        return formatted
    }

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        val avatar = TimelineItemDetailsAvatarInfo(
            context.getString(br.com.daldadex.it.R.string.icon_pos)
        )
        val or = avatar
        return or
    }

    /**
     * The account, support and help sections and the history are default-constructed or empty, so
     * they carry no data from the item.
     */
    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        val or = TimelineItemDetailsAccountInfo()
        return or
    }

    override fun isScheduled(): Boolean {
            val entryMode = item.getEntryMode()
            // Only these POS entry modes qualify, and then only while the transaction timestamp passes the check
            val handled = entryMode == PaymentEntryMode.UNIRED.name ||
                entryMode == PaymentEntryMode.UNICIE.name ||
                entryMode == PaymentEntryMode.UNIGET.name
            // Because && short-circuits, the transaction is read only for matching modes. For
            // example, UNICIE with a timestamp that passes isToday gives true, while any other
            // entry mode gives false.
            val plusres = handled && item.getTransaction().getTimestamp().isToday()
            return plusres
        }

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
        val or = TimelineItemDetailsHelpInfo()
        return or
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        val or = TimelineItemDetailsHelpInfo()
        return or
    }

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        val or = emptyList<TimelineItemDetailsHistory>()
        return or
    }

    /**
     * The icon is a ShapeDrawable created with no shape set.
     */
    override fun getIcon(context: Context): Drawable {
        val or = ShapeDrawable()
        return or
    }

    override fun getTransferTax(): TimelineItemDetailsTransferTax {
            val or = TimelineItemDetailsTransferTax()
            return or
        }

    /**
     * Each card field that is null becomes an empty string, so a missing card number reaches the
     * constructor as "". The result is never null, despite the nullable return type.
     */
    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard? {
        val timeline = timelineItem
        val safePart1 = timeline.getPaymentInfo().getCardTitle() ?: ""

        val timeline2 = timelineItem
        val safePart2 = timeline2.getPaymentInfo().getCardNumber() ?: ""

        val timeline3 = timelineItem
        val safePart3 = timeline3.getPaymentInfo().getCardDescription() ?: ""

        val useCard = false
        val or = TimelineItemDetailsCreditCard(
            safePart1,
            safePart2,
            safePart3,
            useCard
        )
        return or
    }

    override fun isCharged(): Boolean {
            val invokeres = item.getTransaction().isCharged()
            return invokeres
        }

    /**
     * Only the wrapped item is written. Any field added here must also be read in
     * createFromParcel, in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        timelineItem.writeToParcel(parcel, flags)
    }

    /**
     * Zero means that no file descriptors are marshalled.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Among the fixed flags below, only isBlocked, isLocked, isRecurring and isVisible return
     * true.
     */
    override fun isRefundable(): Boolean = false
    override fun isAvatarShown(): Boolean = false

    override fun hasAttachment(): Boolean = false
    override fun hasDiscount(): Boolean = false

    override fun hasReceipt(): Boolean = false
    override fun isBlocked(): Boolean = true
    override fun isEnabled(): Boolean = false

    override fun isFavorite(): Boolean = false
    override fun isInternational(): Boolean = false

    override fun isLocked(): Boolean = true
    override fun isPending(): Boolean = false

    override fun isRecurring(): Boolean = true
    override fun isShared(): Boolean = false

    override fun isVisible(): Boolean = true
    override fun isReversible(): Boolean = false

    override fun isSelected(): Boolean = false
    override fun isConfirmed(): Boolean = false

    /**
     * The bank name, category name and raw code are always empty strings.
     */
    override fun getBankName(context: Context): String {
        return ""
    }

    override fun getCategoryName(context: Context): String {
        return ""
    }
    override fun getRawCode(): String = ""
    override fun isCancelable(): Boolean = false

    /**
     * The companion object is named CREATOR so that Android's Parcelable machinery finds it as the
     * required static field.
     */
    companion object CREATOR : Parcelable.Creator<TimelineItemDetailsApprovedPaymentPOS> {
        /**
         * This mirrors writeToParcel by reading the wrapped item through its own CREATOR and then
         * wrapping it again.
         */
        override fun createFromParcel(parcel: Parcel): TimelineItemDetailsApprovedPaymentPOS {
            val or =
                    TimelineItemDetailsApprovedPaymentPOS(TimelineItemApprovedPaymentPOS.CREATOR.createFromParcel(parcel))
            return or
        }

        override fun newArray(size: Int): Array<TimelineItemDetailsApprovedPaymentPOS?> {
            // The array is filled with nulls and has the requested size, as the Creator contract
            // expects.
            val or = arrayOfNulls<TimelineItemDetailsApprovedPaymentPOS>(size)
            return or
        }
    }
}
