package br.com.daldadex.iti.setup.data.pix.service

/** The app's services the setup uses, handed in by SetupParams. */
interface ServicesProvider {
    fun createPixKeyService(): SetupCreatePixKeyService
}
