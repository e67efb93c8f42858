/*
 * Builds the domain ServiceToggle, keeping the enabled flag and converting the link rule through
 * toLinkRule.
 */
package br.com.daldadex.iti.salelink.data.mappers

import br.com.daldadex.iti.salelink.data.dtos.responses.ServiceToggleResponse
import br.com.daldadex.iti.salelink.domain.models.ServiceToggle

fun ServiceToggleResponse.toServiceToggle(): ServiceToggle = ServiceToggle(
    paymentLinkEnabled = paymentLinkEnabled,
    paymentLinkRules = paymentLinkRule.toLinkRule()
)
