/*
 * Adapts a payment-order timeline entry to the detail-screen contract of TimelineItemDetails by
 * wrapping the TimelineItemPaymentOrder it is built from. Most getters return fixed values or
 * default-constructed objects. Only the hint, bank name, description and help info read localized
 * strings from the given Context, and help info also reads the wrapped order's timestamp.
 * Parcelling writes just the wrapped order, and CREATOR rebuilds the wrapper by reading that order
 * back, so the two sides must stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.R
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPaymentOrder
import com.daldadex.iti.core.extensions.formatTimestamp

/**
 * The wrapped order goes to the superclass and is also kept here, because help info and parcelling
 * both read it.
 */
class TimelineItemDetailsPaymentOrder(
	private val paymentOrder: TimelineItemPaymentOrder
): TimelineItemDetails(paymentOrder), Parcelable {
	override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo? {
		return TimelineItemDetailsAvatarInfo()
	}

	override fun getHint(context: Context): String? {
		return context.getString(R.string.timeline_payment_order)
	}

	override fun getIcon(context: Context): Drawable? {
		return ShapeDrawable()
	}

	override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo? {
		return TimelineItemDetailsAccountInfo()
	}

	override fun getBankName(context: Context): String? {
		return context.getString(R.string.timeline_payment_order_detail_cashout)
	}

	override fun getDescriptionText(context: Context): String? {
		return context.getString(R.string.btn_change_cancel)
	}

	override fun getRawCode(): String? {
		return ""
	}

	override fun getTransferTax(): TimelineItemDetailsTransferTax? {
		return TimelineItemDetailsTransferTax()
	}

	override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard? {
		return TimelineItemDetailsCreditCard()
	}

	override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo? {
		return TimelineItemDetailsHelpInfo()
	}

	/**
	 * The declared return type is non-null, so an entry with no history is an empty list rather
	 * than null.
	 */
	override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
		return emptyList()
	}

	override fun getCategoryName(context: Context): String {
		return ""
	}

	override fun getLocalizedName(context: Context): String {
		return ""
	}

	/**
	 * The chat message resource is formatted with two arguments in this order: the superclass
	 * display text, then the order's timestamp run through formatTimestamp. The resource's
	 * placeholders must follow the same order.
	 */
	override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo? {
		return TimelineItemDetailsHelpInfo(context.getString(R.string.attendance_faqs_payment_order),
			context.getString(
				R.string.attendance_chat_payment_order, getDisplayText(), paymentOrder.data.getTimestamp().formatTimestamp()))
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Only the wrapped order is written. Any state added to this class is lost when it is
	 * recreated unless it is also written here and read back in createFromParcel in the same
	 * order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		paymentOrder.writeToParcel(parcel, flags)
	}

	override fun isLocked(): Boolean {
		return false
	}
	override fun isConfirmed(): Boolean {
		return false
	}
	override fun isPending(): Boolean {
		return false
	}
	override fun isBlocked(): Boolean {
		return false
	}
	override fun isFavorite(): Boolean {
		return false
	}
	/**
	 * Among the is and has flags, only isReversible and isShared return true.
	 */
	override fun isReversible(): Boolean {
		return true
	}
	override fun isVisible(): Boolean {
		return false
	}
	override fun isRecurring(): Boolean {
		return false
	}
	override fun isRefundable(): Boolean {
		return false
	}
	override fun isScheduled(): Boolean {
		return false
	}
	override fun isCancelable(): Boolean {
		return false
	}
	override fun isAvatarShown(): Boolean {
		return false
	}
	override fun isInternational(): Boolean {
		return false
	}
	override fun isSelected(): Boolean {
		return false
	}
	override fun isShared(): Boolean {
		return true
	}
	override fun isEnabled(): Boolean {
		return false
	}
	override fun hasReceipt(): Boolean {
		return false
	}
	override fun hasDiscount(): Boolean {
		return false
	}
	override fun hasAttachment(): Boolean {
		return false
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TimelineItemDetailsPaymentOrder> = object: Parcelable.Creator<TimelineItemDetailsPaymentOrder> {
			override fun createFromParcel(parcel: Parcel): TimelineItemDetailsPaymentOrder {
				// This reads exactly what writeToParcel wrote: one TimelineItemPaymentOrder.
				return TimelineItemDetailsPaymentOrder(TimelineItemPaymentOrder.CREATOR.createFromParcel(parcel))
			}

			override fun newArray(size: Int): Array<TimelineItemDetailsPaymentOrder?> {
				return arrayOfNulls(size)
			}
		}
	}
}
