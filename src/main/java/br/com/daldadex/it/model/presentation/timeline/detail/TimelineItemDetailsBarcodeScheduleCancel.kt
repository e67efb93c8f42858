package br.com.daldadex.it.model.presentation.timeline.detail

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
        private val item: TimelineItemBarcodeScheduleCancel
): TimelineItemDetails(item), Parcelable, TimelineAdobeTracker {

    val rawBarcode: String get() = item.payment.schedule.code ?: ""

    val formattedBarcode: String get() = item.details.barcode?.let { Mask(BarcodeUtil.util.getMask(it)).format(it) } ?: ""

    override val rawCode: String
        get() = ""

    override val isLocked: Boolean
        get() = false

    override val hasDiscount: Boolean
        get() = false

    override val hasReceipt: Boolean
        get() = false

    override val isPending: Boolean
        get() = false

    override val isCancelable: Boolean
        get() = true

    override val isReversible: Boolean
        get() = false

    override val isRecurring: Boolean
        get() = false

    override val isInternational: Boolean
        get() = false

    override val isSelected: Boolean
        get() = false

    override val isConfirmed: Boolean
        get() = false

    override val isRefundable: Boolean
        get() = false

    override val isEligible: Boolean
        get() = true

    override val isScheduled: Boolean
        get() = false

    override val isShared: Boolean
        get() = false

    override val isFavorite: Boolean
        get() = false

    override val isEditable: Boolean
        get() = false

    override val isDeletable: Boolean
        get() = false

    override val hasAttachment: Boolean
        get() = false

    override val hasComment: Boolean
        get() = false

    override val hasBarcode: Boolean
        get() = true

    override val isTrackable: Boolean
        get() = true

    override val formattedDate: String
        get() = item.date.millis.formatTimestamp(isFullDate = false)

    override val transferTax: TimelineItemDetailsTransferTax
        get() = TimelineItemDetailsTransferTax()

    override fun getIcon(context: Context): Drawable = ShapeDrawable()

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard = TimelineItemDetailsCreditCard()

    override fun getDescriptionText(context: Context): String = context.getString(R.string.btn_change_cancel)

    override fun getBankName(context: Context): String = ""

    override fun getCategoryName(context: Context): String = ""

    override fun getLocalizedName(context: Context): String = context.getString(
            R.string.timeline_details_barcode_client_destination,
            item.details.clientName
    )

    override fun getHint(context: Context): String = context.getString(R.string.timeline_details_barcode_schedule_cancel)

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo = TimelineItemDetailsAvatarInfo(
            image = context.getString(R.string.icon_calendar_normal)
    )

    override fun getAccountInfo(context: Context?): TimelineItemDetailsAccountInfo = TimelineItemDetailsAccountInfo()

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> = emptyList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        item.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsBarcodeScheduleCancel> = object : Parcelable.Creator<TimelineItemDetailsBarcodeScheduleCancel> {
            override fun createFromParcel(parcel: Parcel): TimelineItemDetailsBarcodeScheduleCancel =
                    TimelineItemDetailsBarcodeScheduleCancel(TimelineItemBarcodeScheduleCancel.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<TimelineItemDetailsBarcodeScheduleCancel?> = arrayOfNulls(size)
        }
    }
}
