package com.daldadex.iti.features.profilepicture.domain.repository

/** The profile picture service that [com.daldadex.iti.features.profilepicture.data.ProfilePictureRepositoryImpl] calls. */
interface ProfilePictureApi
