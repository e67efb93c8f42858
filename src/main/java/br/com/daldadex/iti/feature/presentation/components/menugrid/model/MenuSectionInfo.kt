/*
 * Groups grid entries into a section with an optional similarity value.
 */
package br.com.daldadex.iti.feature.presentation.components.menugrid.model

data class MenuSectionInfo(val children: List<MenuGridWidgetInfo>, val similarity: Float? = null)
