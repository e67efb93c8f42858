/*
 * Shows a pending-analysis screen whose header has a blank left icon and a close button on the
 * right. Its view model and routes come from Koin, and its header and title views are looked up
 * lazily. On create it sets up the header, calls setSessionCheckEnabled(false), attaches an
 * accessibility listener to the title and reports the screen view. Closing reports an exit and
 * then leaves onboarding through the routes.
 */
package br.com.daldadex.iti.feature.ui.wayout.pendinganalysis

import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.attachAccessibilityListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import com.elrerix.headerview.IconInfo
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.inject

internal class PendingAnalysisActivity :
    BaseComponentCoreActivity(R.layout.ob_activity_pending_analysis),
    OnboardComponent {

    /**
     * Resolved by Koin on first access, not when the activity is constructed.
     */
    private val routes: OnboardExternalRoutes by inject()
    private val viewModel: PendingAnalysisViewModel by inject()

    /**
     * Lazy, so findViewById first runs in onCreate, after super.onCreate has run.
     */
    private val header by lazy { findViewById<ItiHeaderView>(R.id.pending_analysis_header) }
    private val title by lazy { findViewById<TextView>(R.id.tv_pending_analysis_title) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHeader()
        setSessionCheckEnabled(false)

        title.attachAccessibilityListener()
        viewModel.trackPendingAnalysisView()
    }

    private fun initHeader() {
        header.apply {
            // The close action tracks the exit first and then passes this activity to
            // exitOnboarding.
            setup(
                // Blank left icon that does nothing
                iconLeftInfo = IconInfo(
                    icon = emptyText(),
                    contentDescription = emptyText(),
                    action = {},
                    color = android.R.color.transparent
                ),
                titleLabel = getStringRes(R.string.ob_account_pending_analysis_screen_title),
                iconRightInfo = IconInfo(
                    icon = getStringRes(R.string.itimalia_icon_close),
                    contentDescription = getStringRes(R.string.ob_header_close_accessibility),
                    action = {
                        viewModel.trackPendingAnalysisExit()
                        routes.exitOnboarding(this@PendingAnalysisActivity)
                    },
                    color = R.color.black_dark_2A2A2A
                )
            )
            // Sets the left icon to empty text again after setup.
            setIconLeft(emptyText())
        }
    }
}
