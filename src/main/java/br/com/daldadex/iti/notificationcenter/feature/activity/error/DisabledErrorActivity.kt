/*
 * Marker subclass whose runtime type makes GenericErrorActivity show the toggle-disabled error
 * content.
 */
package br.com.daldadex.iti.notificationcenter.feature.activity.error

internal class DisabledErrorActivity : GenericErrorActivity()
