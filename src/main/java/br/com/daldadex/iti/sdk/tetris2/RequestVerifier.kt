/*
 * Reads the awsType of an API interface's first CloudApi annotation to classify it as Charon or
 * unprotected; a class lacking that annotation matches neither, so both checks return false.
 */
package br.com.daldadex.iti.sdk.tetris2

import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import kotlin.reflect.KClass

internal class RequestVerifier {

    fun <T : Any> isCharon(api: KClass<T>) = hasAwsType(api, AwsType.CHARON)

    fun <T : Any> isUnprotected(api: KClass<T>) = hasAwsType(api, AwsType.UNPROTECTED)

    private fun <T : Any> hasAwsType(kc: KClass<T>, type: AwsType) =
        kc.annotations.firstOrNull { it is CloudApi }
            ?.let { (it as? CloudApi)?.awsType == type }
            ?: false
}
