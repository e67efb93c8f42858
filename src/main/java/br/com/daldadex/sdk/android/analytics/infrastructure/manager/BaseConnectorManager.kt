package br.com.daldadex.sdk.android.analytics.infrastructure.manager

import br.com.daldadex.sdk.android.analytics.infrastructure.viewmodel.BaseSDKViewModel

open class BaseConnectorManager : BaseSDKViewModel() {

    // Returns true and caches the value when it differs from the cached one, false otherwise.
    fun validaDuplicate(valor: String): Boolean {
        if (valor != CacheToken.map.get(0)) {
            CacheToken.map.put(0, valor)
            return true
        }
        return false
    }
}
