/*
 * Shows an automatic debit benefits screen. onCreate records a screen view, then wires the
 * navigation header's back action. That action records a click before using the default back
 * handling.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityAutomaticDebitBenefitsBinding
import br.com.daldadex.iti.creditcard.features.automaticdebit.tracker.AutomaticDebitTrackerNew
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.core.component.inject

class AutomaticDebitBenefitsActivity : BaseActivity() {

    /**
     * Inflating and calling setContentView happen on the first read of binding. The screen only
     * gets its layout because setupHeader reads binding, so removing that call would leave it
     * blank.
     */
    private val binding by lazy { ActivityAutomaticDebitBenefitsBinding.inflate(layoutInflater).apply { setContentView(root) } }

    private val tracker by inject<AutomaticDebitTrackerNew>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackScreen(screenName = "VantagensDebitoAutomaticoFatura")

        setupHeader()
    }

    private fun setupHeader(): IdsNavigationHeader {
        return binding.header.apply {
            setOnBackClick {
                tracker.trackClick(screen = "VantagensDebitoAutomaticoFatura", name = "BtnVoltar")
                onBackPressed()
            }
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, AutomaticDebitBenefitsActivity::class.java)
    }
}
