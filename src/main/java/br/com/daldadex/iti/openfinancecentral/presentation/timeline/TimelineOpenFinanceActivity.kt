/*
 * Builds the timeline screen. onCreate sets the layout with a slide-in transition, wires the
 * header, places two fragments into their frames and tracks the screen state. The header's left
 * icon goes through onBackPressed, so the back action is tracked the same way as the system back.
 * The right icon goes through navigateToHelp, which tracks the help action before it opens the
 * help route. The three tracker values are built once per activity instance and reused on every
 * track call.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.timeline

import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.analytics.OPBCentralScreenTracker
import br.com.daldadex.iti.openfinancecentral.presentation.base.OpenFinanceCentralBaseActivity
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.fragments.TimelineDefenseConsentsFragment
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.fragments.TimelineDefenseItemsFragment
import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import br.com.daldadex.iti.sdk.itiktxcore.extensions.addFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsHeading
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject

internal class TimelineOpenFinanceActivity : OpenFinanceCentralBaseActivity() {
    /**
     * Both views are resolved lazily on first access, so they must not be touched before
     * setContentView has run in onCreate.
     */
    private val headerView: ItiHeaderView by lazy { findViewById(R.id.opfc_header_timeline) }
    private val subtitleView: TextView by lazy { findViewById(R.id.opfc_tv_subtitle) }

    private val externalRoutes: OpenFinanceCentralExternalRoutes by inject()
    /**
     * The cast throws ClassCastException if provideAnalytics returns a different analytics type,
     * and it is only evaluated on first use.
     */
    private val analytics by lazy { provideAnalytics(this) as ItauAnalytics }

    private val screenState: State = OPBCentralScreenTracker.screenState()
    private val backAction: Action = OPBCentralScreenTracker.backAction()
    private val helpAction: Action = OPBCentralScreenTracker.helpAction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The enter transition is applied right after super.onCreate, before the layout is
        // inflated.
        overridePendingTransition(R.anim.opfc_slide_in_right, R.anim.opfc_slide_out_left)
        setContentView(R.layout.opfc_timeline_open_finance_activity)

        // The header must be set up after setContentView, because setupHeader is the first code to
        // force the lazy view lookups.
        setupHeader()
        addConsentsFragment()
        addItemsFragment()

        // Runs on every onCreate, so a recreated activity tracks the screen state again.
        analytics.track(screenState)
    }

    private fun setupHeader() {
        subtitleView.setAsHeading()

        headerView.apply {
            setIconLeftContentDescription(
                getString(R.string.opfc_timeline_defense_header_back_desc)
            )
            setIconRightContentDescription(
                getString(R.string.opfc_timeline_defense_header_help_desc)
            )
            setOnIconLeftClickListener { onBackPressed() }
            setOnIconRightClickListener { navigateToHelp() }
        }
    }

    /**
     * Tracking comes first so the help action is recorded even if starting the intent fails.
     */
    fun navigateToHelp() {
        analytics.track(helpAction)
        startActivity(externalRoutes.helpIntent(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The order is track, then finish through super, then the exit transition; the transition
        // call must follow super.onBackPressed to apply to the closing activity.
        analytics.track(backAction)
        super.onBackPressed()
        overridePendingTransition(R.anim.opfc_slide_in_left, R.anim.itimalia_slide_out_right)
    }

    /**
     * Each fragment gets its own frame id and a distinct tag, so the two can be looked up
     * separately.
     */
    private fun addConsentsFragment() {
        addFragment(
            TimelineDefenseConsentsFragment(),
            R.id.opfc_frame_timelineConsents,
            "timelineDefenseConsents"
        )
    }

    private fun addItemsFragment() {
        addFragment(
            TimelineDefenseItemsFragment(),
            R.id.opfc_frame_timelineItems,
            "timelineDefenseItems"
        )
    }

    companion object
}
