/*
 * Shows a bottom sheet that cannot be cancelled, which offers to go to sales or keep the account
 * and reports the choice to an AcquiringListener. onCreate sets the layout and blocks cancelling.
 * onViewCreated stores the root view, then wires up accessibility and the click handlers. The four
 * view fields are lazy lookups on that stored root, so they may only be read after onViewCreated
 * has assigned it. Each button closes the dialog first and then calls its listener method, while
 * the arrow icon only closes it.
 */
package br.com.daldadex.iti.deleteaccount.presentation.acquiring

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.deleteaccount.util.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyIconAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyTitleAccessibility
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

class AcquiringDeleteAccountDialog(private val listener: AcquiringListener) :
    BaseBottomSheetDialogFragment(), DeleteAccountKoinComponent {

    /**
     * Assigned in onViewCreated; reading any lazy view before then throws, because this field is
     * still uninitialized.
     */
    private lateinit var rootView: View

    private val tvIconArrowDown by lazy {
        rootView.findViewById<TextView>(R.id.tvIconArrowDown)
    }

    private val tvTitleSalesReceive by lazy {
        rootView.findViewById<TextView>(R.id.tvTitleSalesReceive)
    }

    private val btnGoToSales by lazy {
        rootView.findViewById<Button>(R.id.btnGoToSales)
    }

    private val btKeepAccount by lazy {
        rootView.findViewById<Button>(R.id.btKeepAccount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.da_dialog_acquiring_delete_account)
        // Back presses and outside taps do not close the sheet, so only the click handlers below
        // can dismiss it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        setupAccessibility()
        setupCloseListener()
        setupButtonListeners()
    }

    private fun setupCloseListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(tvIconArrowDown) { dismiss() }
    }

    private fun setupButtonListeners() {
        InstrumentationCallbacks.setOnClickListenerCalled(btnGoToSales) {
            dismiss()
            listener.onGoToSalesClick()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(btKeepAccount) {
            dismiss()
            listener.onKeepAccountClick()
        }
    }

    private fun setupAccessibility() {
        tvIconArrowDown.applyIconAccessibility()
        tvTitleSalesReceive.applyTitleAccessibility()
    }
}
