package com.daldadex.iti.features.profilepicture.domain.repository

/** The profile picture as the account service keeps it (the app's data module provides it). */
interface ProfilePictureRepository
