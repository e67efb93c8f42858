/*
 * Lists the Pix keys as radio rows, keeps track of a single chosen key and reports each tap
 * through a callback. selectedPosition and selectedPixKey are updated together on a tap. All rows
 * are then rebound, so only the row whose key equals selectedPixKey stays checked.
 */
package com.elrerix.itiselectpixkeybottomsheet.adapters

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.elrerix.itiselectpixkeybottomsheet.R
import com.elrerix.itiselectpixkeybottomsheet.models.UserPixKey

internal class ItiSelectPixKeyAdapter(
  private val userPixKeys: List<UserPixKey>,
  private var selectedPixKey: UserPixKey?,
  private val onItemSelected: () -> Unit
) : RecyclerView.Adapter<ItiSelectPixKeyAdapter.ViewHolder>() {

  /**
   * Index of the preselected key, or -1 when it is null or not in the list; getSelectedItem turns
   * -1 into null.
   */
  private var selectedPosition = selectedPixKey?.let { userPixKeys.indexOf(it) } ?: -1

  fun getSelectedItem(): UserPixKey? = userPixKeys.getOrNull(selectedPosition)

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val radioButton: RadioButton = itemView.findViewById(R.id.rbItem)

    fun bind(pixKey: UserPixKey) {
      radioButton.isChecked = pixKey == selectedPixKey
      // The position of a preselected key is also refreshed when its row is bound.
      if (radioButton.isChecked) selectedPosition = layoutPosition
      radioButton.text = itemView.formatString(
        R.string.itimalia_select_pix_key_bottom_sheet_pix_selector_list_item,
        pixKey.type,
        pixKey.key
      ).toSpanned()

      itemView.setOnClickListener { selectItem() }
      // Both the row and its radio button take the tap, so either one goes through selectItem and
      // updates the shared state.
      radioButton.setOnClickListener { selectItem() }
    }

    private fun selectItem() {
      // layoutPosition is read at click time, so a listener set during an earlier bind still picks
      // the row's current position.
      selectedPosition = layoutPosition
      selectedPixKey = getSelectedItem()
      onItemSelected()
      // For example, with three keys and row 0 checked, tapping row 2 sets selectedPosition to 2.
      // Rebinding rows 0 to 2 then unchecks row 0 and checks row 2.
      notifyItemRangeChanged(0, userPixKeys.size)
    }

    private fun View.formatString(stringRes: Int, vararg value: Any): String =
      context.getString(stringRes, *value)

    private fun String.toSpanned(): Spanned =
      HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_sale_pix_select_pix_key, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) =
    holder.bind(userPixKeys[position])

  override fun getItemCount(): Int = userPixKeys.size
}
