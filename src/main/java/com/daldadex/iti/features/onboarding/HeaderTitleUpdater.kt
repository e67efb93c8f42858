/*
 * A callable that sets an onboard header's title from a string resource id, then calls updateTitle
 * so the header shows it.
 */
package com.daldadex.iti.features.onboarding

import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import com.daldadex.iti.core.extensions.getStringRes

internal class HeaderTitleUpdater(
    private val titleResId: Int
) : (OnboardHeader) -> Unit {

    override fun invoke(header: OnboardHeader) {
        header.applyHeaderTitle(
            titleResId = titleResId
        )
    }

    private fun OnboardHeader.applyHeaderTitle(
        titleResId: Int
    ) {
        headerTitle = getStringRes(titleResId)
        updateTitle()
    }
}
