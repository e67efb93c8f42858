/*
 * Groups a session provider and a set of external routes into one object so both can be passed
 * around together.
 */
package br.com.daldadex.iti.portability.domain

import br.com.daldadex.iti.portability.SalaryPortabilitySessionProvider
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes

class SalaryPortabilityInitComplement(
    val salaryPortabilitySessionProvider: SalaryPortabilitySessionProvider,
    val salaryPortabilityExternalRoutes: SalaryPortabilityExternalRoutes
)
