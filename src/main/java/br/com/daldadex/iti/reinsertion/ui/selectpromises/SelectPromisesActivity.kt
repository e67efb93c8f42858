/*
 * Shows the promises passed in the launching intent and moves on to the follow-up screen once one
 * is confirmed. With exactly one promise, onCreate skips the views, confirms it at once and
 * finishes this activity. Otherwise it tracks the query and sets up the header, info card and
 * list. Confirming stores the promise and its summary through the injected view model before
 * ReinsertionFollowUpActivity is opened. The header's FAQ button and the follow-up navigation use
 * the same fallback: openScreen from a reinsertion base class, or startActivity.
 */
package br.com.daldadex.iti.reinsertion.ui.selectpromises

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.domain.model.response.Promise
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.faq.loading.FaqLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.followup.ReinsertionFollowUpActivity
import br.com.daldadex.iti.reinsertion.ui.selectpromises.adapter.PromisesAdapter
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.iticardindicatorinfo.ItiCardIndicatorInfo
import org.koin.core.component.inject

class SelectPromisesActivity : BaseReinsertionCoreActivity(
    R.layout.activity_select_promises
) {

    private val cardIndicatorInfoView: ItiCardIndicatorInfo by lazy {
        findViewById(R.id.activity_promise_card_indicator)
    }

    private val promisesRecyclerView: RecyclerView by lazy {
        findViewById(R.id.activity_promises_recycler_view)
    }

    private val headerView: ItiHeaderView by lazy {
        findViewById(R.id.activity_promise_header_view)
    }

    private val tracker: ReinsertionTracker by inject()
    private val viewModel: SelectPromisesViewModel by inject()

    /**
     * Read lazily on first use. A missing extra becomes an empty list, which leads to an empty
     * list screen and not to an automatic confirmation.
     */
    private val promises: List<Promise> by lazy {
        intent.getParcelableArrayListExtra(
            "PromisesExtra"
        ) ?: emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContent()
    }

    private fun initContent() {
        if (hasSinglePromise()) {
            val promise = promises.first()
            confirmPromise(promise)
        } else {
            tracker.showPromisesQuery()
            initViews()
        }
    }

    private fun hasSinglePromise() = promises.size == 1

    private fun initViews() {
        initHeader()
        initCardInfo()
        initPromisesList()
    }

    private fun initHeader() {
        headerView.apply {
            setOnIconLeftClickListener {
                finish()
            }
            setOnIconRightClickListener {
                // This activity is a BaseReinsertionCoreActivity, so one of the casts can succeed.
                // startActivity runs only when both casts fail or openScreen returns null.
                val context: Context = this@SelectPromisesActivity
                val intent = Intent(context, FaqLoadingActivity::class.java)
                intent.putPairs()
                // Falls back to a plain start when the context is not a reinsertion activity
                val navigated = (context as? BaseReinsertionLoadingActivity<*>)?.openScreen(intent, false)
                    ?: (context as? BaseReinsertionCoreActivity)?.openScreen(intent, false)
                if (navigated == null) context.startActivity(intent)
            }
        }
    }

    private fun initCardInfo() {
        cardIndicatorInfoView.setContent(
            title = getString(R.string.activity_select_promises_title_card),
            subtitle = getString(R.string.activity_select_promises_subtitle_card)
        )
    }

    private fun initPromisesList() {
        // The callback gets an adapter position and looks it up in the same promises list the
        // adapter was built from. The positions therefore match while that list is unchanged.
        promisesRecyclerView.adapter = PromisesAdapter(promises) { position ->
            val promise = promises[position]
            promise?.apply {
                // The payment slip is tracked before confirming, so the event is sent only for
                // choices made from the list and not for the single-promise shortcut.
                tracker.viewPaymentSlip(this.paymentSlip)
                confirmPromise(promise)
            }
        }
    }

    private fun confirmPromise(promise: Promise) {
        savePromiseSelection(promise)
        // Passing hasSinglePromise() keeps this screen on the back stack when the choice was made
        // from a list of two or more.
        openFollowUpScreen(hasSinglePromise())
    }

    private fun savePromiseSelection(promise: Promise) {
        // Both calls write to the same provider: first the raw promise, then the summary derived
        // from it.
        viewModel.submitPromise(promise)
        viewModel.renegotiate(promise)
    }

    private fun openFollowUpScreen(finishActivity: Boolean = false) {
        val context: Context = this
        val intent = Intent(context, ReinsertionFollowUpActivity::class.java)
        intent.putPairs()
        // Falls back to a plain start when the context is not a reinsertion activity
        val navigated = (context as? BaseReinsertionLoadingActivity<*>)?.openScreen(intent, false)
            ?: (context as? BaseReinsertionCoreActivity)?.openScreen(intent, false)
        if (navigated == null) context.startActivity(intent)
        // With a single promise this activity is finished, since going back would return to an
        // uninitialised screen.
        if (finishActivity) finish()
    }

    companion object
}
