/*
 * Builds the two action sheets used in the salary portability flow: a bank selection sheet whose
 * content comes from a layout resource, and a document help sheet that lists four icon rows in a
 * vertical RecyclerView. Both sheets get a title and are set to be non-draggable, cancelable and
 * without the header swipe handle. Each call returns a new, unshown sheet.
 */
package br.com.daldadex.iti.portability.presentation.custom.actionsheet

import android.content.Context
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.portability.R

import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.extension.resolveAttrString
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.Icon

internal class ActionSheetController(private val context: Context) {

    /**
     * This method adds no rows; the sheet's content is whatever the bank layout resource inflates.
     */
    fun createBankSheet(): IdsActionSheet =
        IdsActionSheet(
            context = context,
            layoutRes = R.layout.salary_portability_action_sheet_bank
        ).apply {
            setTitle(context.getString(R.string.salary_portability_select_bank_header_title))
            setDraggable(false)
            setCancelable(true)
            setShowHeaderSwipe(false)
        }

    /**
     * Rows appear in list order. Only the last row turns its divider off, so no separator is drawn
     * below the final item.
     */
    fun createDocumentSheet(): IdsActionSheet {
        val list = listOf(
            Icon(
                context.getString(R.string.salary_portability_doc_contracheque),
                icon = context.resolveAttrString(R.attr.ids_icon_docInvoice_base)
            ),
            Icon(
                context.getString(R.string.salary_portability_doc_work_document),
                icon = context.resolveAttrString(R.attr.ids_icon_userId_base)
            ),
            Icon(
                context.getString(R.string.salary_portability_doc_contract),
                icon = context.resolveAttrString(R.attr.ids_icon_docForder_base)
            ),
            Icon(
                context.getString(R.string.salary_portability_doc_rh),
                dividerVisible = false,
                icon = context.resolveAttrString(R.attr.ids_icon_userGroup_base)
            ),
        )

        return createSheet(list, context).apply {
            setTitle(context.getString(R.string.salary_portability_helper_doc))
            setDraggable(false)
            setCancelable(true)
            setShowHeaderSwipe(false)
        }
    }

    /**
     * The items are wrapped in a RecyclerView that fills the width and wraps its height, so the
     * sheet's height follows the number of rows. The context parameter shadows the class property;
     * the only caller passes that same property.
     */
    private fun createSheet(list: List<DataItemView>, context: Context): IdsActionSheet {
        return IdsActionSheet(context, RecyclerView(context, null, 0).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = IdsSimpleListAdapter(list)
        })
    }
}
