/*
 * Holds one credit profile's level, names and picture as an immutable value.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model

data class CreditProfileData(
    val level: Int,
    val name: String,
    val displayName: String,
    val pictureType: String,
    val picture: String,
)
