/*
 * Screen where the user types the refund reason. It reads the PixDTO from the intent, writes the
 * reason into it on confirm and sends it through RefundReasonViewModel. When refundState turns to
 * success, it opens the receipt with the result and closes itself. While loading, the confirm
 * button is disabled, and an error shows the error view.
 */
package br.com.daldadex.iti.pix.refund.presentation.reason

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import br.com.daldadex.iti.pix.refund.R
import br.com.daldadex.iti.pix.refund.domain.model.PixDTO
import br.com.daldadex.iti.pix.refund.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.refund.presentation.customviews.TotalRefundDialog
import br.com.daldadex.iti.pix.refund.presentation.input.EXTRA_PIX_DTO
import br.com.daldadex.iti.pix.refund.presentation.receipt.RefundReceiptActivity
import br.com.daldadex.iti.pix.refund.tracker.PixRefundTracker
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import com.elrerix.headerview.ItiHeaderView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/** The refund's reason: the user writes it and sends the refund; a total refund is confirmed first. */
class RefundReasonActivity : BaseInjectActivity() {

    private val viewModel: RefundReasonViewModel by viewModel()
    /**
     * Resolved lazily, with the analytics as the parameter that TrackerModule's factory
     * destructures; the cast throws if provideAnalytics returns another type.
     */
    private val tracker: PixRefundTracker by inject { parametersOf(provideAnalytics() as ItauAnalytics) }
    /**
     * Stays null when the intent lacks EXTRA_PIX_DTO, and then confirming does nothing.
     */
    private var pixDto: PixDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pix_refund_activity_refund_reason)
        pixDto = intent.getParcelableExtra(EXTRA_PIX_DTO)
        tracker.trackReasonView()

        findViewById<ItiHeaderView>(R.id.header_refund_reason).apply {
            setTitle(getString(R.string.pix_refund_reason_title))
            setOnIconLeftClickListener { onBackPressed() }
        }
        findViewById<Button>(R.id.btn_refund_confirm).setOnClickListener { onConfirmClicked() }
        observeRefund()
    }

    private fun onConfirmClicked() {
        val dto = pixDto ?: return
        // Written into the same object the receipt later gets, so it carries the text as typed at
        // the moment of the click.
        dto.reason = findViewById<EditText>(R.id.et_refund_reason).text.toString()
        // Refunding the whole amount, e.g. a value of 50 out of 50, asks for confirmation first;
        // 20 out of 50 is sent at once.
        if (dto.refundValue == dto.amount) {
            // The refund starts only from the dialog's confirm listener; closing the dialog any
            // other way sends nothing.
            TotalRefundDialog().apply { setConfirmListener { viewModel.refund(dto) } }
                .show(supportFragmentManager, TotalRefundDialog::class.java.simpleName)
        } else {
            viewModel.refund(dto)
        }
    }

    private fun observeRefund() {
        val button = findViewById<Button>(R.id.btn_refund_confirm)
        val error = findViewById<View>(R.id.tv_refund_error)
        viewModel.refundState.observe(this) { state ->
            button.isEnabled = state !is StateLoading
            error.visibility = if (state is StateError) View.VISIBLE else View.GONE
            if (state is StateSuccess) {
                // finish() drops this screen, so going back from the receipt does not return to
                // the reason form.
                startActivity(RefundReceiptActivity.newIntent(this, pixDto, state.data))
                finish()
            }
        }
    }
}
