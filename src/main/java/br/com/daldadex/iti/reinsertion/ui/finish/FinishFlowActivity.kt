/*
 * The final screen of the flow has two exits, and both log a tracker event and then finish this
 * activity. Back, through the header's first icon or the system back, opens the home route and
 * sets result code 505. The go-home button opens the external home intent in a fresh task. The
 * activity is its own click listener and dispatches on the clicked view's id.
 */
package br.com.daldadex.iti.reinsertion.ui.finish

import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.finish.FinishFlowTracker
import br.com.daldadex.iti.reinsertion.routes.external.ReinsertionExternalRoutes
import br.com.daldadex.iti.reinsertion.routes.local.ReinsertionRoutes
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import com.daldadex.ids.components.IdsActionButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class FinishFlowActivity : BaseReinsertionCoreActivity(R.layout.activity_finish_flow),
    View.OnClickListener {

    private val navigationHeader: IdsNavigationHeader by lazy { findViewById(R.id.ids_navigation_header_finish_flow) }
    private val goToHomeButton: IdsActionButton by lazy { findViewById(R.id.ids_action_button_finish_flow_go_to_home) }

    /**
     * The tracker is resolved with this activity passed as its Koin parameter.
     */
    private val tracker: FinishFlowTracker by inject { parametersOf(this) }
    private val routes: ReinsertionRoutes by inject()
    private val externalRoutes: ReinsertionExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupHeader()
        tracker.trackScreenView()
    }

    override fun onBackPressed() {
        startActivity(routes.getHomeIntent(this))
        // The result is set before finish so that a caller that used startActivityForResult
        // receives 505.
        setResult(505)
        finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The header's first icon is wired to this listener in setupHeader, and clicks with
            // this id take the back path.
            R.id.actionButton1 -> onBackButtonClicked()
            R.id.ids_action_button_finish_flow_go_to_home -> navigateHome()
        }
    }

    private fun setupHeader() {
        navigationHeader.setFirstIconClick(this)
        goToHomeButton.setOnClickListener(this)
    }

    private fun onBackButtonClicked() {
        tracker.trackBackButton()
        // Reusing onBackPressed makes the button and the system back lead to the same home route
        // and result.
        onBackPressed()
    }

    private fun navigateHome() {
        tracker.trackGoHome()
        startActivity(
            externalRoutes.homeIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }
}
