/*
 * Declares no members; SetupParams takes an implementation as its sessionProvider.
 */
package br.com.daldadex.iti.multiplecardsetup.init

interface SetupSessionProvider
