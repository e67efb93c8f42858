package br.com.daldadex.iti.cardonfile.ui.activity

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.cardonfile.base.CardOnFileBaseViewBindingFragment
import br.com.daldadex.iti.cardonfile.ui.fragment.contracts.BaseCardVerificationContract

/**
 * A step of the card verification shown inside the register card screen, which implements
 * [BaseCardVerificationContract]: the step wires its buttons and puts the screen reader on its title.
 */
abstract class BaseVerificationFragment<ViewBindingType : ViewBinding> :
    CardOnFileBaseViewBindingFragment<ViewBindingType>() {

    abstract fun bindClickListeners()

    abstract fun requestAccessibilityTitleFocus()

    fun verificationContract(): BaseCardVerificationContract = requireActivity() as BaseCardVerificationContract

    fun runOnUiThread(action: () -> Unit) {
        activity?.runOnUiThread(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        requestAccessibilityTitleFocus()
    }
}
