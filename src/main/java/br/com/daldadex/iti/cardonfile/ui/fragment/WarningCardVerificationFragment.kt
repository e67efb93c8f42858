/*
 * Modal dialog in the card verification flow whose buttons report the user's choice to the hosting
 * context. onAttach casts that context to BaseCardVerificationContract, so a host that does not
 * implement it makes the cast throw. Proceed and cancel both dismiss the dialog before calling
 * onVerificationCancel or onVerificationError respectively. Close defers to the activity's
 * back-press handling.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment

import android.content.Context
import android.view.View
import android.widget.Button
import br.com.daldadex.iti.cardonfile.ui.fragment.contracts.BaseCardVerificationContract
import br.com.daldadex.iti.managecards.R
import com.daldadex.iti.features.cardonfile.helpers.CardOnFileModalFragment

class WarningCardVerificationFragment :
    CardOnFileModalFragment(R.layout.cof_fragment_warning_card_verification) {

    private lateinit var baseCardVerificationContract: BaseCardVerificationContract

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseCardVerificationContract = context as BaseCardVerificationContract
    }

    override fun setupButtons(view: View) {
        view.findViewById<Button>(R.id.cofBtClose)
            .setOnClickListener { onCloseClicked(it) }

        view.findViewById<Button>(R.id.btProceed)
            .setOnClickListener { onProceedClicked(it) }

        view.findViewById<Button>(R.id.btCancel)
            .setOnClickListener { onCancelClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        // Nothing happens if the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }

    private fun onProceedClicked(view: View) {
        dismiss()
        baseCardVerificationContract.onVerificationCancel()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        baseCardVerificationContract.onVerificationError()
    }

}
