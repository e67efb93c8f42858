/*
 * Shows a help sheet that lists three tips built from string resources, with a back control that
 * closes it. The layout is set in onCreate. In onViewCreated, an analytics event goes out through
 * the tracker passed to the constructor; then the views are bound, the list is filled, the titles
 * get accessibility treatment and the close handler is wired. Unlike the open-loan sheet, it
 * reports nothing to a listener.
 */
package br.com.daldadex.iti.feature.features.openloan.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.analytics.LoanAnalytics
import br.com.daldadex.iti.feature.customviews.bottomsheet.LoanOriginationBaseBottomSheetDialogFragment
import br.com.daldadex.iti.feature.features.openloan.bottomsheet.adapter.LoanOriginationOpenLoanHelpAdapter
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyTitleAccessibility
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.ititextviewicon.ItiTextViewIcon

class LoanOriginationOpenLoanHelpBottomSheetDialog(
    private val tracker: LoanAnalytics
) : LoanOriginationBaseBottomSheetDialogFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var tvDialogOpenLoanHelpTitleSectionTwo: TextView
    private lateinit var btnClose: ItiTextViewIcon
    private lateinit var tvDialogOpenLoanHelpTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.loan_origination_open_loan_help_bottom_sheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation and before binding, so a recreated view records the
        // event again.
        tracker.marAbertoAjudaPropostaNegada()
        // This must come before the setup calls below, which read the lateinit fields it assigns.
        // It assigns them only while a dialog exists.
        bindViews(view)
        setupRecyclerView()
        setupTitles()
        InstrumentationCallbacks.setOnClickListenerCalled(btnClose) { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun setupTitles() {
      tvDialogOpenLoanHelpTitle.applyTitleAccessibility()
      tvDialogOpenLoanHelpTitleSectionTwo.applyTitleAccessibility()
    }

    private fun setupRecyclerView() {
        // A LinearLayoutManager given only a context lays items out vertically, one tip per row.
        recyclerView.layoutManager = LinearLayoutManager(dialog?.context)
        // A new adapter and a new tip list are built each time the view is set up.
        val adapter = LoanOriginationOpenLoanHelpAdapter(buildHelpTips())
        recyclerView.adapter = adapter
    }

    fun bindViews(view: View) {
        if (dialog != null) {
            recyclerView = view.findViewById(R.id.rvHelpTips)
            btnClose = view.findViewById(R.id.tvOpenLoanHelpBottomSheetBack)
            tvDialogOpenLoanHelpTitle = view.findViewById(R.id.tvDialogOpenLoanHelpTitle)
            tvDialogOpenLoanHelpTitleSectionTwo = view.findViewById(R.id.tvDialogOpenLoanHelpTitleSectionTwo)
        }
    }

    /**
     * Reads resources through getString, which needs the fragment attached to a context, as it is
     * during onViewCreated. The tips come in a fixed order: tip_1, tip_2, tip_3. Each model
     * receives the same string in both of its arguments.
     */
    private fun buildHelpTips(): List<LoanOriginationOpenLoanHelpAdapter.HelpTipsModel> {
        val tipsList = mutableListOf<LoanOriginationOpenLoanHelpAdapter.HelpTipsModel>()

        tipsList.add(
            LoanOriginationOpenLoanHelpAdapter.HelpTipsModel(
                getString(R.string.loan_origination_open_loan_help_section_2_dialog_tip_1),
                getString(R.string.loan_origination_open_loan_help_section_2_dialog_tip_1)
            )
        )
        tipsList.add(
            LoanOriginationOpenLoanHelpAdapter.HelpTipsModel(
                getString(R.string.loan_origination_open_loan_help_section_2_dialog_tip_2),
                getString(R.string.loan_origination_open_loan_help_section_2_dialog_tip_2)
            )
        )
        tipsList.add(
            LoanOriginationOpenLoanHelpAdapter.HelpTipsModel(
                getString(R.string.loan_origination_open_loan_help_section_2_dialog_tip_3),
                getString(R.string.loan_origination_open_loan_help_section_2_dialog_tip_3)
            )
        )
        return tipsList
    }
}
