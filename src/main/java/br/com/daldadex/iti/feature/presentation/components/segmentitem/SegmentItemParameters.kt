package br.com.daldadex.iti.feature.presentation.components.segmentitem

/** What a [SegmentItem] shows: its title, its description and indicator icons, and its click. */
data class SegmentItemParameters(
    val title: String,
    val descriptionIcon: String,
    val indicatorIcon: String,
    val onClick: () -> Unit
)
