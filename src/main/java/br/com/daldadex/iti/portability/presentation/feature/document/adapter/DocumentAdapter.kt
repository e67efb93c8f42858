/*
 * Supplies the drop-down rows of a spinner listing salary portability documents, on top of
 * ArrayAdapter. Position 0 is drawn as a bare empty View. Every other position uses the standard
 * row with default styling and a button-style accessibility label taken from the item's name.
 */
package br.com.daldadex.iti.portability.presentation.feature.document.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityDocumentV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyViewDefaults
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resetViewState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityInfo

internal class DocumentAdapter(context: Context, resId: Int, textViewResourceId: Int, private val list: List<SalaryPortabilityDocumentV0>) :
    ArrayAdapter<SalaryPortabilityDocumentV0>(context, resId, textViewResourceId, list) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        convertView?.apply {
            setAccessibilityInfo(className = "androidx.recyclerview.widget.RecyclerView")
        }

        // Position 0 gets an empty view instead of an item row
        var view = View(context)
        view.resetViewState()
        if (position != 0) {
            // Passing null instead of convertView makes the row be built fresh, so the empty view
            // made for position 0 is never reused as an item row.
            view = super.getDropDownView(position, null, parent)
            view.applyViewDefaults()
            view.setAccessibilityInfo(
                className = "android.widget.Button",
                content = list.getOrNull(position)?.name,
            )
        }
        return view
    }
}
