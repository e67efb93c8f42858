package com.daldadex.ids.components.hub

/** How a hub timeline heads its sections: as titles, or as smaller subtitles. */
enum class HubTimelineType {
    TITLE,
    SUBTITLE,
}
