/*
 * Hands out the CreateKeyService it was built with; every call returns that same instance.
 */
package br.com.daldadex.iti.pix.keys.init

import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyService

internal class PixMyKeysServicesImpl(private val createKeyServices: CreateKeyService) : PixMyKeysServices {
    override fun createKeyService(): CreateKeyService = createKeyServices
}
