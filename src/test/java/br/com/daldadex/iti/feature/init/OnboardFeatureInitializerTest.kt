/*
 * Drives the onboarding feature through its dependency graph against a mock HTTP server. Each test
 * queues canned JSON responses, takes a use case or view model from Koin, calls it, and then
 * checks both the result and the requests the server recorded. The server hands out responses in
 * queue order, so each test enqueues them in the order the code calls the API. View-model work
 * finishes on the main looper, so those tests poll with waitFor until the expected value appears.
 * JUnit builds a new instance for each test, so every test gets a fresh OnboardTestFeature, and
 * tearDown shuts its server down.
 */
package br.com.daldadex.iti.feature.init

import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchRemoteWayoutTipsUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.SendWayoutImagesUseCase
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.model.WayoutCaptureDTO
import br.com.daldadex.iti.feature.domain.type.ResponseTypeWayout
import br.com.daldadex.iti.feature.ui.parentvalidation.ParentValidationAction
import br.com.daldadex.iti.feature.ui.parentvalidation.ParentValidationViewModel
import br.com.daldadex.iti.feature.ui.wayout.identification.IdentityValidationViewModel
import br.com.daldadex.iti.feature.ui.wayout.identification.IdentityValidationViewState
import com.daldadex.iti.flows.onboarduserdata.data.OnboardUserDataRepositoryImpl
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardFeatureInitializerTest {

    private val feature = OnboardTestFeature()
    /**
     * Has no members of its own; implementing OnboardComponent is what gives the tests the `get`
     * extension for resolving dependencies.
     */
    private val koin = object : OnboardComponent {}

    @After
    fun tearDown() = feature.close()

    /**
     * MockResponse defaults to status 200, so this builds a successful JSON answer with the given
     * body.
     */
    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    /**
     * Builds a status-poll answer in which only last_event_type and status vary; onboarding_id is
     * fixed to "onb-1", the id the tests send.
     */
    private fun status(lastEvent: String, status: String) =
        json("""{"creation_date":"d","id":"s","last_event_type":"$lastEvent","last_update_date":"d","onboarding_id":"onb-1","status":"$status"}""")

    /**
     * Polls up to 200 times, draining the main looper and sleeping 25 ms between checks, so it
     * waits about 5 seconds at most. On timeout it returns silently and leaves the next assertion
     * to report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            OnboardTestFeature.idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun `wayout tips come from the onboarding API, and none when the call fails`() = runBlocking {
        // The first answer gives two tips; the second, a 500, makes the next call fail so the null
        // result can be checked.
        feature.server.enqueue(json("""["Tire os óculos","Use um lugar iluminado"]"""))
        feature.server.enqueue(MockResponse().setResponseCode(500))
        val useCase = koin.get<FetchRemoteWayoutTipsUseCase>()

        assertEquals(listOf("Tire os óculos", "Use um lugar iluminado"), useCase.fetchRemoteWayoutTips())
        // takeRequest returns the earliest recorded request, which here is the tips call.
        assertEquals("/onbpoint", feature.server.takeRequest().path)
        assertNull(useCase.fetchRemoteWayoutTips())
    }

    @Test
    fun `the wayout pictures go under the onboarding id and the status is polled until it is known`() = runBlocking {
        // The upload answers with id way-9, and two status polls follow; toList collects every
        // status the flow emits until it completes.
        feature.server.enqueue(json("""{"id":"way-9"}"""))
        feature.server.enqueue(status("DOCUMENTS", "PENDING"))
        feature.server.enqueue(status("ACCOUNT", "OK"))

        val statuses = koin.get<SendWayoutImagesUseCase>()
            .sendWayoutImages(WayoutCaptureDTO("onb-1", "c2VsZmll", "ZnJvbnQ=", "YmFjaw=="))
            .toList()

        val upload = feature.server.takeRequest()
        assertEquals("PUT", upload.method)
        assertEquals("/onbpoint?onboarding_id=onb-1", upload.path)
        assertTrue(upload.body.readUtf8().contains("\"selfie\":\"c2VsZmll\""))
        // The status poll uses the id returned by the upload (way-9), not the onboarding id the
        // pictures were sent under.
        assertEquals("/onbpoint?onboarding_id=way-9", feature.server.takeRequest().path)
        // The pending DOCUMENTS status maps to no response type (null); ACCOUNT with OK maps to
        // ACCOUNT_CREATED.
        assertEquals(listOf(null, ResponseTypeWayout.ACCOUNT_CREATED), statuses.map { it.toResponseTypeWayout() })
    }

    @Test
    fun `a parent whose data is all known finishes the parent validation, otherwise the form opens with what is missing`() {
        // Every enrichment flag is true here; the second queued answer flips only the income flag
        // to false.
        val all = """{"is_name_enriched":true,"is_income_enriched":true,"is_occupation_enriched":true,"is_birth_date_enriched":true}"""
        feature.server.enqueue(json(all))
        feature.server.enqueue(json(all.replace("\"is_income_enriched\":true", "\"is_income_enriched\":false")))
        val viewModel = koin.get<ParentValidationViewModel>()

        // With all flags true the view model posts FinishParentValidation, and the document goes
        // into the request body exactly as typed, punctuation included.
        viewModel.onButtonClick(true, "123.456.789-09", "onb-1")
        waitFor { viewModel.getActions().value != null }
        assertEquals(ParentValidationAction.FinishParentValidation, viewModel.getActions().value)
        assertTrue(feature.server.takeRequest().body.readUtf8().contains("\"accountable_document\":\"123.456.789-09\""))

        // Same parent data, but income is not enriched, so the action carries the enrichment flags
        // for the form to use.
        viewModel.onButtonClick(true, "12345678909", "onb-1")
        waitFor { viewModel.getActions().value is ParentValidationAction.StartParentDataForm }
        val form = viewModel.getActions().value as ParentValidationAction.StartParentDataForm
        assertEquals(false, form.enrichment.isIncomeEnriched)
        assertEquals(true, form.enrichment.isNameEnriched)

        // This case is asserted without waitFor, so the action is set synchronously and needs no
        // queued answer.
        viewModel.onButtonClick(false, "", "onb-1")
        assertEquals(ParentValidationAction.UnavailableFlow, viewModel.getActions().value)
    }

    @Test
    fun `the minor's and the parent's pictures register the account and are then removed`() {
        // Stores user data before the flow starts, in the preferences that OnboardTestFeature
        // cleared at construction.
        OnboardUserDataRepositoryImpl().saveOnboardUserData(UserOnboardDTO(name = "Ana", document = "12345678909"))
        feature.server.enqueue(json("""{"id":"reg-1"}"""))
        feature.server.enqueue(status("ACCOUNT", "OK"))
        // The same three-byte file serves as all six captures.
        val picture = File.createTempFile("capture", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
        val viewModel = koin.get<IdentityValidationViewModel>()

        viewModel.startMinorFlow()
        // Camera results are keyed IDENTIFIER_<kind>_MINOR. The next assertion shows that the
        // minor's three pictures alone send nothing to the server.
        viewModel.onCameraResult(listOf("SELFIE", "DOCUMENT_FRONT", "DOCUMENT_BACK").associate { "IDENTIFIER_${it}_MINOR" to picture })
        assertEquals(0, feature.server.requestCount)
        viewModel.startResponsibleFlow()
        viewModel.onCameraResult(listOf("SELFIE", "DOCUMENT_FRONT", "DOCUMENT_BACK").associate { "IDENTIFIER_${it}_RESPONSIBLE" to picture })
        // The registration finishes asynchronously, so the test waits until the view state reaches
        // LoadingSuccess.
        waitFor { viewModel.viewState.value == IdentityValidationViewState.LoadingSuccess }

        assertEquals(IdentityValidationViewState.LoadingSuccess, viewModel.viewState.value)
        val registration = feature.server.takeRequest().body.readUtf8()
        // The body must carry the session provider's "device" as device_info and the responsible's
        // selfie made from the file's bytes. The message argument prints the whole body if the
        // check fails.
        assertTrue(registration, registration.contains("\"device_info\":\"device\"") && registration.contains("\"selfie_accountable\":\"AQID\""))
        // Clears both selections, which the assertions below read as false.
        viewModel.updateDocumentStatus()
        assertEquals(false, viewModel.minorSelected.value)
        assertEquals(false, viewModel.parentSelected.value)
    }
}
