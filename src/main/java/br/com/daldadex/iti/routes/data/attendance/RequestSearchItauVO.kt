/*
 * Adds private search-result fields to RequestFaqResponse, each starting empty, and routes
 * parceling through a companion Parceler.
 */
package br.com.daldadex.iti.routes.data.attendance

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class RequestSearchItauVO : RequestFaqResponse() {
    private var filters: List<Any> = emptyList()
    private var sortOptions: List<Any> = emptyList()
    private var items: List<SearchItemVO> = emptyList()
    private var categories: List<Any> = emptyList()
    private var suggestions: List<Any> = emptyList()
    private var recentQueries: List<Any> = emptyList()
    private var popularQueries: List<Any> = emptyList()
    private var facets: List<Any> = emptyList()
    private var regions: List<Any> = emptyList()
    private var brands: List<Any> = emptyList()
    private var languages: List<Any> = emptyList()
    private var sources: List<Any> = emptyList()
    private var query: String = ""
    private var sortBy: String = ""

    companion object : Parceler<RequestSearchItauVO> {
        /**
         * When this Parceler is used, write emits nothing and create returns a default instance,
         * so neither these fields nor the inherited FAQ and summary lists carry their values
         * across a Parcel.
         */
        override fun RequestSearchItauVO.write(parcel: Parcel, flags: Int) = Unit

        override fun create(parcel: Parcel): RequestSearchItauVO = RequestSearchItauVO()
    }
}
