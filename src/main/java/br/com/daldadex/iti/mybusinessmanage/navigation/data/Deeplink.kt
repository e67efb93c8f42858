package br.com.daldadex.iti.mybusinessmanage.navigation.data

/**
 * Whether the flow now running was opened by a deep link (set by the internal routes at each start).
 */
class Deeplink(private var active: Boolean = false) {

    fun setActive(active: Boolean) {
        this.active = active
    }
}
