/*
 * Builds the minimum-balance domain object from its response DTO.
 */
package br.com.daldadex.iti.multiplecard.data.mapper.minimumbalance

import br.com.daldadex.iti.multiplecard.data.dto.response.minimumbalance.MinimumBalanceResponse
import br.com.daldadex.iti.multiplecard.domain.entity.minimumbalance.MinimumBalanceBO

/**
 * Null text fields, including minBalanceValue, become empty strings; hasMinBalance is copied
 * without a default.
 */
fun MinimumBalanceResponse.toMinimumBalanceBO() =
    MinimumBalanceBO(
        title = title ?: "",
        message = message ?: "",
        imageId = imageId ?: "",
        buttonLabel = buttonLabel ?: "",
        minBalanceValue = minBalanceValue ?: "",
        hasMinBalance = hasMinBalance,
    )
