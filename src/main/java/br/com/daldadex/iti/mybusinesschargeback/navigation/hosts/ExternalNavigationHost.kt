/*
 * Lists navigation hosts leaving this module, each identified only by its segue string for lookup.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation.hosts

internal enum class ExternalNavigationHost(override val segue: String) : NavigationHost {
    ATTENDANCE_FAQ("faqlink"),
    ATTENDANCE_CHAT("chatlink"),
    ITI_HOME("iti/home"),
    MY_BUSINESS_HOME("mybusiness/home"),
    ADD_MONEY_TRANSFER("addmoneytransfer")
}
