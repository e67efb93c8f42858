/*
 * Internal setup routes interface that declares no members.
 */
package br.com.daldadex.iti.multiplecardsetup.route

internal interface SetupInternalRoutes
