/*
 * Runs every capture screen through the same path with no licence configured. Robolectric builds
 * each activity from an intent carrying its parameters, and the test checks the camera view and
 * the licence message. It then presses capture and reads the cancelled result and the error the
 * activity set. Each row of screens() pairs an activity class with the parameters it is started
 * with.
 */
package com.cyvaren.mobile.sdk.capture

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.cyvaren.R
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo
import com.cyvaren.mobile.sdk.capture.bill.BillExtractActivity
import com.cyvaren.mobile.sdk.capture.bill.BillParameters_Factory
import com.cyvaren.mobile.sdk.capture.bill.BillParameters_MembersInjector
import com.cyvaren.mobile.sdk.capture.check.CheckExtractActivity
import com.cyvaren.mobile.sdk.capture.check.CheckParameters_Factory
import com.cyvaren.mobile.sdk.capture.check.CheckParameters_MembersInjector
import com.cyvaren.mobile.sdk.capture.id.IdCaptureActivity
import com.cyvaren.mobile.sdk.capture.id.IdCaptureBackActivity
import com.cyvaren.mobile.sdk.capture.id.IdParameters
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters
import com.cyvaren.mobile.sdk.capture.parameter.IParameters
import com.cyvaren.mobile.sdk.capture.passport.PassportExtractActivity
import com.cyvaren.mobile.sdk.capture.passport.PassportParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Each capture screen starts, shows its camera view and message, and refuses to capture without a licence. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class CaptureScreensTest(private val screen: Class<out CaptureActivity>, private val parameters: IParameters?) {

    companion object {
        /**
         * One KTA extraction setting, shared by every row that needs parameters.
         */
        private val kta = ExtractionParameters(ExtractionParameters.ExtractionType.KTA, ExtractionParameters.ServerType.KTA)

        /**
         * Each row becomes its own run, named after its activity class through the {0} in the name
         * pattern.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens(): List<Array<Any?>> = listOf(
            arrayOf(IdCaptureActivity::class.java, null),
            arrayOf(IdCaptureBackActivity::class.java, IdParameters(kta)),
            arrayOf(PassportExtractActivity::class.java, PassportParameters(kta)),
            arrayOf(BillExtractActivity::class.java, BillParameters_Factory.newBillParameters().also {
                // The factory builds bill parameters without an extraction setting, so the setting
                // is injected afterwards; the check row does the same.
                BillParameters_MembersInjector.injectExtractionParameters(it, kta)
            }),
            arrayOf(CheckExtractActivity::class.java, CheckParameters_Factory.createCheckParameters().also {
                CheckParameters_MembersInjector.injectExtractionParameters(it, kta)
            }),
        )
    }

    @Test
    fun `shows the screen and refuses to capture without a licence`() {
        // The ID front screen gets a null extra, so it must start without parameters.
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
            .putExtra(CaptureActivity.PARAMETERS, parameters)
        // setup() takes the activity through create, start and resume, so its views exist and are
        // attached.
        val activity = Robolectric.buildActivity(screen, intent).setup().get()

        val camera = activity.findViewById<ViewGroup>(R.id.cyvaren_camera_container)
        val message = activity.findViewById<TextView>(R.id.cyvaren_capture_message)
        // The container's first child must be visible once the screen is up.
        assertTrue(camera.getChildAt(0).isShown)
        assertEquals(ErrorInfo.KMC_UT_LICENSE_NOT_SET.errMsg, message.text.toString())

        // The ID back side reads bar codes and has no capture button; the other screens do.
        activity.findViewById<android.view.View>(R.id.cyvaren_capture_button)?.performClick()
        // capture() is also called directly, so screens without the button are still asked to
        // capture.
        activity.capture()

        // Capturing without a licence leaves the screen open but sets a cancelled result, carrying
        // KMC_UT_LICENSE_NOT_SET under CaptureActivity.ERROR.
        assertFalse(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(ErrorInfo.KMC_UT_LICENSE_NOT_SET,
            shadowOf(activity).resultIntent.getSerializableExtra(CaptureActivity.ERROR))
    }
}
