/*
 * Splits one home answer into the home screen's model and the consent context.
 */
package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.data.remote.response.HomeResponse
import br.com.daldadex.iti.feature.domain.model.ConsentContext
import br.com.daldadex.iti.feature.domain.model.Home

fun HomeResponse.toHome(): Home = Home(
    enableV2 = enableV2,
    shouldHideAllHomeContent = shouldHideAllHomeContent,
    title = title,
    bannerTitle = bannerTitle,
    bannerDescription = bannerDescription,
    bannerImage = bannerImage,
    readMore = readMore,
    weTakeCare = weTakeCare,
)

/**
 * Missing context name and screens data become empty values through orEmpty, while
 * returnToButtonName passes as is.
 */
fun HomeResponse.toConsentContext(): ConsentContext =
    ConsentContext(returnToButtonName, contextName.orEmpty(), consentScreensData.orEmpty())
