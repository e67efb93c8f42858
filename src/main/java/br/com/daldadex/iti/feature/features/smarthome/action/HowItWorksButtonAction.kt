/*
 * Declares a Beagle action that, when executed, shows a bottom sheet dialog using the fragment
 * manager found from the root view's context.
 */
package br.com.daldadex.iti.feature.features.smarthome.action

import br.com.daldadex.iti.feature.features.smarthome.ui.LoanOriginationHowItWorkBottomSheetDialog
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView
import com.elrerix.core.extensions.findFragmentManager
import android.view.View

@RegisterAction(
    "HowItWorksButtonAction"
    
)
data class HowItWorksButtonAction(
    val description: String,
    override var analytics: ActionAnalyticsConfig?
): AnalyticsAction {
    override fun execute(rootView: RootView, origin: View) {
        // When no fragment manager is found, the safe call skips the block and no dialog is shown.
        rootView.context.findFragmentManager()?.let {
            LoanOriginationHowItWorkBottomSheetDialog().show(it, description)
        }
    }
}
