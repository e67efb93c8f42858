/*
 * Maps the account hub's services reply to ServicesVO, converting each item through the private
 * item mapper.
 */
package br.com.daldadex.iti.hubaccount.data.mapper.services

import br.com.daldadex.iti.hubaccount.data.dto.services.ServicesItemsResponse
import br.com.daldadex.iti.hubaccount.data.dto.services.ServicesResponse
import br.com.daldadex.iti.hubaccount.domain.vo.services.ServicesItemsVO
import br.com.daldadex.iti.hubaccount.domain.vo.services.ServicesVO

/**
 * A block without a title is no block: null. Missing flags read as false, missing texts as "".
 */
fun toServicesVO(response: ServicesResponse?): ServicesVO? {
    // The elvis also covers a null response: it returns null before any other field is read, so
    // response is non-null below.
    val title = response?.title ?: return null
    return ServicesVO(
        title = title,
        isAction = response.isAction ?: false,
        deeplink = response.deeplink.orEmpty(),
        items = response.items.orEmpty().map { it.toServicesItemsVO() }
    )
}

/**
 * Items keep the server's order and none are dropped; an item whose visible is null maps to
 * visible false but stays in the list.
 */
private fun ServicesItemsResponse.toServicesItemsVO() = ServicesItemsVO(
    subtitle = subtitle.orEmpty(),
    isAction = isAction ?: false,
    icon = icon.orEmpty(),
    deeplink = deeplink.orEmpty(),
    visible = visible ?: false
)
