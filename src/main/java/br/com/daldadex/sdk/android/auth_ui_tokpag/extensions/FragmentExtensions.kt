/*
 * Adds or replaces a fragment in this fragment's child container, with optional custom slide
 * animations. The three preset lists follow setCustomAnimations order: enter, exit, pop enter, pop
 * exit.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.extensions

import androidx.fragment.app.Fragment

import br.com.daldadex.sdk.android.auth_ui_tokpag.R

fun Fragment.instanceFragment(containerId: Int, fragment: Fragment, animationList: List<Int>? = rightToLeft(), replaceFragment: Boolean? = true) {
    val transaction = childFragmentManager.beginTransaction()

    // A non-empty list must hold at least four ids, while a null or empty list skips custom
    // animations.
    animationList?.let {list: List<Int> ->
        if (list.isNotEmpty()) {
            transaction.setCustomAnimations(
                list[0],
                list[1],
                list[2],
                list[3]
            )
        }
    }
    // A null or false flag adds instead of replacing, and either way the tag is the fragment's
    // class name.
    if (replaceFragment == true) {
        transaction.replace(containerId, fragment, fragment.javaClass.name)
    } else {
        transaction.add(containerId, fragment, fragment.javaClass.name)
    }
    transaction.commit()
}

fun bottomToTop(): List<Int> = listOf(
    R.anim.slide_in_top,
    R.anim.slide_out_bottom,
    R.anim.itausdkauth_slide_in_bottom,
    R.anim.itausdkauth_slide_out_top
)

fun rightToLeft(): List<Int> = listOf(
    R.anim.itausdkauth_slide_in_right,
    R.anim.itausdkauth_slide_out_left,
    R.anim.itausdkauth_slide_in_left,
    R.anim.itausdkauth_slide_out_right
)

fun leftToRight(): List<Int> = listOf(
    R.anim.itausdkauth_slide_out_right,
    R.anim.itausdkauth_slide_in_left,
    R.anim.itausdkauth_slide_out_left,
    R.anim.itausdkauth_slide_in_right
)
