/*
 * Internal setup routes implementation that holds no state or behavior.
 */
package br.com.daldadex.iti.multiplecardsetup.route

internal class SetupInternalRoutesImpl : SetupInternalRoutes
