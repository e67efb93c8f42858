/*
 * Runs the capture view model end to end with its real mapper, use cases and local repository,
 * replacing only the HTTP API and the tips JSON source. start chooses the Camera or Success state
 * from the stored send date. onCameraFinished reads the picture files, Base64-encodes them, sends
 * them through the fake API and publishes Loading with the tips. It then emits LoadingSuccess or
 * LoadingFailure on actions, and retry sends again. setUp swaps both Rx schedulers for trampoline,
 * so each chain finishes inside the call. It also clears the preferences so a send date from one
 * test cannot leak into the next.
 */
package com.daldadex.iti.features.wayout

import android.content.Context
import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository
import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import com.daldadex.iti.common.domain.onboard.model.wayout.WayoutCaptureDTO
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase
import com.daldadex.iti.common.domain.onboard.usecase.wayout.EncodeImageUseCase
import com.daldadex.iti.common.navigate.wayout.NavigateWayout
import com.daldadex.iti.features.wayout.capture.WayoutAction
import com.daldadex.iti.features.wayout.capture.WayoutViewModel
import com.daldadex.iti.features.wayout.capture.WayoutViewState
import com.daldadex.iti.features.wayout.capture.WayoutViewStateMapper
import com.daldadex.iti.features.wayout.data.repository.WayoutApi
import com.daldadex.iti.features.wayout.data.repository.WayoutLocalRepository
import com.daldadex.iti.features.wayout.data.repository.WayoutRepositoryImpl
import com.daldadex.iti.features.wayout.domain.SendWayoutCaptureUseCase
import com.daldadex.iti.libraries.camera.presentation.view.Mask
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Base64
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WayoutViewModelTest {

    /**
     * Records every request before deciding whether to fail, so a failed attempt still appears in
     * sent. Setting failure makes the next call throw that exception.
     */
    private class Api : WayoutApi {
        val sent = mutableListOf<Pair<WayoutCaptureDTO, String>>()
        var failure: Exception? = null
        override fun registerWayoutCapture(wayoutCapture: WayoutCaptureDTO, requestOrigin: String): Any {
            sent += wayoutCapture to requestOrigin
            failure?.let { throw it }
            return Any()
        }
    }

    /**
     * Only getLoadingTips is expected to be used; the other reads throw, so an unexpected call
     * fails the test.
     */
    private class Tips(private val json: String) : OnboardLocalJsonRepository {
        override fun getLegalFormList(): Single<LegalFormResponse> = throw UnsupportedOperationException()
        override fun getCnaeList(): Single<CnaeResponse> = throw UnsupportedOperationException()
        override fun saveLoadingTips(loadingTipsJSON: String) = Unit
        override fun getLoadingTips(): String = json
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences("wayout-test", Context.MODE_PRIVATE)
    private val localRepository = WayoutLocalRepository(preferences)
    private val api = Api()

    /**
     * Each call builds a fresh view model over the same api and preferences. The resubmission test
     * relies on this to see a send date written before start.
     */
    private fun viewModel() = WayoutViewModel(
        WayoutViewStateMapper(),
        SendWayoutCaptureUseCase(WayoutRepositoryImpl(api)),
        EncodeImageUseCase(),
        GetLocalTipsUseCase(Tips("[\"tip one\",\"tip two\"]")),
        localRepository,
        true
    )

    /**
     * Writes the bytes to a file in the cache directory and returns its path; the view model
     * receives paths, not bytes.
     */
    private fun picture(name: String, bytes: ByteArray) =
        File(context.cacheDir, name).apply { writeBytes(bytes) }.path

    /**
     * The keys are the capture flow identifiers. The three files hold 3, 2 and 1 bytes, so mixing
     * up selfie, front and back would show in the encoded values.
     */
    private fun pictures() = mapOf(
        "IDENTIFIER_SELFIE" to picture("selfie.jpg", byteArrayOf(1, 2, 3)),
        "IDENTIFIER_DOCUMENT_FRONT" to picture("front.jpg", byteArrayOf(4, 5)),
        "IDENTIFIER_DOCUMENT_BACK" to picture("back.jpg", byteArrayOf(6))
    )

    @Before
    fun setUp() {
        // commit writes synchronously, so the cleared state is in place before any view model
        // reads it.
        preferences.edit().clear().commit()
        // trampoline runs the work on the calling thread, so the sending chain completes before
        // onCameraFinished returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resets the handlers so other test classes get the default schedulers back.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun capturedPicturesAreSentAsBase64WhileTheTipsShow() {
        val viewModel = viewModel()
        viewModel.start(NavigateWayout.Source.LOAN)

        // The flows come in selfie, front, back order. The selfie uses the face mask and the front
        // camera; the documents use the back camera.
        val camera = viewModel.viewState.value as WayoutViewState.Camera
        assertEquals(
            listOf("IDENTIFIER_SELFIE", "IDENTIFIER_DOCUMENT_FRONT", "IDENTIFIER_DOCUMENT_BACK"),
            camera.flows.map { it.identifier }
        )
        val selfie = camera.flows.first()
        assertEquals(Mask.FACE, selfie.captureScreen.mask)
        assertFalse(selfie.captureScreen.loadBackCamera)
        assertTrue(camera.flows[1].captureScreen.loadBackCamera)
        assertEquals("CreditoWayOut:Selfie:PedidoDaFoto", selfie.explanationScreen!!.analytics!!.pageName)

        viewModel.onCameraFinished(pictures())

        val loading = viewModel.viewState.value as WayoutViewState.Loading
        assertEquals(listOf("tip one", "tip two"), loading.tips)
        // single() also asserts that exactly one request was made.
        val (dto, origin) = api.sent.single()
        // The JDK's standard Base64 encoder is the reference; the DTO fields must hold the same
        // strings.
        val base64 = Base64.getEncoder()
        assertEquals(base64.encodeToString(byteArrayOf(1, 2, 3)), dto.selfie)
        assertEquals(base64.encodeToString(byteArrayOf(4, 5)), dto.documentFront)
        assertEquals(base64.encodeToString(byteArrayOf(6)), dto.documentBack)
        // The request origin is the source's name, here LOAN.
        assertEquals("LOAN", origin)
        assertEquals(WayoutAction.LoadingSuccess, viewModel.actions.value)
        // A successful send records the date, which later makes start skip the camera.
        assertTrue(localRepository.isDocumentsSent())
    }

    @Test
    fun aFailedSendingIsReportedAndRetrySendsTheSamePicturesAgain() {
        val viewModel = viewModel()
        viewModel.start(NavigateWayout.Source.CREDIT_CARD)
        // The failure is set after start, so only the sending step fails, not the initial state.
        api.failure = IOException("offline")

        viewModel.onCameraFinished(pictures())

        val failure = viewModel.actions.value as WayoutAction.LoadingFailure
        assertTrue(failure.cause is IOException)
        // A failed send records no date, so the user would be shown the camera again on the next
        // start.
        assertFalse(localRepository.isDocumentsSent())

        api.failure = null
        // retry sends without new pictures. sent grows to 2 and both DTOs are equal, so the
        // encoded pictures from the first attempt are reused.
        viewModel.retry()

        assertEquals(2, api.sent.size)
        assertEquals(api.sent[0].first, api.sent[1].first)
        assertEquals(WayoutAction.LoadingSuccess, viewModel.actions.value)
    }

    @Test
    fun documentsSentWithinTheResubmissionPeriodSkipTheCamera() {
        // Recording the send now puts the date inside the resubmission period, so start goes
        // straight to Success.
        localRepository.recordDocumentsSent()
        val recent = viewModel()
        recent.start(NavigateWayout.Source.LOAN)
        assertEquals(WayoutViewState.Success, recent.viewState.value)

        // A date 49 hours back, written under CLIENT_DOCUMENTS_SENT_DATE in DateTime's toString
        // form, is expected to be outside the period, so the camera shows again.
        preferences.edit().putString("CLIENT_DOCUMENTS_SENT_DATE", DateTime().minusHours(49).toString()).commit()
        val expired = viewModel()
        expired.start(NavigateWayout.Source.LOAN)
        assertTrue(expired.viewState.value is WayoutViewState.Camera)
    }
}
