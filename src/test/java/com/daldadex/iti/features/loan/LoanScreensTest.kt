/*
 * Robolectric tests that start each loan screen and check what it shows, which activity it starts
 * next, or which result it sets. Every screen goes through `start`, which builds the activity
 * controller, passes it through `graph.onGraph`, runs `setup()` and then drains the main looper,
 * so work posted during startup is done before any assertion. Lists are read only after `laidOut`
 * forces a layout pass, because view holders exist only for positions that were laid out. Each
 * test gets its own test-class instance and so its own lazily built graph, which `tearDown` shuts
 * down after every test.
 */
package com.daldadex.iti.features.loan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.feature.features.home.ui.loading.LoanOriginationLoadingActivity
import br.com.daldadex.iti.feature.ui.activity.AttendanceSearchFaqActivity
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity
import br.com.daldadex.iti.feature.ui.contractmanagement.AfterSalesContractManagementActivity
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.features.loan.domain.model.GenericTermsResponse
import com.daldadex.iti.features.loan.ui.LoadingErrorActivity
import com.daldadex.iti.features.loan.ui.LoanLoadingActivity
import com.daldadex.iti.features.loan.ui.contractandterms.ContractAndTermsActivity
import com.daldadex.iti.features.loan.ui.openloan.OpenLoanLoadingActivity
import com.daldadex.iti.features.loan.ui.startupinfo.ContractCanceledActivity
import com.daldadex.iti.features.loan.ui.terms.TermsActivity
import com.daldadex.iti.features.loan.ui.wayout.LoanWayoutActivity
import com.daldadex.iti.features.wayout.capture.WayoutActivity
import com.daldadex.iti.features.wayout.spec.internals.context.WayoutContext
import com.daldadex.iti.common.navigate.wayout.NavigateWayout
import com.elrerix.bottomsheet.BottomSheetView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoanScreensTest {

    /**
     * Built on first use. `tearDown` reads it too, so a graph is created and shut down even for a
     * test that never touched it.
     */
    private val graph by lazy { AppGraph() }
    /**
     * A getter rather than a stored value, so it reads `graph.application` again on each use.
     */
    private val app get() = graph.application

    @After
    fun tearDown() = graph.shutdown()

    /**
     * `findViewHolderForAdapterPosition` returns null for a position that has not been laid out,
     * and the callers' `!!` would then throw. This helper measures and lays the list out first,
     * and returns the same list so calls can be chained.
     */
    private fun RecyclerView.laidOut() = apply {
        // EXACTLY specs force the size to 1080 by 1920 pixels, whatever the parent would allow.
        // That leaves room for at least the first row.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * `setClass` changes the passed intent in place so that it targets `type` inside the test
     * application. Extras put on it by the caller are kept.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()) =
        graph.onGraph(Robolectric.buildActivity(type, intent.setClass(app, type))).setup().get()
            .also { ShadowLooper.idleMainLooper() }

    @Test
    fun `the contract and terms list shows its sections under the loan title, and help opens the app's help`() {
        val screen = start(ContractAndTermsActivity::class.java)

        val list = screen.findViewById<RecyclerView>(R.id.rv_terms).laidOut()
        // The contract-and-terms screen builds its list without any input, so the count of 77 is
        // fixed by the screen's own content.
        assertEquals(77, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.item_title)
        assertEquals(screen.getString(R.string.loan_contract_and_terms_cap1_title), first.text.toString())
        val toolbar = screen.findViewById<HeaderSimpleView>(R.id.toolbar)
        // The toolbar title is expected as two strings joined by a newline, in this order.
        assertEquals(
            screen.getString(R.string.itau_toolbar_title) + "\n" + screen.getString(R.string.summary_card_terms_and_conditions_title),
            toolbar.titleView.text.toString()
        )

        toolbar.helpButton.performClick()
        // `nextStartedActivity` removes and returns the oldest intent the activity started, so
        // each call in a test sees the next start in order.
        assertEquals(AttendanceSearchFaqActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun `the loan help sheet opens the after-sales screens and, after the caller's step, the contract management`() {
        val screen = start(ContractAndTermsActivity::class.java)
        var before = 0

        // The lambda counts how many times the screen runs the caller's step; `before` must end at
        // 1.
        screen.startManagementFaq { before++ }
        ShadowLooper.idleMainLooper()
        // `single()` fails if there is no bottom sheet or more than one, so this also checks that
        // exactly one sheet was shown.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<BottomSheetView>().single()
        val root = sheet.dialog!!.window!!.decorView
        root.findViewById<View>(R.id.loanCardHelpFaq).performClick()
        assertEquals(AfterSalesContractManagementActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // Advances the main looper clock by one second, which runs the tasks posted with a delay
        // up to then, before the chat card is clicked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        root.findViewById<View>(R.id.loanCardHelpChat).performClick()
        assertEquals(1, before)
        // This is the second start recorded, because the after-sales start was already taken off
        // the queue above.
        assertEquals(LoanLoadingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun `a canceled contract screen opens the chat`() {
        val screen = start(ContractCanceledActivity::class.java)

        assertEquals(screen.getString(R.string.contract_canceled_title), screen.findViewById<TextView>(R.id.contractNotAllowedTitle).text.toString())
        screen.findViewById<Button>(R.id.contractNotAllowedChatButton).performClick()
        assertEquals(ChatMessengerActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun `the loading error shows its texts and answers the button's code`() {
        // The error screen shows whatever the four extras carry. The button code, 77 here, comes
        // back as the activity result code.
        val screen = start(
            LoadingErrorActivity::class.java,
            Intent().putExtra(LoadingErrorActivity.PARAM_TITLE, "Sem internet")
                .putExtra(LoadingErrorActivity.PARAM_SUBTITLE, "Verifique a conexão")
                .putExtra(LoadingErrorActivity.PARAM_BUTTON_TEXT, "Tentar de novo")
                .putExtra(LoadingErrorActivity.PARAM_BUTTON_CODE, 77)
        )

        assertEquals("Sem internet", screen.findViewById<TextView>(R.id.errorTitle).text.toString())
        assertEquals("Verifique a conexão", screen.findViewById<TextView>(R.id.errorSubtitle).text.toString())
        val button = screen.findViewById<Button>(R.id.errorTryAgainButton)
        assertEquals("Tentar de novo", button.text.toString())
        button.performClick()
        assertEquals(77, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the terms screen lists the service's title elements`() {
        // The service sends the terms as a JSON array inside a string; each element has a
        // `textElement` and a `tagName`. Both elements here have an empty tag.
        val terms = """[{"textElement":"Termos do empréstimo","tagName":""},{"textElement":"Condições","tagName":""}]"""
        val screen = start(TermsActivity::class.java, TermsActivity.createIntent(app, GenericTermsResponse(terms), false))

        val list = screen.findViewById<RecyclerView>(R.id.rv_terms).laidOut()
        // Two elements with empty tags give two rows, and the first row shows the first element's
        // text.
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.item_title)
        assertEquals("Termos do empréstimo", first.text.toString())
    }

    @Test
    fun `a paragraph element is left out, its tag name is hidden`() {
        val terms = """[{"textElement":"Termos","tagName":""},{"textElement":"Cláusula","tagName":"p"}]"""
        // The same screen, this time with the last `createIntent` argument set to true. The second
        // element carries the tag "p".
        val screen = start(TermsActivity::class.java, TermsActivity.createIntent(app, GenericTermsResponse(terms), true))

        // Only the untagged element is expected to become a row, so the count is 1 and not 2.
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rv_terms).adapter!!.itemCount)
    }

    @Test
    fun `the loan loading screen opens the loan origination flow and closes`() {
        // `start` already drained the looper, so the loading screen has started the next activity
        // and called finish by the time these checks run.
        val screen = start(LoanLoadingActivity::class.java)

        assertEquals(LoanOriginationLoadingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the open loan loading screen opens the loan origination flow`() {
        // The open-loan screen needs `OPEN_LOAN_CODE` in its intent; 42 is just some code to pass.
        val screen = start(OpenLoanLoadingActivity::class.java, Intent().putExtra(OpenLoanLoadingActivity.OPEN_LOAN_CODE, 42))

        assertEquals(LoanOriginationLoadingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the loan way-out screen starts the document way-out with the loan screens`() {
        val screen = start(LoanWayoutActivity::class.java)

        assertEquals(WayoutActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The loan way-out screen leaves its screen setup in `WayoutContext` under `Source.LOAN`,
        // and the test reads it back from there. The checks compare string resource ids, not the
        // resolved text.
        val config = WayoutContext.getScreenConfig(NavigateWayout.Source.LOAN)!!
        assertEquals(R.string.loan_wayout_success_screen_title, config.successConfig!!.config.title)
        assertEquals(R.string.loan_wayout_success_screen_description, config.successConfig!!.config.description)
        assertEquals(R.string.loan_wayout_loading_screen_title, config.loadingWayoutScreenConfig!!.title)
        assertEquals(R.string.loan_wayout_has_document_to_analyze_screen_description, config.hasDocumentToAnalyzeConfig!!.config.description)
        assertTrue(screen.isFinishing)
    }
}
