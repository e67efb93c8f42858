package br.com.daldadex.it.sdkinitializer.features.setup.service

import br.com.daldadex.it.sdkinitializer.features.setup.pix.SetupCreatePixKeyServiceImpl
import br.com.daldadex.iti.setup.data.pix.service.ServicesProvider
import br.com.daldadex.iti.setup.data.pix.service.SetupCreatePixKeyService

/** The services the setup flow borrows from other features: the Pix key creation of the Pix keys feature. */
class ServicesProviderImpl : ServicesProvider {
    override fun createPixKeyService(): SetupCreatePixKeyService = SetupCreatePixKeyServiceImpl()
}
