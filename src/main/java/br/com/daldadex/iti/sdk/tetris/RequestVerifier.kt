/*
 * Classifies an API class by the awsType of its @CloudApi annotation, answering whether it is a
 * Charon API or an unprotected API; it keeps no state.
 */
package br.com.daldadex.iti.sdk.tetris

import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import kotlin.reflect.KClass

class RequestVerifier {
    fun <T : Any> isCharonApi(api: KClass<T>) = hasAwsType(api, AwsType.CHARON)
    fun <T : Any> isUnprotectedApi(api: KClass<T>) = hasAwsType(api, AwsType.UNPROTECTED)

    // Only the first @CloudApi annotation of the class is considered.
    private fun <T : Any> hasAwsType(api: KClass<T>, type: AwsType): Boolean {
        // With no @CloudApi annotation this is null, so both checks return false.
        val cloudApi = api.annotations.firstOrNull { it is CloudApi } as CloudApi?
        return cloudApi?.awsType?.equals(type) ?: false
    }
}
