/*
 * Holds one mutable flag telling whether the flow was opened by deeplink.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation.data

data class Deeplink(
    var isDeeplink: Boolean
)
