/*
 * Two back-navigation targets, sent to NavigationActivity under BACK_PRESSED_TAG.
 */
package br.com.daldadex.iti.mybusinessmanage.navigation.routes

enum class BackPressed {
    HOME_ITI, MY_BUSINESS_HOME
}
