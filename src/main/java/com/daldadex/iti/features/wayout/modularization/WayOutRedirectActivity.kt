/*
 * Works as a launch trampoline: onCreate reads the route, starts the matching way-out flow through
 * WayoutApi and then finishes.
 */
package com.daldadex.iti.features.wayout.modularization

import android.os.Bundle
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.features.wayout.R
import com.daldadex.iti.features.wayout.initializer.WayoutApi
import com.daldadex.iti.features.wayout.initializer.WayoutSource
import com.daldadex.iti.features.wayout.modularization.accreditation.createAccreditationSpec

internal class WayOutRedirectActivity :
    BaseCoreActivity(R.layout.activity_wayout_capture) {

    /**
     * A missing bundle, a missing key or a value of another type all fall back to WITHOUT_SOURCE
     * through the safe cast.
     */
    private val source: ModularizationSource by lazy {
        intent.extras?.get("MODULARIZATION_SOURCE") as? ModularizationSource
            ?: ModularizationSource.WITHOUT_SOURCE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleSource(source)
        setStatusBarColor(R.color.white_FFFFFF)
    }

    private fun handleSource(source: ModularizationSource) {
        when (source) {
            ModularizationSource.ACCREDITATION -> WayoutApi.start(
                this,
                WayoutSource.Accreditation,
                createAccreditationSpec()
            )
            // A launch without a route crashes here, before finish is reached.
            ModularizationSource.WITHOUT_SOURCE -> {
                throw IllegalArgumentException("Failed: NavigateWayOut.Source cannot be null")
            }
        }
        // Reached only after a flow was started, so the activity closes itself once it has handed
        // off.
        finish()
    }

}
