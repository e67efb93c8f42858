/*
 * Integer view types that getItemViewType returns and onCreateViewHolder handles.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.ui.adapter

internal object TextsInformationViewType {
    const val TITLE = 0
    const val DESCRIPTION = 1
    const val BULLET_TEXT = 2
}
