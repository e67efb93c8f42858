/*
 * Drives the credit profile's activities under Robolectric against the test feature's mock server,
 * and checks the text they show, the pages and events they track, the external routes they ask for
 * and the activity they start next. start runs an activity through its setup and then drains the
 * main looper, text reads a TextView by id, and next polls until the activity has started another
 * one. The companion's JSON templates are filled with String.format (%b or %s) and are sometimes
 * edited with replace before being set as getBody. Some tests use StimulusHubViewModel from Koin
 * directly, and a later activity in the same test reads what that load kept.
 */
package br.com.daldadex.iti.creditprofile

import android.app.Activity
import android.content.Intent
import android.view.InflateException
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.creditprofile.CreditProfileTestFeature.Companion.await
import br.com.daldadex.iti.creditprofile.CreditProfileTestFeature.Companion.idle
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.activity.CreditProfileAboutActivity
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.activity.CreditProfileActivity
import br.com.daldadex.iti.creditprofile.features.stimulusaction.ui.StimulusActionActivity
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.presentation.ui.StimulusFinishActivity
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui.StimulusHubActivity
import br.com.daldadex.iti.creditprofile.features.templatestimulus.ui.TemplateStimulusActivity
import br.com.daldadex.iti.creditprofile.features.updateincome.ui.UpdateIncomeActivity
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui.custom.IconHolderCardsBase
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui.custom.StimulusCardsView
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.viewmodel.StimulusHubViewModel
import br.com.daldadex.iti.creditprofile.injection.CreditProfileKoinContext
import br.com.daldadex.iti.creditprofile.injection.init.CreditProfileApp
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CreditProfileScreensTest {

    private val feature = CreditProfileTestFeature()
    /**
     * The Robolectric application, passed as the Context to every route factory.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so it is read when each test runs, after the feature's init has called
     * CreditProfileApp.init.
     */
    private val route get() = CreditProfileApp.getRoute()

    @After
    fun tearDown() = feature.close()

    /**
     * setup() takes the activity through create, start and resume, and idle() then runs whatever
     * those steps posted to the main looper.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /**
     * Returns null when the id is not in the activity's view hierarchy, so an await on it just
     * keeps polling.
     */
    private fun Activity.text(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

    private fun Activity.next(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so the first non-null
        // result is kept instead of being asked for again; await throws if nothing is started in
        // time.
        await { next = next ?: shadowOf(this).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun `the profile shows the user's level, then its stimulus, whose button opens the stimulus template`() {
        // true makes isFirstAccess true, so the profile opens on its first-access content.
        feature.getBody = PROFILE_JSON.format(true)
        val screen = start(CreditProfileActivity::class.java, route.getCreditProfileIntent(app, "credit_card_onboard"))

        await { screen.text(R.id.text_info_level_profile_credit) == "Seu perfil" }
        assertTrue("perfil_inicio" in feature.pages)

        // The primary button moves from the level content to the first stimulus's content.
        screen.findViewById<IdsFixedButtonLayout>(R.id.profile_buttons_layout).primaryButton.performClick()
        await { screen.text(R.id.txtTitle) == "Conecte sua conta" }
        assertTrue("estimulo_of" in feature.pages)

        // The stimulus's primary button ("Conectar") starts the template with the stimulus name as
        // the name_stimulus extra.
        screen.findViewById<IdsFixedButtonLayout>(R.id.btnAdvance).primaryButton.performClick()
        val next = screen.next()
        assertEquals(TemplateStimulusActivity::class.java.name, next.component!!.className)
        assertEquals("OPEN_FINANCE", next.getStringExtra("name_stimulus"))
        // The click event ends with the button's tag from PROFILE_JSON.
        assertTrue(feature.events.any { it.endsWith("ID:btn-conectar") })
        // Drains every recorded request; exactly one GET must carry the flow origin as a query
        // parameter, and some POST must name the first access.
        val requests = List(feature.server.requestCount) { feature.server.takeRequest() }
        assertTrue(requests.single { it.method == "GET" }.requestUrl.toString().contains("flowOrigin=credit_card_onboard"))
        assertTrue(requests.any { it.method == "POST" && it.body.readUtf8().contains("CREDIT_PROFILE_FIRST_ACCESS") })
    }

    @Test
    fun `a stimulus whose route is off tells the user, and skipping the last stimulus opens the hub`() {
        feature.getBody = PROFILE_JSON.format(true)
        // isRouteEnabled then answers false for every route, including route_of.
        feature.routesEnabled = false
        val screen = start(CreditProfileActivity::class.java, route.getCreditProfileIntent(app, "credit_card_onboard"))
        await { screen.text(R.id.text_info_level_profile_credit) == "Seu perfil" }
        screen.findViewById<IdsFixedButtonLayout>(R.id.profile_buttons_layout).primaryButton.performClick()
        await { screen.text(R.id.txtTitle) == "Conecte sua conta" }

        screen.findViewById<IdsFixedButtonLayout>(R.id.btnAdvance).primaryButton.performClick()
        idle()
        // The blocked route shows an IdsTemplateError fragment under its simple class name, and no
        // activity is started.
        assertTrue(screen.supportFragmentManager.findFragmentByTag(IdsTemplateError::class.simpleName) != null)
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // The secondary button ("Depois") on the only stimulus leads to the hub.
        screen.findViewById<IdsFixedButtonLayout>(R.id.btnAdvance).secondaryButton.performClick()
        assertEquals(StimulusHubActivity::class.java.name, screen.next().component!!.className)
    }

    @Test
    fun `a user past the first access goes straight to the stimulus hub`() {
        // false means the user is past the first access, so the profile forwards to the hub and
        // finishes itself.
        feature.getBody = PROFILE_JSON.format(false)
        val screen = start(CreditProfileActivity::class.java, route.getCreditProfileIntent(app, "credit_card_onboard"))

        val next = screen.next()
        assertEquals(StimulusHubActivity::class.java.name, next.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a failed profile load hands the user to the app's hub`() {
        // The GET answers 500, and the recorded route shows that getHubIntentWithFlags was called
        // with false and false.
        feature.getCode = 500
        start(CreditProfileActivity::class.java, route.getCreditProfileIntent(app, "credit_card_onboard"))

        await { "hubFlags:false:false" in feature.routes }
    }

    @Test
    fun `the hub screen stops at its access tracking's hidden product code`() {
        feature.getBody = HUB_JSON.format("PENDING")

        // The test passes only if setting up StimulusHubActivity with this answer throws
        // ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(
                StimulusHubActivity::class.java,
                route.getStimulusHubIntent(app, true, false, "CARD", "credit_card_onboard")
            ).setup()
        }
    }

    @Test
    fun `the hub loads the profile and its stimuli and keeps the action content for the action screen`() {
        feature.getBody = HUB_JSON.format("PENDING")
        val viewModel = CreditProfileKoinContext.getKoin().get<StimulusHubViewModel>()

        // "CARD" is the product and "credit_card_onboard" is the flow origin, the same values the
        // hub intent carries elsewhere.
        viewModel.loadStimulusHub("CARD", "credit_card_onboard")
        await { viewModel.viewState.value is StimulusHubViewModel.StimulusHubViewState.Success }

        val data = (viewModel.viewState.value as StimulusHubViewModel.StimulusHubViewState.Success).data
        assertEquals("Ana", data.profile.title)
        assertEquals("Open finance", data.stimulus.single().content.title)
        // The known token "spoticon_openFinance" maps to the open finance spot icon.
        assertEquals(IconHolderCardsBase.IDS_SPOTICON_OPEN_FINANCE, data.stimulus.single().content.iconToken)
        // The action activity shows the actionContent from the hub load above, in the same Koin
        // context; without that load it has nothing to show.
        val action = start(StimulusActionActivity::class.java, route.getStimulusActionIntent(app))
        assertEquals("Pedir cartao", action.text(R.id.txtTitle))
        assertTrue("acao_cartao" in feature.pages)
        action.findViewById<IdsFixedButtonLayout>(R.id.btnAdvance).primaryButton.performClick()
        // The primary button asks for the "action" external route and then finishes the activity.
        assertTrue("action" in feature.routes)
        assertTrue(action.isFinishing)
    }

    @Test
    fun `a stimulus whose icon the app doesn't know gets the open finance icon on its card`() {
        // Swaps the hub icon token for one the mapper doesn't know, to reach its fallback.
        feature.getBody = HUB_JSON.format("PENDING").replace("spoticon_openFinance", "spoticon_pix")
        val viewModel = CreditProfileKoinContext.getKoin().get<StimulusHubViewModel>()

        viewModel.loadStimulusHub("CARD", "credit_card_onboard")
        await { viewModel.viewState.value is StimulusHubViewModel.StimulusHubViewState.Success }

        val stimulus = (viewModel.viewState.value as StimulusHubViewModel.StimulusHubViewState.Success).data.stimulus.single()
        assertEquals(IconHolderCardsBase.IDS_SPOTICON_OPEN_FINANCE, stimulus.content.iconToken)
        // Builds the card with the fallback token; the test only requires that this doesn't throw.
        StimulusCardsView(app).setupCard(stimulus)
    }

    @Test
    fun `a hub that can't be reached shows the connection error state`() {
        // With the server down, the load ends in NetworkError instead of Success.
        feature.server.shutdown()
        val viewModel = CreditProfileKoinContext.getKoin().get<StimulusHubViewModel>()

        viewModel.loadStimulusHub("CARD", "credit_card_onboard")

        await { viewModel.viewState.value == StimulusHubViewModel.StimulusHubViewState.NetworkError }
    }

    @Test
    fun `the template shows the stimulus, its button follows the deep link, and the finish screen shows its success card`() {
        // "SCREEN" is the initialize actionType, so the template shows its initial screen.
        feature.getBody = TEMPLATE_JSON.format("SCREEN")
        val template = start(
            TemplateStimulusActivity::class.java,
            route.getTemplateStimulusIntent(app, "OPEN_FINANCE", "credit_card_onboard", "CARD", false)
        )

        await { template.text(R.id.txtDescription) == "Traga seus dados" }
        assertTrue("template_of" in feature.pages)
        // The DEEPLINK button passes its link to getProfileIntentForFlow, which records "flow:"
        // plus the link.
        template.findViewById<IdsFixedButtonLayout>(R.id.btnAction).primaryButton.performClick()
        assertTrue("flow:app://openfinance" in feature.routes)
        assertTrue(template.isFinishing)

        // The finish activity is started on its own, and its level title comes from the onSuccess
        // card's message.
        val finish = start(StimulusFinishActivity::class.java, route.getStimulusFinishIntent(app))
        assertEquals("Voce subiu de nivel", finish.text(R.id.txtTitleLevel))
        assertTrue("sucesso_of" in feature.pages)
    }

    @Test
    fun `a template that redirects opens the income update`() {
        // "REDIRECT" as the initialize actionType sends the template straight to the income
        // update.
        feature.getBody = TEMPLATE_JSON.format("REDIRECT")
        val template = start(
            TemplateStimulusActivity::class.java,
            route.getTemplateStimulusIntent(app, "INCOME", "credit_card_onboard", "CARD", false)
        )

        assertEquals(UpdateIncomeActivity::class.java.name, template.next().component!!.className)
    }

    @Test
    fun `the income screen stops at its currency inputs' hidden currency text`() {
        // The test passes only if setting up the income activity throws InflateException.
        val error = assertThrows(InflateException::class.java) {
            Robolectric.buildActivity(UpdateIncomeActivity::class.java, route.getUpdateIncomeIntent(app, "credit_card_onboard")).setup()
        }

        // generateSequence follows cause until it reaches null, and the test passes if any
        // throwable in the chain names IdsInputCurrency in its message or in a stack frame.
        assertTrue(generateSequence<Throwable>(error) { it.cause }.any { cause ->
            cause.message.orEmpty().contains("IdsInputCurrency") || cause.stackTrace.any { it.className.contains("IdsInputCurrency") }
        })
    }

    @Test
    fun `the profile's close icon asks before leaving, and leaving opens the app's profile`() {
        feature.getBody = PROFILE_JSON.format(true)
        val screen = start(CreditProfileActivity::class.java, route.getCreditProfileIntent(app, "credit_card_onboard"))
        await { screen.text(R.id.text_info_level_profile_credit) == "Seu perfil" }

        // The close icon is actionButton1 inside the header view, and idle() lets the action sheet
        // dialog show.
        screen.findViewById<View>(R.id.creditProfileHeader).findViewById<View>(R.id.actionButton1).performClick()
        idle()

        // The sheet's header title shows exitActionSheet.message from PROFILE_JSON.
        val sheet = ShadowDialog.getLatestDialog() as IdsActionSheet
        assertEquals("Seu progresso fica salvo", sheet.findViewById<TextView>(R.id.txtTitleActionSheetHeader)!!.text.toString())
        // Confirming leaves through the app's "profile" route.
        sheet.getFixedButtonLayout()!!.primaryButton.performClick()
        assertTrue("profile" in feature.routes)
    }

    @Test
    fun `the profile's about button opens the four profile levels`() {
        feature.getBody = PROFILE_JSON.format(true)
        val screen = start(CreditProfileActivity::class.java, route.getCreditProfileIntent(app, "credit_card_onboard"))
        await { screen.text(R.id.text_info_level_profile_credit) == "Seu perfil" }

        // The secondary button of the profile buttons opens the about screen.
        screen.findViewById<IdsFixedButtonLayout>(R.id.profile_buttons_layout).secondaryButton.performClick()
        val next = screen.next()
        assertEquals(CreditProfileAboutActivity::class.java.name, next.component!!.className)

        // The captured intent starts the about activity, which lists four sections and tracks its
        // own page.
        val about = start(CreditProfileAboutActivity::class.java, next)
        assertEquals(4, about.findViewById<LinearLayout>(R.id.profile_about_sections).childCount)
        assertTrue("explica_perfil" in feature.pages)
    }

    companion object {
        /**
         * %b sets isFirstAccess; the single OPEN_FINANCE stimulus carries the texts, tags and
         * image token that the screen tests check.
         */
        const val PROFILE_JSON = """{"offerEligibility": "ELIGIBLE", "isFirstAccess": %b,
            "firstAccessScreenContent": {"title": "Seu perfil", "screenTag": "perfil_inicio"},
            "exitActionSheet": {"title": "Sair?", "message": "Seu progresso fica salvo"},
            "profile": {"level": 2, "name": "ana", "displayName": "Ana", "pictureType": "none", "picture": ""},
            "stimuli": [{"name": "OPEN_FINANCE", "toggles": {"journeyEnabled": true, "android": "route_of"},
                "firstAccessScreenContent": {"title": "Conecte sua conta", "description": "Traga seus dados",
                    "imageToken": "hero_objectOpenFinance01_onLight", "screenTag": "estimulo_of",
                    "primaryButton": {"title": "Conectar", "tag": "btn-conectar"},
                    "secondaryButton": {"title": "Depois", "tag": "btn-depois"}}}],
            "insight": {"title": "Dica", "featureTitle": "Open finance"}}"""
        /**
         * %s sets the stimulus status; actionContent is what the action screen later reads.
         */
        const val HUB_JSON = """{"stimuli": [{"name": "OPEN_FINANCE", "status": "%s",
                "hubContent": {"iconToken": "spoticon_openFinance", "title": "Open finance", "description": "Conecte", "tag": "novo"},
                "button": {"name": "OPEN_FINANCE", "title": "btn-of", "toggles": {"journeyEnabled": true, "android": "route_of"}},
                "toggles": {"journeyEnabled": true, "android": "route_of", "message": "Open finance"}}],
            "exitActionSheet": {"title": "Sair?", "message": "Seu progresso fica salvo"},
            "profile": {"level": 3, "displayName": "Ana", "description": "Nivel 3", "pictureType": "none", "screenTag": "hub_perfil"},
            "actionContent": {"name": "CARD", "title": "Pedir cartao", "featureTitle": "Cartao", "description": "Seu cartao",
                "imageToken": "hero_objectCoinPile2x_onLight", "screenTag": "acao_cartao",
                "primaryButton": {"title": "Pedir", "tracker": "btn-pedir"}, "secondaryButton": {"title": "Agora nao", "tracker": "btn-nao"},
                "toggles": {"journeyEnabled": true, "android": "route_card"}},
            "insight": {"title": "Dica", "featureTitle": "Portabilidade"}}"""
        /**
         * %s sets initialize.actionType; initialScreen's buttons is an object while onSuccess's
         * buttons is an array, and the rules test's replace depends on that.
         */
        const val TEMPLATE_JSON = """{"initialize": {"actionType": "%s", "link": "",
                "initialScreen": {"headerIcon": "spoticon_openFinance", "title": "Open finance", "screenTag": "template_of",
                    "description": {"texts": ["Traga seus dados"], "spaceBetween": 8},
                    "sections": [{"title": "Como funciona", "spaceBetween": 8, "items": [{"icon": "ids_icon_home_base", "content": "Conecte"}]}],
                    "buttons": {"text": "Conectar", "hasIcon": false, "action": "DEEPLINK", "link": "app://openfinance"}}},
            "onSuccess": {"actionType": "SCREEN", "link": "",
                "screenContent": {"title": "Pronto", "description": "Dados conectados", "screenTag": "sucesso_of", "sectionTag": "s",
                    "containerType": "CARD",
                    "card": {"level": 3, "title": "Nivel 3", "pictureType": "none", "picture": "", "message": "Voce subiu de nivel", "footerMessage": "Compartilhe"},
                    "buttons": [{"text": "Ok", "hasIcon": false, "action": "CLOSE", "link": "", "tag": "btn-ok"}]}}}"""
    }
}
