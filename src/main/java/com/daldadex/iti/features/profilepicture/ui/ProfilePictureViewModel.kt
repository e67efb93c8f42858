package com.daldadex.iti.features.profilepicture.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldadex.iti.features.profilepicture.domain.model.PictureType
import com.daldadex.iti.features.profilepicture.domain.model.SaveProfilePictureIDLRequest
import com.daldadex.iti.features.profilepicture.domain.usecase.EncodeProfilePictureUseCase
import com.daldadex.iti.features.profilepicture.domain.usecase.ProfilePictureUseCase
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveIfProfilePictureUpdatedUseCase
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveProfilePictureUseCase

/**
 * The profile picture shared by the profile screen and the camera, gallery and iticons screens:
 * the picture taken or chosen is kept and marked as updated, so the profile screen shows and
 * sends it when the user comes back.
 */
class ProfilePictureViewModel(
    private val useCase: ProfilePictureUseCase,
    private val saveUseCase: SaveProfilePictureUseCase,
    private val encodeUseCase: EncodeProfilePictureUseCase,
    private val saveIfUpdatedUseCase: SaveIfProfilePictureUpdatedUseCase
) : ViewModel() {

    var isLoading: Boolean = false
    var isSaving: Boolean = false

    /** The file of the last picture taken with the camera. */
    var picturePath: String? = null

    private val pictureLiveData = MutableLiveData<String>()

    /** The name of the picture (gallery image or iticon) last chosen. */
    val picture: LiveData<String> = pictureLiveData

    fun getIticons(): List<String> = useCase.getIticons()

    fun getIticonDescriptions(): List<String> = useCase.getIticonDescriptions()

    fun setImage(imageBytes: ByteArray, nameImage: String?) {
        save(SaveProfilePictureIDLRequest(PictureType.PICTURE, encodeUseCase.execute(imageBytes)))
        nameImage?.let { pictureLiveData.value = it }
    }

    fun setIticon(position: Int) {
        val iticon = getIticons()[position]
        save(SaveProfilePictureIDLRequest(PictureType.ITICON, iticon))
        pictureLiveData.value = iticon
    }

    private fun save(request: SaveProfilePictureIDLRequest) {
        saveUseCase.execute(request)
        saveIfUpdatedUseCase.execute(true)
    }
}
