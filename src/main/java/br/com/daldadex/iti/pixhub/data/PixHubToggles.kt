package br.com.daldadex.iti.pixhub.data

/** The modules flow toggles fetched once per process: null till the first fetch succeeds. */
object PixHubToggles {

    private var flowToggles: List<String>? = null

    fun setFlowToggles(toggles: List<String>) {
        flowToggles = toggles
    }

    fun getFlowToggles(): List<String>? = flowToggles
}
