package com.daldadex.iti.domain.user

import com.daldadex.iti.domain.user.usecases.StartingPage

/** The user's data that the splash reads (the app's data module binds it). */
interface UserRepository {

    /** The page the app opens after the splash. */
    fun startingPage(): StartingPage
}
