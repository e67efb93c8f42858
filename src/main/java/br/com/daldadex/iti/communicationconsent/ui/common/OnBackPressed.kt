/*
 * Marker interface with no members, implemented by BaseFragment.
 */
package br.com.daldadex.iti.communicationconsent.ui.common

interface OnBackPressed
