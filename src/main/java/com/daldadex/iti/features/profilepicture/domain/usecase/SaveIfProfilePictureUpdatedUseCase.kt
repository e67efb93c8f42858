package com.daldadex.iti.features.profilepicture.domain.usecase

import com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository

/** Marks whether the profile picture changed and still has to be shown and sent. */
class SaveIfProfilePictureUpdatedUseCase(private val repository: ProfilePictureRepository) {

    fun execute(updated: Boolean) = repository.setPictureUpdated(updated)
}
