/*
 * A single shared holder for the biometry dependencies; reading them before assigning them throws
 * IllegalStateException.
 */
package br.com.daldadex.feature.biometry.validator

import kotlin.properties.Delegates

object BiometryValidatorSession{

    var dependencies by Delegates.notNull<BiometryValidatorDependencies>()

}
