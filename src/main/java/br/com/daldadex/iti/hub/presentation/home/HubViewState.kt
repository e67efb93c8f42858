package br.com.daldadex.iti.hub.presentation.home

sealed class HubViewState {
    object OnLoading : HubViewState()
    class OnError(val error: Throwable) : HubViewState()
    /** The flow leaves the hub: the app's launch screen opens. */
    object OnRedirect : HubViewState()
    /** The hub's server-driven screen. */
    class OnLoadView(val json: String) : HubViewState()
}
