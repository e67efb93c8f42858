package com.daldadex.iti.features.profilepicture.domain.usecase

import com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository

/** The iticons the user can choose as profile picture, with their descriptions. */
class ProfilePictureUseCase(private val repository: ProfilePictureRepository) {

    fun getIticons(): List<String> = repository.getIticons()

    fun getIticonDescriptions(): List<String> = repository.getIticonDescriptions()
}
