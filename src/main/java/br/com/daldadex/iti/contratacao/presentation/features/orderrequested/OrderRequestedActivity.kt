/*
 * Shows the payment of a machine order that has just been requested and lets the user cancel it.
 * Two collectors run in the lifecycle scope. One fills the Pix code and amount from the payment
 * details state; the other closes the screen when cancellation succeeds and shows a toast when it
 * fails. The details are requested last, with the merchant and order ids from the intent.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.presentation.model.PaymentDetails
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The machine order just requested ("MERCHANT_ID", "ORDER_ID", "MY_ORDERS_FLOW"): its payment (Pix code,
 * amount, status); its button cancels the order.
 */
class OrderRequestedActivity : AppCompatActivity(R.layout.activity_order_requested), AccreditationKoinComponent {

    private val viewModel: OrderRequestedViewModel by viewModel()
    /**
     * A missing extra becomes an empty string, which is still sent to the view model as it is.
     */
    private val merchantId: String by lazy { intent.getStringExtra("MERCHANT_ID").orEmpty() }
    private val orderId: String by lazy { intent.getStringExtra("ORDER_ID").orEmpty() }
    private val loading: View by lazy { findViewById(R.id.pb_order_requested) }
    private val pixCode: AppCompatTextView by lazy { findViewById(R.id.tv_order_requested_pix_code) }
    private val amount: AppCompatTextView by lazy { findViewById(R.id.tv_order_requested_amount) }
    private val cancelButton: ItiButton by lazy { findViewById(R.id.bt_order_requested_cancel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ItiHeaderView>(R.id.header_order_requested).run {
            setTitle(getString(R.string.accreditation_order_requested_title))
            setOnIconLeftClickListener { finish() }
        }
        cancelButton.setOnClickListener { viewModel.cancelOrder(merchantId, orderId) }
        lifecycleScope.launchWhenCreated {
            viewModel.paymentDetailsState.collect { state ->
                loading.visibility = if (state is StateLoading) View.VISIBLE else View.GONE
                // Only a success touches the texts; an error leaves them as they were and only
                // hides the loading view.
                if (state is StateSuccess) show(state.data)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.cancelState.collect { state ->
                if (state is StateSuccess) finish()
                // The toast uses the generic error title as its message.
                if (state is StateError) Toast.makeText(this@OrderRequestedActivity, R.string.accreditation_error_generic_title, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.syncClientSituationOrderDetails(merchantId, orderId)
    }

    /**
     * Null details, or a null field, empty the matching text rather than keep its old value.
     */
    private fun show(details: PaymentDetails?) {
        pixCode.text = details?.pixCode
        amount.text = details?.amountPaid
    }
}
