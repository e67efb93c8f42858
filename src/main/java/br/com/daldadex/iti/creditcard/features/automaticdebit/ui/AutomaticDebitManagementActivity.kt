package br.com.daldadex.iti.creditcard.features.automaticdebit.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.databinding.ActivityAutomaticDebitManagementBinding
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitDetailViewState
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitDisableViewState
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitManagementViewModel
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitDetailResponse
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows whether the invoice is paid by automatic debit; turns it off, or opens its setup.
 */
class AutomaticDebitManagementActivity : BaseActivity() {

    private val binding by lazy { ActivityAutomaticDebitManagementBinding.inflate(layoutInflater) }
    private val viewModel: AutomaticDebitManagementViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.header.setOnBackClick { onBackPressed() }
        lifecycleScope.launch {
            viewModel.detailState.collect { state ->
                binding.loading.visibility = if (state is AutomaticDebitDetailViewState.OnLoading) View.VISIBLE else View.GONE
                when (state) {
                    is AutomaticDebitDetailViewState.OnSuccess -> render(state.automaticDebitDetailResponse)
                    is AutomaticDebitDetailViewState.OnNetworkError -> ScreenError.showNetworkError(this@AutomaticDebitManagementActivity, this@AutomaticDebitManagementActivity, ::load, ::finish)
                    is AutomaticDebitDetailViewState.OnError -> ScreenError.showGenericError(this@AutomaticDebitManagementActivity, this@AutomaticDebitManagementActivity, ::load, ::finish)
                    else -> Unit
                }
            }
        }
        lifecycleScope.launch {
            viewModel.disableState.collect { state ->
                when (state) {
                    is AutomaticDebitDisableViewState.OnSuccess -> load()
                    is AutomaticDebitDisableViewState.OnNetworkError -> ScreenError.showNetworkError(this@AutomaticDebitManagementActivity, this@AutomaticDebitManagementActivity, { viewModel.disable() }, {})
                    is AutomaticDebitDisableViewState.OnError -> ScreenError.showGenericError(this@AutomaticDebitManagementActivity, this@AutomaticDebitManagementActivity, { viewModel.disable() }, {})
                    else -> Unit
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        viewModel.loadDetail()
    }

    private fun render(detail: AutomaticDebitDetailResponse) {
        binding.statusText.text = getString(
            if (detail.isEnable) R.string.automatic_debit_management_enabled else R.string.automatic_debit_management_disabled
        )
        binding.dueDayText.text = getString(R.string.automatic_debit_management_due_day, detail.dueDay)
        binding.actionButton.setText(
            getString(if (detail.isEnable) R.string.automatic_debit_management_disable else R.string.automatic_debit_management_enable)
        )
        binding.actionButton.setOnClickListener {
            if (detail.isEnable) viewModel.disable()
            else startActivity(AutomaticDebitSetupCardActivity.createIntent(this))
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AutomaticDebitManagementActivity::class.java)

        fun getManagementIntent(activity: Activity): Intent = createIntent(activity)
    }
}
