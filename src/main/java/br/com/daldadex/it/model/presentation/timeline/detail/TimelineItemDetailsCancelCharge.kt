package br.com.daldadex.it.model.presentation.timeline.detail

import com.daldadex.iti.data.session.EntityType

/**
 * A charge the user cancels from its timeline details: the text shown with it, the entity type of
 * its receipt's document, its details key and when it was made (millis).
 */
data class TimelineItemDetailsCancelCharge(
    val description: String,
    val entityType: EntityType?,
    val detailsKey: String,
    val time: Long?
)
