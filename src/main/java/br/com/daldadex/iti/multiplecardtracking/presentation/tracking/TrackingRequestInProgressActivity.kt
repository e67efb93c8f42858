/*
 * Shows a screen saying a tracking request is still in progress, filling the title, subtitle and
 * image from a RequestInProgressBO taken from the launching intent. On creation it first logs a
 * page-state analytics event, then binds the content, the close click and the close button's
 * accessibility text. Both the close button and back press go through openHome; the close path
 * logs a close action first.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.extension.getResourceFromAttr
import br.com.daldadex.iti.multiplecard.presentation.base.MultipleCardComponent
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.multiplecardtracking.analytics.getCloseAction
import br.com.daldadex.iti.multiplecardtracking.analytics.getPageState
import br.com.daldadex.iti.multiplecardtracking.domain.entity.RequestInProgressBO
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsText
import org.koin.core.component.inject

/**
 * The layout given to the constructor is inflated during super.onCreate, so the lazy view lookups
 * below must only be read after that call.
 */
internal class TrackingRequestInProgressActivity : AppCompatActivity(R.layout.multiple_activity_request_progress),
    MultipleCardComponent {
    private val titleView: IdsText by lazy {
        findViewById<View>(R.id.it_request_progress_title) as IdsText
    }

    private val subtitleView: IdsText by lazy {
        findViewById<View>(R.id.it_request_progress_subtitle) as IdsText
    }

    private val imageView: AppCompatImageView by lazy {
        findViewById<View>(R.id.iv_request_progress_image) as AppCompatImageView
    }

    private val closeButton: IdsIconButton by lazy {
        findViewById<View>(R.id.iib_request_progress_close) as IdsIconButton
    }

    private val routes: MultipleCardExternalRoutes by inject()

    private val analytics: ItauAnalytics by lazy {
        // The cast throws ClassCastException on first use if provideAnalytics returns a different
        // analytics type.
        this.provideAnalytics() as ItauAnalytics
    }

    // Falls back to a default object when the intent carries no valid extra
    private val requestInProgress: RequestInProgressBO by lazy {
        intent.extras?.get("request_progress_object") as? RequestInProgressBO
            ?: RequestInProgressBO(true)
    }

    /**
     * Replaces the default back handling without calling super, so back always goes to the card
     * home.
     */
    override fun onBackPressed() {
        openHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(getPageState())
        bindContent()
        bindClick()
        bindCloseDescription()
    }

    private fun bindContent() {
        titleView.text = requestInProgress.title
        subtitleView.text = requestInProgress.subtitle
        imageView.setImageResource(getResourceFromAttr(requestInProgress.imageResName))
    }

    private fun bindClick() {
        // The method reference fits View.OnClickListener's one View parameter, which is why
        // onCloseClicked takes a view it never reads.
        closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        analytics.track(getCloseAction())
        openHome()
    }

    private fun bindCloseDescription() {
        closeButton.contentDescription = getString(R.string.multiple_request_progress_close_button_description)
    }

    private fun openHome() {
        // CLEAR_TASK together with NEW_TASK empties the current task before home starts, so back
        // from home cannot return to this screen.
        startActivity(routes.openCardHome(this).setFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK))
        finish()
    }
}
