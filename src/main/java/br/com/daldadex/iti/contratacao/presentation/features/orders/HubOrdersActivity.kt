/*
 * Shows a merchant's list of orders. On creation it sets up the header, starts collecting the view
 * model's order state and asks the view model to load orders. Each state is rendered as a loading
 * spinner, a filled list or an error screen opened through a result contract. The error screen's
 * answer decides whether to reload, close, or restart the offer flow. Tapping an order opens
 * either the order details or, for some PIX statuses, the pending PIX screen, passing the merchant
 * id read from the intent.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orders

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.backAnalytics
import br.com.daldadex.iti.contratacao.analytics.orderClickAnalytics
import br.com.daldadex.iti.contratacao.analytics.ordersScreenAnalytics
import br.com.daldadex.iti.contratacao.data.remote.toErrorTypeCode
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.navigateToHubOrderDetails
import br.com.daldadex.iti.contratacao.navigation.navigateToMachineOfferActivity
import br.com.daldadex.iti.contratacao.navigation.navigateToPendingPix
import br.com.daldadex.iti.contratacao.navigation.showErrorWithCode
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult.Action
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.model.OrderStatus
import br.com.daldadex.iti.contratacao.presentation.model.OrderViewData
import br.com.daldadex.iti.contratacao.presentation.model.PaymentMethod
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.configureHeader
import br.com.daldadex.iti.contratacao.utils.backIcon
import br.com.daldadex.iti.sdk.analytics.core.provideItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

import com.elrerix.headerview.ItiHeaderView

import kotlinx.coroutines.flow.collect

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HubOrdersActivity : AccreditationBaseActivity(R.layout.activity_accreditation_my_orders), AccreditationKoinComponent {

    private val viewModel by viewModel<HubOrdersViewModel>()
    private val analytics by lazy { provideItiAnalytics(this) as ItauAnalytics }

    private val headerView by lazy { findViewById<View>(R.id.iti_header_accreditation_my_orders) as ItiHeaderView }
    private val ordersList by lazy { findViewById<View>(R.id.rv_accreditation_orders) as RecyclerView }
    private val loadingView by lazy { findViewById<View>(R.id.pb_accreditation_my_orders) as FrameLayout }
    /**
     * A missing extra becomes an empty string, so the navigation calls still get a non-null id.
     */
    private val merchantId by lazy { intent.getStringExtra("MERCHANT_ID").orEmpty() }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. The result is matched on the pair of identifier and action. A
     * null result becomes (null, null) and falls through to the else branch.
     */
    private val errorResultLauncher = registerForActivityResult(AccreditationErrorResultContract()) { result ->
        when (result?.errorIdentifier to result?.action) {
            Pair("ERROR_ORDERS_TRY_AGAIN", Action.PRIMARY) -> { viewModel.loadOrders() }
            Pair("ERROR_ORDERS_TRY_AGAIN", Action.CLOSE) -> { finish() }
            // Retrying a cancelled order first clears the session, then restarts at the machine
            // offer screen.
            Pair("ORDER_CANCELLED_TRY_AGAIN", Action.SECONDARY) -> {
                SessionHelper.clear()
                navigateToMachineOfferActivity()
            }
            // The remaining cancelled-order actions only dismiss the error screen
            Pair("ORDER_CANCELLED_TRY_AGAIN", Action.CLOSE) -> { }
            Pair("ORDER_CANCELLED", Action.SECONDARY) -> { }
            Pair("ORDER_CANCELLED", Action.CLOSE) -> { }
            else -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
        // Collection was already launched in setupViews, so the states produced by this load reach
        // renderState.
        viewModel.loadOrders()
        analytics.track(ordersScreenAnalytics())
    }

    /**
     * The header's back icon and the launcher's fallback branch both call this method, so those
     * exits are tracked as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        analytics.track(backAnalytics())
    }

    private fun setupViews() {
        setupHeaderView()
        observeOrdersState()
    }

    private fun setupHeaderView() {
        headerView.configureHeader(
            title = getString(R.string.accreditation_my_orders_header),
            rightActions = {
                backIcon(onClick = ::onBackPressed)
            }
        )
    }

    private fun observeOrdersState() {
        // launchWhenCreated ties the collection to the activity's lifecycle scope, so it ends when
        // the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.ordersState.collect { state ->
                renderState(state)
            }
        }
    }

    /**
     * The initial and loading states both show the spinner. An error opens the error screen
     * labelled ERROR_ORDERS_TRY_AGAIN; the launcher's primary action reloads and its close action
     * finishes.
     */
    private fun renderState(state: AccreditationState<List<OrderViewData>>) {
        when (state) {
            is StateInitial -> showLoading(true)
            is StateLoading -> showLoading(true)
            is StateSuccess -> setupOrders(state.data)
            is StateError -> showErrorWithCode(
                launcher = errorResultLauncher,
                label = ERROR_ORDERS_TRY_AGAIN,
                errorTypeCode = state.failure.toErrorTypeCode()
            )
        }
    }

    private fun setupOrders(list: List<OrderViewData>) {
        showLoading(false)

        // The adapter is rebuilt on every success state. The click's second argument is ignored.
        ordersList.adapter = HubOrderAdapter(list) { order, _ ->
            analytics.track(orderClickAnalytics(order.status))
            // For example, a non-PIX order always opens details. A PIX order in PENDING_PAYMENT
            // opens the pending PIX screen, and a PIX order in any status not listed opens
            // details.
            if (order.paymentType != PaymentMethod.PIX) navigateToHubOrderDetails(merchantId, order.orderId)
            else when (order.status) {
                OrderStatus.EXPIRED_PAYMENT,
                OrderStatus.PENDING_PAYMENT,
                OrderStatus.PAYMENT_CANCELLED -> { navigateToPendingPix(merchantId, order.orderId, true) }
                else -> navigateToHubOrderDetails(merchantId, order.orderId)
            }
        }
    }

    /**
     * The spinner and the list are never visible at the same time.
     */
    private fun showLoading(show: Boolean) {
        loadingView.setVisible(show)
        ordersList.setVisible(!show)
    }

    companion object {

        /**
         * This must match the identifier in the launcher's when. Otherwise the retry and close
         * actions fall through to onBackPressed.
         */
        private const val ERROR_ORDERS_TRY_AGAIN = "ERROR_ORDERS_TRY_AGAIN"
    }
}
