package com.daldadex.iti.features.loan

import android.content.Intent
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.features.loan.data.LoanApi
import com.daldadex.iti.features.loan.data.LoanRepositoryImpl
import com.daldadex.iti.features.loan.domain.model.GenericTermsRequest
import com.daldadex.iti.features.loan.domain.model.GenericTermsResponse
import com.daldadex.iti.features.loan.ui.LoadingErrorActivity
import com.daldadex.iti.features.loan.ui.terms.TermsActivity
import com.daldadex.iti.features.loan.ui.terms.TermsLoadingActivity
import com.daldadex.iti.flows.paymentconfirmation.backendError
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.UnknownHostException

/** The terms job: TermsLoadingActivity asks the loan service for a product's terms and opens them, or offers a retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoanTestApplication::class)
class LoanTermsTest {

    private val app get() = RuntimeEnvironment.getApplication() as LoanTestApplication

    private fun startLoading() =
        Robolectric.buildActivity(TermsLoadingActivity::class.java, TermsLoadingActivity.createIntent(app, 76, true)).setup().get()
            .also { ShadowLooper.idleMainLooper() }

    @Test
    fun `the loaded terms of the product open in the terms screen`() {
        app.termsAnswer = Single.just(GenericTermsResponse("""[{"textElement":"Termos","tagName":""}]"""))

        val screen = startLoading()

        assertEquals(76, app.termsRequests.single().productCode)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TermsActivity::class.java.name, next.component?.className)
        assertEquals("""[{"textElement":"Termos","tagName":""}]""", next.getParcelableExtra<GenericTermsResponse>("ARGS_TERMS")!!.terms)
        assertTrue(next.getBooleanExtra("ARGS_IS_FLOW_HIRING", false))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `without connection the loading error offers a retry that asks again, other failures the generic error`() {
        app.termsAnswer = Single.error(UnknownHostException())
        val screen = startLoading()

        val error = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LoadingErrorActivity::class.java.name, error.intent.component?.className)
        assertEquals(app.getString(R.string.error_connection_title), error.intent.getStringExtra(LoadingErrorActivity.PARAM_TITLE))
        app.termsAnswer = Single.error(IllegalStateException("500"))
        shadowOf(screen).receiveResult(error.intent, error.intent.getIntExtra(LoadingErrorActivity.PARAM_BUTTON_CODE, 0), Intent())
        ShadowLooper.idleMainLooper()

        assertEquals(2, app.termsRequests.size)
        val generic = shadowOf(screen).nextStartedActivityForResult
        assertEquals(GenericErrorActivity::class.java.name, generic.intent.component?.className)
        shadowOf(screen).receiveResult(generic.intent, 0, Intent())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a refused customer gets the fraud error, whose help button opens the chat`() {
        app.termsAnswer = Single.error(backendError("""{"codigo":"CANT_CONTINUE"}"""))
        val screen = startLoading()

        val error = shadowOf(screen).nextStartedActivityForResult
        assertEquals(GenericErrorActivity::class.java.name, error.intent.component?.className)
        assertEquals(app.getString(R.string.loan_fraud_error_help), error.intent.getStringExtra("keyButtonSecondaryTitle"))
        shadowOf(screen).receiveResult(error.intent, error.intent.getIntExtra("keyButtonSecondaryResultCode", 0), Intent())

        assertEquals("loan.test.openChat", shadowOf(screen).nextStartedActivity.action)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the repository asks the service for the product's terms on the app's platform`() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"terms":"[]"}"""))
        server.start()
        try {
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(LoanApi::class.java)

            val terms = LoanRepositoryImpl(api).getTerms(GenericTermsRequest(76)).blockingGet()

            assertEquals("[]", terms.terms)
            assertEquals("/loan/terms?platform=ANDROID&productCode=76", server.takeRequest().path)
        } finally {
            server.shutdown()
        }
    }
}
