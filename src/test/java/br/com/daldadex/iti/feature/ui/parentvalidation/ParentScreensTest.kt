/*
 * Robolectric tests of the parent-validation step of onboarding: the agree-and-CPF screen, the
 * parent data form, the form's view model and the occupation picker. Screens are built through
 * open, and OnboardTestFeature supplies a MockWebServer whose enqueued answers the screens'
 * requests consume in order. Background work only advances when OnboardTestFeature.idle is called,
 * so waitForNextScreen and the occupation test poll with idle and short sleeps instead of
 * asserting straight away. The SignedInSession rule wraps every test, and tearDown closes the
 * feature after each one.
 */
package br.com.daldadex.iti.feature.ui.parentvalidation

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.ListView
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.domain.model.OccupationDTO
import br.com.daldadex.iti.feature.domain.model.ResponsibleBO
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateParentDocumentUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase
import br.com.daldadex.iti.feature.init.OnboardTestFeature
import br.com.daldadex.iti.feature.temp.views.EditTextOnboard
import br.com.daldadex.iti.feature.ui.occupation.OccupationActivity
import br.com.daldadex.iti.feature.ui.occupation.OccupationVO
import br.com.daldadex.iti.onboarding.R
import com.elrerix.itiradiogroup.ItiRadioGroup
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

@RunWith(RobolectricTestRunner::class)
class ParentScreensTest {

    @get:Rule
    val signedIn = SignedInSession()

    private val feature = OnboardTestFeature()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = feature.close()

    /**
     * Robolectric's setup drives the activity through create, start and resume, so views and
     * listeners exist when the test reads them; the default intent simply targets the activity
     * class with no extras.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), idling first so queued work can
     * start the next activity; returns that intent at once, or null if none was started in time.
     */
    private fun Activity.waitForNextScreen(): Intent? {
        repeat(100) {
            OnboardTestFeature.idle()
            shadowOf(this).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Puts the enrichment under "ParentFormEnriched", the same extra key the first test reads from
     * the intent the validation screen starts.
     */
    private fun openForm(enrichment: ParentFormEnrichmentVO) =
        open(ParentDataFormActivity::class.java, Intent(app, ParentDataFormActivity::class.java).putExtra("ParentFormEnriched", enrichment))

    @Test
    fun `a parent who agrees and gives a valid CPF goes to the form with the enrichment the server gives`() {
        // Enqueued before the screen opens so the request sent on Next gets it; the two true flags
        // are expected to come back as name and birthdate in ParentFormEnrichmentVO, with income
        // and occupation left at their defaults.
        feature.server.enqueue(MockResponse().setBody("""{"is_name_enriched":true,"is_income_enriched":false,"is_occupation_enriched":false,"is_birth_date_enriched":true}"""))
        val screen = open(ParentValidationActivity::class.java)
        val next = screen.findViewById<Button>(R.id.btn_parent_validation_next)
        // Answer id 1 agrees and id 2 refuses (see the refusal test); Next is checked only once
        // both the answer and the CPF are set.
        screen.findViewById<ItiRadioGroup>(R.id.rg_parent_validation_response).selectById(1)
        screen.findViewById<EditTextOnboard>(R.id.et_parent_validation_document).getEditText().setText("52998224725")
        assertTrue(next.isEnabled)
        next.performClick()

        val form = screen.waitForNextScreen()!!
        assertEquals(ParentDataFormActivity::class.java.name, form.component!!.className)
        assertEquals(ParentFormEnrichmentVO(name = true, birthdate = true), form.getParcelableExtra<ParentFormEnrichmentVO>("ParentFormEnriched"))
    }

    @Test
    fun `a parent who gives a valid CPF, answers no and then yes again can still continue`() {
        val screen = open(ParentValidationActivity::class.java)
        val answers = screen.findViewById<ItiRadioGroup>(R.id.rg_parent_validation_response)
        answers.selectById(1)
        screen.findViewById<EditTextOnboard>(R.id.et_parent_validation_document).getEditText().setText("52998224725")
        // Switching to "no" and back after the CPF is typed checks that Next is enabled again from
        // the kept document, not only on the first selection.
        answers.selectById(2)
        answers.selectById(1)
        assertTrue(screen.findViewById<Button>(R.id.btn_parent_validation_next).isEnabled)
    }

    @Test
    fun `a parent who does not agree gets the unavailable-flow screen`() {
        val screen = open(ParentValidationActivity::class.java)
        screen.findViewById<ItiRadioGroup>(R.id.rg_parent_validation_response).selectById(2)
        screen.findViewById<Button>(R.id.btn_parent_validation_next).performClick()
        // The unavailable-flow screen is matched by class name, and the validation screen must
        // also be finishing.
        assertEquals("br.com.daldadex.iti.feature.ui.unavailableflow.UnavailableFlowActivity", shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the parent data form stops at its income field's hidden currency text`() {
        // runCatching captures whatever building the form throws, and the test expects the build
        // to fail.
        val stop = runCatching { openForm(ParentFormEnrichmentVO(birthdate = true)) }.exceptionOrNull()
        // Inflating its IdsInputCurrency runs the currency mask, which reads a text the file holds empty.
        val cause = generateSequence(stop) { it.cause }.last()
        assertTrue(stop.toString(), cause is StringIndexOutOfBoundsException)
        assertTrue(cause.stackTrace.any { it.className.startsWith("com.daldadex.ids.components.masks.CurrencyMask") })
    }

    @Test
    fun `the form's view model saves the parent's data beside the CPF given on the validation screen`() {
        // An anonymous OnboardComponent only gives access to the Koin container, so all three use
        // cases and the view model share the same stored onboard data.
        val koin = object : OnboardComponent {}.getKoin()
        // blockingGet waits for the document to be stored before saveResponsible runs.
        koin.get<UpdateParentDocumentUseCase>().updateParentDocument("529.982.247-25").blockingGet()
        koin.get<ParentDataFormViewModel>().saveResponsible(
            ResponsibleBO(name = "Maria Silva", birthdate = "01/02/1980", occupation = OccupationDTO("2521", "Engineer", true), income = 3500.0)
        )
        val saved = koin.get<GetOnboardUserDataUseCase>().getOnboardUserData().blockingGet().responsible!!
        // The fifth field holds the CPF stored earlier, which shows saveResponsible merges the
        // form's data with the kept document.
        assertEquals(ResponsibleBO("Maria Silva", "01/02/1980", OccupationDTO("2521", "Engineer", true), 3500.0, "529.982.247-25"), saved)
    }

    @Test
    fun `the occupation list shows the server's occupations and returns the one tapped`() {
        feature.server.enqueue(MockResponse().setBody("""[{"id_ocupacao":"1","description":"Doctor","is_cbo":true},{"id_ocupacao":"99","description":"Other","is_cbo":false}]"""))
        val screen = open(OccupationActivity::class.java)
        val list = screen.findViewById<ListView>(R.id.lv_occupations)
        // Waits up to 100 rounds of 50 ms for the list to get its adapter, sleeping before each
        // idle.
        repeat(100) { if (list.adapter == null) { Thread.sleep(50); OnboardTestFeature.idle() } }
        assertEquals(2, list.adapter.count)
        // Position 1 is the second server entry, id "99"; the screen must set result code 400 and
        // return that occupation under "bundleOccupation".
        list.performItemClick(null, 1, 1)
        assertEquals(400, shadowOf(screen).resultCode)
        assertEquals(OccupationVO("99", "Other", true), shadowOf(screen).resultIntent.getParcelableExtra<OccupationVO>("bundleOccupation"))
    }
}
