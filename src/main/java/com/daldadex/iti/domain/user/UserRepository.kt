package com.daldadex.iti.domain.user

/** The user's data that the splash reads (the app's data module binds it). */
interface UserRepository
