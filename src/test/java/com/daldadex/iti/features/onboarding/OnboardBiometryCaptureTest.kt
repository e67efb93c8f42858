/*
 * Opens the auth UI host, asks `AuthClient.Iti` for facial biometry, drains the pending work and
 * expects exactly one `FacialBiometryDialog` among the host's fragments.
 */
package com.daldadex.iti.features.onboarding

import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui.FacialBiometryDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.idle
import br.com.daldadex.sdk.android.auth_ui_tokpag.startAuthUi
import br.com.daldadex.sdk.android.authcore.AuthClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The onboarding's capture starts the auth SDK's facial capture with the captures left. */
@RunWith(RobolectricTestRunner::class)
class OnboardBiometryCaptureTest {

    @Test
    fun `the capture opens the auth SDK's facial biometry`() {
        val activity = startAuthUi()
        AuthClient.Iti.callFacialBiometry(3, false, true)
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<FacialBiometryDialog>().size)
    }
}
