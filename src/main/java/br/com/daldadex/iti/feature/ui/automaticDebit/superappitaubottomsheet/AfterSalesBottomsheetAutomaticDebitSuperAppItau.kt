/*
 * A bottom sheet that fills a shared automatic-debit layout with the super app title, description
 * and buttons. The sheet does not dismiss itself; each button hands this fragment to the matching
 * callback, which decides what to do.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit.superappitaubottomsheet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.feature.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.loanAftersales.R

/**
 * Asks for the bank's super app token before a bank account can be used: "access" leads to the app,
 * "not now" (and close) leave the sheet. Each action gets the sheet to dismiss it.
 */
class AfterSalesBottomsheetAutomaticDebitSuperAppItau(
    private val onNotNowButtonClick: (BaseBottomSheetDialogFragment) -> Unit,
    private val onAccessButtonClick: (BaseBottomSheetDialogFragment) -> Unit
) : BaseBottomSheetDialogFragment() {

    /**
     * The layout id is set in onCreate so that it is in place before the view exists and
     * onViewCreated looks up its children.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayoutId(R.layout.after_sales_automatic_debit_bottom_sheet)
    }

    /**
     * All texts are set here, so one layout serves several sheets with different copy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvAutomaticDebitBottomSheetTitle).setText(R.string.after_sales_automatic_debit_super_app_itau_title)
        view.findViewById<TextView>(R.id.tvAutomaticDebitBottomSheetDescription).setText(R.string.after_sales_automatic_debit_super_app_itau_description)
        // The primary button is the "access" action.
        view.findViewById<TextView>(R.id.btnAutomaticDebitBottomSheetPrimary).apply {
            setText(R.string.after_sales_automatic_debit_super_app_itau_access)
            setOnClickListener { onAccessButtonClick(this@AfterSalesBottomsheetAutomaticDebitSuperAppItau) }
        }
        // The secondary button gets the default secondary text and the "not now" callback.
        view.findViewById<TextView>(R.id.btnAutomaticDebitBottomSheetSecondary).apply {
            setText(R.string.after_sales_automatic_debit_bottom_sheet_default_secondary_button_text)
            setOnClickListener { onNotNowButtonClick(this@AfterSalesBottomsheetAutomaticDebitSuperAppItau) }
        }
        // Close has no callback of its own: it runs the same callback as "not now".
        view.findViewById<View>(R.id.btnAutomaticDebitBottomSheetClose).setOnClickListener {
            onNotNowButtonClick(this@AfterSalesBottomsheetAutomaticDebitSuperAppItau)
        }
    }
}
