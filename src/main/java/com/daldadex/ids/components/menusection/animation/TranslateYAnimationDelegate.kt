package com.daldadex.ids.components.menusection.animation

/**
 * Declares no members; implementations supply their own functions.
 */
interface TranslateYAnimationDelegate {
}
