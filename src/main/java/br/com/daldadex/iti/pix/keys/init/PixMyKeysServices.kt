package br.com.daldadex.iti.pix.keys.init

import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyService

/** The services the Pix keys feature offers other flows. */
interface PixMyKeysServices {
    fun createKeyService(): CreateKeyService
}
