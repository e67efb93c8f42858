/*
 * Immutable card content: an integer level, a title, a picture with its type, a message and a
 * footer message.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

data class CardInfoViewData(
    val level: Int,
    val title: String,
    val pictureType: String,
    val picture: String,
    val message: String,
    val footerMessage: String
)
