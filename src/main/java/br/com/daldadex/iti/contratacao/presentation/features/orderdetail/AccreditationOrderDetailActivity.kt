/*
 * Shows one order's details by reading merchant and order ids from the launching intent, handing
 * them to the view model and rendering each state its LiveData emits. In onCreate the header is
 * set up, the merchant id goes into the session, the observer is attached and only then does the
 * fetch start. The progress view shows only while loading, and success fills four text views.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationStatusOrderData
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import com.elrerix.headerview.ItiHeaderView
import org.koin.androidx.viewmodel.ext.android.viewModel

/** One order of "my orders" ("MERCHANT_ID", "ORDER_ID"): its number, date, delivery address and payment. */
class AccreditationOrderDetailActivity : AppCompatActivity(R.layout.activity_accreditation_order_detail),
    AccreditationKoinComponent {

    private val viewModel: AccreditationOrderDetailViewModel by viewModel()
    /**
     * A missing extra yields an empty string, which is still sent to the session and the fetch.
     */
    private val merchantId: String by lazy { intent.getStringExtra("MERCHANT_ID").orEmpty() }
    private val orderId: String by lazy { intent.getStringExtra("ORDER_ID").orEmpty() }
    /**
     * These lazy lookups must first run after super.onCreate, which inflates the layout given to
     * the constructor.
     */
    private val loading: View by lazy { findViewById(R.id.pb_accreditation_order_detail) }
    private val orderNumber: AppCompatTextView by lazy { findViewById(R.id.tv_accreditation_order_detail_number) }
    private val orderDate: AppCompatTextView by lazy { findViewById(R.id.tv_accreditation_order_detail_date) }
    private val address: AppCompatTextView by lazy { findViewById(R.id.tv_accreditation_order_detail_address) }
    private val payment: AppCompatTextView by lazy { findViewById(R.id.tv_accreditation_order_detail_payment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ItiHeaderView>(R.id.header_accreditation_order_detail).run {
            setTitle(getString(R.string.accreditation_order_detail_title))
            setOnIconLeftClickListener { finish() }
        }
        viewModel.startSession(merchantId)
        viewModel.state.observe(this) { state ->
            loading.visibility = if (state is StateLoading) View.VISIBLE else View.GONE
            when (state) {
                is StateSuccess -> show(state.data)
                is StateError -> orderNumber.setText(R.string.accreditation_error_generic_title)
                else -> Unit
            }
        }
        // This runs on every onCreate, so a recreated activity fetches again even though the view
        // model survives.
        viewModel.fetchOrderStatus(merchantId, orderId)
    }

    private fun show(order: AccreditationStatusOrderData) {
        orderNumber.text = getString(R.string.accreditation_my_orders_order, order.orderNumber)
        orderDate.text = order.orderData
        address.text = order.shippingAddress
        payment.text = order.paymentDetails.amountPaid
    }
}
