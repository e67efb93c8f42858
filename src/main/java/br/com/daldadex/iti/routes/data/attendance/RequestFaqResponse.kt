/*
 * Holds FAQ entries and summary items and parcels each list as a count followed by its elements.
 * FAQ entries go through writeParcelable, which records the class, while summaries are written
 * inline with writeToParcel and read back by calling SummaryItemVO.CREATOR directly, so each read
 * must keep matching its write.
 */
package br.com.daldadex.iti.routes.data.attendance

import android.os.Parcel
import android.os.Parcelable

open class RequestFaqResponse(
    private val vFaqs: List<RequestFaqItemResponse> = ArrayList(),
    private val vSummary: List<SummaryItemVO> = ArrayList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestFaqResponse> {
            override fun createFromParcel(input: Parcel): RequestFaqResponse {

                // For example, 2 FAQs and 1 summary give int 2, two parcelables, int 1, then the
                // summary's fields, and reading the counts out of step misaligns everything after
                // them.
                val faqsSize = input.readInt()
                val faqsList: MutableList<RequestFaqItemResponse?> = ArrayList(faqsSize)
                for (i in 0 until faqsSize) { faqsList.add(input.readParcelable(RequestFaqResponse::class.java.classLoader)) }

                val summarysSize = input.readInt()
                val summarysList: MutableList<SummaryItemVO> = ArrayList(summarysSize)
                for (i in 0 until summarysSize) { summarysList.add(SummaryItemVO.CREATOR.createFromParcel(input)) }

                return RequestFaqResponse(
                        faqsList as List<RequestFaqItemResponse>,
                        summarysList
                )
            }

            override fun newArray(size: Int): Array<RequestFaqResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (vFaqs) {
            parcel.writeInt(size)
            forEach { item -> parcel.writeParcelable(item, flags) }
        }

        with (vSummary) {
            parcel.writeInt(size)
            forEach { item -> item.writeToParcel(parcel, 0) }
        }
    }
}
