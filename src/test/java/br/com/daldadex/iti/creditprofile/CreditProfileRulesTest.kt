/*
 * Checks the credit profile's rules below the screens: how a profile answer with a null stimulus
 * is mapped, the order of the finish screen's buttons, the page the tracker names for each flow
 * origin, the finish data's fallback when the stored preference is not JSON, and the income view
 * model's load, save and error paths. JUnit builds a new instance for every test, so each test
 * gets its own CreditProfileTestFeature, which starts the mock server and sets up the Koin
 * context, and tearDown closes it again. Every Koin lookup here depends on that feature being
 * built first, and the field initializer guarantees this.
 */
package br.com.daldadex.iti.creditprofile

import br.com.daldadex.iti.creditprofile.CreditProfileTestFeature.Companion.await
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.mapper.CreditProfileMapper
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.tracker.ProfileStimulusTracker
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.fragment.IconHolderStimulus
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.CreditProfileResponse
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.usecase.GetStimulusFinishViewDataUseCase
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.mapper.TemplateStimulusMapper
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.TemplateStimulusResponse
import br.com.daldadex.iti.creditprofile.features.updateincome.presentation.PersistenceOperation
import br.com.daldadex.iti.creditprofile.features.updateincome.presentation.UpdateIncomeViewModel
import br.com.daldadex.iti.creditprofile.features.updateincome.presentation.UpdateIncomeViewState
import br.com.daldadex.iti.creditprofile.injection.CreditProfileKoinContext
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditProfileRulesTest {

    /**
     * Built as a field, so it runs before any test body calls CreditProfileKoinContext.getKoin().
     */
    private val feature = CreditProfileTestFeature()

    @After
    fun tearDown() = feature.close()

    @Test
    fun `the profile keeps a stimulus the server left empty in its place, with its journey off and its texts empty`() {
        // The format call fills %b (isFirstAccess) with true, and the replace puts a null entry
        // before the only stimulus, so the server's list becomes [null, OPEN_FINANCE].
        val json = CreditProfileScreensTest.PROFILE_JSON.format(true).replace("\"stimuli\": [", "\"stimuli\": [null, ")
        val data = CreditProfileMapper.toViewData(Gson().fromJson(json, CreditProfileResponse::class.java))

        // The null entry keeps index 0 with an empty name, and the real stimulus stays at index 1
        // instead of moving up.
        assertEquals(listOf("", "OPEN_FINANCE"), data.stimulus.map { it.name })
        assertFalse(data.stimulus[0].toggles.journeyEnabled)
        assertEquals(null, data.stimulus[0].profileStimulusScreenContent)
        // The imageToken "hero_objectOpenFinance01_onLight" from PROFILE_JSON is mapped to the
        // drawable of IconHolderStimulus.HERO_OPEN_FINANCE.
        assertEquals(IconHolderStimulus.HERO_OPEN_FINANCE.drawable, data.stimulus[1].profileStimulusScreenContent!!.imageToken)
        assertEquals("Ana", data.profile.displayName)
    }

    @Test
    fun `the success content keeps every button of the finish screen, in order`() {
        // Only the onSuccess part has "buttons": [{, because initialScreen's buttons is a single
        // object, so this puts a btn-perfil button in front of btn-ok on the finish screen only.
        val json = CreditProfileScreensTest.TEMPLATE_JSON.format("SCREEN").replace(
            "\"buttons\": [{",
            "\"buttons\": [{\"text\": \"Ver perfil\", \"hasIcon\": true, \"action\": \"DEEPLINK\", \"link\": \"app://perfil\", \"tag\": \"btn-perfil\"}, {"
        )
        val mapped = TemplateStimulusMapper.mapToViewData(Gson().fromJson(json, TemplateStimulusResponse::class.java)).toString()

        // indexOf returns -1 for a missing tag, so this range check fails when btn-perfil is
        // absent or when it comes after btn-ok, and the range is empty when btn-ok is absent.
        assertTrue(mapped.indexOf("btn-perfil") in 0 until mapped.indexOf("btn-ok"))
    }

    @Test
    fun `the tracker names the profile page after the flow the user came from`() {
        val tracker = CreditProfileKoinContext.getKoin().get<ProfileStimulusTracker>()

        // The last origin, "other", matches none of the three known flows.
        listOf("credit_card_rejected_screen", "credit_card_analysis_screen", "credit_card_onboard", "other").forEach {
            tracker.trackFlowOrigin(it)
        }

        // Only three pages are recorded for four calls, so an unknown origin tracks nothing; the
        // rejected, analysis and onboard origins map to the three names in that order.
        assertEquals(listOf("explica_negative_perfil", "explica_analysingperfil", "explica_perfil"), feature.pages)
    }

    @Test
    fun `the finish screen's data falls back to an empty screen when nothing readable was saved`() {
        // commit writes synchronously, so the unreadable value is already stored when the use case
        // reads the key.
        feature.preferences.edit().putString("STIMULUS_FINISH_DATA_KEY", "not json").commit()

        val data = CreditProfileKoinContext.getKoin().get<GetStimulusFinishViewDataUseCase>().execute().stimulusFinishViewData

        // When the stored value can't be parsed, actionType falls back to "" and levelCard to 1.
        assertEquals("", data.actionType)
        assertEquals(1, data.levelCard)
    }

    @Test
    fun `the income is loaded, then saved once with the user's values`() {
        // The GET that load makes gets this body; any POST gets postCode, which defaults to 200.
        feature.getBody = """{"monthlyIncome": 3500.0, "proposedCreditLimit": 1200.0}"""
        val viewModel = CreditProfileKoinContext.getKoin().get<UpdateIncomeViewModel>()

        viewModel.load()
        // The request runs off the main thread, so the test polls the state while the main looper
        // runs.
        await { viewModel.viewState.value is UpdateIncomeViewState.OnSuccessFromBackend }
        assertEquals(3500.0, viewModel.viewState.value!!.monthlyIncome, 0.0)

        // The first argument is the income and the second is the credit limit.
        viewModel.save(4000.0, 1500.0)
        await { viewModel.viewState.value!!.persistenceOperation == PersistenceOperation.SuccessfulPost }
        // After a successful POST the saved income becomes the new original.
        assertEquals(4000.0, viewModel.viewState.value!!.originalIncome, 0.0)
        // Takes every recorded request, the GET from load included, so filtering on POST counts
        // only the saves.
        val posts = List(feature.server.requestCount) { feature.server.takeRequest() }.filter { it.method == "POST" }
        assertEquals(1, posts.size)
        // Gson writes the Double 4000.0 as 4000.0 in the JSON body.
        assertTrue(posts.single().body.readUtf8().contains("\"monthlyIncome\":4000.0"))
    }

    @Test
    fun `a refused save keeps the income from before and reports the error`() {
        feature.getBody = """{"monthlyIncome": 3500.0, "proposedCreditLimit": 1200.0}"""
        // Only the POST fails; the GET still answers 200 with getBody.
        feature.postCode = 500
        val viewModel = CreditProfileKoinContext.getKoin().get<UpdateIncomeViewModel>()
        viewModel.load()
        await { viewModel.viewState.value is UpdateIncomeViewState.OnSuccessFromBackend }

        viewModel.save(4000.0, 1500.0)

        await { viewModel.viewState.value!!.persistenceOperation == PersistenceOperation.Error }
        // originalIncome stays at the loaded 3500.0, while monthlyIncome keeps the 4000.0 the user
        // entered.
        assertEquals(3500.0, viewModel.viewState.value!!.originalIncome, 0.0)
        assertEquals(4000.0, viewModel.viewState.value!!.monthlyIncome, 0.0)
    }

    @Test
    fun `an income that can't be loaded shows the network error`() {
        // With the server down the connection itself fails, so the state becomes OnNetworkError
        // rather than an HTTP error state.
        feature.server.shutdown()
        val viewModel = CreditProfileKoinContext.getKoin().get<UpdateIncomeViewModel>()

        viewModel.load()

        await { viewModel.viewState.value == UpdateIncomeViewState.OnNetworkError }
    }
}
