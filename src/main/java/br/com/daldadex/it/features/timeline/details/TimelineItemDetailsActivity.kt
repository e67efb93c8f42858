package br.com.daldadex.it.features.timeline.details

import android.view.View
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog
import javax.inject.Inject

/**
 * The host of a timeline item's details (TimelineModularizationRouterImpl opens it with the
 * item's details and receipt): its details fragments put the help buttons on it.
 */
class TimelineItemDetailsActivity : BaseActivity(R.layout.activity_timeline_item_details) {

    @Inject
    lateinit var timelineScreenshotDialog: TimelineScreenshotDialog

    /** Shows (or hides) the screen's help button, which runs [onClick]. */
    fun setHelpButton(visible: Boolean, onClick: () -> Unit) =
        showButton(findViewById(R.id.timelineItemDetailsHelp), visible, onClick)

    /** Shows (or hides) the help button in the screen's header, which runs [onClick]. */
    fun setHasHelpButtonHeader(visible: Boolean, onClick: () -> Unit) =
        showButton(findViewById(R.id.timelineItemDetailsHelpHeader), visible, onClick)

    private fun showButton(button: View, visible: Boolean, onClick: () -> Unit) {
        button.visibility = if (visible) View.VISIBLE else View.GONE
        button.setOnClickListener { onClick() }
    }
}
