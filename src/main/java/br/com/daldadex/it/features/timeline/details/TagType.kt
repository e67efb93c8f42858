package br.com.daldadex.it.features.timeline.details

/** What a timeline item's details tag for analytics: the page being shown, or the tap on cancel. */
enum class TagType {
    PAGE_NAME,
    CLICK_CANCEL
}
