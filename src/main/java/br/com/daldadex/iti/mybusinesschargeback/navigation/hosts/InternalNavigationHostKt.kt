/*
 * Declares an empty internal class that has no members or behavior.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation.hosts

internal class InternalNavigationHostKt
