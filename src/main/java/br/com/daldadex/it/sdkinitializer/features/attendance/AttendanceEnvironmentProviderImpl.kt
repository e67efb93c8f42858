package br.com.daldadex.it.sdkinitializer.features.attendance

import br.com.daldadex.iti.feature.providers.AttendanceEnvironmentProvider
import br.com.daldadex.iti.network.environment
import br.com.daldadex.iti.network.isProduction

/** The backend environment of this build: production is the protected one. */
class AttendanceEnvironmentProviderImpl : AttendanceEnvironmentProvider {
    override fun isProtected(): Boolean = isProduction()

    override fun isReleaseCandidate(): Boolean = environment() == "rc"
}
