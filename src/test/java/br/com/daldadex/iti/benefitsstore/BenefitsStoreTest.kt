/*
 * Opens the benefits store screen through BenefitsStoreFeature, with fakes for analytics, the
 * feature toggle and the user's store URL. It checks which of three paths the screen takes: load
 * the URL in a WebView, show the unavailable sheet when the toggle is off, or show the
 * communication error when fetching the URL throws. open must run before anything touches the
 * feature, because init supplies the params that the routes and the screen read. events and
 * toggles record each analytics call and each toggle asked, in order.
 */
package br.com.daldadex.iti.benefitsstore

import android.webkit.WebView
import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreFeature
import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreFeatureParams
import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreUserAuthentication
import br.com.daldadex.iti.benefitsstore.presentation.BenefitsStoreActivity
import br.com.daldadex.iti.benefitsstore.presentation.webview.BenefitsStoreJavascriptInterface
import br.com.daldadex.iti.benefitsstore.toggles.BenefitsStoreVerifyToggle
import br.com.daldadex.iti.benefitsstore.tracker.BenefitsStoreAnalytics
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.IdsTemplateError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BenefitsStoreTest {

    private val events = mutableListOf<String>()
    private val toggles = mutableListOf<String>()

    /**
     * Records each click and error as one string, module first, so whole sequences can be
     * compared.
     */
    private val analytics = object : BenefitsStoreAnalytics {
        override fun trackButtonClick(module: String, component: String) { events += "click $module $component" }
        override fun trackError(module: String, errorMessage: String) { events += "error $module $errorMessage" }
    }

    /**
     * storeUrl runs each time the screen asks for the URL, so a test can count calls or fail on
     * them; the toggle's answer is fixed for the whole test.
     */
    private fun open(enabled: Boolean, storeUrl: () -> String): ActivityController<BenefitsStoreActivity> {
        val app = RuntimeEnvironment.getApplication()
        BenefitsStoreFeature.init(
            BenefitsStoreFeatureParams(
                app,
                analytics,
                object : BenefitsStoreVerifyToggle {
                    override fun isEnabled(toggle: String): Boolean { toggles += toggle; return enabled }
                },
                object : BenefitsStoreUserAuthentication { override fun getStoreUrl() = storeUrl() }
            )
        )
        // The intent comes from the feature's own routes, as the app would build it.
        val intent = BenefitsStoreFeature.routes.createIntent()
        return Robolectric.buildActivity(BenefitsStoreActivity::class.java, intent).setup()
    }

    /** The use case answers on the IO dispatcher; the screen sees it once the main looper runs after it. */
    private fun idleUntil(condition: () -> Boolean) {
        // Up to 200 rounds of about 10 ms each; on timeout it returns quietly and leaves the
        // assertion to fail.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    private fun sheetButtons(activity: BenefitsStoreActivity): IdsFixedButtonLayout {
        ShadowLooper.idleMainLooper()
        // The sheet is taken to be the only fragment; single throws if there is none or more than
        // one.
        val sheet = activity.supportFragmentManager.fragments.single() as IdsTemplateError
        // The buttons live in the sheet's dialog, not among the activity's views.
        return sheet.dialog!!.findViewById(com.daldadex.ids.components.R.id.idsFixedButtonLayout)
    }

    @Test
    fun `the store opens the signed-in user's page and the page's back-to-services call closes it`() {
        val activity = open(true) { "http://localhost/store?session=abc" }.get()
        val webView = activity.findViewById<WebView>(R.id.benefits_store_web_view)
        idleUntil { shadowOf(webView).lastLoadedUrl != null }

        assertEquals("http://localhost/store?session=abc", shadowOf(webView).lastLoadedUrl)
        // Opening asked exactly one toggle, TOGGLE_BENEFITS_STORE.
        assertEquals(listOf(BenefitsStoreActivity.TOGGLE_BENEFITS_STORE), toggles)
        assertTrue(webView.settings.javaScriptEnabled)

        // The page reaches native code through the interface registered under the name native.
        val bridge = shadowOf(webView).getJavascriptInterface("native") as BenefitsStoreJavascriptInterface
        // An action other than BACK_TO_SERVICES is ignored and leaves the screen open.
        bridge.requestNativeFeature("{\"action\":\"com.daldadex.OTHER\"}", "cb")
        assertTrue(!activity.isFinishing)
        bridge.requestNativeFeature("{\"action\":\"com.daldadex.BACK_TO_SERVICES\"}", "cb")
        assertTrue(activity.isFinishing)
        // A normal load and exit record no analytics.
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun `with the toggle off the unavailable sheet shows and its button closes the store`() {
        // The URL lambda throws, so the test fails if the screen asks for the URL with the toggle
        // off.
        val activity = open(false) { error("not asked") }.get()
        val buttons = sheetButtons(activity)
        assertEquals(activity.getString(R.string.benefits_store_tapume_button), buttons.primaryButton.text.toString())
        assertEquals(null, shadowOf(activity.findViewById<WebView>(R.id.benefits_store_web_view)).lastLoadedUrl)

        buttons.primaryButton.performClick()
        assertTrue(activity.isFinishing)
        // Showing the sheet tracks the error, and its button tracks a click before closing.
        assertEquals(
            listOf("error CartaoCred Erro_Loja_Indisponivel", "click Erro_Loja_Indisponivel btn-entendi"),
            events
        )
    }

    @Test
    fun `a failed sign-in shows the communication error and its refresh asks again`() {
        var calls = 0
        // The first call throws, as an offline sign-in would; the second returns the URL, so the
        // refresh can load it.
        val activity = open(true) { calls++; if (calls == 1) error("offline") else "http://localhost/store" }.get()
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        assertEquals(listOf("error CartaoCred Erro_Comunicacao_Loja"), events)

        sheetButtons(activity).primaryButton.performClick()
        val webView = activity.findViewById<WebView>(R.id.benefits_store_web_view)
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("http://localhost/store", shadowOf(webView).lastLoadedUrl)
        // The refresh click is tracked after the error, as the last event.
        assertEquals("click Erro_Comunicacao_Loja btn-atualizar", events.last())
    }
}
