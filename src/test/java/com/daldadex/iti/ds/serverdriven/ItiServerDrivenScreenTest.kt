/*
 * Renders one server-driven screen from JSON end to end. The setup is initialized with a recording
 * analytics handler and an in-memory storage, the JSON is deserialized and turned into views, and
 * the banner's button is clicked. The click runs a retrieve action whose value branch saves what
 * it read under a new key, and that save reports its analytics. The test checks the rendered
 * texts, the screen and action analytics, and the saved value.
 */
package com.daldadex.iti.ds.serverdriven

import br.com.zup.beagle.android.data.serializer.BeagleJsonSerializerFactory
import com.daldadex.ids.components.IdsMainBanner
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.serverdriven.extensions.toView
import com.daldadex.iti.ds.serverdriven.analytics.AnalyticsActionData
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItiServerDrivenScreenTest {

    @Test
    fun `a screen from JSON shows the iti widgets, runs their actions on the local storage and reports analytics`() {
        val activity = idsActivity()
        val storage = MemoryStorage().apply { values["card"] = "1234" }
        val analytics = RecordingAnalytics()
        ItiServerDrivenSetup.initialize(
            activity.application,
            isDebug = true,
            networkConfig = NetworkConfig("http://localhost/", OkHttpClient(), PlainCharon()),
            externalComponents = ExternalComponents(itiAnalyticsHandler = analytics, itiLocalStorageProvider = storage)
        )
        // The menu section holds a banner whose button retrieves card from secure storage and, on
        // a value, saves it under activated through the @{onValue} binding, with analytics entries
        // for that action.
        val json = """
            {"_beagleComponent_": "beagle:screen", "id": "iti|cards",
             "child": {"_beagleComponent_": "custom:itidsmenusectionwidget", "title": "Cartões", "children": [
               {"_beagleComponent_": "custom:idsmainbannerwidget",
                "styleConfig": {"style": "PRIMARY", "state": "ENABLED"},
                "content": {"description": "Seu cartão chegou", "buttonLabel": "Ativar"},
                "button": {"actionClick": [
                  {"_beagleAction_": "custom:retrievelocalvalueaction", "key": "card", "storageType": "SECURE",
                   "onValue": [{"_beagleAction_": "custom:savelocalvalueaction", "key": "activated", "value": "@{onValue}",
                                "storageType": "SECURE",
                                "analytics": {"additionalEntries": {"pageName": ["iti", "cards"], "action": "ativar"}}}]}]}}
             ]}}
        """.trimIndent()

        val view = BeagleJsonSerializerFactory.serializer.deserializeComponent(json).toView(activity)
        activity.setContentView(view)

        val texts = view.tree().filterIsInstance<IdsText>().map { it.text.toString() }
        // Empty texts are skipped; the first two non-empty ones are the section title and the
        // banner description.
        assertEquals(listOf("Cartões", "Seu cartão chegou"), texts.filter { it.isNotEmpty() }.take(2))
        // Showing the screen reports its id iti|cards as the page name list iti, cards.
        assertEquals(listOf(listOf("iti", "cards")), analytics.screens.map { it.pageName })

        val banner = view.tree().filterIsInstance<IdsMainBanner>().single()
        banner.tree().filterIsInstance<IdsMainButton>().single().performClick()

        // The retrieved 1234 is saved under activated, so the click ran both actions in turn.
        assertEquals("1234", storage.values["activated"])
        // Only the page name and the action entry are filled; the other fields of the action data
        // are null.
        assertEquals(
            listOf(AnalyticsActionData(listOf("iti", "cards"), null, "ativar", null, null)),
            analytics.actions
        )
    }
}
