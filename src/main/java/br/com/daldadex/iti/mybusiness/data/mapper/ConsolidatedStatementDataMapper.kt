package br.com.daldadex.iti.mybusiness.data.mapper

import br.com.daldadex.iti.mybusiness.data.model.ConsolidatedStatementDetailsVO
import br.com.daldadex.iti.mybusiness.data.model.ConsolidatedStatementVO
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.responses.ConsolidatedDataResponse

/** The consolidated statement card; each detail line gets its position as id. */
fun ConsolidatedDataResponse.toConsolidatedStatement() = ConsolidatedStatementVO(
    icon = icon.orEmpty(),
    description = description.orEmpty(),
    details = details.orEmpty().mapIndexed { index, detail ->
        ConsolidatedStatementDetailsVO(
            id = index.toLong(),
            isHighlighted = detail.isHighlighted,
            label = detail.label.orEmpty(),
            value = detail.value.orEmpty()
        )
    }
)
