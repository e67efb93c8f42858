package br.com.daldadex.it.model.presentation.timeline.detail

/** A line of a details screen that the screen reads through [text]. */
class TimelineItemDetailsTextInfo(private val text: String) {
    fun text(): String = text
}
