/*
 * Extends RequestFaqItemResponse with search display fields and supplies a Parceler whose write
 * and create handle only those added fields, in one fixed order. create starts from a default
 * instance, fills strings with empty-string fallbacks, decodes the highlight flag from 1 or 0, and
 * appends list items into the instance's own ArrayLists.
 */
package br.com.daldadex.iti.routes.data.attendance

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchItemVO : RequestFaqItemResponse(), Parcelable {
    var headline: String = ""
    val availableChannels: List<CanaisDisponiveisVO> = ArrayList()
    var subtitle: String = ""
    var summary: String = ""
    var footer: String = ""
    val relatedLinks: List<SearchLinkVO> = ArrayList()
    var searchTerm: String = ""
    var isHighlighted: Boolean = false
    var detailUrl: String = ""
    var category: String = ""

    companion object : Parceler<SearchItemVO> {
        /**
         * Inherited fields such as title or channels are not written here, so after a round trip
         * through this Parceler they keep their default values.
         */
        override fun SearchItemVO.write(parcel: Parcel, flags: Int) {
            parcel.writeString(headline)
            parcel.writeList(availableChannels)
            parcel.writeString(subtitle)
            parcel.writeString(summary)
            parcel.writeString(footer)
            parcel.writeList(relatedLinks)
            parcel.writeString(searchTerm)
            parcel.writeInt(if (isHighlighted) 1 else 0)
            parcel.writeString(detailUrl)
            parcel.writeString(category)
        }

        override fun create(parcel: Parcel): SearchItemVO {
            val item = SearchItemVO()
            item.headline = parcel.readString() ?: ""
            // Lists are read between the strings exactly where write placed them, and moving
            // either side alone shifts every later field.
            parcel.readList(item.availableChannels, CanaisDisponiveisVO::class.java.classLoader)
            item.subtitle = parcel.readString() ?: ""
            item.summary = parcel.readString() ?: ""
            item.footer = parcel.readString() ?: ""
            parcel.readList(item.relatedLinks, SearchLinkVO::class.java.classLoader)
            item.searchTerm = parcel.readString() ?: ""
            item.isHighlighted = parcel.readInt() == 1
            item.detailUrl = parcel.readString() ?: ""
            item.category = parcel.readString() ?: ""
            return item
        }
    }
}
