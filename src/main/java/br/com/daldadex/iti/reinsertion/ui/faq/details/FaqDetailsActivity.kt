/*
 * Shows one FAQ question taken from the launching intent, with its answers in a list and two
 * thumbs-up/thumbs-down controls of which at most one is selected. onCreate builds the header,
 * fills the title and answer list, wires clicks and accessibility, then draws the starting NONE
 * state. Each click sets thumbsState and calls updateThumbs, which restyles both controls, reports
 * the vote to the tracker and announces the selection.
 */
package br.com.daldadex.iti.reinsertion.ui.faq.details

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.domain.model.response.Question
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.util.extensions.toDisplayText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.core.component.inject

class FaqDetailsActivity : BaseReinsertionCoreActivity(R.layout.activity_faq_details) {

    /**
     * Lookups are deferred until first use, which is in setupViews after super.onCreate has run.
     */
    private val header by lazy { findViewById<ItiHeaderView>(R.id.header) }
    private val titleView by lazy { findViewById<TextView>(R.id.faq_title) }
    private val descriptionList by lazy { findViewById<RecyclerView>(R.id.faq_description) }
    private val thumbsUpIcon by lazy { findViewById<ItiTextViewIcon>(R.id.icon_like) }
    private val thumbsUpContainer by lazy { findViewById<LinearLayout>(R.id.thumbs_up) }
    private val thumbsDownIcon by lazy { findViewById<ItiTextViewIcon>(R.id.icon_dislike) }
    private val thumbsDownContainer by lazy { findViewById<LinearLayout>(R.id.thumbs_down) }
    /**
     * Starts as NONE and only the click listeners change it, so after the first vote the state
     * moves between UP and DOWN but never returns to NONE.
     */
    private var thumbsState = ThumbsState.NONE

    private val tracker: ReinsertionTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // The screen view is reported only after all views are set up.
        tracker.showFaqDetail()
    }

    private fun setupViews() {
        setupHeader()
        populateQuestion()
        setupClickListeners()
        setupAccessibility()
        // Runs last so the initial NONE state draws both icons outlined and gray; NONE neither
        // tracks nor announces anything.
        updateThumbs()
    }

    private fun setupAccessibility() {
        thumbsUpContainer.applyAccessibility()
        thumbsDownContainer.applyAccessibility()
    }

    /**
     * Both sides speak the same "selected" string, from the container that matches the state; NONE
     * stays silent.
     */
    private fun announceSelection() {
        when (thumbsState) {
            ThumbsState.UP -> {
                thumbsUpContainer.announceForAccessibility(
                    getString(R.string.activity_faq_details_help_selected)
                )
            }
            ThumbsState.DOWN -> {
                thumbsDownContainer.announceForAccessibility(
                    getString(R.string.activity_faq_details_help_selected)
                )
            }
            else -> Unit
        }
    }

    private fun setupHeader() {
        header.setTitle(getString(R.string.activity_faq_title).toDisplayText())
        header.setIconLeft(getString(R.string.itimalia_icon_back_left))
        header.setIconLeftContentDescription(getString(R.string.reinsertion_header_view_back))
        // The back icon closes the activity.
        header.setOnIconLeftClickListener { finish() }
    }

    private fun populateQuestion() {
        // getQuestion reads the intent extra on each call, so it is read twice here; with no extra
        // the title is empty and the adapter has zero rows.
        titleView.text = getQuestion()?.question ?: emptyString()
        descriptionList.adapter = FaqDetailsAdapter(getQuestion()?.answers ?: emptyList())
    }

    private fun setupClickListeners() {
        // Tapping an already selected side runs updateThumbs again, so the vote is reported and
        // announced on every tap, not only on change.
        InstrumentationCallbacks.setOnClickListenerCalled(thumbsUpContainer) {
            thumbsState = ThumbsState.UP
            updateThumbs()
        }

        InstrumentationCallbacks.setOnClickListenerCalled(thumbsDownContainer) {
            thumbsState = ThumbsState.DOWN
            updateThumbs()
        }
    }

    private fun updateThumbs() {
        // Each branch selects one side and clears the other, so at most one is selected; e.g.
        // tapping up then down first fills up in pink and sends faqDetailHelpful, then fills down,
        // greys up and sends faqDetailNotHelpful.
        when (thumbsState) {
            ThumbsState.UP -> {
                enableThumbUp()
                disableThumbDown()
                trackThumbUp()
            }
            ThumbsState.DOWN -> {
                enableThumbDown()
                disableThumbUp()
                trackThumbDown()
            }
            ThumbsState.NONE -> {
                disableThumbDown()
                disableThumbUp()
            }
        }
        announceSelection()
    }

    private fun trackThumbUp() {
        tracker.faqDetailHelpful()
    }

    private fun trackThumbDown() {
        tracker.faqDetailNotHelpful()
    }

    /**
     * The enable/disable pairs must stay in step: enabling sets the container's selected flag and
     * swaps to the full glyph in pink, disabling restores the outline glyph in gray.
     */
    private fun enableThumbUp() {
        thumbsUpContainer.isSelected = true
        thumbsUpIcon.apply {
            text = getString(R.string.iti_icon_itaufonts_full_curtir)
            setTextColor(getColorCompat(R.color.iti_c_sec_pink))
        }
    }

    private fun enableThumbDown() {
        thumbsDownContainer.isSelected = true
        thumbsDownIcon.apply {
            text = getString(R.string.iti_icon_itaufonts_full_descurtir)
            setTextColor(getColorCompat(R.color.iti_c_sec_pink))
        }
    }

    private fun disableThumbUp() {
        thumbsUpContainer.isSelected = false
        thumbsUpIcon.apply {
            text = getString(R.string.iti_icon_itaufonts_curtir)
            setTextColor(getColorCompat(R.color.iti_c_medium_dark_gray))
        }
    }

    private fun disableThumbDown() {
        thumbsDownContainer.isSelected = false
        thumbsDownIcon.apply {
            text = getString(R.string.iti_icon_itaufonts_descurtir)
            setTextColor(getColorCompat(R.color.iti_c_medium_dark_gray))
        }
    }

    /**
     * The key must match the one the launching screen uses; null when the extra is absent.
     */
    private fun getQuestion(): Question? = intent.getParcelableExtra("modelParam")

}
