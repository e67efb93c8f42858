/*
 * Carries a list of FAQ items between Android components as a Parcelable. writeToParcel writes the
 * item count and then each item, and Creator.createFromParcel reads that count and then that many
 * items in the same order, so both sides must keep this layout in step.
 */
package br.com.daldadex.it.model.domain.attendance.search

import android.os.Parcel
import android.os.Parcelable

open class RequestFaqResponse(private val faqs: List<RequestFaqItemResponse> = ArrayList()) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestFaqResponse> = Creator()
    }

    class Creator : Parcelable.Creator<RequestFaqResponse> {
        // Itens nulos lidos do Parcel são mantidos na lista
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RequestFaqResponse {
            // The leading count sets how many items follow; a count of zero gives an empty list.
            val size = parcel.readInt()
            val faqs = ArrayList<RequestFaqItemResponse?>(size)
            for (i in 0 until size) {
                faqs.add(
                    parcel.readParcelable(
                        RequestFaqResponse::class.java.classLoader
                    )
                )
            }
            return RequestFaqResponse(faqs as List<RequestFaqItemResponse>)
        }

        /**
         * Arrays from the framework start with every slot null.
         */
        override fun newArray(size: Int): Array<RequestFaqResponse?> {
            return arrayOfNulls<RequestFaqResponse>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must be written before the items so that the reader knows when to stop.
        parcel.writeInt(this.faqs.size)
        for (faqItem in faqs) {
            parcel.writeParcelable(faqItem, flags)
        }
    }
}
