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

class TimelineItemDetailsApprovedPaymentPOS(
    private val timelineItem: TimelineItemApprovedPaymentPOS
) : TimelineItemDetails(timelineItem), Parcelable {

    override val label: String
        get() {
            val invokeres = timelineItem.getLabel()
            return invokeres
        }

    override val count: Int?
        get() {
            val invokeres = timelineItem.getCount()
            return invokeres
        }

    override val amount: Double?
        get() {
            val invokeres = timelineItem.getAmount()
            return invokeres
        }

    override fun getDescriptionText(context: Context): String {
        val plusres = context.getString(br.com.daldadex.it.R.string.btn_change_cancel)
        return plusres
    }

    override fun getHint(context: Context): String {
        var hint = ""
        if (item.getTransaction().getType() == TransactionType.PURCHASE_CREDITCARD.name) {
            hint = context.getString(br.com.daldadex.it.R.string.timeline_approved_payment)
        }
        return hint
    }

    override fun getLocalizedName(context: Context): String {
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

    override fun getAccountInfo(context: Context?): TimelineItemDetailsAccountInfo {
        val or = TimelineItemDetailsAccountInfo()
        return or
    }

    override val isScheduled: Boolean
        get() {
            val entryMode = item.getEntryMode()
            // Only these POS entry modes qualify, and then only while the transaction timestamp passes the check
            val handled = entryMode == PaymentEntryMode.UNIRED.name ||
                entryMode == PaymentEntryMode.UNICIE.name ||
                entryMode == PaymentEntryMode.UNIGET.name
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

    override fun getIcon(context: Context): Drawable {
        val or = ShapeDrawable()
        return or
    }

    override val transferTax: TimelineItemDetailsTransferTax
        get() {
            val or = TimelineItemDetailsTransferTax()
            return or
        }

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

    override val isCharged: Boolean
        get() {
            val invokeres = item.getTransaction().isCharged()
            return invokeres
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        timelineItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val isRefundable: Boolean
        get() = false
    override val isAvatarShown: Boolean
        get() = false

    override val hasAttachment: Boolean
        get() = false
    override val hasDiscount: Boolean
        get() = false

    override val hasReceipt: Boolean
        get() = false
    override val isBlocked: Boolean
        get() = true
    override val isEnabled: Boolean
        get() = false

    override val isFavorite: Boolean
        get() = false
    override val isInternational: Boolean
        get() = false

    override val isLocked: Boolean
        get() = true
    override val isPending: Boolean
        get() = false

    override val isRecurring: Boolean
        get() = true
    override val isShared: Boolean
        get() = false

    override val isVisible: Boolean
        get() = true
    override val isReversible: Boolean
        get() = false

    override val isSelected: Boolean
        get() = false
    override val isConfirmed: Boolean
        get() = false

    override fun getBankName(context: Context): String {
        return ""
    }

    override fun getCategoryName(context: Context): String {
        return ""
    }
    override val rawCode: String
        get() = ""
    override val isCancelable: Boolean
        get() = false

    companion object CREATOR : Parcelable.Creator<TimelineItemDetailsApprovedPaymentPOS> {
        override fun createFromParcel(parcel: Parcel): TimelineItemDetailsApprovedPaymentPOS {
            val or =
                    TimelineItemDetailsApprovedPaymentPOS(TimelineItemApprovedPaymentPOS.CREATOR.createFromParcel(parcel))
            return or
        }

        override fun newArray(size: Int): Array<TimelineItemDetailsApprovedPaymentPOS?> {
            val or = arrayOfNulls<TimelineItemDetailsApprovedPaymentPOS>(size)
            return or
        }
    }
}
