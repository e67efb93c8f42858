/*
 * Shows a machine order that is waiting for its Pix payment. A collector swaps a shimmer for the
 * content while loading and, on success, puts the order's QR code in the copy card; on error it
 * writes the generic error title instead. Only the order id from the intent is sent for the
 * lookup.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.presentation.model.OrderRequestedViewData
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import kotlinx.coroutines.flow.collect

/**
 * The machine order waiting for its Pix payment ("MERCHANT_ID", "ORDER_ID", "MY_ORDERS_FLOW"): shows the
 * order's Pix code to copy (a toast tells it was copied); back closes it.
 */
class PixPendingActivity : AppCompatActivity(R.layout.activity_pix_pending), AccreditationKoinComponent {

    /**
     * The view model and each view are made on first use by the initializer passed to lazy, so
     * nothing is created before onCreate first touches it.
     */
    private val viewModel: PixPendingViewModel by lazy(
        PixPendingActivityCreateViewModel(this, null, null, PixPendingActivityCreateViewModelOwner(this), null)
    )
    private val headerView by lazy(PixPendingActivityFindHeaderView(this, R.id.header_pix_pending))
    private val titleView by lazy(PixPendingActivityFindTextView(this, R.id.tv_pix_pending_title))
    private val shimmer by lazy(PixPendingActivityFindShimmerFrameLayout(this, R.id.shimmer_pix_pending))
    private val content by lazy(PixPendingActivityFindConstraintLayout(this, R.id.cl_pix_pending_content))
    private val pixCodeCard by lazy(PixPendingActivityFindPixCodeCardView(this, R.id.cv_pix_pending_code))
    private val toast by lazy(PixPendingActivityFindCustomToastView(this, R.id.toast_pix_pending))
    /**
     * A missing extra becomes an empty id, which is still sent.
     */
    private val orderId: String by lazy { intent.getStringExtra("ORDER_ID").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headerView.setTitle(getString(R.string.accreditation_pix_pending_title))
        headerView.setOnIconLeftClickListener { finish() }
        // Every copy event from the card shows the toast.
        pixCodeCard.setOnCopyCode { toast.show() }
        lifecycleScope.launchWhenCreated {
            viewModel.orderRequestedStateFlow.collect { state ->
                val isLoading = state is StateLoading
                // Shimmer and content are never shown together: loading shows only the shimmer,
                // and any other state shows only the content.
                shimmer.visibility = if (isLoading) View.VISIBLE else View.GONE
                content.visibility = if (isLoading) View.GONE else View.VISIBLE
                // An error keeps the content visible but puts the generic error title in place of
                // the description text.
                when (state) {
                    is StateSuccess -> show(state.data)
                    is StateError -> titleView.setText(R.string.accreditation_error_generic_title)
                    else -> Unit
                }
            }
        }
        viewModel.syncClientSituationOrderDetails(orderId)
    }

    /**
     * A null order or a null QR code gives the card an empty code.
     */
    private fun show(order: OrderRequestedViewData?) {
        titleView.setText(R.string.accreditation_pix_pending_description)
        pixCodeCard.setPixCode(order?.qrCode.orEmpty())
    }
}
