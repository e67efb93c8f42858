/*
 * Converts the consolidated statement response into its view object, filling gaps with defaults so
 * none of these four fields is left null.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.model.ConsolidatedStatementDetailsVO
import br.com.daldadex.iti.mybusinessmanage.data.model.ConsolidatedStatementVO
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.responses.ConsolidatedDataResponse
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.responses.ConsolidatedDetailResponse

fun ConsolidatedDataResponse.mapConsolidated(): ConsolidatedStatementVO {
    // A missing icon or description becomes an empty string, missing details an empty list, and a
    // missing chargesButtonAppear defaults to true.
    return ConsolidatedStatementVO(
        icon = icon.orEmpty(),
        description = description.orEmpty(),
        details = details?.mapConsolidatedDetails() ?: listOf(),
        chargesButtonAppear = chargesButtonAppear ?: true
    )
}

/**
 * Positions come from list order, not from the response: three details get 0, 1 and 2.
 */
fun List<ConsolidatedDetailResponse>.mapConsolidatedDetails() =
    this.mapIndexed { index: Int, consolidatedDetailResponse: ConsolidatedDetailResponse ->
        ConsolidatedStatementDetailsVO(
            position = index,
            isHighlighted = consolidatedDetailResponse.isHighlighted,
            label = consolidatedDetailResponse.label,
            value = consolidatedDetailResponse.value
        )
    }
