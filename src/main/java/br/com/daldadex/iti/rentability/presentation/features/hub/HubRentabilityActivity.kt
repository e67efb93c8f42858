/*
 * Shows the rentability hub screen. onCreate subscribes to the view model's state, wires the two
 * buttons and then asks the view model to fetch. A success fills the header, title, formatted
 * total income and projection, and builds the monthly pager. An error hands the mapped error to
 * rentabilityError, whose result either closes the screen or fetches again. Each button, and the
 * FAQ icon, tracks an analytics action before it navigates.
 */
package br.com.daldadex.iti.rentability.presentation.features.hub

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.rentability.analytics.RentabilityHubAnalytics
import br.com.daldadex.iti.rentability.di.RentabilityKoinComponent
import br.com.daldadex.iti.rentability.domain.vo.HubRentabilityVO
import br.com.daldadex.iti.rentability.navigation.RentabilityError
import br.com.daldadex.iti.rentability.navigation.openAddMoneyMain
import br.com.daldadex.iti.rentability.navigation.openAttendanceFaq
import br.com.daldadex.iti.rentability.navigation.openRentabilitySimulator
import br.com.daldadex.iti.rentability.presentation.customviews.hub.HubTaxInfoBottomSheet
import br.com.daldadex.iti.rentability.presentation.customviews.hub.MonthlyHeaderPager
import br.com.daldadex.iti.rentability.presentation.extensions.backIconInfo
import br.com.daldadex.iti.rentability.presentation.extensions.helpIconInfo
import br.com.daldadex.iti.rentability.presentation.extensions.registerErrorResult
import br.com.daldadex.iti.rentability.presentation.extensions.setupHeader
import br.com.daldadex.iti.rentability.utils.StateError
import br.com.daldadex.iti.rentability.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The rentability hub: total income, the month-by-month yields and the ways on to the simulator and
 * to putting money in.
 */
class HubRentabilityActivity :
    BaseComponentCoreActivity(R.layout.activity_hub_rentability), RentabilityKoinComponent {

    private val viewModel: RentabilityViewModel by viewModel()
    private val rentabilityError: RentabilityError by inject()
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) }

    /**
     * Each view is found on first access rather than at construction, when the activity has no
     * views yet.
     */
    private val header: ItiHeaderView by lazy { findViewById(R.id.rentability_hub_header) }
    private val txtTitle: TextView by lazy { findViewById(R.id.rentability_hub_txt_title) }
    private val txtTotalIncome: TextView by lazy { findViewById(R.id.rentability_hub_txt_total_income) }
    private val txtProjection: TextView by lazy { findViewById(R.id.rentability_hub_txt_projection) }
    private val monthlyHeader: MonthlyHeaderPager by lazy { findViewById(R.id.rentability_hub_monthly_header) }
    private val monthlyPager: ViewPager2 by lazy { findViewById(R.id.rentability_hub_monthly_pager) }
    private val btnSimulator: ItiButton by lazy { findViewById(R.id.rentability_hub_btn_simulator) }
    private val btnPutMoney: ItiButton by lazy { findViewById(R.id.rentability_hub_btn_put_money) }

    /**
     * Created at construction, before onCreate runs. Its close callback finishes the screen, and
     * retry calls fetchRentability again, whose new state reaches the same observer set up in
     * onCreate.
     */
    private val errorLauncher = registerErrorResult(
        close = { finish() },
        retry = { viewModel.fetchRentability() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only success and error act; any other state is ignored.
        viewModel.getState().observe(this) { state ->
            when (state) {
                is StateSuccess -> showRentability(state.data)
                is StateError -> rentabilityError.launchError(
                    errorLauncher,
                    rentabilityError.toHandleError(this, state.error)
                )
                else -> Unit
            }
        }
        btnSimulator.setOnClickListener {
            analytics.track(RentabilityHubAnalytics.getSimulatorAction())
            openRentabilitySimulator()
        }
        btnPutMoney.setOnClickListener {
            analytics.track(RentabilityHubAnalytics.getPutMoneyAction())
            openAddMoneyMain()
        }
        // Runs on every onCreate, so a recreated activity fetches again.
        viewModel.fetchRentability()
    }

    /**
     * Tracks the automatic-yield state on each success before filling the screen; the header's
     * help icon opens the FAQ with the hub's keyword.
     */
    private fun showRentability(hub: HubRentabilityVO) {
        analytics.track(RentabilityHubAnalytics.getAutomaticYieldState())
        header.setupHeader(
            title = hub.titleHub,
            iconLeft = { backIconInfo { onBackPressed() } },
            iconRight = {
                helpIconInfo {
                    analytics.track(RentabilityHubAnalytics.getFaqAction())
                    openAttendanceFaq(hub.faqKeyword)
                }
            }
        )
        txtTitle.text = hub.titleHub
        // totalIncome arrives from the mapper as the raw number and is turned into currency text
        // only here.
        txtTotalIncome.text = hub.totalIncome.formatCurrency()
        txtProjection.text = hub.projectionMessage
        // With no monthly incomes, the pager adapter, the header items and the tax sheet callback
        // are never set, so that section stays as the layout defines it.
        if (hub.monthlyIncomes.isNotEmpty()) {
            // The adapter's callback opens the tax bottom sheet built from the whole hub,
            // registered in the fragment manager under TAX_INFO_TAG.
            monthlyPager.adapter = HubRentabilityMonthlyAdapter(analytics, hub.monthlyIncomes) {
                HubTaxInfoBottomSheet(hub, analytics).show(supportFragmentManager, TAX_INFO_TAG)
            }
            // The header gets its analytics and items before it is bound to the pager, which by
            // then already has its adapter.
            monthlyHeader.setAnalytics(analytics)
            monthlyHeader.setItemList(hub.monthlyIncomes)
            monthlyHeader.setViewPager(monthlyPager)
        }
    }

    companion object {
        const val TAX_INFO_TAG = "HubTaxInfoBottomSheet"
    }
}
