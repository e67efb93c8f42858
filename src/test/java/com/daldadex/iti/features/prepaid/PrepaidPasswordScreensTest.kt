package com.daldadex.iti.features.prepaid

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextAuthentication
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCardReissueRequest
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCreateCardRequest
import com.daldadex.iti.features.prepaid.data.models.response.GetPrepaidCardPasswordResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCardResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCreateCardResponse
import com.daldadex.iti.features.prepaid.presentation.createcardsucess.PrepaidCardPhysicalSuccessActivity
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationActivity
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingActivity
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordCardActivity
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import com.daldadex.iti.features.prepaid.PrepaidTestData.Companion.idle
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = PrepaidTestApplication::class)
class PrepaidPasswordScreensTest {

    private lateinit var data: PrepaidTestData

    @Before
    fun setUp() {
        data = PrepaidTestData()
    }

    @After
    fun tearDown() = data.close()

    private fun <T : android.app.Activity> start(type: Class<T>, extras: Intent.() -> Unit = {}) =
        Robolectric.buildActivity(type, Intent(data.app, type).apply(extras)).setup().get()

    private fun android.app.Activity.type(password: String) {
        val ids = listOf(R.id.etAuthenticationFieldOne, R.id.etAuthenticationFieldTwo,
            R.id.etAuthenticationFieldThree, R.id.etAuthenticationFieldFour)
        password.forEachIndexed { index, digit -> findViewById<EditTextAuthentication>(ids[index]).setText("$digit") }
        idle()
    }

    @Test
    fun `a valid new password is checked by the service and handed on to its confirmation`() {
        data.answers["validateCardPassword"] = { Any() }
        val screen = start(PrepaidPasswordCreationActivity::class.java) {
            putExtra("CARD_ID_KEY", 7L); putExtra("REASON_ID_KEY", 3L); putExtra("REISSUE_KEY_ID", true)
        }

        screen.type("2580")
        val create = screen.findViewById<Button>(R.id.btCreatePassword)
        assertEquals(View.VISIBLE, create.visibility)
        create.performClick()
        idle()

        assertEquals(1, data.called("validateCardPassword").size)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PrepaidPasswordConfirmationActivity::class.java.name, next.component?.className)
        assertEquals("2580", next.getStringExtra("EXTRA_INSERTED_PASSWORD"))
        assertEquals(7L, next.getLongExtra("CARD_ID_KEY", 0))
        assertEquals(3L, next.getLongExtra("REASON_ID_KEY", 0))
        assertTrue(next.getBooleanExtra("REISSUE_KEY_ID", false))
    }

    @Test
    fun `a password of repeated digits shows the repeated-numbers rule and no create button`() {
        val screen = start(PrepaidPasswordCreationActivity::class.java)

        screen.type("1112")

        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tvRepeatedNumbersErrorIcon).visibility)
        assertEquals(View.GONE, screen.findViewById<Button>(R.id.btCreatePassword).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.passwordRulesContainer).visibility)
    }

    @Test
    fun `a password the service refuses opens the error screen that lets the user choose another`() {
        data.answers["validateCardPassword"] = {
            throw HttpException(Response.error<Any>(422, """{"code":"P1","message":"Too easy"}""".toResponseBody()))
        }
        val screen = start(PrepaidPasswordCreationActivity::class.java)

        screen.type("2580")
        screen.findViewById<Button>(R.id.btCreatePassword).performClick()
        idle()

        val error = shadowOf(screen).nextStartedActivityForResult
        assertEquals(GenericErrorActivity::class.java.name, error.intent.component?.className)
        assertEquals(775, error.requestCode)
        assertEquals("Too easy", error.intent.getStringExtra("keyDescription"))
        assertEquals(screen.getString(R.string.choose_another_password), error.intent.getStringExtra("keyButtonSecondaryTitle"))
    }

    @Test
    fun `a password check that fails without an answer opens the system error screen`() {
        data.answers["validateCardPassword"] = { throw IllegalStateException("no answer") }
        val screen = start(PrepaidPasswordCreationActivity::class.java)

        screen.type("2580")
        screen.findViewById<Button>(R.id.btCreatePassword).performClick()
        idle()

        assertEquals(10077, shadowOf(screen).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun `a confirmation that differs from the new password shows the mismatch and keeps confirm off`() {
        val screen = start(PrepaidPasswordConfirmationActivity::class.java) { putExtra("EXTRA_INSERTED_PASSWORD", "2580") }

        screen.type("2581")

        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tvPasswordUnmatch).visibility)
        assertFalse(screen.findViewById<Button>(R.id.btConfirmPassword).isEnabled)
    }

    @Test
    fun `a confirmed password simulates the plastic card's creation and opens the loading screen`() {
        data.answers["simulateCreateCard"] = { Any() }
        val screen = start(PrepaidPasswordConfirmationActivity::class.java) {
            putExtra("EXTRA_INSERTED_PASSWORD", "2580"); putExtra("EXTRA_BALANCE", 12.5)
        }

        screen.type("2580")
        screen.findViewById<Button>(R.id.btConfirmPassword).performClick()
        idle()

        val request = data.called("simulateCreateCard").single().second.single()
        assertEquals(PrepaidCreateCardRequest(PrepaidCardType.PLASTIC, "2580", "12345678900", true, 12.5), request)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PrepaidCreateCardLoadingActivity::class.java.name, next.component?.className)
        assertFalse(next.getBooleanExtra("REISSUE_KEY_ID", true))
    }

    @Test
    fun `a confirmed password in the reissue flow simulates the reissue of the card for its reason`() {
        data.answers["simulateReissueCard"] = { Any() }
        val screen = start(PrepaidPasswordConfirmationActivity::class.java) {
            putExtra("EXTRA_INSERTED_PASSWORD", "2580"); putExtra("REISSUE_KEY_ID", true)
            putExtra("CARD_ID_KEY", 7L); putExtra("REASON_ID_KEY", 3L)
        }

        screen.type("2580")
        screen.findViewById<Button>(R.id.btConfirmPassword).performClick()
        idle()

        assertEquals(listOf(7L, PrepaidCardReissueRequest(3L, "2580")), data.called("simulateReissueCard").single().second)
        assertTrue(shadowOf(screen).nextStartedActivity.getBooleanExtra("REISSUE_KEY_ID", false))
    }

    @Test
    fun `the loading screen confirms the creation, loads the cards and opens the success screen`() {
        data.answers["createCard"] = { PrepaidCreateCardResponse(9L, PrepaidCardStatus.NORMAL, PrepaidCardType.PLASTIC) }
        data.answers["findCards"] = { listOf(PrepaidCardResponse(9L, PrepaidCardStatus.NORMAL, PrepaidCardType.PLASTIC, null, true, "10/10", false)) }

        val screen = start(PrepaidCreateCardLoadingActivity::class.java)
        idle()

        assertEquals("12345678900", data.called("findCards").single().second.first())
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PrepaidCardPhysicalSuccessActivity::class.java.name, next.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the show-password screen simulates the query for the card and prints its four digits`() {
        data.answers["simulateGetCardPin"] = { Any() }
        data.answers["getCardPin"] = { GetPrepaidCardPasswordResponse("4821", 7L) }

        val screen = start(PrepaidShowPasswordCardActivity::class.java) { putExtra("PrepaidCardId", 7L) }
        idle()

        assertEquals(listOf<Any?>(7L), data.called("simulateGetCardPin").single().second)
        val digits = listOf(R.id.tvFieldOne, R.id.tvFieldTwo, R.id.tvFieldThree, R.id.tvFieldFour)
            .joinToString("") { screen.findViewById<TextView>(it).text }
        assertEquals("4821", digits)
    }
}
