/*
 * Builds the create flow's bank step from a view model that the other steps share. Each change to
 * the search text goes to the view model's filter. The list is redrawn from the bank state flow,
 * and checking an item stores that bank and enables continue. Continue either returns to the
 * revision or follows the revision action, depending on the edit flag the step was opened with.
 */
package br.com.daldadex.iti.portability.presentation.feature.bank

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilitySelectBankAnalytics
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.presentation.extensions.disableButton
import br.com.daldadex.iti.portability.presentation.extensions.enableButton
import br.com.daldadex.iti.portability.presentation.extensions.navigateTo
import br.com.daldadex.iti.portability.presentation.extensions.setupNavHeader
import br.com.daldadex.iti.portability.presentation.feature.bank.state.BankUiState
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel
import br.com.daldadex.iti.portability.utils.SalaryPortabilityTextWatcherListener
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.daldadex.ids.components.selectorList.IdsSelectorList
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The bank step of the create flow, which the company name step and the revision open: the banks
 * of the start data filtered by the search text; the chosen one goes into the request.
 */
class SalaryPortabilitySelectBankFragment :
    BaseComponentCoreFragment(R.layout.salary_portability_fragment_select_bank),
    SalaryPortabilityKoinComponent {

    /**
     * Koin's sharedViewModel takes the instance from the activity, so a bank selected here stays
     * in the view model the activity's other steps use.
     */
    private val viewModel: SalaryPortabilityCreateViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no IS_EDIT_FLOW key, the step runs as new data, not edit.
        val isEditFlow = arguments?.getBoolean("IS_EDIT_FLOW", false) ?: false
        // Null while the fragment has no activity; each track call below is then skipped.
        val analytics = activity?.itauAnalytics()
        val header = view.findViewById<IdsNavigationHeader>(R.id.salary_portability_fragment_select_bank_navigationHeader)
        val search = view.findViewById<IdsInputTextField>(R.id.salary_portability_fragment_select_bank_search)
        val banks = view.findViewById<IdsSelectorList>(R.id.salary_portability_fragment_select_bank_selectorList)
        val continueButton = view.findViewById<IdsMainButton>(R.id.salary_portability_fragment_select_bank_continue)

        header.setupNavHeader()
        header.setTitleLarge(getString(R.string.salary_portability_select_bank_header_title))
        // The back icon tracks its event first, then goes back the same way the system back does.
        header.setOnBackClick {
            analytics?.track(SalaryPortabilitySelectBankAnalytics.backBankAction())
            activity?.onBackPressed()
        }
        // Continue starts disabled in both flows, and only a checked item enables it.
        continueButton.disableButton()
        // Only afterTextChanged is overridden, so each edit filters again with the whole current
        // text.
        search.addTextChangedListener(object : SalaryPortabilityTextWatcherListener {
            override fun afterTextChanged(s: Editable) {
                viewModel.getFilterBankList(s.toString())
            }
        })
        // Unchecking does nothing: the stored bank and the enabled button stay as they are.
        banks.setOnItemCheckedChangeListener { position, isChecked ->
            if (isChecked) {
                // getItem reads the list's current items, which the latest filter result has set.
                viewModel.selectBank(banks.getItem(position))
                continueButton.enableButton()
            }
        }
        continueButton.setOnClickListener {
            analytics?.track(SalaryPortabilitySelectBankAnalytics.continueBankAction())
            // In edit flow this pops back. Otherwise the id goes through the reachable check,
            // which ignores a second tap once the step has already left.
            findNavController().navigateTo(isEditFlow, R.id.salaryPortability_selectBank_to_revision)
        }
        // Collection runs only while the view is at least STARTED and stops with the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.bankStateFlow.collect { state ->
                when (state) {
                    is BankUiState.Success -> {
                        // The list is emptied before each result is set, so the shown banks are
                        // only those of this Success.
                        banks.clearItems()
                        banks.setItems(state.bankList)
                    }
                    // The list empties, but an earlier checked bank and an enabled continue are
                    // left unchanged.
                    BankUiState.BankNotFound -> banks.clearItems()
                    BankUiState.Idle -> Unit
                }
            }
        }
        // The screen event is sent once per view creation, then the list is asked for with a null
        // filter, before any text.
        analytics?.track(SalaryPortabilitySelectBankAnalytics.salaryBankState())
        viewModel.getFilterBankList(null)
    }
}
