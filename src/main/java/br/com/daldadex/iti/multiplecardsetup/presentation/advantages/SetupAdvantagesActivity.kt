package br.com.daldadex.iti.multiplecardsetup.presentation.advantages

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.domain.entity.advantage.AdvantageBody
import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageTypeID
import br.com.daldadex.iti.multiplecard.presentation.advantages.viewmodel.CardAdvantagesViewModel
import br.com.daldadex.iti.multiplecardsetup.analytics.setupCardBenefitsState
import br.com.daldadex.iti.multiplecardsetup.analytics.setupCloseAction
import br.com.daldadex.iti.multiplecardsetup.analytics.setupLaterAction
import br.com.daldadex.iti.multiplecardsetup.presentation.address.AddressSetupActivity
import br.com.daldadex.iti.multiplecardsetup.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecardsetup.route.SetupExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsSimpleListAdapter
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class SetupAdvantagesActivity : BaseInjectActivity(R.layout.activity_advantages_setup) {

    private val closeButton by lazy { findViewById<IdsIconButton>(R.id.iib_close) }
    private val faqButton by lazy { findViewById<IdsIconButton>(R.id.iib_faq) }
    private val refuseButton by lazy { findViewById<IdsDirectionButton>(R.id.idb_refuse) }
    private val requestCardButton by lazy { findViewById<IdsMainButton>(R.id.imb_request_card) }

    private val advantagesList by lazy { findViewById<RecyclerView>(R.id.rv_advantages_list) }

    private val viewModel: CardAdvantagesViewModel by viewModel()
    private val analytics: ItauAnalytics by injectItiAnalytics()
    private val routes: SetupExternalRoutes = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupClickListeners()

        requestAdvantages()
        observeAdvantages()

        analytics.track(setupCardBenefitsState())
    }

    /**
     * Back does not return to the previous screen. It leaves the flow the same way close and
     * refuse do.
     */
    override fun onBackPressed() {
        navigateToHome()
    }

    private fun setupClickListeners() {
        closeButton.setOnClickListener(::onCloseClicked)
        faqButton.setOnClickListener(::onFaqClicked)
        refuseButton.setOnClickListener(::onRefuseClicked)
        requestCardButton.setOnClickListener(::onRequestCardClicked)
    }

    private fun onCloseClicked(view: View) {
        analytics.track(setupCloseAction())
        navigateToHome()
    }

    private fun onFaqClicked(view: View) {
        startActivity(routes.getSetupFlowIntent(this))
    }

    /**
     * Refuse and close share the same navigation and differ only in the analytics event.
     */
    private fun onRefuseClicked(view: View) {
        analytics.track(setupLaterAction())
        navigateToHome()
    }

    private fun onRequestCardClicked(view: View) {
        startActivity(Intent(this, AddressSetupActivity::class.java))
    }

    private fun requestAdvantages() {
        viewModel.getAdvantageList(viewModel.originFlow)
    }

    private fun observeAdvantages() {
        observeAdvantageListItems()
    }

    private fun observeAdvantageListItems() {
        // Collection is tied to lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            // Each emission must contain an item of type BODY, or first() throws
            // NoSuchElementException. That item must also be an AdvantageBody, or the cast throws
            // ClassCastException.
            viewModel.advantagesState.collect { items ->
                items.first { it.typeId == AdvantageTypeID.BODY }.let { item ->
                    item as AdvantageBody

                    // Every emission replaces the adapter, so the list shows only the latest BODY
                    // items.
                    advantagesList.adapter = IdsSimpleListAdapter(item.items)
                }
            }
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK makes the setup intent the root of a fresh task and drops this
     * screen from the back stack.
     */
    private fun navigateToHome() {
        startActivity(
            routes.getSetupIntent(this)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
