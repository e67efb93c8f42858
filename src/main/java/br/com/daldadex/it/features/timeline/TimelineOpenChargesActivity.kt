/*
 * Shows the open charges list as the only tab of a pager, and the tab bar takes its tabs from that
 * pager.
 */
package br.com.daldadex.it.features.timeline

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/** The open charges: their list (TimelineChargesListFragment) in a tab. */
class TimelineOpenChargesActivity : BaseActivity(R.layout.activity_timeline_open_charges, true), TimelineAdobeTracker {

    @Inject
    lateinit var viewModel: TimelineViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = findViewById<ViewPager>(R.id.vpTimelineOpenCharges)
        pager.adapter = TimelineOpenChargesAdapter(
            supportFragmentManager,
            linkedMapOf(getString(R.string.timeline_open_charges) to TimelineChargesListFragment())
        )
        findViewById<TabLayout>(R.id.tlTimelineOpenCharges).setupWithViewPager(pager)
        // pageName isn't overridden, so this tracks the state "timeline".
        trackScreenView()
    }
}
