/*
 * Holds one radio option: a numeric id, a display label and an optional image Int that defaults to
 * null.
 */
package com.elrerix.itiradiogroup

data class ItiRadioItem(
    val id: Int,
    val label: String,
    val image: Int? = null
)
