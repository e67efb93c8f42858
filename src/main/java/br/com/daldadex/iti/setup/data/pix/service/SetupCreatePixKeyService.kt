package br.com.daldadex.iti.setup.data.pix.service

/** The app's pix key creation, run from the pix setup; suspends until the flow answers. */
interface SetupCreatePixKeyService {
    suspend fun createPixKey(): SetupCreatePixKeyResult

    class SetupCreatePixKeyResult(val response: CreatePixKeyResponse)
}
