/*
 * Screen that loads a contract file's HTML, using the file name from its intent, and shows it in a
 * web view. The observed state shows a shimmer while Loading and the web view only on Success.
 * Errors open error screens whose retry reloads the same file and whose other action goes back.
 * Loading starts at the end of onCreate, after the observer is registered.
 */
package br.com.daldadex.iti.creditcard.features.contractconditions.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.databinding.ActivityContractConditionsBinding
import br.com.daldadex.iti.creditcard.features.contractconditions.presentation.ContractConditionsViewModel
import br.com.daldadex.iti.creditcard.features.contractconditions.tracker.ContractConditionsTracker
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Shows a contract file (HTML the server gives by file name) in a web view.
 */
class ContractConditionsActivity : BaseActivity() {

    private val binding by lazy { ActivityContractConditionsBinding.inflate(layoutInflater) }
    private val viewModel: ContractConditionsViewModel by viewModel()
    private val tracker: ContractConditionsTracker by inject()

    /**
     * Read once from the intent. A missing extra gives an empty name, and that empty name is still
     * sent to the view model.
     */
    private val fileName: String by lazy { intent.getStringExtra(FILE_NAME_KEY).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Tracks the screen view each time onCreate runs, including on re-creation.
        tracker.trackDebitContract()
        binding.headerConditions.setOnBackClick { onBackPressed() }
        // The view model outlives configuration changes, so after a rotation this observer first
        // gets the last state and loadFile below then fetches again.
        viewModel.state.observe(this) { state ->
            binding.shimmerConditions.root.visibility = if (state is State.Loading) View.VISIBLE else View.GONE
            // Both views are hidden on NetworkError and Error, so neither a stale page nor the
            // shimmer stays behind the error screen.
            binding.wvConditions.visibility = if (state is State.Success) View.VISIBLE else View.GONE
            when (state) {
                is State.Success -> binding.wvConditions.loadDataWithBaseURL(null, state.data, MIME_TYPE, ENCODING, null)
                is State.NetworkError -> ScreenError.showNetworkError(this, this, ::loadFile, ::onBackPressed)
                is State.Error -> ScreenError.showGenericError(this, this, ::loadFile, ::onBackPressed)
                else -> Unit
            }
        }
        // Starts the first load. The same method is the retry action of both error screens.
        loadFile()
    }

    private fun loadFile() = viewModel.loadHtmlFile(fileName)

    companion object {
        // Key that createIntent writes and fileName reads; the two must match.
        private const val FILE_NAME_KEY = "fileName"
        // The web view receives the HTML as text/html in UTF-8, with no base URL and no history
        // URL.
        private const val MIME_TYPE = "text/html"
        private const val ENCODING = "UTF-8"

        // Builds the intent carrying the name of the file the screen will load.
        fun createIntent(context: Context, fileName: String): Intent =
            Intent(context, ContractConditionsActivity::class.java).putExtra(FILE_NAME_KEY, fileName)
    }
}
