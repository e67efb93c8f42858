package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

/**
 * A query value for the api: the number as text, or an empty value when there is none.
 */
fun Int?.toApiString(): String = this?.toString().orEmpty()
