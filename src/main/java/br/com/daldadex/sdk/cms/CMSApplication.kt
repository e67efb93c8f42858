package br.com.daldadex.sdk.cms

import br.com.daldadex.sdk.cms.callback.CMSCallback
import br.com.daldadex.sdk.cms.model.CMSParameters
import br.com.daldadex.sdk.cms.repository.CMSRepository
import br.com.daldadex.sdk.cms.repository.CMSRepositoryImpl
import br.com.daldadex.sdk.cms.service.CMSServiceImpl

object CMSApplication {

    // Counter pair; with these start values the odd branch in search is never taken
    private var pipeline = 1
    private var dataChain = 0

    init {
        // Overrides the declared 1: pipeline starts at 57.
        pipeline = (dataChain + 57) % 128
    }

    /**
     * Faz a pesquisa do conteúdo
     *
     * @param params   Estruturas dos parametros
     * @param callback Callback de retorno
     * @param <T>      Tipo generico
     */
    fun <T : Any?> search(params: CMSParameters, callback: CMSCallback) {
        // Fresh repository and service per call; searches share no state.
        val repository: CMSRepository = CMSRepositoryImpl(params)
        val cmsService = CMSServiceImpl<Any?>(repository, callback)
        cmsService.search<Any?>()

        // pipeline stays 57, so next is always 98; dataChain becomes 98 % 128 = 98.
        val next = pipeline + 41
        dataChain = next % 128
        if (next % 2 == 0) {
            return
        }
        try {
            (null as CMSApplication?)!!.hashCode()
        } catch (th: Throwable) {
            throw th
        }
    }
}
