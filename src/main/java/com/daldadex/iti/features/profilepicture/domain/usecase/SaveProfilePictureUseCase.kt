package com.daldadex.iti.features.profilepicture.domain.usecase

import com.daldadex.iti.features.profilepicture.domain.model.SaveProfilePictureIDLRequest
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository

/** Keeps the chosen picture (iticon or image) until it is sent. */
class SaveProfilePictureUseCase(private val repository: ProfilePictureRepository) {

    fun execute(request: SaveProfilePictureIDLRequest) = repository.savePicture(request)
}
