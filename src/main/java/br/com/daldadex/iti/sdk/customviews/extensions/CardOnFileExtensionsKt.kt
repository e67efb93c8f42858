/*
 * Builds a fresh CardOnFileSDK configured by the lambda, ignoring the receiver.
 */
package br.com.daldadex.iti.sdk.customviews.extensions

internal inline fun <T> T.cardOnFile(block : CardOnFileSDK.() -> Unit ) = CardOnFileSDK().apply(block)
