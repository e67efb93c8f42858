/*
 * Marker interface with no members, implemented by BaseFragment.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.common

public interface OnBackPressed
