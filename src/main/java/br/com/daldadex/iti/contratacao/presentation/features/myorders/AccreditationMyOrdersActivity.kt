/*
 * Shows a merchant's list of orders and sends each tapped order to a detail or payment-request
 * screen. The merchant id comes from the launching intent; onCreate asks the view model to load
 * orders for it and saves it in SessionHelper. A coroutine collects the view model's orders state
 * and switches between a loader, the list and an error screen. The error screen's result comes
 * back through resultLauncher, which can retry the load, close, or navigate elsewhere. Analytics
 * events are sent on every resume, on back presses and on order taps.
 */
package br.com.daldadex.iti.contratacao.presentation.features.myorders

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.MyOrdersAnalytics
import br.com.daldadex.iti.contratacao.data.dto.response.PaymentStatusType
import br.com.daldadex.iti.contratacao.data.dto.response.PaymentType
import br.com.daldadex.iti.contratacao.data.remote.toErrorTypeCode
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.navigateToOrderDetail
import br.com.daldadex.iti.contratacao.navigation.navigateToOrderRequestedActivity
import br.com.daldadex.iti.contratacao.navigation.navigateToAccreditationSoldWonDetailsActivity
import br.com.daldadex.iti.contratacao.navigation.showErrorWithCode
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorParams
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult.Action.CLOSE
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult.Action.PRIMARY
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult.Action.SECONDARY
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.model.MerchantOrderViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.configureHeader
import br.com.daldadex.iti.contratacao.utils.backIcon
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * DEPRECATED: The flow will be kept only until the new one is available in the backend
 */
@Deprecated(message = "The flow will be kept only until the new one is available in the backend")
class AccreditationMyOrdersActivity :
    AccreditationBaseActivity(R.layout.activity_accreditation_my_orders), AccreditationKoinComponent {

    /**
     * The view model exposes the orders state flow collected below, and getMerchantOrders triggers
     * a load both on start and on retry.
     */
    private val viewModel: AccreditationMyOrdersViewModel by viewModel()
    private val analytics: ItauAnalytics by lazy { getItauAnalytics() as ItauAnalytics }

    private val headerView: ItiHeaderView by lazy { findViewById<View>(R.id.iti_header_accreditation_my_orders) as ItiHeaderView }
    private val ordersList: RecyclerView by lazy { findViewById<View>(R.id.rv_accreditation_orders) as RecyclerView }
    private val loadingContainer: FrameLayout by lazy { findViewById<View>(R.id.pb_accreditation_my_orders) as FrameLayout }
    private val sessionHelper = SessionHelper

    /**
     * Lazy, so the intent is read only after the activity is attached; a missing extra becomes an
     * empty string rather than null.
     */
    private val merchantId by lazy {
        intent.getStringExtra(MERCHANT_ID) ?: ""
    }

    /**
     * This is a property initializer, so it registers during construction, before the STARTED
     * state that registerForActivityResult requires. A null result makes a null-to-null pair,
     * which falls to the else branch and acts as a back press.
     */
    private val resultLauncher: ActivityResultLauncher<AccreditationErrorParams> =
        registerForActivityResult(AccreditationErrorResultContract()) { result ->
            when (result?.errorIdentifier to result?.action) {
                ERROR_MY_ORDERS_TRY_AGAIN to PRIMARY -> viewModel.getMerchantOrders(merchantId)
                ERROR_MY_ORDERS_TRY_AGAIN to CLOSE -> finish()
                // Clears the SessionHelper state before opening the sold/won details screen.
                MY_ORDERS_ORDER_CANCELLED_TRY_AGAIN to SECONDARY -> {
                    SessionHelper.clear()
                    navigateToAccreditationSoldWonDetailsActivity()
                }
                // These three combinations do nothing and leave the user on the list instead of
                // reaching the else branch.
                MY_ORDERS_ORDER_CANCELLED_TRY_AGAIN to CLOSE,
                MY_ORDERS_ORDER_CANCELLED to SECONDARY,
                MY_ORDERS_ORDER_CANCELLED to CLOSE -> Unit
                else -> onBackPressed()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // merchantId is never null, so this block always runs; without the extra, the empty string
        // is passed to both calls.
        merchantId?.let {
            viewModel.getMerchantOrders(it)
            sessionHelper.saveMerchantId(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so a screen view is sent again each time the user returns from a
        // detail or error screen.
        analytics.track(MyOrdersAnalytics.screenViewEvent())
    }

    override fun onBackPressed() {
        // The event is tracked after super has handled the back press, which may already have
        // finished the activity.
        super.onBackPressed()
        analytics.track(MyOrdersAnalytics.backClickEvent())
    }

    private fun setupViews() {
        setupHeader()
        collectOrdersState()
    }

    private fun setupHeader() {
        headerView.configureHeader(
            getString(R.string.accreditation_my_orders_header),
            {
                backIcon(onClick = this@AccreditationMyOrdersActivity::onBackPressed)
            }
        )
    }

    private fun collectOrdersState() {
        // launchWhenCreated suspends collection while the lifecycle is below CREATED and cancels
        // it on destroy; each emitted state is applied in full.
        lifecycleScope.launchWhenCreated {
            viewModel.orders.collect { applyState(it) }
        }
    }

    private fun applyState(state: AccreditationState<List<MerchantOrderViewData>>) {
        // Both Initial and Loading show the loader. Error opens the error screen under
        // ERROR_MY_ORDERS_TRY_AGAIN, so PRIMARY retries the load and CLOSE finishes this activity.
        when (state) {
            is StateInitial -> setLoading(true)
            is StateLoading -> setLoading(true)
            is StateSuccess -> setupOrders(state.data)
            is StateError -> showErrorWithCode(
                resultLauncher,
                ERROR_MY_ORDERS_TRY_AGAIN,
                state.failure.toErrorTypeCode()
            )
        }
    }

    private fun setupOrders(orders: List<MerchantOrderViewData>) {
        setLoading(false)
        // A new adapter is built on each success, so the whole list is replaced; the position
        // passed to the click callback goes to analytics.
        ordersList.adapter = AccreditationOrderAdapter(orders) { order, position ->
            analytics.track(MyOrdersAnalytics.orderClickEvent(position))
            // Routing works like this: a card order goes to the detail screen, a PIX order that is
            // PENDING, EXPIRED or CANCELLED goes to the order-requested screen with true, and a
            // PIX order with any other status goes to the detail screen.
            if (order.paymentType != PaymentType.PIX) navigateToOrderDetail(merchantId, order.orderId)
            else {
                when (order.paymentStatus) {
                    PaymentStatusType.CANCELLED,
                    PaymentStatusType.EXPIRED,
                    PaymentStatusType.PENDING -> {
                        navigateToOrderRequestedActivity(order.orderId, true, merchantId)
                    }

                    else -> navigateToOrderDetail(merchantId, order.orderId)
                }
            }
        }
    }

    /**
     * Loader and list are always shown exclusively of each other.
     */
    private fun setLoading(loading: Boolean) {
        loadingContainer.setVisible(loading)
        ordersList.setVisible(!loading)
    }

    /**
     * MERCHANT_ID is the intent extra key; the other constants are matched against the error
     * result's errorIdentifier.
     */
    companion object {
        private const val MERCHANT_ID = "MERCHANT_ID"
        private const val ERROR_MY_ORDERS_TRY_AGAIN = "ERROR_MY_ORDERS_TRY_AGAIN"
        private const val MY_ORDERS_ORDER_CANCELLED_TRY_AGAIN = "MY_ORDERS_ORDER_CANCELLED_TRY_AGAIN"
        private const val MY_ORDERS_ORDER_CANCELLED = "MY_ORDERS_ORDER_CANCELLED"
    }
}
