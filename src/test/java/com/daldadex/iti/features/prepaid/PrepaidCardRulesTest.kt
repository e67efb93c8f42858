/*
 * Checks two prepaid rules that run without the app's component. One maps a reissue response into
 * its domain form; the other picks the error screen for a retryable failure by the error type in
 * the body. Both build their inputs directly: a Gson-parsed response in one and a Retrofit
 * HttpException in the other.
 */
package com.daldadex.iti.features.prepaid

import android.app.Activity
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.data.models.response.GetReissueResponse
import com.daldadex.iti.features.prepaid.di.PrepaidModule
import com.daldadex.iti.features.prepaid.domain.PrepaidReissueType
import com.daldadex.iti.features.prepaid.router.PrepaidRouter
import com.google.gson.Gson
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/**
 * The rules below the prepaid screens that need no middleware call (the middleware repository stops at
 * sdk-core's TLS pin: PrepaidCardScreensTest, PrepaidPasswordScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardRulesTest {

    @Test
    fun `the reissue reasons come in their display order, with an empty label where the service gave none`() {
        // The reasons arrive out of order (display_order 2 before 1), and only the second lacks
        // description_iti, so the sorting and the empty-label default are both exercised. type
        // uses the first enum constant's name, so it parses whatever the constants are called.
        val response = Gson().fromJson(
            """{"active_migration":true,"reasons":[
              {"id":2,"description":"Lost","type":"${PrepaidReissueType.values().first()}","display_order":2,"description_iti":"I lost it"},
              {"id":1,"description":"Broken","type":"${PrepaidReissueType.values().first()}","display_order":1,"must_block":true}]}""",
            GetReissueResponse::class.java
        )

        val reissue = PrepaidModule.ProvidingModule().provideReissueResponseMapper().map(response)

        assertTrue(reissue.activeMigration)
        assertEquals(listOf(1L, 2L), reissue.reasons.map { it.id })
        assertEquals(listOf("", "I lost it"), reissue.reasons.map { it.descriptionIti })
        assertTrue(reissue.reasons.first().mustBlock)
    }

    @Test
    fun `a retryable error asks for the fraud check only for the fraud verification error`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A 422 HttpException whose error body carries the type to route on; only the type differs
        // between the two calls.
        fun failure(type: String) =
            HttpException(Response.error<Any>(422, """{"code":"F1","type":"$type"}""".toResponseBody()))

        PrepaidRouter.showRetryableError(activity, failure("FRAUD_VERIFICATION_ERROR"), PrepaidAnalytics())
        assertEquals(888, shadowOf(activity).nextStartedActivityForResult.requestCode)
        PrepaidRouter.showRetryableError(activity, failure("OTHER"), PrepaidAnalytics())
        // nextStartedActivityForResult consumes the start it returns, so this read sees only the
        // second call's screen.
        assertEquals(777, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }
}
