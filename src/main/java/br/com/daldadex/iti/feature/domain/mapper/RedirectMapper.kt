/*
 * Copies an authorization-URL response's animation flag and domainData into a RedirectAnimData,
 * changing nothing else.
 */
package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.data.remote.response.AuthorizationUrlResponse
import br.com.daldadex.iti.feature.domain.model.RedirectAnimData

fun AuthorizationUrlResponse.toRedirectAnimData(): RedirectAnimData {
    return RedirectAnimData(
        show = showAnimation,
        sharedUserInfoConsent = domainData
    )
}
