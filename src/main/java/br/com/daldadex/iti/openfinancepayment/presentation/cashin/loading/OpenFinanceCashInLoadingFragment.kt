/*
 * Shows a confirmation loading layout whose title can come from the fragment arguments. It also
 * offers helpers that wrap plain callbacks as LoadingState listeners. The helpers ignore the state
 * they receive, so callers decide which helper to use for error and which for success.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.openfinancepayment.databinding.OpfpCashInConfirmationLoadingBinding
import br.com.daldadex.iti.openfinancepayment.presentation.base.BaseFragment
import com.daldadex.ids.components.utils.LoadingState

internal class OpenFinanceCashInLoadingFragment : BaseFragment() {

    private var binding: OpfpCashInConfirmationLoadingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpfpCashInConfirmationLoadingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no IDL_LOADING_TITLE argument, the layout keeps its default title.
        arguments?.getString(IDL_LOADING_TITLE, null)
            ?.run { binding?.loading?.setLoadingTitle(this) }
    }

    fun onLoadingError(onError: () -> Unit): (LoadingState) -> Unit = {
        onError()
    }

    fun onLoadingSuccess(onSuccess: () -> Unit): (LoadingState) -> Unit = {
        onSuccess()
    }

    companion object {
        /**
         * Argument key read in onViewCreated for the loading title; callers put a string under it.
         */
        const val IDL_LOADING_TITLE = "IDL_LOADING_TITLE"
    }

}
