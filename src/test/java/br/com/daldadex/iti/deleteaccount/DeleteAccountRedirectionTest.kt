/*
 * Robolectric tests for the redirection screen that decides where account cancellation goes. Each
 * test queues a mock server response in the JSON shape built by validation, starts the activity
 * through start, which idles until the next screen is launched, and checks that screen's class and
 * extras. The tests cover five outcomes. No restriction, or no feature still restricted, leads to
 * verification. A restricted balance leads to the restrictions screen and records the amount. An
 * acquiring restriction counts only while the stored consent is recent and belongs to the current
 * user. A server error goes to the error screen, whose result retries, and a disabled feature goes
 * to the disabled screen.
 */
package br.com.daldadex.iti.deleteaccount

import android.app.Activity
import android.content.Intent
import br.com.daldadex.iti.deleteaccount.DeleteAccountTestFeature.Companion.idle
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinContext
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO
import br.com.daldadex.iti.deleteaccount.domain.models.FeatureBO
import br.com.daldadex.iti.deleteaccount.domain.usecase.SetAcquiringConsentUseCase
import br.com.daldadex.iti.deleteaccount.presentation.error.DisabledFeatureActivity
import br.com.daldadex.iti.deleteaccount.presentation.error.ErrorActivity
import br.com.daldadex.iti.deleteaccount.presentation.redirection.DeleteAccountRedirectionActivity
import br.com.daldadex.iti.deleteaccount.presentation.verification.AccountCancellationVerificationActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.prefs
import okhttp3.mockwebserver.MockResponse
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteAccountRedirectionTest {

    /**
     * A var because the disabled test closes this feature and replaces it with one built with
     * enabled = false; tearDown then closes whichever feature is current.
     */
    private var feature = DeleteAccountTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * restrictions and features are spliced into the JSON as they are: features must be zero or
     * more JSON objects separated by commas, and an empty string gives an empty array.
     */
    private fun validation(restrictions: Boolean, features: String) =
        """{"reasons":[{"description":"Não uso mais","id":2}],"features":[$features],"restrictions":$restrictions}"""

    /**
     * idle lets the validation request and its handling finish, so the launched screen exists
     * before nextStartedActivity is read; that call returns null if nothing was started.
     */
    private fun start(): Pair<Activity, Intent?> {
        val activity = Robolectric.buildActivity(DeleteAccountRedirectionActivity::class.java).setup().get()
        idle()
        return activity to shadowOf(activity).nextStartedActivity
    }

    /**
     * DeleteAccountScreensTest reads this name to load the restrictions screen by reflection.
     */
    companion object {
        // The restrictions screen is internal to the feature's module.
        const val RESTRICTIONS = "br.com.daldadex.iti.deleteaccount.presentation.restrictions.AccountCancellationRestrictionsActivity"
    }

    @Test
    fun `no restrictions opens the verification screen with the reasons`() {
        // Features are empty and restrictions are false, so the redirection has nothing to block
        // on.
        feature.server.enqueue(MockResponse().setBody(validation(false, "")))
        val (activity, next) = start()

        // takeRequest shows that the redirection asked for the verification path.
        assertEquals("/account/cancellation/verification", feature.server.takeRequest().path)
        assertEquals(AccountCancellationVerificationActivity::class.java.name, next!!.component!!.className)
        // The reasons arrive as a parcelable list under this extra key and must equal the single
        // reason in the response.
        val reasons = next.getParcelableArrayListExtra<CancellationReasonBO>("8f914a0a62b9")!!
        assertEquals(listOf(CancellationReasonBO("Não uso mais", 2)), reasons)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `restrictions open the restrictions screen and keep the account balance in the session`() {
        // A restricted balance feature whose description carries the formatted amount.
        feature.server.enqueue(MockResponse().setBody(validation(true,
            """{"deeplink":"possui-saldo-na-conta","description":"R$ 1.234,56","title":"Saldo","restriction":true}""")))
        val (_, next) = start()

        assertEquals(RESTRICTIONS, next!!.component!!.className)
        assertEquals("Saldo", next.getParcelableArrayListExtra<FeatureBO>("bc18bd712dbd")!!.single().title)
        // The description "R$ 1.234,56" shows up as 1234.56, the only entry recorded in
        // feature.balances.
        assertEquals(listOf(1234.56), feature.balances)
    }

    @Test
    fun `a restricted flag with no feature still restricted lets the user go on`() {
        // restrictions is true at the top level, but the only feature has restriction false, and
        // the user still reaches verification.
        feature.server.enqueue(MockResponse().setBody(validation(true,
            """{"deeplink":"possui-cartao","description":"","title":"Cartão","restriction":false}""")))
        val (_, next) = start()

        assertEquals(AccountCancellationVerificationActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun `the acquiring restriction holds only while this user's consent is stored`() {
        val acquiring = """{"deeplink":"possui-adquirencia","description":"Maquininha","title":"Vendas","restriction":true}"""
        feature.server.enqueue(MockResponse().setBody(validation(true, acquiring)))
        // With no stored consent, the acquiring restriction is ignored and verification opens.
        assertEquals(AccountCancellationVerificationActivity::class.java.name, start().second!!.component!!.className)

        // execute stores the consent, and the next start then treats acquiring as restricted.
        DeleteAccountKoinContext.koinApp.koin.get<SetAcquiringConsentUseCase>().execute()
        feature.server.enqueue(MockResponse().setBody(validation(true, acquiring)))
        val next = start().second!!
        assertEquals(RESTRICTIONS, next.component!!.className)
        assertEquals("Maquininha", next.getParcelableArrayListExtra<FeatureBO>("bc18bd712dbd")!!.single().description)
    }

    @Test
    fun `a consent over three hours old or of another user no longer counts`() {
        val acquiring = """{"deeplink":"possui-adquirencia","description":"Maquininha","title":"Vendas","restriction":true}"""
        val prefs = RuntimeEnvironment.getApplication().prefs()
        DeleteAccountKoinContext.koinApp.koin.get<SetAcquiringConsentUseCase>().execute()
        // Backdates the stored consent to four hours ago, 4 × 3,600,000 ms, beyond the three hours
        // the test name allows; commit writes synchronously, so the next start reads the new time.
        prefs.edit().putLong("time_acquire", System.currentTimeMillis() - 4 * 3_600_000L).commit()
        feature.server.enqueue(MockResponse().setBody(validation(true, acquiring)))
        assertEquals(AccountCancellationVerificationActivity::class.java.name, start().second!!.component!!.className)

        DeleteAccountKoinContext.koinApp.koin.get<SetAcquiringConsentUseCase>().execute()
        // A fresh consent whose user_acquire is changed to another value is ignored as well.
        prefs.edit().putString("user_acquire", "99999999999").commit()
        feature.server.enqueue(MockResponse().setBody(validation(true, acquiring)))
        assertEquals(AccountCancellationVerificationActivity::class.java.name, start().second!!.component!!.className)
    }

    @Test
    fun `a server error opens the error screen, and its try again checks once more`() {
        // Status 500 with no body is what makes the redirection open the error screen.
        feature.server.enqueue(MockResponse().setResponseCode(500))
        val (activity, error) = start()
        assertEquals(ErrorActivity::class.java.name, error!!.component!!.className)

        feature.server.enqueue(MockResponse().setBody(validation(false, "")))
        // Returns the error screen's INVALID_TOKEN result to the redirection activity, which
        // checks again and gets the success response queued above.
        shadowOf(activity).receiveResult(error, ErrorActivity.INVALID_TOKEN, null)
        idle()
        assertEquals(AccountCancellationVerificationActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a disabled cancellation opens the disabled screen and leaves`() {
        // Closes the default feature first so its server stops before the disabled one starts.
        feature.close()
        feature = DeleteAccountTestFeature(enabled = false)
        feature.server.enqueue(MockResponse().setBody(validation(false, "")))
        val activity = Robolectric.buildActivity(DeleteAccountRedirectionActivity::class.java).setup().get()

        // generateSequence drains every started intent until it gets null, because the disabled
        // screen need not be the first or the only one launched.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(DisabledFeatureActivity::class.java.name in started)
        assertTrue(activity.isFinishing)
    }
}
