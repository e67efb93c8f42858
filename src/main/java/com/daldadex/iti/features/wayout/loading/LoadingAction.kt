/*
 * Holds one-off commands from LoadingViewModel; Retry, posted by retry(), is the only one.
 */
package com.daldadex.iti.features.wayout.loading

sealed class LoadingAction {

    object Retry : LoadingAction()

}
