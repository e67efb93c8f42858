/*
 * Renders every state from one field, persistenceOperation. It shows shimmers while loading, a
 * busy primary button while saving, fills the inputs when the operation is Nothing, and finishes
 * after a successful post. The primary button opens a confirmation sheet, and that sheet's own
 * primary button dismisses it and sends both inputs to save. load runs on every onCreate.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.creditprofile.common.ui.BaseActivity
import br.com.daldadex.iti.creditprofile.databinding.ActivityUpdateIncomeBinding
import br.com.daldadex.iti.creditprofile.databinding.UpdateIncomeActionSheetBinding
import br.com.daldadex.iti.creditprofile.features.updateincome.presentation.PersistenceOperation
import br.com.daldadex.iti.creditprofile.features.updateincome.presentation.UpdateIncomeViewModel
import br.com.daldadex.iti.creditprofile.features.updateincome.presentation.UpdateIncomeViewState
import com.daldadex.ids.components.IdsActionSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's monthly income and desired credit limit: shown once loaded, saved after the user
 * confirms them; a saved change closes the screen.
 */
class UpdateIncomeActivity : BaseActivity() {

    /**
     * lazy, so the binding is built on first use in onCreate, once layoutInflater is ready.
     */
    private val binding by lazy { ActivityUpdateIncomeBinding.inflate(layoutInflater) }
    private val viewModel: UpdateIncomeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.updateIncomeNavigationHeader.setOnBackClick { onBackPressed() }
        binding.fixedButton.setPrimaryButtonOnClickListener { showConfirmation() }
        viewModel.viewState.observe(this) { render(it) }
        // Called on every onCreate, so a recreated activity fetches again even though the view
        // model and its last state survive.
        viewModel.load()
    }

    private fun render(state: UpdateIncomeViewState) = with(binding) {
        // Only LoadingFromBackend swaps the scroll for the two shimmers; every other operation
        // shows the content.
        val loading = state.persistenceOperation == PersistenceOperation.LoadingFromBackend
        updateIncomeFirstShimmer.visibility = if (loading) View.VISIBLE else View.GONE
        updateIncomeSecondShimmer.visibility = if (loading) View.VISIBLE else View.GONE
        scroll.visibility = if (loading) View.GONE else View.VISIBLE
        // The button shows as busy only while SavingToBackend and is reset by any other state.
        fixedButton.setLoadingPrimaryButton(state.persistenceOperation == PersistenceOperation.SavingToBackend)
        when (state.persistenceOperation) {
            // The inputs are written only for Nothing. States during a save or after an error
            // leave what the user typed untouched.
            PersistenceOperation.Nothing -> {
                updateIncomeMonthlyIncomeInput.setValue(state.monthlyIncome)
                updateIncomeMonthlyIncomeDesiredCreditLimit.setValue(state.proposedCreditLimit)
            }
            PersistenceOperation.SuccessfulPost -> finish()
            else -> Unit
        }
    }

    private fun showConfirmation() {
        val sheetBinding = UpdateIncomeActionSheetBinding.inflate(layoutInflater)
        val sheet = IdsActionSheet(this, sheetBinding.root)
        sheet.setFooterStyle(IdsActionSheet.FooterStyle.Sided)
        // getFixedButtonLayout may return null, and then the sheet has no confirm action.
        sheet.getFixedButtonLayout()?.setPrimaryButtonOnClickListener {
            sheet.dismiss()
            // Both inputs are read when the user confirms, not when the sheet opens. Each one is
            // converted from its decimal value to Double.
            viewModel.save(
                binding.updateIncomeMonthlyIncomeInput.getDecimalValue().toDouble(),
                binding.updateIncomeMonthlyIncomeDesiredCreditLimit.getDecimalValue().toDouble()
            )
        }
        sheet.show()
    }

    companion object {
        private const val FLOW_ORIGIN_EXTRA = "FLOW_ORIGIN_EXTRA"

        fun createIntent(context: Context, flowOrigin: String): Intent =
            Intent(context, UpdateIncomeActivity::class.java).putExtra(FLOW_ORIGIN_EXTRA, flowOrigin)
    }
}
