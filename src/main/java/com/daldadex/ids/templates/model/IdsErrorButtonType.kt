/*
 * Names the two button layouts that IdsErrorButtonData chooses between, based on whether a
 * secondary label exists.
 */
package com.daldadex.ids.templates.model

enum class IdsErrorButtonType {
    PRIMARY,
    PILED
}
