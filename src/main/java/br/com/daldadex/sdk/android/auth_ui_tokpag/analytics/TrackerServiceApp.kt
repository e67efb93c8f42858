/*
 * Provides one process-wide TrackerService whose two trackers are each built on first access
 * through lazy delegation and then reused by later calls.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics

import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.biometry.BiometryTracker
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.validateCode.ValidateCodeTracker

object TrackerServiceApp : TrackerService {
    override val validateCode: ValidateCodeTracker by lazy {
        ValidateCodeTracker()
    }
    override val biometry: BiometryTracker by lazy {
        BiometryTracker()
    }
}
