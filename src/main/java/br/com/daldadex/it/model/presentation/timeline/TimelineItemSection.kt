package br.com.daldadex.it.model.presentation.timeline

/**
 * One row of the charges list (TimelineChargesAdapter): a timeline row under its year, the first
 * row of each year carrying the year's header; or the error row that offers to try again.
 */
data class TimelineItemSection(
    private val item: TimelineItem?,
    private val yearLabel: String? = null,
    private val yearHeader: Boolean = false,
    private val error: Boolean = false
) {
    fun timelineItem(): TimelineItem? = item

    fun year(): String? = yearLabel

    fun hasYearHeader(): Boolean = yearHeader

    fun isError(): Boolean = error

    /** The posting's id (the error row has none). */
    fun id(): String? = item?.getTimelineItemVO()?.id
}
