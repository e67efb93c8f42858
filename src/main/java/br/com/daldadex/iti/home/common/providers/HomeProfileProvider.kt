/*
 * Contract for asking whether the profile picture needs updating and recording that it was
 * updated.
 */
package br.com.daldadex.iti.home.common.providers

interface HomeProfileProvider {

    fun saveProfilePictureUpdated()
    fun shouldUpdateProfilePicture(): Boolean
}
