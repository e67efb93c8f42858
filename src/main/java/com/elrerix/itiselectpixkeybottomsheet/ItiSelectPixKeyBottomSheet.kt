/*
 * Shows a non-cancelable bottom sheet where the user picks one of the given Pix keys and confirms
 * with a button. The Builder collects the callbacks, and build passes them to the private
 * constructor. Its init inflates the layout, looks up the views, shows the sheet under the given
 * tag, then wires the list adapter and the button. The isSelectable flag is shared by the button
 * click and the dismiss callback, and decides whether closing the sheet also runs the top arrow
 * action.
 */
package com.elrerix.itiselectpixkeybottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.core.extensions.setAccessibilityHeading
import com.elrerix.itibutton.ItiButton
import com.elrerix.itiselectpixkeybottomsheet.adapters.ItiSelectPixKeyAdapter
import com.elrerix.itiselectpixkeybottomsheet.models.UserPixKey

class ItiSelectPixKeyBottomSheet private constructor(
  context: Context,
  tag: String,
  private val pixKeys: List<UserPixKey>,
  private val selectedPixKey: UserPixKey?,
  builder: Builder
) {
  private var parentView: ViewGroup? = null
  private val sheetView: View

  private lateinit var titleView: TextView
  private lateinit var recyclerView: RecyclerView
  private lateinit var selectButton: ItiButton
  private lateinit var pixKeyAdapter: ItiSelectPixKeyAdapter

  // Cleared once a key is chosen, so the dismiss callback no longer runs the top arrow action.
  private var isSelectable = true
  var bottomSheet: BottomSheetView? = null
    private set

  init {
    // parentView is still null here, so the layout is inflated without a root and the returned
    // view is the layout's own root.
    sheetView = LayoutInflater.from(context)
      .inflate(R.layout.bottom_sheet_sale_pix_select_pix_key, parentView)

    // Must run before the sheet and list are set up, since those steps read the lateinit views.
    findViews()

    // bottomSheet holds whatever show returns; the dismiss callback and the button click read it
    // later through this nullable reference.
    bottomSheet = BottomSheetProvider(context) {
      setCancelable { false }

      setView { sheetView }

      setShowHideIndicator { true }
      setOnDismiss {
        if (isSelectable) {
          bottomSheet?.dismiss()
          builder.topArrowIconAction()
        }
      }
      setTheme(R.style.ItiMaliaSelectPixKeyBottomSheet)
    }.show(tag)

    applyTitleAccessibility()
    setupRecyclerView()
    // Reading builder.selectButtonAction here throws if setSelectButton was never called on the
    // builder.
    setupSelectButton(builder.selectButtonEnabled, builder.selectButtonAction)
  }

  private fun findViews() {
    titleView = sheetView.findViewById(R.id.tvTitle)
    recyclerView = sheetView.findViewById(R.id.rvPixKeySelector)
    selectButton = sheetView.findViewById(R.id.btnSelect)
  }

  private fun applyTitleAccessibility() {
    titleView.setAccessibilityHeading(true)
  }

  private fun setupRecyclerView() {
    pixKeyAdapter = ItiSelectPixKeyAdapter(
      userPixKeys = pixKeys,
      selectedPixKey = selectedPixKey,
      onItemSelected = {
        selectButton.isEnabled = true
      })
    recyclerView.adapter = pixKeyAdapter
  }

  private fun setupSelectButton(enabled: Boolean, action: (UserPixKey?) -> Unit) {
    selectButton.isEnabled = enabled
    selectButton.setOnClickListener {
      isSelectable = false
      // Passes the adapter's current choice, which is null when no list position is selected.
      action(pixKeyAdapter.getSelectedItem())
      bottomSheet?.dismiss()
    }
  }

  class Builder(private val builderBlock: (Builder.() -> Builder)? = null) {
    lateinit var topArrowIconAction: () -> Unit

    /**
     * Starts false, so without setSelectButton the button stays disabled until a row is tapped.
     */
    var selectButtonEnabled = false
      private set

    lateinit var selectButtonAction: (userPixKey: UserPixKey?) -> Unit

    fun setTopArrowIconAction(action: () -> Unit) = apply { topArrowIconAction = action }

    fun setSelectButton(enabled: Boolean, action: (userPixKey: UserPixKey?) -> Unit) = apply {
      selectButtonEnabled = enabled
      selectButtonAction = action
    }

    fun build(context: Context, tag: String, userPixKeys: List<UserPixKey>, key: UserPixKey?) : ItiSelectPixKeyBottomSheet {
      // Runs the configuration block on this builder; the Builder it returns is ignored.
      builderBlock?.invoke(this)
      return ItiSelectPixKeyBottomSheet(context, tag, userPixKeys, key, this)
    }
  }
}
