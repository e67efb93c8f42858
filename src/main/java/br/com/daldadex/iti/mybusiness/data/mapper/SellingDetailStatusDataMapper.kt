/*
 * Maps a status response into its VO. innerDetails is a list that is always converted, while
 * callToAction and details are single optional values that are passed on as null when absent.
 */
package br.com.daldadex.iti.mybusiness.data.mapper

import br.com.daldadex.iti.mybusiness.data.model.DetailsVO
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailStatusVO
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailStatusDetailResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailStatusResponse

fun mapSellingDetailStatus(response: SellingDetailStatusResponse) = SellingDetailStatusVO(
    icon = response.icon,
    title = response.title,
    description = response.description,
    innerDetails = mapStatusDetails(response.innerDetails),
    callToAction = response.callToAction?.let {
        mapCallToAction(it)
    },
    details = response.details?.let {
        mapStatusDetail(it)
    }
)

/**
 * The response order is kept. mapStatusDetail below does the same label/value copy for a single
 * item.
 */
fun mapStatusDetails(details: List<SellingDetailStatusDetailResponse>) = details.map {
    DetailsVO(
        label = it.label,
        value = it.value
    )
}

/**
 * This builds the single details value and is called only when that value is non-null.
 */
fun mapStatusDetail(detail: SellingDetailStatusDetailResponse) =
    DetailsVO(
        label = detail.label,
        value = detail.value
    )
