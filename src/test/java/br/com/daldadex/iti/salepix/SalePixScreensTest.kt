/*
 * Launches the sale pix screens under Robolectric with a signed-in session, reaching them through
 * SalePixRoutes or a result contract and reading the intent each one starts. Service answers are
 * set in feature.answers by "METHOD /path" before the activity starts, because the face-to-face
 * screen fetches its toggle during setup. Background calls finish off the main thread, so
 * assertions go through SalePixTestFeature.waitFor, which advances the main looper until the view
 * shows a result. Several tests expect an ArrayIndexOutOfBoundsException at a click or at setup,
 * and they assert what happened up to that point.
 */
package br.com.daldadex.iti.salepix

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.iti.salepix.di.SalePixKoinContext
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePix
import br.com.daldadex.iti.salepix.domain.models.UserPixKey
import br.com.daldadex.iti.salepix.enums.PixKeyTypeEnum
import br.com.daldadex.iti.salepix.ui.facetoface.saleflow.review.SalePixFaceToFaceReviewViewModel
import br.com.daldadex.iti.salepix.domain.models.HandleError
import br.com.daldadex.iti.salepix.domain.repositories.SalePixSharedPreferencesRepository
import br.com.daldadex.iti.salepix.routes.SalePixRoutes
import br.com.daldadex.iti.salepix.ui.error.SalePixErrorActivity
import br.com.daldadex.iti.salepix.ui.error.SalePixErrorViewResultContract
import br.com.daldadex.iti.salepix.ui.facetoface.CreateFaceToFacePaymentPixActivity
import br.com.daldadex.iti.salepix.ui.online.CreatePaymentSalePixActivity
import br.com.daldadex.iti.salepix.ui.online.walkthrough.SalePixWalkThroughActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

/**
 * Each test gets a fresh SalePixTestFeature and server, and the SignedInSession rule runs around
 * every test.
 */
@RunWith(RobolectricTestRunner::class)
class SalePixScreensTest {

    @get:Rule
    val signedIn = SignedInSession()

    private val feature = SalePixTestFeature()
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = SalePixKoinContext.koinApplication!!.koin
    /**
     * Resolved from Koin on each use, after the feature's initializer has registered the routes.
     */
    private val routes get() = koin.get<SalePixRoutes>()

    @After
    fun tearDown() = feature.close()

    /**
     * Builds a toggle answer with next step REVIEW and the given JSON key array spliced in, e.g.
     * "[]" for a user with no keys.
     */
    private fun faceToFaceToggle(keys: String) = MockResponse().setBody(
        """{"next_step": "REVIEW", "qr_code_enabled": true, "pix_enabled": true, "keys": $keys}"""
    )

    /**
     * Starts the face-to-face flow through the routes and checks that the intent targets
     * CreateFaceToFacePaymentPixActivity. It then builds and sets up that activity from the
     * intent; setup drives the lifecycle to resumed, which triggers the toggle request.
     */
    private fun startFaceToFace(): CreateFaceToFacePaymentPixActivity {
        routes.startFaceToFaceSalePixFlow(app, Intent.FLAG_ACTIVITY_NEW_TASK)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CreateFaceToFacePaymentPixActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CreateFaceToFacePaymentPixActivity::class.java, intent).setup().get()
    }

    @Test
    fun `the sale pix flow opens the walkthrough, whose next button stops at the hidden analytics names`() {
        routes.startSalePixFlow(app, Intent.FLAG_ACTIVITY_NEW_TASK)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SalePixWalkThroughActivity::class.java.name, intent.component!!.className)
        val walkThrough = Robolectric.buildActivity(SalePixWalkThroughActivity::class.java, intent).setup().get()
        // Setup alone starts nothing.
        assertEquals(null, shadowOf(walkThrough).nextStartedActivity)

        // The click is expected to throw, and the check after it shows that nothing was started.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            walkThrough.findViewById<View>(R.id.btnNext).performClick()
        }
        assertEquals(null, shadowOf(walkThrough).nextStartedActivity)
    }

    @Test
    fun `a user who has seen the walkthrough goes straight to the sale`() {
        // With the walkthrough flag off, the walkthrough activity forwards straight to the online
        // sale and finishes itself during setup.
        koin.get<SalePixSharedPreferencesRepository>().setShowWalkThrough(false)

        val walkThrough = Robolectric.buildActivity(SalePixWalkThroughActivity::class.java).setup().get()

        val intent = shadowOf(walkThrough).nextStartedActivity
        assertEquals(CreatePaymentSalePixActivity::class.java.name, intent.component!!.className)
        assertTrue(walkThrough.isFinishing)
        val sale = Robolectric.buildActivity(CreatePaymentSalePixActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.sale_pix_create_payment_title), sale.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun `the face-to-face sale shows the first registered key and the generated sale's QR code`() {
        // The CPF key comes first and is the default, so it is the one shown in tvPixKey.
        feature.answers["GET /pix/sale/face-to-face/toggle"] = faceToFaceToggle(
            """[{"default": true, "key": "11122233344", "type": "CPF"},
               {"default": false, "key": "ana@example.com", "type": "EMAIL"}]"""
        )
        // Answer for the sale creation; [PNG] is sent as the QR code image that the view must
        // show.
        feature.answers["POST /pix/sale/face-to-face"] = MockResponse().setBody(
            """{"sale": {"sale_id": "sale-1", "qr_code": {"image": "$PNG"}}}"""
        )
        val activity = startFaceToFace()
        val pixKey = activity.findViewById<TextView>(R.id.tvPixKey)
        // Waits until the key text is filled, which happens once the toggle response has been
        // handled.
        SalePixTestFeature.waitFor { pixKey.text.toString().takeIf { it.isNotEmpty() } }

        assertEquals("CPF\n11122233344", pixKey.text.toString())
        val next = activity.findViewById<View>(R.id.btnNext)
        assertTrue(next.isEnabled)
        // The click throws, so the sale is generated by calling the view model directly.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { next.performClick() }
        // Past the button's hidden analytics name, the screen's own view model generates the sale.
        val viewModel = ViewModelProvider(activity).get(SalePixFaceToFaceReviewViewModel::class.java)
        // A separate sale with the same CPF key; the view model stores the created link on this
        // object.
        val sale = FaceToFaceSalePix(selectedPixKey = UserPixKey(true, "11122233344", type = PixKeyTypeEnum.CPF))
        viewModel.generateFaceToFaceSalePix(sale)

        val qrCode = activity.findViewById<ImageView>(R.id.ivQrCode)
        // The QR view gets a drawable once the POST answer has been handled and posted back to the
        // main thread.
        SalePixTestFeature.waitFor { qrCode.drawable }
        assertEquals(View.VISIBLE, qrCode.visibility)
        assertEquals("sale-1", sale.pixLink!!.getSale().getSaleId())
        // The first recorded request is the toggle made at setup; the second is the sale POST,
        // whose body carries the selected key with an empty description.
        val request = feature.server.takeRequest()
        assertEquals("/pix/sale/face-to-face/toggle", request.path)
        assertEquals(
            """{"pix_key":{"description":"","key":"11122233344","type":"CPF"}}""",
            feature.server.takeRequest().body.readUtf8()
        )
    }

    @Test
    fun `the face-to-face sale with no key leaves its button off, and a failing service shows the error`() {
        feature.answers["GET /pix/sale/face-to-face/toggle"] = faceToFaceToggle("[]")
        val withoutKeys = startFaceToFace()
        // First waits for the toggle request to reach the server, then runs one more looper round
        // so its response is applied to the views.
        SalePixTestFeature.waitFor { feature.server.requestCount.takeIf { it > 0 } }
        SalePixTestFeature.waitFor { true }
        assertFalse(withoutKeys.findViewById<View>(R.id.btnNext).isEnabled)
        assertEquals("", withoutKeys.findViewById<TextView>(R.id.tvPixKey).text.toString())

        // The same key now answers 500, so the second activity shows the error string in tvPixKey
        // and leaves the button off.
        feature.answers["GET /pix/sale/face-to-face/toggle"] = MockResponse().setResponseCode(500)
        val failing = startFaceToFace()
        val pixKey = failing.findViewById<TextView>(R.id.tvPixKey)
        SalePixTestFeature.waitFor { pixKey.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(app.getString(R.string.sale_pix_face_to_face_review_error), pixKey.text.toString())
        assertFalse(failing.findViewById<View>(R.id.btnNext).isEnabled)
    }

    @Test
    fun `the error screen stops at its hidden extra name`() {
        // Built only to produce the contract's intent; imageRes 0 and the strings are fixtures.
        val handleError = HandleError(
            pageTag = R.string.sale_pix_no_connection_error_screen_tag,
            title = "Sem conexão",
            subtitle = "Tente de novo",
            imageRes = 0,
            button = HandleError.HandleErrorButton("Tentar de novo", "RETRY")
        )
        // The contract targets SalePixErrorActivity, and setting that activity up with this intent
        // is expected to throw.
        val intent = SalePixErrorViewResultContract().createIntent(app, handleError)
        assertEquals(SalePixErrorActivity::class.java.name, intent.component!!.className)

        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(SalePixErrorActivity::class.java, intent).setup()
        }
    }

    private companion object {
        /**
         * Sent as the QR code image in the face-to-face sale answer.
         */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
    }
}
