package com.daldadex.iti.features.profilepicture.domain.usecase

import com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository

/** Whether the profile picture changed and still has to be shown (what [SaveIfProfilePictureUpdatedUseCase] marks). */
class RetrieveIfProfilePictureUpdateUseCase(private val repository: ProfilePictureRepository) {

    fun execute(): Boolean = repository.isPictureUpdated()
}
