package br.com.daldadex.iti.sdk.customviews.extensions

/**
 * The card-on-file settings that cardOnFile { } configures; no caller sets any yet.
 */
class CardOnFileSDK
