package br.com.daldadex.iti.coach.domain.dto

/**
 * A Lottie animation: a URL when its source is remote, else the name of a raw resource of the app.
 */
data class AnimationDTO(
    val path: String,
    val source: String
)

fun String.isRemoteSource(): Boolean = equals("remote", ignoreCase = true)
