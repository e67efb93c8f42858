package br.com.daldadex.it.model.presentation.timeline

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPixCreditCardTax

/** The timeline row of the fee of a Pix paid with the credit card: its details (and receipt) read the posting through it. */
class TimelineItemPixCreditCardTax(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsPixCreditCardTax(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    /** The credit card the fee was charged on (holder name, number, due day). */
    fun creditCard(): CreditCard =
        CreditCard(domainTimelineItem.details.name, domainTimelineItem.details.paymentMethod?.creditCard?.number, domainTimelineItem.details.date)

    class CreditCard(private val name: String?, private val number: String?, private val dueDay: String?) {
        fun name(): String? = name
        fun number(): String? = number
        fun dueDay(): String? = dueDay
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemPixCreditCardTax> = object : Parcelable.Creator<TimelineItemPixCreditCardTax> {
            override fun createFromParcel(parcel: Parcel): TimelineItemPixCreditCardTax = TimelineItemPixCreditCardTax(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemPixCreditCardTax?> = arrayOfNulls(size)
        }
    }
}
