/*
 * Adds a null check that can be called on any value, including null receivers.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.extensions

fun Any?.isNotNull() = this != null
