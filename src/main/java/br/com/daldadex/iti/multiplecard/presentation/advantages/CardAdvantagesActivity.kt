/*
 * Shows a list of card advantages and lets the user request a card, which starts a minimum-balance
 * check whose result picks the next screen. onCreate reads the origin flow into
 * CardAdvantagesViewModel, asks it for the advantage list, wires the header and button clicks,
 * then collects two state flows. The advantage flow fills the RecyclerView, and the balance flow
 * drives the request button's loading state, an error screen or navigation. A "result_handled"
 * flag kept in the saved instance state means that, after recreation, the first balance emission
 * only updates the button and does not act again.
 */
package br.com.daldadex.iti.multiplecard.presentation.advantages

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.cardAdvantagesBackClick
import br.com.daldadex.iti.multiplecard.analytics.cardAdvantagesFaqClick
import br.com.daldadex.iti.multiplecard.analytics.cardAdvantagesRequestCardClick
import br.com.daldadex.iti.multiplecard.analytics.cardAdvantagesScreenView
import br.com.daldadex.iti.multiplecard.analytics.cardAdvantagesTermsClick
import br.com.daldadex.iti.multiplecard.domain.entity.advantage.AdvantageBody
import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageOrigenFlow
import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageTypeID
import br.com.daldadex.iti.multiplecard.presentation.address.CardAddressActivity
import br.com.daldadex.iti.multiplecard.presentation.advantages.viewmodel.CardAdvantagesViewModel
import br.com.daldadex.iti.multiplecard.presentation.balancezero.BalanceZeroActivity
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import br.com.daldadex.iti.multiplecard.presentation.minimumbalance.MinimumBalanceViewModel
import br.com.daldadex.iti.multiplecard.presentation.model.MinimumBalanceVO
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.openUrl
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardAdvantagesActivity : BaseInjectActivity(R.layout.activity_card_advantages) {

    private val headerView: ItiHeaderView by lazy {
        findViewById<View>(R.id.iti_header_view) as ItiHeaderView
    }

    private val advantagesList: RecyclerView by lazy {
        findViewById<View>(R.id.rv_advantages_list) as RecyclerView
    }

    private val termsPrivacyButton: IdsDirectionButton by lazy {
        findViewById<View>(R.id.idb_terms_privacy) as IdsDirectionButton
    }

    private val requestCardButton: IdsMainButton by lazy {
        findViewById<View>(R.id.imb_request_card) as IdsMainButton
    }

    private val viewModel: CardAdvantagesViewModel by viewModel()

    private val minimumBalanceViewModel: MinimumBalanceViewModel by viewModel()

    private val analytics by lazy {
        provideAnalytics(this) as ItauAnalytics
    }

    private val routes: MultipleCardExternalRoutes by inject()
    /**
     * True when the latest balance emission was Success or Error, and false for Idle or Loading;
     * it is written to the bundle under "result_handled".
     */
    private var resultHandled = false
    /**
     * Read from the saved bundle in onCreate and cleared by the first balance emission collected
     * afterwards, so it affects one emission only.
     */
    private var skipReplayedResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle on first launch gives false, so the first result is acted on normally.
        skipReplayedResult = savedInstanceState?.getBoolean("result_handled") == true
        readOriginFlow()
        initView()
        syncOriginFlow()
        observeState()
        bindContentDescriptions()
        analytics.track(cardAdvantagesScreenView())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("result_handled", resultHandled)
    }

    private fun readOriginFlow() {
        // If the extra is absent, the view model keeps the originFlow it already holds.
        intent.getParcelableExtra<AdvantageOrigenFlow>("origin_flow")?.let {
            viewModel.originFlow = it
        }
        viewModel.getAdvantageList(originFlow = viewModel.originFlow)
    }

    private fun initView() {

        headerView.setOnIconLeftClickListener {
            analytics.track(cardAdvantagesBackClick())
            finish()
        }

        // Must run after readOriginFlow because it reads viewModel.originFlow. Any origin other
        // than PRESENTATION_ACTIVITY gives an empty icon text.
        headerView.setIconRight(helpIconText())

        headerView.setOnIconRightClickListener {
            analytics.track(cardAdvantagesFaqClick())
            startActivity(routes.openCardList(context = headerView.context))
        }

        termsPrivacyButton.setOnClickListener(::onTermsClicked)

        requestCardButton.setOnClickListener(::onRequestCardClicked)
    }

    private fun onTermsClicked(view: View) {
        analytics.track(cardAdvantagesTermsClick())
        this.openUrl(
            url = getString(R.string.url_use_terms)
        )
    }

    private fun onRequestCardClicked(view: View) {
        analytics.track(cardAdvantagesRequestCardClick())
        // Only starts the check. The outcome arrives through observeMinimumBalance.
        minimumBalanceViewModel.checkMinimumBalance()
    }

    private fun helpIconText(): String {
        return if (viewModel.originFlow == AdvantageOrigenFlow.PRESENTATION_ACTIVITY)
            baseContext.getString(R.string.itimalia_icon_help)
        else
            ""
    }

    private fun syncOriginFlow() {
        // Requests the list again with the originFlow that readOriginFlow may have set.
        viewModel.getAdvantageList(originFlow = viewModel.originFlow)
    }

    private fun bindContentDescriptions() {
        headerView.setIconLeftContentDescription(getString(R.string.card_presentation_back))
        headerView.setIconRightContentDescription(getString(R.string.card_presentation_faq))
    }

    private fun observeState() {
        observeAdvantageListItems()
        observeMinimumBalance()
    }

    private fun observeAdvantageListItems() {
        lifecycleScope.launchWhenCreated {
            viewModel.advantagesState.collect { items ->

                val body = items.first { it.typeId == AdvantageTypeID.BODY } as AdvantageBody

                // Each emission replaces the adapter with a new one built from the body's items.
                advantagesList.adapter = IdsSimpleListAdapter(body.items)
            }
        }
    }

    private fun observeMinimumBalance() {
        // Collection is suspended while the activity is below STARTED, so the button and
        // navigation update only while it is started.
        lifecycleScope.launchWhenStarted {
            minimumBalanceViewModel.getStateFlow().collect { minimumBalanceData ->
                val replayed = skipReplayedResult
                skipReplayedResult = false
                resultHandled = minimumBalanceData is Result.Success || minimumBalanceData is Result.Error
                when (minimumBalanceData) {
is Result.Idle -> Unit

                    is Result.Loading -> {
                        requestCardButton.setLoading(true)
                    }

                    is Result.Error -> {
                        // The loading state is cleared whether or not the error is shown.
                        if (!replayed) onMinimumBalanceError(minimumBalanceData.throwable)
                        requestCardButton.setLoading(false)
                    }

                    is Result.Success -> {
                        if (!replayed) navigateByBalance(minimumBalanceData.data)
                        requestCardButton.setLoading(false)
                    }

                }
            }
        }
    }

    private fun onMinimumBalanceError(e: Throwable) {
        this.showErrorType(
            context = this,
            throwable = e,
            analytics = analytics,
            onRetry = {
                requestCardButton.performClick()
            }
        )
    }

    private fun navigateByBalance(minimumBalanceData: MinimumBalanceVO) {
        // With a minimum balance the flow goes to the address screen with no extras. Otherwise
        // BalanceZeroActivity receives the balance object under "minimum_balance_data".
        val newActivity = if (minimumBalanceData.hasMinBalance) {
            Intent(this, CardAddressActivity::class.java)
        } else {
            Intent(this, BalanceZeroActivity::class.java)
                .putExtra("minimum_balance_data", minimumBalanceData)
        }

        startActivity(newActivity)
    }
}
