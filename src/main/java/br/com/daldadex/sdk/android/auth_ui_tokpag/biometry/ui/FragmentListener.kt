/*
 * Callback contract that hands a Fragment to an implementer through onChange.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui

import androidx.fragment.app.Fragment

internal interface FragmentListener {

    fun onChange(fragment: Fragment)

}
