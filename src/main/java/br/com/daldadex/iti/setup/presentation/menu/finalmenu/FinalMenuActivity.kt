/*
 * Runs the closing step of the setup flow as a timed sequence of dialogs. It tracks the screen and
 * picks the product with the smallest weight from productsSetup. Inside a lifecycle-bound
 * coroutine it then shows a matching loading dialog followed by a success dialog, each held for a
 * set time before being dismissed. The dialogs appear one after another because each step awaits
 * its duration before the next begins, and the activity then reports RESULT_OK and closes.
 */
package br.com.daldadex.iti.setup.presentation.menu.finalmenu

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isTablet
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.databinding.ActivityFinalMenuBinding
import br.com.daldadex.iti.setup.domain.common.model.ProductsSetupEnum
import br.com.daldadex.iti.setup.presentation.base.BaseSetupActivity
import br.com.daldadex.iti.setup.presentation.common.loading.SetupLoadingDialog
import br.com.daldadex.iti.setup.presentation.common.loading.SetupLoadingType
import br.com.daldadex.iti.setup.presentation.menu.finalmenu.analytics.FinalMenuAnalytics
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class FinalMenuActivity : BaseSetupActivity() {
    private val binding by lazy { ActivityFinalMenuBinding.inflate(layoutInflater) }
    private val analytics: FinalMenuAnalytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        openFinalScreen()
    }

    private fun openFinalScreen() {
        analytics.trackScreen()
        // The coroutine is tied to the activity lifecycle, so if the activity is destroyed
        // mid-sequence, the remaining dialogs, setResult and finish are not reached.
        lifecycleScope.launch {
            when (findLowestPriorityProduct()) {
                is ProductsSetupEnum.AccountCard -> {
                    showLoadingDialog(getString(R.string.title_loading_account_card_final_setup))
                }

                is ProductsSetupEnum.HubCashIn -> {
                    showLoadingDialog(getString(R.string.title_loading_cash_in_final_setup))
                }

                is ProductsSetupEnum.Pix -> {
                    showLoadingDialog(getString(R.string.title_loading_pix_final_setup))
                }

                // No product selected: show the generic completion message
                null -> {
                    showLoadingDialog(getString(R.string.title_loading_complete_setup_final_setup))
                }

                // Other products go straight to the success dialog
                else -> Unit
            }
            // Runs after whichever branch matched, so the success dialog appears in every case,
            // and right away for products without their own message.
            showSuccessDialog()
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Lowest priority means smallest weight: with weights 3 and 1, the weight-1 product is
     * returned. Ties keep the first in list order, and a null or empty list gives null.
     */
    private fun findLowestPriorityProduct(): ProductsSetupEnum? {
        val productsList =  productsSetup.products?.minByOrNull { it.weight }
        return productsList
    }

    private suspend fun showLoadingDialog(message: String) {
        val setupLoading = SetupLoadingDialog(this).also {
            it.setup(
                message = message,
                type = SetupLoadingType.Loading
            )
        }
        setupLoading.awaitDuration(duration = duration())
        setupLoading.dismiss()
    }

    private suspend fun showSuccessDialog() {
        val setupLoading = SetupLoadingDialog(this).also {
            it.setup(
                message = getString(R.string.title_success_generic_final_setup),
                type = SetupLoadingType.Success
            )
        }
        setupLoading.awaitDuration(duration = duration())
        setupLoading.dismiss()
    }

    /**
     * Each dialog stays visible for 4000 ms on tablets and 3000 ms otherwise.
     */
    private fun duration() = if (isTablet()) {
        FINAL_MENU_DURATION_ON_TABLET
    } else {
        FINAL_MENU_DURATION
    }

    companion object {
        private const val FINAL_MENU_DURATION = 3000L
        private const val FINAL_MENU_DURATION_ON_TABLET = 4000L
    }
}
