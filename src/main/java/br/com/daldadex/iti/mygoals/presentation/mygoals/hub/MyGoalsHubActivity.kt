/*
 * Shows a hub of savings goals. On creation it hands the hub data from the launching intent to the
 * view model, then observes the view model's state. It redraws the screen for one of three states:
 * goals with a max-limit notice, an empty state, or goals with a create button. Each render fills
 * the header, the texts and the list from the hub value object, and may open a migration route
 * once per activity instance. That flag survives recreation through the saved-state bundle.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.hub

import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsHubAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.MyGoalsCreateActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.MyGoalsDetailsActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.hub.adapter.MyGoalsHubAdapter
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsHub
import br.com.daldadex.iti.mygoals.routes.MyGoalsExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatToBrDecimal
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible

import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.elrerix.core.extensions.onSingleClick

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Views are looked up lazily and typed as nullable, so every UI call uses ?. and quietly does
 * nothing when an id is missing from the inflated layout.
 */
class MyGoalsHubActivity : MyGoalsBaseActivity(R.layout.activity_mygoals_hub), MyGoalsComponent {

    private val emptyStateLayout: ConstraintLayout? by lazy { findViewById(R.id.mygoals_cl_empty_state) }
    private val goalsGroup: Group? by lazy { findViewById(R.id.mygoals_hub_group_goal) }
    private val emptyStateCreateButton: IdsMainButton? by lazy { findViewById(R.id.mygoals_bm_hub_create_new_meta) }
    private val createNewGoalButton: IdsMainButton? by lazy { findViewById(R.id.mygoals_hub_goals_new_meta) }
    private val maxLimitGroup: Group? by lazy { findViewById(R.id.mygoals_group_hub_max_limit) }

    private val goalsRecyclerView: RecyclerView? by lazy { findViewById(R.id.mygoals_recycler_view_hub) }

    private val totalAmountText: IdsText? by lazy { findViewById(R.id.mygoals_text_hub_total_amount) }
    private val rentabilityText: IdsText? by lazy { findViewById(R.id.mygoals_text_rentability_total) }

    private val headerView: IdsNavigationHeader? by lazy {findViewById<IdsNavigationHeader?>(R.id.header_mygoals_hub)}

    private val maxGoalFooterAlertText: IdsText? by lazy { findViewById(R.id.mygoals_text_hub_max_title) }
    private val emptyStateSubTitleText: IdsText? by lazy { findViewById(R.id.ids_text_empty_state_sub_title) }
    private val emptyStateFooterAlertText: IdsText? by lazy { findViewById(R.id.ids_txt_footer_alert) }
    private val emptyStateFooterAlertIcon: IdsIcon? by lazy { findViewById(R.id.ids_icon_footer_alert) }

    private val viewModel by viewModel<MyGoalsHubViewModel>()
    private val analytics: ItauAnalytics by injectItiAnalytics()
    private val externalRoutes: MyGoalsExternalRoutes by inject()

    /**
     * Guards openRoute so the migration route opens at most once. It is written to the bundle in
     * onSaveInstanceState and read back in onCreate, so a rotation does not reopen the route.
     */
    private var migrationRouteOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before registerObservers runs, so the first rendered state already sees the
        // saved value.
        migrationRouteOpened = savedInstanceState?.getBoolean("migration_route_opened") ?: false
        // Runs only when extras exist, but getParcelable can still return null when hub_data is
        // absent, and that null is passed on to updateHub.
        intent.extras?.let { input ->
            viewModel.updateHub(input.getParcelable<MyGoalsHubV0>("hub_data"))
        }
        registerObservers()
        setListeners()
        setHeaderAccessibility()

        analytics.sendEvent(MyGoalsHubAnalytics.getHubState())
    }

    private fun setHeaderAccessibility() {
        headerView?.setBackIconContentDescription(getString(R.string.mygoals_accessibility_back_button))
        headerView?.setFirstIconContentDescription(getString(R.string.mygoals_accessibility_info_help))
    }

    private fun setListeners() {
        createNewGoalButton?.onSingleClick { navigateToCreateGoal() }
        emptyStateCreateButton?.onSingleClick {
            navigateToCreateGoal()
        }
        // The header back icon and onBackPressed both go through finishWithResult, so each back
        // path sends the same event and result.
        headerView?.setOnBackClick {
            finishWithResult()
        }
        headerView?.setFirstIconClick {
            analytics.sendEvent(MyGoalsHubAnalytics.getFaqAction())
            externalRoutes.redirect(this, getString(R.string.mygoals_faq_redirect))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("migration_route_opened", migrationRouteOpened)
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    private fun navigateToCreateGoal() {
        analytics.sendEvent(MyGoalsHubAnalytics.getNewGoalAction())
        val intent = Intent(this, MyGoalsCreateActivity::class.java).apply {
            // Passes the view model's current hub, so the create screen starts from the data this
            // screen is showing.
            putExtra("hub_data", viewModel.getCurrentHub())
        }
        startActivity(intent)
    }

    private fun registerObservers() {
        viewModel.uiState.observe(this) { hub ->
            renderState(hub)
        }
    }

    private fun renderState(hubState: MyGoalsHub) {
        // Only the empty state skips setData and the adapter. It fills the empty-state texts
        // through setMaxLimitData instead.
        when(hubState) {
            is MyGoalsHub.ShowGoalsDisabled -> {
                // The max-limit and create-button layouts toggle the same two views. Each goals
                // state picks exactly one of them before showGoalsLayout.
                showMaxLimitLayout()
                setData(hubState.getData())
                showGoalsLayout()
                openRoute(hubState.getData().migrationModal)
            }
            is MyGoalsHub.ShowEmptyGoalsView -> {
                showEmptyLayout()
                setMaxLimitData(hubState.getData())
                openRoute(hubState.getData().migrationModal)
            }
            is MyGoalsHub.ShowGoalsAbleCreateNews -> {
                setData(hubState.getData())
                showCreateButtonLayout()
                showGoalsLayout()
                openRoute(hubState.getData().migrationModal)
            }
        }
    }

    private fun setData(hubV0: MyGoalsHubV0) {
        // Each sum is formatted once and reused for both the visible text and its accessibility
        // description.
        val totalAmount = hubV0.goalsSummarizedBalance.formatToBrDecimal()
        val rentability = hubV0.goalsSummarizedIncome.formatToBrDecimal()

        headerView?.setTitleLarge(hubV0.hubTitle)
        totalAmountText?.setText(totalAmount)
        totalAmountText?.contentDescription = getString(R.string.mygoals_acessibility_hub_value, totalAmount)
        rentabilityText?.setText(getString(R.string.mygoals_hub_total_rentability,rentability))

        // A null hubText leaves the previous subtitle in place rather than clearing it.
        hubV0.hubText?.let {
            emptyStateSubTitleText?.setText(it)
        }

        val footerText = hubV0.hubFooter
        maxGoalFooterAlertText?.setText(footerText)

        rentabilityText?.contentDescription = getString(R.string.mygoals_acessibility_hub_value, rentability)

        // A new adapter is built on every render, so the list is fully replaced each time a state
        // arrives. The item click goes to onHubItemClickListener.
        goalsRecyclerView?.adapter = MyGoalsHubAdapter(
            hubV0.goals,
            this,
            ::onHubItemClickListener
        )
    }

    /**
     * Used only by the empty state. It fills the empty-state footer text and icon, while setData
     * fills the max-limit footer.
     */
    private fun setMaxLimitData(hubV0: MyGoalsHubV0) {
        headerView?.setTitleLarge(hubV0.hubTitle)

        hubV0.hubText?.let {
            emptyStateSubTitleText?.setText(it)
        }

        emptyStateFooterAlertText?.setText(hubV0.hubFooter)

        // A null icon keeps whatever icon the layout already had.
        hubV0.hubIconFooter?.let {
            emptyStateFooterAlertIcon?.setIcon(it)
        }
    }

    /**
     * Finishes the hub after starting the details screen, so going back from details does not
     * return to this instance.
     */
    private fun onHubItemClickListener(data: MyGoalsGoalV0) {
        analytics.sendEvent(MyGoalsHubAnalytics.getAccessGoalAction())
        val intent = Intent(this, MyGoalsDetailsActivity::class.java).apply {
            putExtra("extra_mygoals", data)
        }
        startActivity(intent)
        finish()
    }

    private fun showMaxLimitLayout() {
        createNewGoalButton?.gone()
        maxLimitGroup?.visible()
    }

    private fun showCreateButtonLayout() {
        maxLimitGroup?.gone()
        createNewGoalButton?.visible()
    }

    private fun showGoalsLayout() {
        emptyStateLayout?.gone()
        goalsGroup?.visible()
    }

    private fun showEmptyLayout() {
        goalsGroup?.gone()
        emptyStateLayout?.visible()
    }

    /**
     * Sends the back analytics event, then returns a fixed result code with no data intent before
     * finishing.
     */
    private fun finishWithResult() {
        analytics.sendEvent(MyGoalsHubAnalytics.getBackAction())
        setResult(102105109)
        finish()
    }

    private fun openRoute(params: HashMap<String, Any>?) {
        // Checked first, so once the route has opened, later states with a non-null map do not
        // navigate again. A null map leaves the flag false, so a later state can still open the
        // route. For example, an empty state with no modal followed by a goals state with a modal
        // opens the route once, on the second state.
        if (migrationRouteOpened) return
        params?.let {
            migrationRouteOpened = true
            externalRoutes.navigate(context = this, params = it)
        }
    }
}
