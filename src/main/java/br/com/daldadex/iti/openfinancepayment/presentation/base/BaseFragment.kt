/*
 * Base fragment that sends every system back press to navigateUp, which subclasses may override
 * and which by default pops the navigation back stack; a view cache is emptied whenever the view
 * is destroyed.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.openfinancepayment.di.OpenFinancePaymentFeatureComponent

open class BaseFragment : Fragment(), OpenFinancePaymentFeatureComponent {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateUp()
        }
    }

    open fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed and a recreated view adds it afresh.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private fun clearViewCache() {
        viewCache.clear()
    }
}
