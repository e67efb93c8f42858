/*
 * Shows the smart home's "how it works" bottom sheet: the content layout is set on create, and its
 * close button dismisses the sheet.
 */
package br.com.daldadex.iti.feature.features.smarthome.ui

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.feature.customviews.bottomsheet.LoanOriginationBaseBottomSheetDialogFragment
import br.com.daldadex.iti.loanOrigination.R

/** The smart home's "how it works" sheet: its explanation and a button that closes it. */
class LoanOriginationHowItWorkBottomSheetDialog : LoanOriginationBaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the view exists, so the layout is in place by onViewCreated.
        setContentLayout(R.layout.loan_origination_how_it_work_bottom_sheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button only dismisses; no result is passed back.
        view.findViewById<View>(R.id.btHowItWorkClose).setOnClickListener { dismiss() }
    }
}
