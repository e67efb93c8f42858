package com.daldadex.iti.features.profilepicture.domain.usecase

import android.util.Base64

/** Encodes a picture's bytes as the Base64 text the request's "picture" field carries. */
class EncodeProfilePictureUseCase {

    fun execute(imageBytes: ByteArray): String = Base64.encodeToString(imageBytes, Base64.NO_WRAP)
}
