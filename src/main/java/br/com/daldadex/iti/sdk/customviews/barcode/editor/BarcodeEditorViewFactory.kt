/*
 * Builds the editor for an input type and returns it as a BarcodeDataEditor. DATE yields a date
 * editor with a due-date validation. Any other type yields a money editor whose validation and
 * view get the same limits and force flag, so the displayed limits match the ones checked. The
 * minimum, maximum and flag arguments are used only for the money editor.
 */
package br.com.daldadex.iti.sdk.customviews.barcode.editor

import android.content.Context
import br.com.daldadex.iti.sdk.customviews.barcode.validation.DueDateBarcodeValidation
import br.com.daldadex.iti.sdk.customviews.barcode.validation.MoneyBarcodeValidation

object BarcodeEditorViewFactory {
    fun createEditor(
            type: BarcodeDataEditor.InputType,
            context: Context,
            initialMinimumValue: Double,
            initialMaximumValue: Double,
            forceMinimumMaximumValues: Boolean,
            expandMinimumMaximumValues: Boolean): BarcodeDataEditor {
        return when(type) {
            BarcodeDataEditor.InputType.DATE -> {
                val dateEditor = BarcodeDateEditorView(context)
                dateEditor.validation = DueDateBarcodeValidation()
                return dateEditor
            }
            else /* Money */ -> {
                val moneyEditorView = BarcodeMoneyEditorView(context)
                moneyEditorView.validation = MoneyBarcodeValidation(initialMinimumValue, initialMaximumValue, forceMinimumMaximumValues)
                moneyEditorView.setMinimumMaximumValues(initialMinimumValue, initialMaximumValue)
                moneyEditorView.updateEnableEditBehindLimits(forceMinimumMaximumValues)
                // The maximum is passed along with the expand flag to decide whether the limits
                // are shown.
                moneyEditorView.updateMinimumMaximumVisibility(expandMinimumMaximumValues, initialMaximumValue)
                return moneyEditorView
            }
        }
    }
}
