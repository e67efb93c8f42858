/*
 * Creates service instances by KClass; create simply forwards to createService.
 */
package br.com.daldadex.iti.sdk.tetrissupport

import kotlin.reflect.KClass

interface ServiceApiBuilder {
    fun <T : Any> createService(type: KClass<T>): T

    fun <T : Any> create(type: KClass<T>): T = createService(type)
}
