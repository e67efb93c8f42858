/*
 * Asks a new, stateless factory for GENERIC_ERROR. Each call therefore yields an equal error with
 * code "GENERIC_ERROR" and the pencil image.
 */
package br.com.daldadex.iti.feature.data.remote.model.error.type

import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorBO
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory

/** The consent layer's error for an unidentified technical failure. */
class GenericErrorBO {
    fun toCustomErrorBO(): CustomErrorBO =
        CustomServerErrorBOFactory().getCustomErrorBO(CustomErrorType.GENERIC_ERROR)
}
