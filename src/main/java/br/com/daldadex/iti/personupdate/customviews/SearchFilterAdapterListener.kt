/*
 * Declares a marker interface with no members to implement.
 */
package br.com.daldadex.iti.personupdate.customviews

interface SearchFilterAdapterListener
