/*
 * Presents a scheduled barcode payment as a timeline entry by wrapping a TimelineItemVO and
 * answering the display questions that TimelineItem asks. Most getters return fixed gray colors, a
 * fixed title, or null for optional parts, while the amount, subtitle and date come from the
 * wrapped value. Parceling delegates entirely to the VO, so CREATOR and writeToParcel must keep
 * the same layout.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeSchedule
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.formatDate
import com.daldadex.iti.core.extensions.getColorCompat

class TimelineItemBarcodeSchedule(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

	override fun isExpanded(): Boolean = false

	override fun hasDetails(): Boolean = true

	override fun getAccessibilityDescription(context: Context): String {
		// Arguments go in the order title, date, subtitle, amount, which must match the
		// placeholders in the string resource.
		return String.format(
			context.getString(R.string.timeline_barcode_schedule_accessibility),
			getAccessibilityTitle(context),
			getAccessibilityDate(),
			getSubtitle(),
			getAmountText())
	}

	/**
	 * Background and accent both use the same dark gray.
	 */
	override fun getBackgroundColor(context: Context): Int {
		return context.getColorCompat(R.color.gray_dark_6B6B6B)
	}

	override fun getAccentColor(context: Context): Int {
		return context.getColorCompat(R.color.gray_dark_6B6B6B)
	}

	override fun getTitle(context: Context): String {
		return context.getString(R.string.timeline_scheduled_payment)
	}

	override fun getTertiaryText(): String? = null

	override fun getTimestampText(): String {
		// Shows only the day, without a time.
		return getTimelineItemVO().getDate().formatDate(includeTime = false)
	}

	override fun getAmountValue(): Int? = null

	override fun getDiscountValue(): Double? = null

	override fun getSecondaryTextOrNull(): String? = null

	override fun getAmountText(): SpannableString {
		// Falls back to 0.0 when there is no amount or it cannot be formatted
		return SpannableString("${domainTimelineItem.getDetails().getAmount()?.let { formatCurrency(it) } ?: 0.0}")
	}

	override fun getSecondaryText(context: Context): String {
		// Returns an icon resource string rather than descriptive text.
		return context.getString(R.string.icon_daily_outline)
	}

	override fun getSubtitle(): String {
		return "${domainTimelineItem.getDetails().getDescription()}"
	}

	override fun getIconColor(context: Context): Int {
		return context.getColorCompat(R.color.black_dark_2A2A2A)
	}

	override fun getReceipt(): TimelineItemReceipt? = null

	override fun createDetails(): TimelineItemDetails {
		// Passes this item so the details screen reads its data from it.
		return TimelineItemDetailsBarcodeSchedule(this)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<TimelineItemBarcodeSchedule> {
			override fun createFromParcel(parcel: Parcel): TimelineItemBarcodeSchedule {
				// Reads only the VO, because writeToParcel writes nothing else.
				return TimelineItemBarcodeSchedule(TimelineItemVO.CREATOR.createFromParcel(parcel))
			}

			override fun newArray(size: Int): Array<TimelineItemBarcodeSchedule?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Writes only the wrapped VO, matching what CREATOR reads back.
		domainTimelineItem.writeToParcel(dest, flags)
	}
}
