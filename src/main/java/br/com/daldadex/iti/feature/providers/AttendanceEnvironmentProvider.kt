package br.com.daldadex.iti.feature.providers

/** The build environment the host runs in. */
interface AttendanceEnvironmentProvider {
    fun isProtected(): Boolean
    fun isReleaseCandidate(): Boolean
}
