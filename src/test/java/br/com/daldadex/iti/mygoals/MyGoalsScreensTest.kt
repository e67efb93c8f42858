/*
 * Runs the goals screens under Robolectric against MyGoalsTestFeature, which supplies a mock
 * server, shared preferences, a record of routes, and the idle and waitUntil helpers. Each test
 * starts an activity with intent extras built by the goal and hub helpers. It then queues or
 * dispatches server answers, acts on views or view models, and checks the views shown, the next
 * started activity or the requests sent. Buttons that track an action before acting end in
 * ArrayIndexOutOfBoundsException, so tests assert that and then take the following step through
 * the navController or a view model directly. The create tests share a dispatcher that records
 * each POST body in goalsSent.
 */
package br.com.daldadex.iti.mygoals

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.InflateException
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.MyGoalsTestFeature.Companion.idle
import br.com.daldadex.iti.mygoals.MyGoalsTestFeature.Companion.waitUntil
import br.com.daldadex.iti.mygoals.customview.components.selectorList.MyGoalsSelectorList
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.data.mapper.toRescueVO
import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsRescueV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsToggleActiveFlowVO
import br.com.daldadex.iti.mygoals.init.MyGoalsFeature
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.MyGoalsCreateActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.delete.viewmodel.MyGoalsDeleteViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.MyGoalsDetailsActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.hub.MyGoalsHubActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.introduction.MyGoalsIntroductionActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.rescue.MyGoalsRescueActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.rescue.viewmodel.MyGoalsRescueViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney.MyGoalsSaveMoneyActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers.MyGoalsSchedulerFlowActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.start.MyGoalsStartActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.MyGoalsUpdateActivity
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.mygoals.routes.deeplinkrouter.DeepLinkRoutes
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import java.math.BigDecimal
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyGoalsScreensTest {

    /**
     * Made anew for each test, since JUnit builds one instance per test, and closed in tearDown.
     */
    private val feature = MyGoalsTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * setup() takes the activity through create, start and resume; idle then runs what those steps
     * posted to the main looper before the test reads any view.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup().get().also { idle() }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * One goal whose id, name, balance and target date are the values the assertions look for;
     * callers only vary name, balance and evolution.
     */
    private fun goal(name: String = "viagem", balance: String = "150.00", evolution: Int = 15) = MyGoalsGoalV0(
        "goal-1", name, null, null, BigDecimal(balance), BigDecimal.ZERO, "", "", evolution, 0,
        BigDecimal("1000.00"), "ids_illustration_spot_objectMetasTravel01_onLight", "resgatar", "o dinheiro volta para a conta",
        "31/12/2030", null, null
    )

    /**
     * A hub in which creation and the cash-in after creation can be switched; its summarized
     * balance is the 150,00 that the hub screen shows.
     */
    private fun hub(goals: List<MyGoalsGoalV0>, ableToCreate: Boolean = true, cashinAfterCreation: Boolean = true) = MyGoalsHubV0(
        "minhas metas", "guarde para o que importa", "até 10 metas", "info", ableToCreate,
        BigDecimal("150.00"), BigDecimal("2.50"), BigDecimal("500.00"), "01/01/2026", goals,
        MyGoalsToggleActiveFlowVO(true, cashinAfterCreation, true, true, true), null
    )

    /**
     * The create flow with its goal filled in, on the revision's "create goal": that button tracks its action
     * first, whose name is a hidden string, then opens the creation screen, as here. [answer] answers the goal's
     * POST; the flow's balance and simulation GETs get no answer.
     */
    private fun createGoal(cashinAfterCreation: Boolean, answer: () -> MockResponse): MyGoalsCreateActivity {
        // Replaces the server's queue: every POST is answered by answer and its body is kept, and
        // any other request gets a 404.
        feature.server.dispatcher = object : Dispatcher() {
            // The body is added while the response is being built, so by the time the app sees the
            // answer, goalsSent already counts that send.
            override fun dispatch(request: RecordedRequest) =
                if (request.method == "POST") answer().also { goalsSent += request.body.readUtf8() } else MockResponse().setResponseCode(404)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MyGoalsCreateActivity::class.java)
            .putExtra("hub_data", hub(emptyList(), cashinAfterCreation = cashinAfterCreation))
        val create = start(MyGoalsCreateActivity::class.java, intent)
        // Filling the view model skips the name, value and date screens, and the POST body later
        // carries these values.
        ViewModelProvider(create)[MyGoalsCreateActivityViewModel::class.java].goalData.apply {
            name = "casa"
            value = BigDecimal("5000.00")
            goalTargetDate = "31/12/2030"
        }
        // Goes to the revision and lets it settle before taking its action to the creation screen,
        // which sends the POST.
        create.navController.navigate(R.id.myGoalsRevisionFragment)
        idle()
        create.navController.navigate(R.id.myGoalsRevisionToMyGoalsCreate)
        return create
    }

    /**
     * A thread-safe list, because the dispatcher runs on the mock server's threads while the test
     * reads it on the main thread.
     */
    private val goalsSent = CopyOnWriteArrayList<String>()

    /** The error sheet the creation shows (the retry on the screen, the unexpected error on the activity). */
    private fun MyGoalsCreateActivity.errorSheet(): IdsTemplateError? {
        // The primary navigation fragment of the first NavHostFragment is the destination now
        // shown.
        val creation = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment
        // When both exist, the screen's own sheet is taken before the activity's.
        return (creation?.childFragmentManager?.findFragmentByTag("mygoals_error") ?: supportFragmentManager.findFragmentByTag("mygoals_error"))
            as? IdsTemplateError
    }

    /**
     * Null until the sheet's view is created, which keeps waitUntil polling.
     */
    private fun IdsTemplateError.subtitle() = view?.findViewById<TextView>(com.daldadex.ids.components.R.id.idsTextSubTitle)?.text?.toString()

    @Test
    fun `the start screen opens the introduction on the first run`() {
        val startScreen = start(MyGoalsStartActivity::class.java)
        // With nothing stored in the preferences, the start screen goes to the introduction.
        val next = shadowOf(startScreen).nextStartedActivity
        assertEquals(MyGoalsIntroductionActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun `the app's route opens the start screen, which after the introduction loads the hub from the server and opens it`() {
        // With this flag set to true, the start screen goes on to load the hub instead of the
        // introduction.
        feature.preferences.edit().putBoolean("IS_MY_GOALS_FIRST_RUN", true).commit()
        feature.server.enqueue(MockResponse().setBody(HUB_JSON))
        val intent = MyGoalsFeature.getInternalRoutes().getMyGoalsIntent(RuntimeEnvironment.getApplication(), DeepLinkRoutes.HUB_MYGOALS_CHECK)
        val startScreen = start(MyGoalsStartActivity::class.java, intent)

        var next: Intent? = null
        // The hub loads off the main thread, so this polls up to 50 times, 20 ms apart, idling the
        // looper each time, and stops once an activity has been started.
        repeat(50) { if (next == null) { Thread.sleep(20); idle(); next = shadowOf(startScreen).nextStartedActivity } }
        assertEquals(MyGoalsHubActivity::class.java.name, next!!.component!!.className)
        val hub = next!!.getParcelableExtra<MyGoalsHubV0>("hub_data")!!
        assertEquals("minhas metas", hub.hubTitle)
        assertEquals("viagem", hub.goals.single().name)
        // The server's date was turned into the screen's form before the hub was passed on.
        assertEquals("31/12/2030", hub.goals.single().goalTargetDate)
        // The one request made is the hub's GET.
        assertEquals("GET", feature.server.takeRequest().method)
    }

    @Test
    fun `the hub lists the goals with their totals, its create and goal buttons stop at the hidden analytics names`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyGoalsHubActivity::class.java)
            .putExtra("hub_data", hub(listOf(goal())))
        val hubScreen = start(MyGoalsHubActivity::class.java, intent)

        // The total shows without a currency sign, in Brazilian decimal form.
        assertEquals("150,00", hubScreen.text(R.id.mygoals_text_hub_total_amount))
        val list = hubScreen.findViewById<RecyclerView>(R.id.mygoals_recycler_view_hub)
        // A RecyclerView binds no rows until it is measured and laid out, and without this
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("viagem", row.findViewById<TextView>(R.id.mygoals_hub_item_goal_name).text.toString())
        // The create button is visible because the hub helper allows creation by default.
        assertEquals(View.VISIBLE, hubScreen.findViewById<View>(R.id.mygoals_hub_goals_new_meta).visibility)

        // Both clicks track an action first, whose name is a hidden string with empty data.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            hubScreen.findViewById<View>(R.id.mygoals_hub_goals_new_meta).performClick()
        }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { row.performClick() }
    }

    @Test
    fun `the hub opens the migration modal once, not again when it is recreated`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyGoalsHubActivity::class.java)
            .putExtra("hub_data", hub(listOf(goal())).copy(migrationModal = hashMapOf("screen" to "migration")))

        // recreate destroys and rebuilds the activity, and the migration modal must still be
        // routed only once.
        Robolectric.buildActivity(MyGoalsHubActivity::class.java, intent).setup().recreate()
        idle()

        // The routes record holds each navigation, with the modal's map written as text.
        assertEquals(listOf("navigate:{screen=migration}"), feature.routes)
    }

    @Test
    fun `the create flow starts on the goal's name, whose continue stops at the hidden analytics names`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyGoalsCreateActivity::class.java)
            .putExtra("hub_data", hub(emptyList()))
        val create = start(MyGoalsCreateActivity::class.java, intent)

        val name = create.findViewById<com.daldadex.ids.components.inputTextField.IdsInputTextField>(R.id.input_mygoals_name)
        // Typing a name and idling enables continue.
        name.editText.setText("casa")
        idle()
        val continueButton = create.findViewById<View>(R.id.btn_mygoals_name_continue)
        assertTrue(continueButton.isEnabled)
        // The continue action is tracked first; its name is a hidden string, whose data is empty.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { continueButton.performClick() }
    }

    @Test
    fun `the goals' selector list builds its rows`() {
        // A bare Activity serves only as the context for the custom view.
        val list = MyGoalsSelectorList(start(Activity::class.java))
        list.addItems(listOf(MyGoalsSelectorList.SelectorItemDataMyGoals(false, "todo mês", "no dia 10")))

        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        // One item gives one child row.
        assertEquals(1, list.childCount)
    }

    @Test
    fun `a goal's details show it and open the money rescue`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyGoalsDetailsActivity::class.java)
            .putExtra("extra_mygoals", goal())
        val details = start(MyGoalsDetailsActivity::class.java, intent)

        // Here the balance carries the currency sign, and its non-breaking space is swapped for a
        // plain one.
        assertEquals("R$ 150,00", details.text(R.id.txt_mygoals_goal_details_balance).replace('\u00A0', ' '))
        val options = details.findViewById<RecyclerView>(R.id.recycler_mygoals_goal_details)
        options.measure(0, 0); options.layout(0, 0, 1000, 2000)
        // There are three options; the one at position 1 opens the rescue, and in the deletion
        // test the one at position 2 opens the deletion.
        assertEquals(3, options.adapter!!.itemCount)
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val rescue = shadowOf(details).nextStartedActivity
        assertEquals(MyGoalsRescueActivity::class.java.name, rescue.component!!.className)
        // The rescue gets the goal mapped by toRescueVO, with the same id.
        assertEquals("goal-1", rescue.getParcelableExtra<MyGoalsRescueV0>("mygoals_rescue_extra")!!.id)
    }

    @Test
    fun `the scheduler flow opens the reminder day screen, whose days enable continue, which stops at the hidden analytics names`() {
        // Queued for the flow's server request.
        feature.server.enqueue(MockResponse().setBody("""{"goal_tip":"guarde {value}","goal_deduct_tax":10,"goal_working_days":252}"""))
        // A goal with a notification reminder on day 10, passed both as the goal and as the copy
        // being edited.
        val withReminder = goal().also { it.goalSchedulers = listOf(GoalSchedulersVO(schedulerType = SchedulerType.NOTIFICATION, schedulerDay = "10")) }
        val intent = Intent(RuntimeEnvironment.getApplication(), MyGoalsSchedulerFlowActivity::class.java)
            .putExtra("extra_mygoals", withReminder)
            .putExtra("extra_mygoals_temp", withReminder)
            .putExtra("view_state", MyGoalsFragmentState.ShowEditFlow())
        // The edit flow state makes the flow open on the reminder day screen.
        val flow = start(MyGoalsSchedulerFlowActivity::class.java, intent)

        val days = flow.findViewById<RecyclerView>(R.id.reminder_day_to_keep_list)
        days.measure(0, 0); days.layout(0, 0, 1000, 4000)
        // Thirty day rows.
        assertEquals(30, days.adapter!!.itemCount)
        val continueButton = flow.findViewById<View>(R.id.reminder_day_to_keep_btn_continue)
        // Continue starts disabled even though the goal already has a reminder day, and picking a
        // day enables it.
        assertEquals(false, continueButton.isEnabled)
        // The click goes to the number selector inside the row, not to the row itself.
        days.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.number_selector).performClick()
        idle()
        assertTrue(continueButton.isEnabled)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { continueButton.performClick() }
    }

    @Test
    fun `the revision's create goal sends the goal and, created, opens the goals' hub anew`() {
        // A full creation answer with no errors, with the cash-in after creation switched off.
        val create = createGoal(cashinAfterCreation = false) { MockResponse().setBody("""{"goal_id":"goal-2","goal_name":"casa"}""") }

        var next: Intent? = null
        // The creation runs in the background, so this waits until the activity starts the next
        // one.
        waitUntil { shadowOf(create).nextStartedActivity?.also { next = it } != null }
        val body = goalsSent.single()
        // The body carries the name and the target date turned back into the server's yyyy-MM-dd
        // form, and the body itself is the assertion message.
        assertTrue(body, body.contains("\"goal_name\":\"casa\"") && body.contains("\"goal_target_date\":\"2030-12-31\""))
        assertEquals(MyGoalsStartActivity::class.java.name, next!!.component!!.className)
        // The start screen opens again with the created route, and the extra's key is spelled as
        // it stands in the app.
        assertEquals(DeepLinkRoutes.MYGOALS_CREATED, next!!.getSerializableExtra("deepllink_navigation_extra"))
        // The creation activity finishes itself after starting the next one.
        assertTrue(create.isFinishing)
    }

    @Test
    fun `a goal created in part goes on, with the cash-in after creation switched on, to the new goal's cash-in`() {
        val create = createGoal(cashinAfterCreation = true) {
            // The goal has an id, but the answer also lists an error, which makes this a creation
            // in part.
            MockResponse().setBody("""{"goal_id":"goal-2","goal_name":"casa","errors":[{"code":"scheduler"}]}""")
        }

        var next: Intent? = null
        waitUntil { shadowOf(create).nextStartedActivity?.also { next = it } != null }
        assertEquals(MyGoalsSaveMoneyActivity::class.java.name, next!!.component!!.className)
        // The save money screen gets the new goal under the hub_data key.
        assertEquals("goal-2", next!!.getParcelableExtra<MyGoalsGoalV0>("hub_data")!!.id)
    }

    @Test
    fun `a failed creation offers a retry, which sends again, until the retries run out on the unexpected error`() {
        // Every send fails with a 500.
        val create = createGoal(cashinAfterCreation = false) { MockResponse().setResponseCode(500) }
        val retrySubtitle = create.getString(com.daldadex.ids.components.R.string.ids_components_template_error_loading_failure_subtitle)

        // Two rounds: wait for the retry sheet, check that exactly one more send was made, then
        // press its primary button to send again.
        repeat(2) { attempt ->
            waitUntil { create.errorSheet()?.subtitle() == retrySubtitle }
            assertEquals(attempt + 1, goalsSent.size)
            create.errorSheet()!!.requireView().findViewById<IdsFixedButtonLayout>(com.daldadex.ids.components.R.id.idsFixedButtonLayout)
                .primaryButton.performClick()
        }
        val unexpected = create.getString(com.daldadex.ids.components.R.string.ids_components_template_error_system_failure_subtitle)
        // After the third failed send the retries are used up, and the system failure sheet shows
        // instead.
        waitUntil { create.errorSheet()?.subtitle() == unexpected }
        assertEquals(3, goalsSent.size)
    }

    @Test
    fun `a rescue asks its amount on a screen that stops at its currency input's hidden text, and the amount it keeps is cashed out`() {
        // A reached goal rescued before starts on the amount (the first rescue shows the first-access screen first).
        feature.preferences.edit().putBoolean("goal1", true).commit()
        val rescueOf = { goal: MyGoalsGoalV0 -> Intent(RuntimeEnvironment.getApplication(), MyGoalsRescueActivity::class.java).putExtra("mygoals_rescue_extra", goal.toRescueVO()) }
        // With evolution 100 the goal counts as reached; its amount screen fails to inflate, with
        // a StringIndexOutOfBoundsException somewhere down the chain of causes.
        val stop = assertThrows(InflateException::class.java) { start(MyGoalsRescueActivity::class.java, rescueOf(goal(evolution = 100))) }
        // generateSequence walks each cause in turn until it reaches null.
        assertTrue(generateSequence<Throwable>(stop) { it.cause }.any { it is StringIndexOutOfBoundsException })

        // What its rescue button does once an amount is typed: keeps the amount and opens the loading screen, which
        // sends it. That screen's state tracking stops at the hidden analytics names (in its coroutine).
        feature.server.enqueue(MockResponse().setBody("""{"goal_id":"goal-1","amount":50.00}"""))
        val rescue = start(MyGoalsRescueActivity::class.java, rescueOf(goal()))
        // The amount goes straight into the view model in place of a typed amount.
        ViewModelProvider(rescue)[MyGoalsRescueViewModel::class.java].amount = BigDecimal("50.00")
        val stops = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // The loading screen's coroutine throws on the main thread, and this handler collects the
        // error instead of letting it end the test.
        Thread.currentThread().setUncaughtExceptionHandler { _, error -> stops += error }
        try {
            rescue.navController.navigate(R.id.myGoalsSuccessRescueFragment)
            // Advancing the main looper by two seconds runs the delayed work, including the send.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        } finally {
            // The handler is put back even if navigation throws, so later tests see the original
            // one.
            Thread.currentThread().uncaughtExceptionHandler = handler
        }

        assertTrue(stops.first() is ArrayIndexOutOfBoundsException)
        // Waits up to five seconds for the POST, which leaves from a background thread.
        val request = feature.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"goal_id\":\"goal-1\"") && body.contains("\"amount\":50.00"))
    }

    @Test
    fun `a goal's deletion, once the server deletes it, shows its success, whose button stops at the hidden analytics names`() {
        feature.server.enqueue(MockResponse().setBody("""{"goal_id":"goal-1","tracking_id":"t"}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), MyGoalsDetailsActivity::class.java).putExtra("extra_mygoals", goal())
        val details = start(MyGoalsDetailsActivity::class.java, intent)
        val options = details.findViewById<RecyclerView>(R.id.recycler_mygoals_goal_details)
        options.measure(0, 0); options.layout(0, 0, 1000, 2000)
        // Position 2 opens the deletion screen inside the details activity.
        options.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()

        // The delete button tracks its action first, whose name is a hidden string; then it deletes, as here.
        val confirm = details.findViewById<View>(R.id.mygoals_delete_button_confirm)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { confirm.performClick() }
        // Called directly, as the button would after tracking; the answer for it is queued above.
        ViewModelProvider(details)[MyGoalsDeleteViewModel::class.java].deleteGoal("goal-1")

        // The success title only exists once the deletion answer has arrived and the success
        // screen is shown.
        waitUntil { details.findViewById<View>(R.id.txt_mygoals_delete_success_title) != null }
        assertTrue(feature.server.takeRequest().body.readUtf8().contains("\"goal_id\":\"goal-1\""))
        assertEquals(details.getString(R.string.mygoals_delete_success_title), details.text(R.id.txt_mygoals_delete_success_title))
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { details.findViewById<View>(R.id.btn_mygoals_delete_success_back).performClick() }
    }

    @Test
    fun `in the goal's edit, the value screen's continue leads to the edit's date screen`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyGoalsUpdateActivity::class.java).putExtra("extra_mygoals", goal())
        val update = start(MyGoalsUpdateActivity::class.java, intent)

        // The value screen's currency input stops at its hidden text, so both steps run before its view is made:
        // its continue and "decide later" ask for this action.
        update.navController.navigate(R.id.action_myGoalsUpdateFragment_to_myGoalsEditValue)
        update.navController.navigate(R.id.action_myGoalsValueFragment_to_myGoalsDateFragment2)
        idle()

        // The edit flow's date screen is now current, and its date input exists.
        assertEquals(R.id.myGoalsDateFragmentEdit, update.navController.currentDestination!!.id)
        assertNotNull(update.findViewById<View>(R.id.ids_input_date))
    }

    @Test
    fun `a goal's edit is kept when its activity is made anew from its saved state`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyGoalsUpdateActivity::class.java).putExtra("extra_mygoals", goal())
        val edit = Robolectric.buildActivity(MyGoalsUpdateActivity::class.java, intent).setup()
        // The edit's value is set on the activity, as the value screen would set it.
        edit.get().goalValue = BigDecimal("2000.00")
        // saveInstanceState writes the activity's state into the bundle, as the system does before
        // it ends the process.
        val state = Bundle().also { edit.saveInstanceState(it) }

        // The process is gone: the activity comes back with its first intent and a new view model.
        val again = Intent(RuntimeEnvironment.getApplication(), MyGoalsUpdateActivity::class.java).putExtra("extra_mygoals", goal())
        // setup(state) hands the bundle to the new activity's create, and the new view model holds
        // nothing, so the value can only come from the bundle.
        val restored = Robolectric.buildActivity(MyGoalsUpdateActivity::class.java, again).setup(state).get()

        assertEquals(BigDecimal("2000.00"), restored.goalValue)
    }

    private companion object {
        /**
         * The hub answer, with dates in the server's form; its texts and goal are what the hub
         * route test checks after mapping.
         */
        const val HUB_JSON = """{"goals_hub_title":"minhas metas","goals_hub_text":"guarde","goals_hub_footer":"até 10 metas",
            "goals_hub_icon_footer":"info","able_create_new_goals":true,"goals_current_date":"2026-01-01",
            "goals_summarized_balance":150.00,"goals_summarized_income":2.50,"main_account_balance":500.00,
            "toggle_active_flow":{"screen_cashin":true,"screen_cashin_after_creation":true,"screen_date_target":true,"screen_scheduler":true,"screen_target_value":true},
            "goals":[{"goal_id":"goal-1","goal_name":"viagem","goal_balance":150.00,"goal_target_value":1000.00,
            "goal_image_id":"ids_illustration_spot_objectMetasTravel01_onLight","goal_target_date":"2030-12-31","goal_evolution":15}]}"""
    }
}
