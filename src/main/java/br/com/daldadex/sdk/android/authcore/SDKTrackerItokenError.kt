package br.com.daldadex.sdk.android.authcore

interface SDKTrackerItokenError {

    /**
     * Tratamento de erro centralizado
     * **/

    fun itokenFlowInterceptedError(error: String)
}
