/*
 * Converts account wire types to business objects and back. The holder response becomes
 * AccountHolderBO, and that BO is turned into the balance request, so a holder has to be fetched
 * before a balance can be asked for.
 */
package br.com.daldadex.iti.prepaid.data.mapper.account

import br.com.daldadex.iti.prepaid.data.dto.request.account.BalanceRequest
import br.com.daldadex.iti.prepaid.data.dto.request.account.UserConfigRequest
import br.com.daldadex.iti.prepaid.data.dto.response.account.AccountHolderResponse
import br.com.daldadex.iti.prepaid.data.dto.response.account.BalanceResponse
import br.com.daldadex.iti.prepaid.domain.model.business.account.AccountHolderBO
import br.com.daldadex.iti.prepaid.domain.model.business.account.BalanceBO

/**
 * A null entity type becomes an empty string, and a null review flag becomes false.
 */
fun AccountHolderResponse.toAccountHolderBO(): AccountHolderBO = AccountHolderBO(
    accountId = accountId,
    customerId = customerId,
    entityType = entityType.orEmpty(),
    shouldShowReview = shouldShowReview ?: false
)

fun AccountHolderBO.toBalanceRequest(): BalanceRequest = BalanceRequest(
    accountId = accountId,
    customerId = customerId,
    entityType = entityType,
    userConfig = UserConfigRequest(shouldShowReview)
)

fun BalanceResponse.toBalanceBO(): BalanceBO = BalanceBO(balance)
