/*
 * Gives each host a segue and resolves a segue to its host across the three host enums.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation.hosts

internal interface NavigationHost {
    val segue: String

    companion object {
        private val allHosts: List<NavigationHost>
            get() = ExternalNavigationHost.values().asList() +
                    InternalNavigationHost.values().asList() +
                    InternalDeeplinkHost.values().asList()

        /**
         * A null or unknown segue yields null; duplicates yield the first.
         */
        fun findBySegue(segue: String?): NavigationHost? {
            return allHosts.find { it.segue == segue }
        }
    }
}
