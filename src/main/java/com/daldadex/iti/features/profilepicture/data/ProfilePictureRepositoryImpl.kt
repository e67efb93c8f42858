package com.daldadex.iti.features.profilepicture.data

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.daldadex.iti.features.profilepicture.domain.repository.ProfilePictureApi
import com.daldadex.iti.features.profilepicture.domain.repository.ProfilePictureRepository

/** [ProfilePictureRepository] over [ProfilePictureApi] and secure storage. */
class ProfilePictureRepositoryImpl(
    private val api: ProfilePictureApi,
    private val secureStorage: SecureStorageContract
) : ProfilePictureRepository
