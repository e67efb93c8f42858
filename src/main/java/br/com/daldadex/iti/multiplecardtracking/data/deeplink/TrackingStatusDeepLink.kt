/*
 * Declares a singleton object that holds no members or state.
 */
package br.com.daldadex.iti.multiplecardtracking.data.deeplink

object TrackingStatusDeepLink
