/*
 * Starts the face-biometry screens under Robolectric and checks what each shows or where it stops:
 * loading, tips, the error and FAQ screens, and the bottom sheet dialog. The screens share
 * BioFaceClient's static listener, log sink and logs switch, and LoadingBiometryActivity's static
 * ORIGIN_SCREEN. For that reason resetClient restores all four after every test. Several screens
 * are expected to throw StringIndexOutOfBoundsException during setup. For those, the tests check
 * what happened before the throw, such as the flow-finish callback or the absence of analytics
 * events.
 */
package br.com.daldadex.sdk.auth_bio

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.sa.analytics.provider.SAAnalyticsProvider
import br.com.daldadex.sa.analytics.providers.setAnalyticsProvider
import br.com.daldadex.sdk.auth_bio.builder.BioFaceClient
import br.com.daldadex.sdk.auth_bio.builder.BioFaceListener
import br.com.daldadex.sdk.auth_bio.common.callbacks.BiometricsLog
import br.com.daldadex.sdk.auth_bio.observability.ObservabilityData
import br.com.daldadex.sdk.auth_bio.ui.dialog.BaseBottomSheetDialog
import br.com.daldadex.sdk.auth_bio.ui.error.LowQualityPhotoActivity
import br.com.daldadex.sdk.auth_bio.ui.error.PermissionErrorActivity
import br.com.daldadex.sdk.auth_bio.ui.faq.BiometricsFaqActivity
import br.com.daldadex.sdk.auth_bio.ui.loading.LoadingBiometryActivity
import br.com.daldadex.sdk.auth_bio.ui.tips.BiometryTipsActivity
import br.com.daldadex.sdk.auth_bio.ui.transaction.BiometryTransactionActivity
import com.daldadex.ids.templates.IdsLoadingFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
class BioFaceScreensTest {

    /**
     * Shared by the two tests that install a recording log sink.
     */
    private val logs = mutableListOf<ObservabilityData>()

    @After
    fun resetClient() {
        BioFaceClient.listener = null
        BioFaceClient.sdkLogs = null
        BioFaceClient.setLogsEnabled(false)
        // 0 is the value restored after each test; the loading test sets SCREEN_TIPS.
        LoadingBiometryActivity.ORIGIN_SCREEN = 0
    }

    @Test
    fun `the loading screen shows the IDS loading, and without a built client turns logs off and opens the origin screen`() {
        val sdkLogs = object : BiometricsLog {
            override fun sendLogs(observabilityData: ObservabilityData) {
                logs += observabilityData
            }
        }
        BioFaceClient.sdkLogs = sdkLogs
        // Logs are enabled and a sink installed before the screen starts, so the test can see the
        // screen switch them off.
        BioFaceClient.setLogsEnabled(true)
        assertSame(sdkLogs, BioFaceClient.sdkLogs)
        // The origin screen decides which activity the loading screen starts when no client was
        // built; the started activity is checked below.
        LoadingBiometryActivity.ORIGIN_SCREEN = LoadingBiometryActivity.SCREEN_TIPS
        val activity = Robolectric.buildActivity(LoadingBiometryActivity::class.java).setup().get()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is IdsLoadingFragment)
        // The next started activity is the tips screen, and the loading screen finishes itself.
        assertEquals(BiometryTipsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // With no built client, the screen cleared the sink that was set above.
        assertEquals(null, BioFaceClient.sdkLogs)
    }

    @Test
    fun `the tips screen lists the four capture tips, a divider after each but the last`() {
        val activity = Robolectric.buildActivity(BiometryTipsActivity::class.java).setup().get()
        // Idling the main looper lets the list's pending work run before the manual layout.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.biometry_tips_rv)
        // Measuring and laying out by hand on a 1080 by 1920 area creates the child views, so
        // getChildAt returns all four rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(4, list.adapter!!.itemCount)
        val texts = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_tips).text.toString() }
        assertEquals(listOf("Fique sozinho na foto", "Procure um lugar bem iluminado", "Tire óculos, boné ou máscara",
            "Segure o celular na altura do rosto"), texts)
        val dividers = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.bio_divider).visibility }
        // Every row but the last shows its divider: three VISIBLE, then GONE for the fourth.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), dividers)
    }

    @Test
    fun `the low quality screen without theme parameters ends the flow, then stops at the hidden name of its message extra`() {
        // Counts onClickFinishFlow calls; the screen is started without theme parameters.
        var finished = 0
        BioFaceClient.listener = object : BioFaceListener {
            override fun onClickFinishFlow() {
                finished++
            }

            override fun onClickPolicy() {}
        }
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(LowQualityPhotoActivity::class.java).setup()
        }
        // The flow-finish callback ran once before the exception stopped setup.
        assertEquals(1, finished)
    }

    @Test
    fun `the permission error screen stops at the hidden name of its analytics screen`() {
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(PermissionErrorActivity::class.java).setup()
        }
    }

    @Test
    fun `the FAQ screen sends its screen to the app's analytics, which stops at the provider's hidden null message`() {
        val events = mutableListOf<String>()
        // Installs a provider that records event names, to see whether any event was tracked
        // before setup failed.
        setAnalyticsProvider(object : SAAnalyticsProvider {
            override fun trackEvent(eventName: String, params: Map<String, Any>) {
                events += eventName
            }
        })
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(BiometricsFaqActivity::class.java).setup()
        }
        // No event was recorded, so the throw came before trackEvent was reached.
        assertTrue(events.isEmpty())
    }

    @Test
    fun `the bottom sheet shows its layout expanded on a rounded background`() {
        val activity = Robolectric.buildActivity(BiometryTransactionActivity::class.java).setup().get()
        // The layout id is handed over through initDialog before the dialog is shown.
        val dialog = BaseBottomSheetDialog().apply { initDialog(R.layout.dialog_bottom_error) }
        dialog.show(activity.supportFragmentManager, "error")
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertNotNull(view.findViewById<View>(R.id.btn_error_dialog))
        // Drawables are compared by the resource id they were created from, since the two objects
        // are different instances.
        assertEquals(shadowOf(activity.getDrawable(R.drawable.drawable_botom_rounded)).createdFromResId,
            shadowOf(view.background).createdFromResId)
        val sheet = (dialog.dialog as BottomSheetDialog).findViewById<View>(MaterialR.id.design_bottom_sheet)!!
        // The sheet opens in STATE_EXPANDED.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
    }

    @Test
    fun `a bottom sheet shown after the screen saved its state is still added, and the failed commit goes to the logs`() {
        BioFaceClient.setLogsEnabled(true)
        BioFaceClient.sdkLogs = object : BiometricsLog {
            override fun sendLogs(observabilityData: ObservabilityData) {
                logs += observabilityData
            }
        }
        val controller = Robolectric.buildActivity(BiometryTransactionActivity::class.java).setup()
        // After pause, stop and a state save, a normal fragment commit throws
        // IllegalStateException, which is the case this test needs.
        controller.pause().stop()
        controller.saveInstanceState(android.os.Bundle())
        val dialog = BaseBottomSheetDialog().apply { initDialog(R.layout.dialog_bottom_error) }

        dialog.show(controller.get().supportFragmentManager, "error")
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog is still found by its tag after the failed commit.
        assertSame(dialog, controller.get().supportFragmentManager.findFragmentByTag("error"))
        // Exactly one log arrived, and it carries the commit's IllegalStateException.
        assertEquals(1, logs.size)
        assertTrue(logs[0].exception is IllegalStateException)
        // The screen keeps running; the failure does not finish it.
        assertFalse(controller.get().isFinishing)
    }
}
