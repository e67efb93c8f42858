package br.com.daldadex.iti.feature.presentation.animation.transition.model

/** The view the menu was opened from (the extra "originViewType"). */
enum class MenuOriginTransitionType {
    FAB,
    MENU_BUTTON
}
