/*
 * Builds the accreditation way-out spec that the redirect activity passes to WayoutApi,
 * registering this flow's document-to-analyze and success screens.
 */
package com.daldadex.iti.features.wayout.modularization.accreditation

import android.content.Context
import com.daldadex.iti.features.wayout.spec.internals.WayoutSpecScope
import com.daldadex.iti.features.wayout.spec.internals.buildWayoutSpec

internal fun Context.createAccreditationSpec(): WayoutSpecScope = buildWayoutSpec {
    hasDocumentToAnalyzeScreen(AccreditationDocumentToAnalyzeScreen())
    successScreen(AccreditationSuccessScreen())
}
