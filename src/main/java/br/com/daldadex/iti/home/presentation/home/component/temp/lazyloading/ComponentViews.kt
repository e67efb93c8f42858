/*
 * Holds the two view definitions, loading and error, that LazyLoadingComponentListener loads into
 * its container.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.lazyloading

data class ComponentViews(val initialView: String, val errorView: String)
