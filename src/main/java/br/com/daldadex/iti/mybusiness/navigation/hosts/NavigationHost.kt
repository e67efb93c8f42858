package br.com.daldadex.iti.mybusiness.navigation.hosts

/**
 * A place a call to action can lead to, named by the segue the server sends.
 */
interface NavigationHost {
    val segue: String

    companion object {
        /**
         * The host whose segue equals the given one, or null for a null or unknown segue.
         */
        fun fromVo(segue: String?): NavigationHost? =
            ExternalNavigationHost.values().find { it.segue == segue }
    }
}
