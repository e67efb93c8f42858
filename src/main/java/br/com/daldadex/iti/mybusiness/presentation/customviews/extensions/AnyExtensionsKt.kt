/*
 * Adds a null check callable on any receiver, even a null one.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.extensions

fun Any?.isNotNull(): Boolean {
    return this != null
}
