/*
 * Robolectric tests of the financial-life screens and their view models: the main loading routing,
 * the balance screen and its warning banner, the welcome pager, the error screens chosen by
 * ErrorHandler, the fake door screens, account editing and the empty coin screen. View models are
 * taken from the feature's Koin container, server answers from its MockWebServer, and idleUntil
 * runs background work until a state appears. Error commands receive an
 * ActivityResultLauncherWrapper stub that only keeps the intent it is given; that intent then
 * builds FinancialLifeErrorViewActivity, whose result code is checked after it closes.
 * feature.routes lists the routes the screens ask for, and several tests expect screens to throw
 * while starting or on a click.
 */
package br.com.daldadex.iti.financiallife

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.financiallife.FinancialLifeTestFeature.Companion.idle
import br.com.daldadex.iti.financiallife.FinancialLifeTestFeature.Companion.idleUntil
import br.com.daldadex.iti.financiallife.domain.enum_.RequestErrorCodeEnum
import br.com.daldadex.iti.financiallife.domain.model.vo.AggregateBalanceVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryBaseItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDefaultItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDisplayVO
import br.com.daldadex.iti.financiallife.domain.model.vo.EditAccountVO
import br.com.daldadex.iti.financiallife.domain.model.vo.FinancialInstitutionVO
import br.com.daldadex.iti.financiallife.domain.model.vo.FinancialManagementAllVO
import br.com.daldadex.iti.financiallife.domain.model.vo.MessageEntryVO
import br.com.daldadex.iti.financiallife.domain.model.vo.PixNegativeInsightVO
import br.com.daldadex.iti.financiallife.domain.model.vo.WarningDeeplinkVO
import br.com.daldadex.iti.financiallife.domain.model.vo.WarningSettingsVO
import br.com.daldadex.iti.financiallife.domain.model.vo.WarningVO
import br.com.daldadex.iti.financiallife.domain.model.vo.SettingsPaymentVO
import br.com.daldadex.iti.financiallife.domain.model.vo.SettingsVO
import br.com.daldadex.iti.financiallife.domain.state.AggregateBalanceAllState
import br.com.daldadex.iti.financiallife.domain.state.AggregateBalanceEditState
import br.com.daldadex.iti.financiallife.domain.state.FinancialManagementAllState
import br.com.daldadex.iti.financiallife.init.FinancialLifeFeature
import br.com.daldadex.iti.financiallife.ui.MainLoadingActivity
import br.com.daldadex.iti.financiallife.ui.MainLoadingViewModel
import br.com.daldadex.iti.financiallife.ui.editaccount.EditAccountActivity
import br.com.daldadex.iti.financiallife.ui.emptycoinscreen.EmptyScreenCoinAnimation
import br.com.daldadex.iti.financiallife.ui.emptystatescreen.EmptyStateScreenActivity
import br.com.daldadex.iti.financiallife.ui.emptystatescreen.EmptyStateScreenViewModel
import br.com.daldadex.iti.financiallife.domain.model.ConfigError
import br.com.daldadex.iti.financiallife.ui.error.ErrorFakeDoor
import br.com.daldadex.iti.financiallife.ui.error.ErrorGenericLoadFailed
import br.com.daldadex.iti.financiallife.ui.error.ErrorHandler
import br.com.daldadex.iti.financiallife.ui.error.ErrorNetwork
import br.com.daldadex.iti.financiallife.ui.error.ErrorScreenNames
import br.com.daldadex.iti.financiallife.ui.error.FinancialLifeErrorViewActivity
import br.com.daldadex.iti.financiallife.ui.fakedoor.FakeDoorActivity
import br.com.daldadex.iti.financiallife.ui.fakedoor.FakeDoorConfirmNotificationActivity
import br.com.daldadex.iti.financiallife.ui.financiallife.FinancialLifeActivity
import br.com.daldadex.iti.financiallife.ui.financiallife.FinancialLifeViewModel
import br.com.daldadex.iti.financiallife.ui.welcomescreen.WelcomeScreenActivity
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper
import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.itibalanceview.ItiBalanceView
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FinancialLifeScreensTest {

    private val feature = FinancialLifeTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * Payment is enabled but not active; alias_default is always "Bank A".
     */
    private fun settings(alias: String) = SettingsVO("Bank A", alias, SettingsPaymentVO(enabled = true, active = false))

    /**
     * Only the amount varies, so entries built here share the same account id and settings.
     */
    private fun defaultEntry(amount: Double) = BalanceEntryDefaultItemVO(
        "Bank A", amount, "CHECKING", "123", "1", "2024-01-31", "a", "acc-1", false, settings("Salary"),
        deleteEnabled = true, updateEnabled = true, nextNewItem = false, externalId = "ext-a"
    )

    /**
     * The total is fixed at 250.0 whatever the entries add up to; the view code is VIEW_0001 and
     * there are no warnings.
     */
    private fun financialManagement(entries: List<BalanceEntryBaseItemVO>) = FinancialManagementAllVO(
        null, AggregateBalanceVO(entries, 250.0, null, null, emptyList(), emptyList()), null, null, "VIEW_0001"
    )

    /**
     * Enqueues the answer, asks a view model from the container to fetch, and idles until the
     * state is set; callers compare the first state that appears.
     */
    private fun mainLoadingState(answer: MockResponse): FinancialManagementAllState? {
        feature.server.enqueue(answer)
        val viewModel = feature.koin.get<MainLoadingViewModel>()
        viewModel.fetchFinancialManagementAll(false)
        idleUntil { viewModel.state.value != null }
        return viewModel.state.value
    }

    @Test
    fun mainLoadingRoutesByTheAnswersView() {
        // Only the view code differs between these answers: VIEW_0005 gives the empty screen,
        // VIEW_0003 the fake door, and VIEW_0001 the feature itself.
        val empty = mainLoadingState(MockResponse().setBody("""{"view":"VIEW_0005"}"""))
        assertTrue(empty is FinancialManagementAllState.FinancialManagementEmptyScreen)

        val fakeDoor = mainLoadingState(MockResponse().setBody("""{"view":"VIEW_0003"}"""))
        assertTrue(fakeDoor is FinancialManagementAllState.FinancialManagementFakeDoor)

        // This local val hides the feature property for the rest of the method.
        val feature = mainLoadingState(MockResponse().setBody("""{"view":"VIEW_0001"}"""))
        assertTrue(feature is FinancialManagementAllState.FinancialManagementSuccessFeature)
    }

    @Test
    fun mainLoadingTellsTheErrorsApart() {
        // Although the view is VIEW_0001, the PFM00003 error code selects its own error state.
        val notFound = mainLoadingState(MockResponse().setBody("""{"view":"VIEW_0001","error":{"error_code":"PFM00003"}}"""))
        assertEquals(FinancialManagementAllState.FinancialManagementAllPFM00003Error, notFound)

        // With the server stopped, the fetch ends in the network error state instead of the
        // generic one.
        feature.server.shutdown()
        val viewModel = feature.koin.get<MainLoadingViewModel>()
        viewModel.fetchFinancialManagementAll(false)
        idleUntil { viewModel.state.value != null }
        val offline = viewModel.state.value
        assertEquals(FinancialManagementAllState.FinancialManagementAllNetWorkError, offline)
    }

    @Test
    fun financialLifeBalancesRefreshOrTellTheServersAnswerApart() {
        // Same enqueue, fetch and wait pattern as mainLoadingState, but reading
        // FinancialLifeViewModel's balance LiveData.
        fun balanceState(answer: MockResponse): AggregateBalanceAllState? {
            feature.server.enqueue(answer)
            val viewModel = feature.koin.get<FinancialLifeViewModel>()
            viewModel.fetchAggregateBalanceAll()
            idleUntil { viewModel.aggregateBalanceAllLiveData.value != null }
            return viewModel.aggregateBalanceAllLiveData.value
        }

        val refreshed = balanceState(MockResponse().setBody("""{"total_amount":10.0,"entries":[{"name":"Bank A","amount":10.0}]}"""))
        assertEquals(10.0, (refreshed as AggregateBalanceAllState.AggregateBalanceAllSuccesses).let { it.aggregateBalanceVO.totalAmount }, 0.0)
        // A 304 answer gives this view model the generic error state, while the use case alone
        // turns the same answer into a successful empty Result.
        assertEquals(AggregateBalanceAllState.AggregateBalanceGenericError, balanceState(MockResponse().setResponseCode(304)))
    }

    @Test
    fun mainLoadingScreenStopsAtItsTrackersHiddenActionNames() {
        try {
            // Builds the screen from the feature's own route intent; starting it is expected to
            // throw a LinkageError.
            Robolectric.buildActivity(
                MainLoadingActivity::class.java,
                FinancialLifeFeature.getRoutes().getFinancialLifeIntent(RuntimeEnvironment.getApplication())
            ).setup()
            fail("the loading tracker's action names are decoded from empty data")
        } catch (expected: LinkageError) {
        }
    }

    @Test
    fun financialLifeShowsTheAggregatedBalanceAndTheAccounts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FinancialLifeActivity::class.java)
            .putExtra("financial_all_bo", financialManagement(listOf(defaultEntry(100.0), defaultEntry(150.0))))
        val activity = Robolectric.buildActivity(FinancialLifeActivity::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.fl_recyclerview_account_balances)
        // Measuring and laying out the list lets the RecyclerView bind its adapter; two entries
        // are expected to give the title "2 accounts".
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("2 accounts", activity.findViewById<TextView>(R.id.fl_aggregate_balance_title).text.toString())
        assertNotNull(activity.findViewById<ItiBalanceView>(R.id.fl_balance_value))
    }

    @Test
    fun financialLifeShowsTheImportedAccountsWarning() {
        // The imported account is wrapped in a WarningVO, and the banner title is expected to show
        // that warning's title.
        val entry = MessageEntryVO(
            0.0, "acc-9", "999", "0001", settings("Savings"), FinancialInstitutionVO("Bank Z", "z", "ext-z", "BZ"),
            "SAVINGS", "2024-01-31", PixNegativeInsightVO(false, 0.0)
        )
        val warning = WarningVO(
            "WARNING_ACCOUNT", listOf("m1"), "New accounts found", "Show them?", WarningSettingsVO(true, 0),
            WarningDeeplinkVO("", ""), null, listOf(entry)
        )
        val vo = FinancialManagementAllVO(
            null, AggregateBalanceVO(listOf(defaultEntry(1.0)), 1.0, null, null, listOf(warning), emptyList()), null, null, "VIEW_0001"
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), FinancialLifeActivity::class.java).putExtra("financial_all_bo", vo)

        val activity = Robolectric.buildActivity(FinancialLifeActivity::class.java, intent).setup().get()

        assertEquals("New accounts found", activity.findViewById<TextView>(R.id.fl_account_alert_banner_title).text.toString())
    }

    @Test
    fun welcomeScreenPagesThroughItsThreePages() {
        val activity = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()

        // The welcome pager is expected to hold exactly three pages.
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.flWelcomeViewPager).adapter!!.itemCount)
    }

    @Test
    fun addingAnAccountStopsAtTheActionsHiddenNames() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FinancialLifeActivity::class.java)
            .putExtra("financial_all_bo", financialManagement(listOf(defaultEntry(100.0))))
        val activity = Robolectric.buildActivity(FinancialLifeActivity::class.java, intent).setup().get()
        try {
            // The click is expected to throw ArrayIndexOutOfBoundsException, and no route may have
            // been asked for afterwards.
            activity.findViewById<android.view.View>(R.id.fl_btn_add_financial_institution).performClick()
            fail("the add-account action's names are decoded from empty data")
        } catch (expected: ArrayIndexOutOfBoundsException) {
        }
        assertTrue(feature.routes.isEmpty())
    }

    @Test
    fun networkErrorScreenShowsTheTemplateAndFinishesWithItsCode() {
        var launched: Intent? = null
        // A plain activity is enough as the context that launches the error screen.
        val activityContext = Robolectric.buildActivity(Activity::class.java).setup().get()
        ErrorNetwork(RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_NETWORK_ALL.key).launchErrorScreen(
            activityContext, null, object : ActivityResultLauncherWrapper {
                override fun launch(intent: Intent) { launched = intent }
            }
        )
        // The intent captured by the stub builds the error activity; idle lets it add the template
        // fragment, which is looked up by IdsTemplateError's simple name.
        val controller = Robolectric.buildActivity(FinancialLifeErrorViewActivity::class.java, launched).setup()
        idle()
        val activity = controller.get()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(IdsTemplateError::class.simpleName))

        // Pressing back is expected to finish the screen with the same code ErrorNetwork was
        // given.
        activity.onBackPressed()

        assertTrue(activity.isFinishing)
        assertEquals(RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_NETWORK_ALL.key, shadowOf(activity).resultCode)
    }

    @Test
    fun errorHandlerPicksTheErrorScreenForEachState() {
        val activityContext = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Runs ErrorHandler with one state and returns the ConfigError it put under
        // "activity_error_data", whichever way the screen was started.
        fun configFor(state: Any): ConfigError {
            var launched: Intent? = null
            ErrorHandler().handle(activityContext, state, object : ActivityResultLauncherWrapper {
                override fun launch(intent: Intent) { launched = intent }
            })
            // Most errors open for a result; the unavailable-feature one is started plainly.
            val intent = launched ?: shadowOf(activityContext).nextStartedActivity
            return intent.getParcelableExtra("activity_error_data")!!
        }

        // The generic management error uses the GENERIC screen with the PFM_ALL request code.
        val generic = configFor(FinancialManagementAllState.FinancialManagementAllGenericError)
        assertEquals(ErrorScreenNames.GENERIC, generic.screen)
        assertEquals(RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_PFM_ALL.key, generic.errorCode)
        assertEquals(ErrorScreenNames.UNAVAILABLE, configFor(FinancialManagementAllState.FinancialManagementUnavailableFeature).screen)

        val deleted = listOf(BalanceEntryDisplayVO("ext-a", "acc-1", "DELETE", null, "EDIT_ACCOUNT"))
        // The delete screen carries the very entries it was given in balanceEntries.
        val delete = configFor(AggregateBalanceEditState.ErrorOnRequest(deleted))
        assertEquals(ErrorScreenNames.DELETE, delete.screen)
        assertEquals(deleted, delete.balanceEntries)
        // The same state with isNetWorkError set switches to the network screen.
        assertEquals(ErrorScreenNames.NETWORK, configFor(AggregateBalanceEditState.ErrorOnRequest(deleted, isNetWorkError = true)).screen)
        // A state with no screen of its own gets the network error screen.
        assertEquals(ErrorScreenNames.NETWORK, configFor(Any()).screen)
    }

    @Test
    fun tryAgainOnTheGenericAndFakeDoorErrorsFinishesWithTheirCodesToRetry() {
        val activityContext = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pixCode = RequestErrorCodeEnum.VF_REQUEST_CODE_ON_PIX_NEGATIVE_ACCOUNT_ERROR.key
        // ErrorGenericLoadFailed finishes with the code it was built with (the Pix negative
        // account code here), while ErrorFakeDoor uses its own fake door result code.
        for ((command, code) in listOf(
            ErrorGenericLoadFailed(pixCode) to pixCode,
            ErrorFakeDoor() to RequestErrorCodeEnum.VF_RESULT_CODE_ON_ERROR_FAKE_DOOR.key
        )) {
            var launched: Intent? = null
            command.launchErrorScreen(activityContext, null, object : ActivityResultLauncherWrapper {
                override fun launch(intent: Intent) { launched = intent }
            })
            val activity = Robolectric.buildActivity(FinancialLifeErrorViewActivity::class.java, launched).setup().get()
            idle()

            // Back is pressed on each error screen, and the result code it sets is checked.
            activity.onBackPressed()

            assertEquals(code, shadowOf(activity).resultCode)
        }
    }

    @Test
    fun fakeDoorConfirmationClosesFromItsButton() {
        val activity = Robolectric.buildActivity(FakeDoorConfirmNotificationActivity::class.java).setup().get()

        // The back-home button alone must finish the confirmation screen.
        activity.findViewById<android.view.View>(R.id.fl_btn_fake_door_back_home).performClick()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun fakeDoorAndEmptyStateStopAtTheirTrackersHiddenActionNames() {
        for (screen in listOf(FakeDoorActivity::class.java, EmptyStateScreenActivity::class.java)) {
            try {
                // Either exception counts: the first failing use of a class initializer throws
                // from the initializer, and later uses throw a LinkageError.
                Robolectric.buildActivity(screen).setup()
                fail("${screen.simpleName}'s tracker decodes its action names from empty data")
            } catch (expected: ArrayIndexOutOfBoundsException) {
            } catch (expected: LinkageError) {
            }
        }
    }

    @Test
    fun editAccountHidesTheAccountAndHandsBackItsDisplayEntry() {
        // The display entry starts with an empty action; the edit screen is expected to fill it
        // in.
        val account = EditAccountVO(
            BalanceEntryDisplayVO("ext-a", "acc-1", "", null, ""), true, true, "Salary", "Bank A", "a", "1", "123",
            SettingsPaymentVO(enabled = true, active = false)
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), EditAccountActivity::class.java)
            .putExtra("vf_edit_account_object_bundle", account)
        val activity = Robolectric.buildActivity(EditAccountActivity::class.java, intent).setup().get()
        val switch = activity.findViewById<SwitchCompat>(R.id.fl_switch_account_exhibition)

        // Checking and then unchecking the exhibition switch is expected to hide the account and
        // set the result at once, without any save button.
        switch.isChecked = true
        switch.isChecked = false

        val result = shadowOf(activity)
        assertEquals(RequestErrorCodeEnum.VF_REQUEST_CODE_ON_EDIT_ACCOUNT.key, result.resultCode)
        // single also checks that exactly one edited entry is handed back, marked HIDE for the
        // same account id.
        val entry = result.resultIntent.getParcelableArrayListExtra<BalanceEntryDisplayVO>("vf_edited_account_object_bundle")!!.single()
        assertEquals("HIDE", entry.action)
        assertEquals("acc-1", entry.accountId)
    }

    @Test
    fun emptyCoinScreenSendsToTheAppsOnboarding() {
        val activity = Robolectric.buildActivity(EmptyScreenCoinAnimation::class.java).setup().get()

        // The add-account button is expected to ask for the "onboarding" route once and start an
        // activity with that action.
        activity.findViewById<android.view.View>(R.id.fl_btn_add_account_open_finance).performClick()

        assertEquals(listOf("onboarding"), feature.routes)
        assertEquals("onboarding", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun editingAccountsReturnsTheSurveyOrAnErrorWithTheEntries() {
        val entries = listOf(BalanceEntryDisplayVO("ext-a", "acc-1", "HIDE", null, "BANNER_PERMISSION"))
        // The survey answer is wrapped in a data object; its id "f1" must reach SuccessEditState
        // as feedBackConsentBO.
        feature.server.enqueue(MockResponse().setBody("""{"data":{"id":"f1","code":"c1","title":"How was it?","timer":5}}"""))
        val viewModel = feature.koin.get<EmptyStateScreenViewModel>()

        viewModel.editFinancialInstitutionInfo(entries)
        idleUntil { viewModel.state.value != null }

        val success = viewModel.state.value as AggregateBalanceEditState.SuccessEditState
        assertEquals("f1", success.feedBackConsentBO!!.id)

        // With the server stopped, a second view model must report a network error and carry the
        // same entries back.
        feature.server.shutdown()
        val failing = feature.koin.get<EmptyStateScreenViewModel>()
        failing.editFinancialInstitutionInfo(entries)
        idleUntil { failing.state.value != null }

        val error = failing.state.value as AggregateBalanceEditState.ErrorOnRequest
        assertTrue(error.isNetWorkError)
        assertEquals(entries, error.balanceEntries)
    }
}
