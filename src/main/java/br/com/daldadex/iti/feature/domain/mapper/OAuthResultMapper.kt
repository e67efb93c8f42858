/*
 * Turns an OAuth result plus the consent it belongs to into the request params that post that
 * result, copying each field by name.
 */
package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.data.remote.request.PostOAuthResultRequestParams
import br.com.daldadex.iti.feature.domain.model.OAuthResult

fun OAuthResult.toPostOAuthResultRequestParams(consentId: String): PostOAuthResultRequestParams =
    PostOAuthResultRequestParams(
        accessCode = accessCode,
        tokenId = tokenId,
        state = state,
        consentId = consentId,
        callbackUrl = callbackUrl
    )
