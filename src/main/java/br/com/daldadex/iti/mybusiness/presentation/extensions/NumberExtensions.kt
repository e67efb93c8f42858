package br.com.daldadex.iti.mybusiness.presentation.extensions

/** The page size as a query value; without one the value is empty and the backend uses its default. */
fun Int?.toLimitString(): String = this?.toString().orEmpty()
