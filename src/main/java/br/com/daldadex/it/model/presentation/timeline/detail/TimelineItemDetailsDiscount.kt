/*
 * Adapts a discount's row to the getters the discount screen reads. Messages, counterpart, amount
 * and labels come from the row, the avatar and help button are fixed on, and split is fixed off.
 * The transaction type decides whether a credit-card block appears, and that block carries only
 * the row's amount. It parcels as the row alone and is rebuilt by CREATOR.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDiscount

/** The details of a discount: what its row shows (counterpart, amount, detail text, account label), as the discount screen reads it. */
open class TimelineItemDetailsDiscount(private val discount: TimelineItemDiscount) : TimeLineItemDetailsBlank(discount), Parcelable {
    fun getPrimaryMessage(context: Context): String = discount.getSubtitle()
    fun getSecondaryMessage(context: Context): String = discount.getNote()
    fun getClientName(context: Context): String = discount.getCounterpart(context)
    fun hasAvatar(): Boolean = true
    fun formatValue(value: String): String = value
    fun getDiscountedValue(): String = discount.buildAmountText().toString()
    fun getDiscountMessage(): String = discount.getDetailText()
    fun hasSplit(): Boolean = false
    fun hasHelpButton(): Boolean = true
    fun getPaymentInfo(): String = discount.getAccountLabel().orEmpty()
    fun getDiscountInfo(): String = discount.getNote()
    /**
     * Compares the base's transaction type string with the enum constant's name, so a null type
     * gives false.
     */
    fun hasCreditCardInfo(): Boolean = getTransactionType() == TransactionType.PURCHASE_CREDITCARD.name
    /**
     * Sets only totalValue, and every other card field keeps its default. So getFee and
     * getTotalAmount return the discount amount, while getAmount and getTotal return 0.0.
     */
    fun getCreditCard(context: Context): TimelineItemDetailsCreditCard = TimelineItemDetailsCreditCard(totalValue = discount.getAmount())
    fun getMerchantName(): String = discount.domainItem.details.counterpartName.orEmpty()
    /**
     * A null transaction type becomes an empty string.
     */
    fun getPaymentType(): String = getTransactionType().orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = discount.writeToParcel(parcel, flags)

    companion object {
        /** Details travel as their row (the details screens read them from their arguments). */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsDiscount> {
            override fun createFromParcel(parcel: Parcel) = TimelineItemDetailsDiscount(TimelineItemDiscount.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<TimelineItemDetailsDiscount>(size)
        }
    }
}
