/*
 * Builds, shows and configures a SimpleBottomSheetDialog from an activity: its loading state and
 * button handlers.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actbottomsheet

import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.extensions.canShowDialog

/**
 * Returns null when canShowDialog(tag) rejects the tag; otherwise builds with the block and shows
 * under that tag.
 */
fun AccreditationBaseActivity.simpleBottomSheet(tag: String, dialogBuilder: SimpleBottomSheetDialog.() -> Unit): SimpleBottomSheetDialog? {
    return if (canShowDialog(tag)) {
        SimpleBottomSheetDialog(dialogBuilder).also {
            it.show(supportFragmentManager, tag)
        }
    } else null
}

/**
 * Cancelable is the inverse of loading: true blocks cancelling until loading ends.
 */
fun SimpleBottomSheetDialog.loading(loading: Boolean, contentDescription: String) {
    setCancelable(!loading)
    setLoading(loading, contentDescription)
}

fun SimpleBottomSheetDialog.positiveButton(text: String, handleClick: () -> Unit) {
    setPositiveButton(text) { handleClick() }
}

fun SimpleBottomSheetDialog.negativeButton(text: String, handleClick: () -> Unit) {
    setNegativeButton(text) { handleClick() }
}
