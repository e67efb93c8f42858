/*
 * Inflates its layout in init and fills it in bind(). The model is a sealed class with a single
 * case, so bind has one branch. A new subclass needs its own branch there before its views are
 * filled.
 */
package br.com.daldadex.iti.sdk.customviews.timeline

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R

/** The details of an accreditation charge: title, subtitle, description, a detail line, a footnote and a FAQ link. */
class TimelineDetailsAccreditationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the view shows. */
    sealed class ActTimelineDetailsModel {
        /**
         * The only case: five texts, plus the action run when the FAQ text is tapped.
         */
        data class ActTimelineDetails(
            val title: String,
            val subtitle: String,
            val description: String,
            val detail: String,
            val footnote: String,
            val onClick: () -> Unit
        ) : ActTimelineDetailsModel()
    }

    init {
        orientation = VERTICAL
        // This inflate overload attaches the layout to this view, so the ids used in bind are
        // found among its children.
        inflate(context, R.layout.view_timeline_details_accreditation, this)
    }

    fun bind(model: ActTimelineDetailsModel) {
        when (model) {
            is ActTimelineDetailsModel.ActTimelineDetails -> {
                findViewById<TextView>(R.id.tvAccreditationTitle).text = model.title
                findViewById<TextView>(R.id.tvAccreditationSubtitle).text = model.subtitle
                findViewById<TextView>(R.id.tvAccreditationDescription).text = model.description
                findViewById<TextView>(R.id.tvAccreditationDetail).text = model.detail
                findViewById<TextView>(R.id.tvAccreditationFootnote).text = model.footnote
                // The click listener is replaced on every bind, so a tap runs the onClick of the
                // latest model only.
                findViewById<TextView>(R.id.tvAccreditationFaq).setOnClickListener { model.onClick() }
            }
        }
    }
}
