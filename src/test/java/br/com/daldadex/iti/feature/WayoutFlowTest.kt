/*
 * Drives WayoutViewModel with fake use cases. The encoder prefixes each path with "base64:", and
 * the upload records each WayoutCaptureDTO, yields, then emits the current answer. WayoutMapper
 * reads OnboardSessionData, whose isEnabled flag selects the minor texts for the document screens,
 * so tests that set the flag rely on tearDown to clear it. Camera results are submitted as a map
 * from identifier to file path, and the main looper is idled so the upload's outcome reaches
 * viewState before any assertion. Reassigning answer between submissions lets one test see how
 * each status becomes a success or a failure state.
 */
package br.com.daldadex.iti.feature

import android.os.Looper
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.EncodeImageUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchRemoteWayoutTipsUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.SendWayoutImagesUseCase
import br.com.daldadex.iti.feature.domain.model.WayoutCaptureDTO
import br.com.daldadex.iti.feature.domain.responses.StatusResponse
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.SetMinorAgeUserFlowUseCase
import br.com.daldadex.iti.feature.tracker.OnboardAnalytics
import br.com.daldadex.iti.feature.tracker.OnboardTrackerImpl
import br.com.daldadex.iti.feature.ui.wayout.WayoutMapper
import br.com.daldadex.iti.feature.ui.wayout.WayoutViewModel
import br.com.daldadex.iti.feature.ui.wayout.WayoutViewState
import br.com.daldadex.iti.onboarding.R
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WayoutFlowTest {

    /**
     * Every DTO handed to the upload, in order; its size tells how many submissions happened.
     */
    private val sent = mutableListOf<WayoutCaptureDTO>()
    /**
     * The flow reads this when it is collected, not when the use case is called, so reassigning it
     * changes what the next upload emits.
     */
    private var answer = status("ACCOUNT", "OK")

    /**
     * Arguments are positional; the tests vary only lastEvent and status, and the status decides
     * the resulting view state.
     */
    private fun status(lastEvent: String, status: String) =
        StatusResponse("2026-01-01", "w1", lastEvent, "2026-01-01", "o1", status)

    private val mapper = WayoutMapper(
        object : FetchRemoteWayoutTipsUseCase {
            override suspend fun fetchRemoteWayoutTips() = listOf("tip")
        },
        OnboardSessionData
    )

    private val viewModel = WayoutViewModel(
        object : EncodeImageUseCase {
            override fun encodeImage(filePath: String) = "base64:$filePath"
        },
        object : SendWayoutImagesUseCase {
            // The upload answers after the caller's thread runs on, as a network call does.
            override suspend fun sendWayoutImages(dto: WayoutCaptureDTO) = flow {
                sent += dto
                yield()
                emit(answer)
            }
        },
        object : SetMinorAgeUserFlowUseCase {
            override fun setMinorAgeUserFlow(isMinor: Boolean) = Unit
        },
        mapper,
        OnboardTrackerImpl(object : OnboardAnalytics {
            override fun trackOnboardingSteps(steps: List<String>) = Unit
            override fun trackOnboardingStepsFor(steps: List<String>, plans: String) = Unit
        })
    )

    @After
    fun tearDown() {
        // OnboardSessionData outlives this test instance, so the flag is turned off again even
        // when a test fails partway through.
        OnboardSessionData.isEnabled = false
    }

    private fun sendCaptures() {
        viewModel.onCameraResults(
            mapOf("IDENTIFIER_SELFIE" to "/selfie", "IDENTIFIER_DOCUMENT_FRONT" to "/front", "IDENTIFIER_DOCUMENT_BACK" to "/back")
        )
        // Drains the main looper so the upload started by the camera results finishes and its
        // state is posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCameraShowsSelfieFrontAndBackAndTheDocumentTextsFollowTheMinorFlag() {
        OnboardSessionData.isEnabled = true
        viewModel.showCamera(RuntimeEnvironment.getApplication())

        // Identifiers come back in the order selfie, front, back, so index 1 is the document front
        // and index 2 is the back.
        val flows = (viewModel.viewState.value as WayoutViewState.Camera).wayoutFlow
        assertEquals(listOf("IDENTIFIER_SELFIE", "IDENTIFIER_DOCUMENT_FRONT", "IDENTIFIER_DOCUMENT_BACK"), flows.map { it.identifier })
        assertEquals(R.string.ob_wayout_document_front_explanation_description_minor, flows[1].explanationScreen!!.description)

        OnboardSessionData.isEnabled = false
        // Calls the mapper directly after clearing the flag, because the view model's Camera state
        // was built while the flag was on.
        val adult = mapper.mapCameraFlows(RuntimeEnvironment.getApplication())
        assertEquals(R.string.ob_wayout_document_front_explanation_description_with_documents, adult[1].explanationScreen!!.description)
        assertEquals(R.string.ob_wayout_document_front_explanation_section_title_complete, adult[2].explanationScreen!!.sectionTitle)
    }

    @Test
    fun theCapturesAreSentEncodedWithTheOnboardingAndACreatedAccountEndsTheLoading() {
        // The two strings reappear as the first and last fields of the DTO sent below; the minor
        // flag is off here.
        viewModel.setOnboarding("o1", "secret", isMinorAge = false)

        sendCaptures()

        // Each path carries the fake encoder's prefix, which shows that the captures are encoded
        // before they are sent.
        assertEquals(listOf(WayoutCaptureDTO("o1", "base64:/selfie", "base64:/front", "base64:/back", "secret")), sent)
        assertEquals(WayoutViewState.LoadingSuccess, viewModel.viewState.value)
    }

    @Test
    fun aConnectionErrorFailsAsATimeoutAndAnyOtherStatusFailsWithItsText() {
        answer = status("ACCOUNT", "CONNECTION_ERROR")
        sendCaptures()
        // A CONNECTION_ERROR status is reported as a LoadingFailure whose cause is a
        // SocketTimeoutException, not as a plain failure carrying the status text.
        assertTrue((viewModel.viewState.value as WayoutViewState.LoadingFailure).cause is SocketTimeoutException)

        answer = status("ACCOUNT", "PENDING")
        // submitWayout uploads again without new camera results, which is why sent grows to two
        // entries.
        viewModel.submitWayout()
        shadowOf(Looper.getMainLooper()).idle()
        // Any other status, such as PENDING, fails with an exception whose message is the status
        // text itself.
        assertEquals("PENDING", (viewModel.viewState.value as WayoutViewState.LoadingFailure).cause.message)
        assertEquals(2, sent.size)
    }
}
