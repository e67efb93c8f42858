package br.com.daldadex.iti.feature.providers

/** Remote values the chat reads; the provider config map is empty unless the host adds entries. */
interface AttendanceRemoteConfigProvider {
    fun getProviderConfigMap(): Map<String, List<String>> = emptyMap()
    fun getRemoteValue(): String?
    fun getChatToggleKey(): String?
    fun getExtraHeaders(): Map<String, List<String>>
}
