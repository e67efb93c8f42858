/*
 * Holds one menu grid entry: a server-driven component, its keywords and an optional, mutable
 * similarity.
 */
package br.com.daldadex.iti.feature.presentation.components.menugrid.model

import br.com.zup.beagle.android.widget.core.ServerDrivenComponent

data class MenuGridWidgetInfo(
    val content: ServerDrivenComponent,
    val keywords: List<String>,
    var similarity: Float? = null,
)
