/*
 * Declares the two trackers exposed to callers, one for code validation and one for biometry.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics

import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.biometry.BiometryTracker
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.validateCode.ValidateCodeTracker

interface TrackerService {
    val validateCode: ValidateCodeTracker
    val biometry: BiometryTracker
}
