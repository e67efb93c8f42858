package com.daldadex.iti.domain.user.usecases

/** The screen the app opens after the splash: the intro (first run), the sign-in, or the signed-in welcome. */
enum class StartingPage {
    INTRO,
    LOGIN,
    WELCOME
}
