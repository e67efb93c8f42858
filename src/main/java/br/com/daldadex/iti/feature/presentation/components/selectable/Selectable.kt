/*
 * Value holding a row's title, subtitle and checked state; by default it is empty and unchecked.
 */
package br.com.daldadex.iti.feature.presentation.components.selectable

data class Selectable(
    val title: String = "",
    val subtitle: String = "",
    val isChecked: Boolean = false
)
