package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import br.com.daldadex.it.R
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemAccreditation

/** The details of the accreditation charge: what its row shows, with no more sections. */
open class TimelineItemDetailsAccreditation(private val accreditation: TimelineItemAccreditation) : TimeLineItemDetailsBlank(accreditation) {
    fun title(context: Context): String = accreditation.getTitle(context)
    fun subtitle(): String = getFormattedDate()
    fun description(context: Context): String = accreditation.getDescription().toString()
    fun detail(context: Context) = TimelineItemDetailsTextInfo(context.getString(R.string.timeline_accreditation_detail))
    fun footnote(): String = accreditation.getSecondaryText().orEmpty()
}
