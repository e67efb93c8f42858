/*
 * Names the two button layouts for the loading screen, with the same values as IdsErrorButtonType.
 */
package com.daldadex.ids.templates.model

enum class IdsLoadingButtonType {
    PRIMARY,
    PILED
}
