/*
 * Models one FAQ entry with mutable scalar fields and list fields, and supplies its own Parceler
 * so the parcelize plugin uses these write and create bodies instead of generated ones. create
 * builds a default instance and then fills it field by field in the order write emitted them,
 * reading lists into the instance's own empty ArrayLists.
 */
package br.com.daldadex.iti.routes.data.attendance

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
open class RequestFaqItemResponse : Parcelable {
    var title: String = ""
    var text: String = ""
    var link: String = ""
    var label: String = ""
    var code: String = ""
    var isActive: Boolean = false
    /**
     * Declared as a read-only List but backed by an ArrayList, which create relies on to append
     * parsed items in place.
     */
    val channels: List<CanaisDisponiveisVO> = ArrayList()
    val keywords: List<String> = ArrayList()
    val related: List<String> = ArrayList()
    val links: List<LinkVO> = ArrayList()

    companion object : Parceler<RequestFaqItemResponse> {
        override fun RequestFaqItemResponse.write(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(text)
            parcel.writeString(link)
            parcel.writeString(label)
            parcel.writeString(code)
            parcel.writeInt(if (isActive) 1 else 0)
            parcel.writeList(channels)
            parcel.writeList(keywords)
            parcel.writeList(related)
            parcel.writeList(links)
        }

        override fun create(parcel: Parcel): RequestFaqItemResponse {
            val response = RequestFaqItemResponse()
            // A null string becomes empty, so every string field stays non-null after unparceling.
            response.title = parcel.readString() ?: ""
            response.text = parcel.readString() ?: ""
            response.link = parcel.readString() ?: ""
            response.label = parcel.readString() ?: ""
            response.code = parcel.readString() ?: ""
            response.isActive = parcel.readInt() == 1
            parcel.readList(response.channels, CanaisDisponiveisVO::class.java.classLoader)
            parcel.readStringList(response.keywords)
            parcel.readStringList(response.related)
            parcel.readList(response.links, LinkVO::class.java.classLoader)
            return response
        }
    }
}
