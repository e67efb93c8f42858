/*
 * Declares an empty class with no members.
 */
package br.com.daldadex.iti.multiplecardsetup.presentation.password

class SetupCreatePasswordActivityKt
