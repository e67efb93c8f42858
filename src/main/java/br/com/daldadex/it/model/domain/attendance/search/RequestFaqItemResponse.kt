/*
 * Carries one FAQ entry (its theme, contact channels, links, question, answer and related ids) so
 * Android can pass it between components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, putting each object list's size before its items. Creator.createFromParcel reads
 * them back in that same order, so the two methods must change together. The companion CREATOR is
 * how the platform rebuilds instances.
 */
package br.com.daldadex.it.model.domain.attendance.search

import android.os.Parcel
import android.os.Parcelable

open class RequestFaqItemResponse(
private val theme: String = "", 
private val channels: List<CanaisDisponiveisVO> = listOf(), 
private val contactUs: List<String> = listOf(), 
private val idFaq: String = "", 
private val relatedFaqsId: List<String> = emptyList(), 
private val links: List<LinkVO> = listOf(), 
private val question: String = "", 
private val hasRelationship: Boolean = false, 
private val product: String = "", 
private val answer: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.theme)
        // The count tells createFromParcel how many inline records to read back; for example, two
        // channels write 2 and then two records.
        parcel.writeInt(this.channels.size)
        for (canaisDisponiveisVO in this.channels) {
            canaisDisponiveisVO.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(this.contactUs)
        parcel.writeString(this.idFaq)
        parcel.writeStringList(this.relatedFaqsId)
        parcel.writeInt(this.links.size)
        for (linkVO in this.links) {
            linkVO.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.question)
        // The boolean is stored as an int; reading treats any nonzero value as true.
        parcel.writeInt(if (this.hasRelationship) 1 else 0)
        parcel.writeString(this.product)
        parcel.writeString(this.answer)
    }

    class Creator : Parcelable.Creator<RequestFaqItemResponse> {
        override fun createFromParcel(parcel: Parcel): RequestFaqItemResponse {
            // Each !! throws if a slot holds null, so the parcel should come from writeToParcel.
            val theme = parcel.readString()!!
            val channelsCount = parcel.readInt()
            val channels = ArrayList<CanaisDisponiveisVO>(channelsCount)
            for (i in 0 until channelsCount) {
                channels.add(CanaisDisponiveisVO.CREATOR.createFromParcel(parcel))
            }
            val contactUs = parcel.createStringArrayList()!!
            val faqId = parcel.readString()!!
            val relatedFaqIds = parcel.createStringArrayList()!!
            val linksCount = parcel.readInt()
            val links = ArrayList<LinkVO>(linksCount)
            for (i in 0 until linksCount) {
                links.add(LinkVO.CREATOR.createFromParcel(parcel))
            }
            val question = parcel.readString()!!
            val hasRelationship = parcel.readInt() != 0
            val product = parcel.readString()!!
            val answer = parcel.readString()!!
            return RequestFaqItemResponse(theme, channels, contactUs, faqId, relatedFaqIds, links, question, hasRelationship, product, answer)
        }

        /**
         * Returns an array of the requested size with all slots null.
         */
        override fun newArray(int: Int): Array<RequestFaqItemResponse?> {
            return arrayOfNulls(int)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequestFaqItemResponse> = Creator()
    }
}
