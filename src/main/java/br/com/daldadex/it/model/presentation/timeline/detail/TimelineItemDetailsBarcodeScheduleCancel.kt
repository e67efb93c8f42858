/*
 * Adapts a scheduled barcode payment cancellation from the timeline for the details screen,
 * answering the base class's flag and text queries mostly with fixed values. Every flag returns
 * false except cancelable, eligible, has-barcode and trackable, which return true. Texts come from
 * string resources, the wrapped item's client name and its timestamp. Parcelling stores only the
 * wrapped item, and CREATOR rebuilds the wrapper by reading that item back, so the two must stay
 * in step.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.model.presentation.timeline.TimelineItemBarcodeScheduleCancel
import br.com.daldadex.iti.sdk.customviews.utils.mask.Mask
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.util.BarcodeUtil

/**
 * Presentation model for [TimelineItemBarcodeScheduleCancel].
 */
class TimelineItemDetailsBarcodeScheduleCancel(
        override val item: TimelineItemBarcodeScheduleCancel
): TimelineItemDetails(item), Parcelable, TimelineAdobeTracker {

    /**
     * Reads the code from the payment schedule and falls back to an empty string when it is null.
     */
    val rawBarcode: String get() = item.payment.schedule.code ?: ""

    /**
     * Uses details.barcode rather than the schedule code. It asks BarcodeUtil for the mask that
     * fits this barcode and formats the barcode with it; a null barcode yields an empty string.
     */
    val formattedBarcode: String get() = item.details.barcode?.let { Mask(BarcodeUtil.util.getMask(it)).format(it) } ?: ""

    /**
     * Returns an empty string without consulting the item, unlike rawBarcode.
     */
    override fun getRawCode(): String = ""

    override fun isLocked(): Boolean = false

    override fun hasDiscount(): Boolean = false

    override fun hasReceipt(): Boolean = false

    override fun isPending(): Boolean = false

    override fun isCancelable(): Boolean = true

    override fun isReversible(): Boolean = false

    override fun isRecurring(): Boolean = false

    override fun isInternational(): Boolean = false

    override fun isSelected(): Boolean = false

    override fun isConfirmed(): Boolean = false

    override fun isRefundable(): Boolean = false

    override val isEligible: Boolean
        get() = true

    override fun isScheduled(): Boolean = false

    override fun isShared(): Boolean = false

    override fun isFavorite(): Boolean = false

    override fun isEditable(): Boolean = false

    override fun isDeletable(): Boolean = false

    override fun hasAttachment(): Boolean = false

    override fun hasComment(): Boolean = false

    override fun hasBarcode(): Boolean = true

    override fun isTrackable(): Boolean = true

    /**
     * A null timestamp becomes an empty string before formatting, and only the date part is shown.
     */
    override fun getFormattedDate(): String = item.getTimelineItemVO().timestamp.orEmpty().formatTimestamp(showTime = false)

    override fun getTransferTax(): TimelineItemDetailsTransferTax = TimelineItemDetailsTransferTax()

    /**
     * Returns a blank ShapeDrawable; the calendar image is supplied through getAvatarInfo instead.
     */
    override fun getIcon(context: Context): Drawable = ShapeDrawable()

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard = TimelineItemDetailsCreditCard()

    override fun getDescriptionText(context: Context): String = context.getString(R.string.btn_change_cancel)

    override fun getBankName(context: Context): String = ""

    override fun getCategoryName(context: Context): String = ""

    /**
     * Inserts the item's client name into the destination format string.
     */
    override fun getLocalizedName(context: Context): String = context.getString(
            R.string.timeline_details_barcode_client_destination,
            item.details.clientName
    )

    override fun getHint(context: Context): String = context.getString(R.string.timeline_details_barcode_schedule_cancel)

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo = TimelineItemDetailsAvatarInfo(
            image = context.getString(R.string.icon_calendar_normal)
    )

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo = TimelineItemDetailsAccountInfo()

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> = emptyList()

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the wrapped item is written, because the wrapper holds no state of its own.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        item.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsBarcodeScheduleCancel> = object : Parcelable.Creator<TimelineItemDetailsBarcodeScheduleCancel> {
            // Reads the item through its own CREATOR, mirroring writeToParcel, and wraps the
            // result.
            override fun createFromParcel(parcel: Parcel): TimelineItemDetailsBarcodeScheduleCancel =
                    TimelineItemDetailsBarcodeScheduleCancel(TimelineItemBarcodeScheduleCancel.CREATOR.createFromParcel(parcel))

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<TimelineItemDetailsBarcodeScheduleCancel?> = arrayOfNulls(size)
        }
    }
}
