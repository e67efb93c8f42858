/*
 * Shows a card presentation screen. After the base setup, it recolors the status bar with the
 * primary action color and tracks a presentation event. It then wires the header back icon and the
 * primary button and sets accessibility descriptions. The back icon tracks an exit event and
 * finishes. The button opens CardAdvantagesActivity, tagged with the presentation origin flow.
 */
package br.com.daldadex.iti.multiplecard.presentation.cardpresentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.exitModel
import br.com.daldadex.iti.multiplecard.analytics.presentationModel
import br.com.daldadex.iti.multiplecard.applyStatusBar
import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageOrigenFlow
import br.com.daldadex.iti.multiplecard.presentation.advantages.CardAdvantagesActivity
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.resolveColorAttribute
import br.com.daldadex.iti.sdk.analytics.core.analyticsProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityOf
import com.daldadex.ids.components.IdsMainButton
import com.elrerix.headerview.ItiHeaderView

class CardPresentationActivity : BaseInjectActivity(R.layout.activity_card_presentation) {

    companion object

    /**
     * Views resolve lazily on first use, so they must not be read before the layout is set.
     */
    private val headerView: ItiHeaderView by lazy { findViewById(R.id.card_presentation_header) }
    private val titleContainer: LinearLayoutCompat by lazy { findViewById(R.id.card_presentation_title) }
    private val primaryButton: IdsMainButton by lazy { findViewById(R.id.btn_primary_button) }
    private val analytics: ItauAnalytics by lazy { analyticsProvider() as ItauAnalytics }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overrides the status bar color set by the base onCreate, so it must come after
        // super.onCreate.
        window.applyStatusBar(
            resolveColorAttribute(
                titleContainer.context,
                R.attr.ids_color_action_primary_base
            )
        )
        analytics.track(presentationModel(this))
        setupActions()
        redirectToLogin()
    }

    private fun setupActions() {
        // Only the header's left icon tracks an exit; the exit event is sent before finish.
        headerView.setOnIconLeftClickListener {
            analytics.track(exitModel(this))
            finish()
        }
        primaryButton.setOnClickListener { openAdvantages(this, it) }
    }

    /**
     * Sets accessibility text only, joining the main title and subtitle with one space, e.g.
     * "Title" and "Subtitle" give "Title Subtitle", announced as one phrase.
     */
    private fun redirectToLogin() {
        val contentDescription = String.format(
            "%s %s",
            getString(R.string.card_presentation_main_title),
            getString(R.string.card_presentation_subtitle)
        )
        titleContainer.contentDescription = contentDescription
        titleContainer.accessibilityOf()
        headerView.setIconLeftContentDescription(getString(R.string.card_presentation_back))
    }

    private fun openAdvantages(activity: CardPresentationActivity, view: View) {
        // Launches the advantages screen with PRESENTATION_ACTIVITY under the origin_flow key;
        // this activity is not finished and stays on the back stack.
        activity.startActivity(
            Intent(activity, CardAdvantagesActivity::class.java).putExtras(
                bundleOf("origin_flow" to AdvantageOrigenFlow.PRESENTATION_ACTIVITY)
            )
        )
    }
}
