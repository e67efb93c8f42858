package br.com.daldadex.iti.portability.presentation.extensions

/**
 * The feature's string decoder. No key or table of it is in the tree, so nothing is decoded: the
 * text is returned as given.
 */
fun String.decrypt(): String = this
