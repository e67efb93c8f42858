/*
 * Maps the insight reply to InsightModel, defaulting missing parts instead of failing.
 */
package br.com.daldadex.iti.hubbillpayment.domain.mapper.model

import br.com.daldadex.iti.hubbillpayment.data.dto.InsightResponse
import br.com.daldadex.iti.hubbillpayment.domain.model.InsightActionItemsModel
import br.com.daldadex.iti.hubbillpayment.domain.model.InsightActionsModel
import br.com.daldadex.iti.hubbillpayment.domain.model.InsightDetailModel
import br.com.daldadex.iti.hubbillpayment.domain.model.InsightModel

/**
 * An action without a link leads nowhere and is dropped; missing texts read as "".
 */
class InsightModelMapper {
    /**
     * A null insight or actions block still yields a model with empty titles and no items; message
     * and tagAnalytics stay nullable.
     */
    fun map(response: InsightResponse) = InsightModel(
        insight = InsightDetailModel(
            title = response.insight?.title.orEmpty(),
            message = response.insight?.message
        ),
        actions = InsightActionsModel(
            title = response.actions?.title.orEmpty(),
            actionItems = response.actions?.items.orEmpty()
                .filter { !it.link.isNullOrBlank() }
                .map {
                    // For example, items with links "a", null and " " give one action, because
                    // blank links are filtered out like null ones; the kept items stay in order.
                    InsightActionItemsModel(
                        icon = it.icon.orEmpty(),
                        title = it.title.orEmpty(),
                        link = it.link.orEmpty(),
                        tagAnalytics = it.tagAnalytics
                    )
                }
        )
    )
}
