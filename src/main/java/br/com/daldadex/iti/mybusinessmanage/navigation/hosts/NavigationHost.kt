package br.com.daldadex.iti.mybusinessmanage.navigation.hosts

/**
 * A place a call to action can lead to, named by the segue the server sends: another feature
 * (ExternalNavigationHost) or a screen of this flow (InternalNavigationHost).
 */
interface NavigationHost {
    val segue: String

    companion object {
        /** The host whose segue equals the given one; external hosts are searched first. */
        fun fromSegue(segue: String?): NavigationHost? =
            (ExternalNavigationHost.values().asList() + InternalNavigationHost.values().asList())
                .find { it.segue == segue }

        /** The host a call to action names, or null for a null or unknown segue. */
        fun navigationHostFilter(segue: String?): NavigationHost? = fromSegue(segue)
    }
}
