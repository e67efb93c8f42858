package com.daldadex.ids.components.highlight

/**
 * The highlighted value of the hub info: plain, tappable ([action]) or with a show/hide toggle whose
 * state lives in [isVisible].
 */
sealed class HighlightState(val config: HighlightConfig) {
    class Highlight(config: HighlightConfig) : HighlightState(config)

    class ActionHighlight(config: HighlightConfig, val action: () -> Unit) : HighlightState(config)

    class VisibilityHighlight(config: HighlightConfig, var isVisible: Boolean = true) : HighlightState(config)
}
