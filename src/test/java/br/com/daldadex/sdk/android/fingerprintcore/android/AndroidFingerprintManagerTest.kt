/*
 * Checks the fingerprint path on Robolectric shadows. FingerprintHelper's availability is tested
 * against a shadowed package manager and sensor. AndroidAuthenticatorCallback's mapping of the
 * platform's authentication callbacks onto the SDK's result and exception types is tested too. The
 * first test moves the device from no sensor, to a sensor with no finger, to a sensor with one
 * enrolled finger, and checks availability after each step.
 */
package br.com.daldadex.sdk.android.fingerprintcore.android

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import br.com.daldadex.sdk.android.authcore.login.FingerprintHelper
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintCallback
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintException
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintExceptionResult
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

@RunWith(RobolectricTestRunner::class)
class AndroidFingerprintManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `the fingerprint login is offered only on a device with a sensor and an enrolled finger`() {
        // Clearing the helper instance makes getInstance create a fresh one, so state left by
        // another test cannot decide the first answer.
        FingerprintHelper.setInstance(null)
        assertFalse(FingerprintHelper.getInstance().isAvailable(context))

        // Both the feature flag and detected hardware are set, yet isAvailable stays false until a
        // finger is enrolled below.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val sensor = Shadow.extract<ShadowFingerprintManager>(context.getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        assertTrue(FingerprintHelper.getInstance().isHardwareDetected(context))
        assertFalse(FingerprintHelper.getInstance().isAvailable(context))
        // One enrolled fingerprint is the last condition; only now does isAvailable turn true.
        sensor.setDefaultFingerprints(1)
        assertTrue(FingerprintHelper.getInstance().isAvailable(context))
    }

    @Test
    fun `the sensor's answers are told to the callback as fingerprint results and errors`() {
        // Collects results as given and errors as message/reason strings, so a single list records
        // the order of all four calls.
        val told = mutableListOf<Any>()
        val callback = AndroidAuthenticatorCallback(object : ItauFingerprintCallback {
            override fun onResult(itauResult: ItauFingerprintResult) {
                told += itauResult
            }

            override fun onError(exception: ItauFingerprintException) {
                told += exception.message + "/" + exception.reason
            }
        })
        callback.onAuthenticationFailed()
        callback.onAuthenticationHelp(1, "Clean the sensor")
        // Error code 5 maps to the user-cancelled status and 7 to the unexpected status. In both
        // cases the error text becomes the exception's reason, and its message is the status.
        callback.onAuthenticationError(5, "Canceled")
        callback.onAuthenticationError(7, "Too many attempts")

        assertEquals(listOf(ItauFingerprintResult.FAILED, ItauFingerprintResult.HELP,
            "${ItauFingerprintExceptionResult.STATUS_USER_CANCELLED}/Canceled",
            "${ItauFingerprintExceptionResult.UNEXPECTED}/Too many attempts"), told)
        // The help text is kept on the shared HELP constant, so it can be read back after the
        // call.
        assertEquals("Clean the sensor", ItauFingerprintResult.HELP.message)
    }
}
