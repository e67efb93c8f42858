/*
 * Holds a view's id together with its visibility and accessibility-importance values.
 */
package br.com.daldadex.iti.managecards.ui.customviews

internal data class ViewsState(val id: Int, val visibility: Int, val importantForAccessibility: Int)
