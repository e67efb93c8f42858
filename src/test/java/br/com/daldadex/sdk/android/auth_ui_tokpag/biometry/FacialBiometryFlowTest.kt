/*
 * Drives the facial biometry flows through the auth UI under Robolectric and pins the point where
 * each one stops. The first test starts the authentication by an id and expects the failure inside
 * idle(). The second walks the capture flow in three steps: the camera-permission explanation
 * dialog, the system permission request, and a granted result fed back to the activity. The
 * assertions on activity.results depend on the dialog reporting its open event before its action
 * event.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Button
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui.BiometryPermissionDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.idle
import br.com.daldadex.sdk.android.auth_ui_tokpag.startAuthUi
import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.authcore.FacialBiometryABTestingParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FacialBiometryFlowTest {

    @Test
    fun `the facial biometry authentication stops at its hidden argument names`() {
        startAuthUi()
        // The start call returns without throwing. The failure is expected only once idle() runs,
        // which is why assertThrows wraps idle() and not this line.
        AuthClient.getInstance().authFlowManager.initFacialBiometryAuthentication("12345678900") { }
        // InitFacialBiometryDialog reads the biometric id and the flow under names whose data the
        // file holds empty.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { idle() }
    }

    @Test
    fun `the capture explains the camera permission, asks for it, and with it granted stops at the feedback view's hidden colour`() {
        val activity = startAuthUi()
        // The arguments are positional. With default FacialBiometryABTestingParameters, the flow's
        // first visible step is BiometryPermissionDialog.
        AuthClient.getInstance().authFlowManager.initFacialBiometry(true, 3, false, false, FacialBiometryABTestingParameters())
        idle()
        // single() fails the test if the explanation dialog is absent or added more than once.
        val explanation = activity.supportFragmentManager.fragments.filterIsInstance<BiometryPermissionDialog>().single()
        // Only the open event is recorded before any click, so the explanation comes before the
        // system permission request.
        assertEquals(listOf("initial open"), activity.results)

        // Clicking the primary button adds the action event and leads to the camera permission
        // request, which is read from the shadow activity.
        explanation.requireView().findViewById<Button>(R.id.button_primary).performClick()
        idle()
        assertEquals(listOf("initial open", "initial action"), activity.results)
        // The request code and permissions are fed back unchanged, so the activity's result
        // handler matches them to its own request.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        // The grant is made on the shadow application before the result callback, so a later check
        // of the camera permission sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The capture screen's LivenessFeedbackView decodes its background colour from data the
        // file holds empty.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { idle() }
    }
}
