/*
 * Actions the success view model emits for its view; Exit is the only one.
 */
package com.daldadex.iti.features.wayout.success

sealed class WayoutSuccessAction {
    object Exit : WayoutSuccessAction()
}
