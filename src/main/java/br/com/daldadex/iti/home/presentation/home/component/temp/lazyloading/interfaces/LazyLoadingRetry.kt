/*
 * A retry that a caller requests by calling performRetry.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.lazyloading.interfaces

interface LazyLoadingRetry {
    fun performRetry()
}
