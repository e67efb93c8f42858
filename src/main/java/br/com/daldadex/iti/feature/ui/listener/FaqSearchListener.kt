package br.com.daldadex.iti.feature.ui.listener

import br.com.daldadex.iti.feature.data.response.RequestFaqItemResponse

/** What the FAQ list tells its screen: a FAQ tapped, and whether the list found any. */
interface FaqSearchListener {
    fun onFaqItemClicked(itemFaq: RequestFaqItemResponse, position: Int)
    fun onSearchViewShown()
    fun onSearchCancelled()
}
