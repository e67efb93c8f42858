/*
 * Builds a domain LinkRule from its response, copying every field directly except the numeric
 * value, which becomes the string amount.
 */
package br.com.daldadex.iti.salelink.data.mappers

import br.com.daldadex.iti.salelink.data.dtos.responses.LinkRuleResponse
import br.com.daldadex.iti.salelink.domain.models.LinkRule
import br.com.daldadex.iti.salelink.extensions.toTwoDecimalString

fun LinkRuleResponse.toLinkRule(): LinkRule = LinkRule(
    ruleId = ruleId,
    type = type,
    name = name,
    amount = value?.toTwoDecimalString() ?: "",
    unit = unit,
    label = label,
    description = description
)
