/*
 * Shows the pending bank slip screen. onCreate records the open event, makes the title accessible,
 * then wires the header's left icon and the single button, and both of these just finish the
 * activity. Views are found lazily by id, so they are first touched only after super.onCreate.
 */
package br.com.daldadex.iti.deleteaccount.presentation.pendingbankslip

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject

class PendingBankSlipActivity :
    BaseComponentCoreActivity(R.layout.da_activity_pending_bankslips),
    DeleteAccountKoinComponent {

    private val tracker: DeleteAccountTracker by inject()

    private val header: ItiHeaderView by lazy { findViewById(R.id.header) }
    private val titleText: TextView by lazy { findViewById(R.id.tvPendingBankslipTitle) }
    private val pendingBankslipButton: Button by lazy { findViewById(R.id.btPendingBankslip) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is tracked before any view is touched, and again each time the activity is
        // recreated.
        tracker.trackBoletoCashinOpen()
        onSecondaryClick()
        setUpListeners()
    }

    /**
     * This only applies accessibility to the title and sets no click handling.
     */
    private fun onSecondaryClick() {
        titleText.applyAccessibility()
    }

    private fun setUpListeners() {
        header.setOnIconLeftClickListener { finish() }
        // The listener is registered through the AppDynamics callback, as in HasLoanActivity.
        InstrumentationCallbacks.setOnClickListenerCalled(pendingBankslipButton, View.OnClickListener {
            finish()

        })
    }
}
