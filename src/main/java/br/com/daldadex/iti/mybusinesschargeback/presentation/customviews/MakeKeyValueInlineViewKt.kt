/*
 * Creates a KeyValueInlineView with a fresh id, full width and content height, and sets only its
 * accessibility description from the key and value.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.mybusinesschargeback.data.model.KeyValueTwoColumnsVO
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toPlainText

internal fun makeKeyValueInlineView(
	context: Context,
	keyValue: KeyValueTwoColumnsVO
): KeyValueInlineView = KeyValueInlineView(context)
	.apply {
		id = View.generateViewId()

        // The key and value are joined with one space. A null key or value becomes the text "null"
        // through the template; for example, key "Date" with no value gives "Date null".
        contentDescription = "${keyValue.key?.toPlainText()} ${keyValue.value?.toPlainText()}"

		layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
	}
