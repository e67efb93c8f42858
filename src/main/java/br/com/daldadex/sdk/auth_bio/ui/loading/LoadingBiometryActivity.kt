/*
 * Shows a loading screen while the logging configuration is fetched, then opens the screen picked
 * by ORIGIN_SCREEN. onCreate applies the theme and layout, puts a loading fragment in the
 * container, and then observes logEvent before asking the view model for the configuration. Both
 * handled outcomes set the client's logging flag before navigating, so the next screen opens only
 * after logging is decided.
 */
package br.com.daldadex.sdk.auth_bio.ui.loading

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import br.com.daldadex.sdk.auth_bio.R
import br.com.daldadex.sdk.auth_bio.builder.BioFaceClient
import br.com.daldadex.sdk.auth_bio.databinding.LoadingDialogBinding
import br.com.daldadex.sdk.auth_bio.ui.BiometricIdsAppCompatActivity
import br.com.daldadex.sdk.auth_bio.ui.biometry.events.LogEvents
import br.com.daldadex.sdk.auth_bio.ui.biometry.setup.PrepareBiometricsActivity
import br.com.daldadex.sdk.auth_bio.ui.biometry.setup.PrepareBiometricsViewModel
import br.com.daldadex.sdk.auth_bio.ui.start.BiometricLetsStartActivity
import br.com.daldadex.sdk.auth_bio.ui.tips.BiometryTipsActivity
import br.com.daldadex.sdk.auth_bio.ui.transaction.BiometryTransactionActivity
import br.com.daldadex.sdk.auth_bio.utils.extension.newActivity
import com.daldadex.ids.templates.IdsLoadingFragment

class LoadingBiometryActivity : BiometricIdsAppCompatActivity() {

    companion object {
        const val SCREEN_HIGH_RISK = 1
        const val SCREEN_START = 2
        const val SCREEN_TIPS = 3
        const val SCREEN_PREPARATION = 4
        /**
         * Shared mutable value held by the companion rather than by an instance, and read only
         * when the log result arrives.
         */
        var ORIGIN_SCREEN: Int = 0
    }

    private val binding: LoadingDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialogBinding.inflate(layoutInflater)
    }

    private val prepareBiometricsViewModel: PrepareBiometricsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView, and the lazy binding is first read there, so the
        // layout inflates with idsTheme applied.
        setTheme(idsTheme)
        setContentView(binding.root)
        configLoadingScreen()
        setObservables()
    }

    private fun configLoadingScreen() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val builder = IdsLoadingFragment.Builder()
        builder.addStep("")
        val loadingFragment = builder.build()
        transaction.replace(R.id.fragment_container, loadingFragment)
        transaction.commit()
    }

    private fun setObservables() {
        // Events other than Error and Success do nothing, so the loading screen stays shown. Error
        // turns logs off rather than keeping the current setting.
        prepareBiometricsViewModel.logEvent.observe(this) { event ->
            if (event == LogEvents.Error) {
                turnLogsOnOff(false)
                goToScreen(ORIGIN_SCREEN)
            } else if (event is LogEvents.Success) {
                turnLogsOnOff(event.enableLogs)
                goToScreen(ORIGIN_SCREEN)
            }
        }
        // Starts the fetch whose outcome the observer above handles.
        prepareBiometricsViewModel.getLogsConfiguration()
    }

    private fun turnLogsOnOff(turnLogs: Boolean) {
        BioFaceClient.setLogsEnabled(turnLogs)
    }

    private fun goToScreen(screen: Int) {
        when(screen) {
            SCREEN_HIGH_RISK -> {
                newActivity(BiometryTransactionActivity::class.java)
            }
            SCREEN_START -> {
                newActivity(BiometricLetsStartActivity::class.java)
            }
            SCREEN_TIPS -> {
                newActivity(BiometryTipsActivity::class.java)
            }
            else -> {
                // Covers SCREEN_PREPARATION and any unmatched value, including the default 0, so
                // an unset origin leads to the preparation screen.
                newActivity(PrepareBiometricsActivity::class.java)
            }
        }
    }

    // Back navigation is ignored while loading
    override fun onBackPressed() {}

}
