/*
 * A vertical custom view that inflates its layout into itself and looks up every child view once,
 * in init. The reasons RadioGroup is rebuilt from a label list with one radio button per label, so
 * a reason's position is its index in the group, and that index is what the listener receives.
 * Callbacks reach the listener only after setListener, and earlier events are dropped. The
 * remaining setters switch the texts and visibility of the header, attention note, attention
 * button, continue button and loading bar.
 */
package com.daldadex.iti.features.prepaid.presentation.customview.optionsview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.daldadex.iti.features.prepaid.R

/**
 * A header, a list of reasons to pick one from, an attention note with its button and a continue
 * button. Picking a reason tells the listener (onReasonSelected); continue hands on the picked
 * reason (onOptionTapped); the attention button asks for help (onHelpClicked).
 */
class PrepaidOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface PrepaidOptionsListener {
        fun onReasonSelected(position: Int)
        fun onHelpClicked()
        fun onOptionTapped(position: Int)
    }

    private var listener: PrepaidOptionsListener? = null
    private val title: TextView
    private val subtitle: TextView
    private val reasons: RadioGroup
    private val attentionLabel: TextView
    private val attentionButton: Button
    private val continueButton: Button
    private val loading: ProgressBar

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_prepaid_options, this)
        title = findViewById(R.id.tvOptionsTitle)
        subtitle = findViewById(R.id.tvOptionsSubtitle)
        reasons = findViewById(R.id.rgOptionsReasons)
        attentionLabel = findViewById(R.id.tvOptionsAttention)
        attentionButton = findViewById(R.id.btOptionsAttention)
        continueButton = findViewById(R.id.btOptionsContinue)
        loading = findViewById(R.id.pbOptionsLoading)
        // The checked id is turned back into a child index. When the id matches no child (as with
        // -1 when the check is cleared), the lookup gives null, indexOfChild gives -1, and nothing
        // is reported.
        reasons.setOnCheckedChangeListener { group, checkedId ->
            val position = group.indexOfChild(group.findViewById(checkedId))
            if (position >= 0) listener?.onReasonSelected(position)
        }
        attentionButton.setOnClickListener { listener?.onHelpClicked() }
        continueButton.setOnClickListener {
            // With no reason checked, checkedRadioButtonId is -1, the lookup finds no view and the
            // index is -1, so continue reports nothing.
            val position = reasons.indexOfChild(reasons.findViewById(reasons.checkedRadioButtonId))
            if (position >= 0) listener?.onOptionTapped(position)
        }
    }

    fun setListener(listener: PrepaidOptionsListener) {
        this.listener = listener
    }

    fun setupHeaderExtension(title: String, subtitle: String) {
        this.title.text = title
        this.subtitle.text = subtitle
    }

    fun setReasonLabels(labels: List<String>) {
        // Clearing first keeps positions in step with the new list: labels [A, B, C] give
        // positions 0, 1 and 2.
        reasons.removeAllViews()
        labels.forEach { label ->
            reasons.addView(RadioButton(context).apply {
                // Each button needs its own id so the RadioGroup can track which one is checked,
                // and generateViewId hands out a fresh one.
                id = View.generateViewId()
                text = label
            })
        }
    }

    fun setAttentionLabel(label: String) {
        attentionLabel.text = label
    }

    fun setAttentionLabelVisible(visible: Boolean) {
        // GONE also takes the label out of the layout, so it leaves no empty space.
        attentionLabel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBtnAttentionLabel(label: String) {
        attentionButton.text = label
    }

    fun setBtnAttentionVisible(visible: Boolean) {
        attentionButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The picked reason can go on: continue is shown. */
    fun showOptions() {
        continueButton.visibility = View.VISIBLE
    }

    /** The picked reason needs the account migration first: continue stays hidden. */
    fun showMigrationOptions() {
        continueButton.visibility = View.GONE
    }

    /**
     * While loading, the bar shows and the reason list is hidden. The continue and attention
     * buttons keep whatever visibility they had.
     */
    fun setLoading(isLoading: Boolean) {
        loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        reasons.visibility = if (isLoading) View.GONE else View.VISIBLE
    }
}
