/*
 * Declares the logging hooks for deciding whether to update the profile picture and for saving the
 * updated one.
 */
package br.com.daldadex.it.sdkinitializer.features.home.observability

interface HomeProfileProviderObservability {
    fun tagShouldUpdateProfilePicture()

    fun tagSaveProfilePictureUpdated()
}
