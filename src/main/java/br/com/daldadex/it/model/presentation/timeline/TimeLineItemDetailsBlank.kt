/*
 * Gives a fixed answer for every member it overrides from TimelineItemDetails. Each content getter
 * returns null, the flags isConfirmed, isVisible and isEnabled return true, and every other flag
 * is false. The item goes straight to the superclass constructor, and none of these members read
 * it or their Context, so every instance answers the same way. The class is open and its overrides
 * remain overridable, so a subclass can change just the members it needs.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.graphics.drawable.Drawable
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccountInfo
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAvatarInfo
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCreditCard
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsHelpInfo
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsHistory
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsTransferTax

/** The details of a timeline item that has nothing more to show than its row (incomes, settlements). */
open class TimeLineItemDetailsBlank(item: TimelineItem) : TimelineItemDetails(item) {
    override fun getRawCode(): String? = null
    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo? = null
    override fun getLocalizedName(context: Context): String? = null
    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo? = null
    override fun getBankName(context: Context): String? = null
    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard? = null
    override fun getSummary(context: Context): String? = null
    override fun getTransactionOriginInfoText(context: Context): String? = null
    override fun getCategoryName(context: Context): String? = null
    override fun getIcon(context: Context): Drawable? = null
    /**
     * Returns true while isPending() returns false, so the two stay consistent for a blank item.
     */
    override fun isConfirmed(): Boolean = true
    override fun hasReceipt(): Boolean = false
    override fun hasAttachment(): Boolean = false
    override fun isEditable(): Boolean = false
    override fun hasDiscount(): Boolean = false
    override fun isDisputed(): Boolean = false
    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo? = null
    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo? = null
    override fun getTransferTax(): TimelineItemDetailsTransferTax? = null
    /**
     * Null rather than an empty list, so callers must null-check the history before iterating it.
     */
    override fun getHistory(context: Context): List<TimelineItemDetailsHistory>? = null
    /**
     * Overridden as a val with an initializer, so the false is stored once per instance, unlike
     * the function overrides, which run on each call; isCancelled and isRead work the same way.
     */
    override val isEligible: Boolean = false
    override fun isVisible(): Boolean = true
    override fun isTimeout(): Boolean = false
    override fun isEnabled(): Boolean = true
    override fun isSelected(): Boolean = false
    override fun isBlocked(): Boolean = false
    override val isCancelled: Boolean = false
    override fun isInternational(): Boolean = false
    override fun isFavorite(): Boolean = false
    override fun isRecurring(): Boolean = false
    override val isRead: Boolean = false
    override fun isPending(): Boolean = false
    override fun isRefundable(): Boolean = false
}
