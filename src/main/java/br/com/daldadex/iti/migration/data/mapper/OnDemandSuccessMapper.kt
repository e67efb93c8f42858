/*
 * Flattens an OnDemandSuccessResponse into an OnDemandSuccessVO in one pass. Top-level texts fall
 * back to empty strings. The banner and button are always built, even when the response lacks
 * them, using empty strings and a "close" action passed through orDefault. Info items get no
 * fallbacks: a null list stays null, and each item's fields are copied as they are.
 */
package br.com.daldadex.iti.migration.data.mapper

import br.com.daldadex.iti.migration.data.response.OnDemandSuccessResponse
import br.com.daldadex.iti.migration.domain.vo.ButtonVO
import br.com.daldadex.iti.migration.domain.vo.OnDemandInfoItemVO
import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessBannerVO
import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import com.elrerix.core.extensions.orDefault

fun OnDemandSuccessResponse.toOnDemandSuccessVO(): OnDemandSuccessVO {
    val stageStatusResponse = stageStatus.orEmpty()
    val titleResponse = title.orEmpty()
    val descriptionResponse = description.orEmpty()
    val iconResponse = icon.orEmpty()
    val bannerResponse = OnDemandSuccessBannerVO(
        icon = banner?.icon.orEmpty(),
        title = banner?.title.orEmpty()
    )
    val buttonResponse = ButtonVO(
        action = button?.action.orDefault("close"),
        title = button?.title.orEmpty(),
        type = button?.type.orEmpty()
    )
    val infoItemResponse = infoItems?.map {
        OnDemandInfoItemVO(
            icon = it.icon,
            title = it.title,
            description = it.description,
            shouldShowCopyButton = it.isShouldShowCopyButton
        )
    }
    // Arguments are positional, so their order must match the constructor's parameter order.
    return OnDemandSuccessVO(
        stageStatusResponse,
        titleResponse,
        descriptionResponse,
        iconResponse,
        bannerResponse,
        buttonResponse,
        infoItemResponse
    )
}
