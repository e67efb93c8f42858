/*
 * True when the activity's support fragment manager has no fragment with the tag, or has one that
 * is not added.
 */
package br.com.daldadex.iti.mybusinesschargeback.utils

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.isFragmentNotAdded(fragmentTag: String): Boolean {
    val fragment = this.supportFragmentManager.findFragmentByTag(fragmentTag)
    return fragment == null || !fragment.isAdded
}
