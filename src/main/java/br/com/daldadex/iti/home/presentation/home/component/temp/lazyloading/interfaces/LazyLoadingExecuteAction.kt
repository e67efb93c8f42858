/*
 * An action that lazy loading runs through its single execute method.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.lazyloading.interfaces

interface LazyLoadingExecuteAction {
    fun execute()
}
