/*
 * Interface with no members, so implementers need to provide nothing.
 */
package br.com.daldadex.iti.login.commons.providers

interface ItiLoginTogglesProvider
