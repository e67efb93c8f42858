package br.com.daldadex.iti.mybusiness.presentation.extensions

/** The page size as a query value; null asks the backend for its default. */
fun Int?.toLimitString(): String? = this?.toString()
