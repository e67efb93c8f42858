/*
 * Fills a reusable list screen from one params object: the header title, back action and up to two
 * icons, a description hidden when empty, a RecyclerView of rows, and an optional main button.
 * setup does all the wiring in one call. Calling it again replaces the adapter and the listeners.
 */
package br.com.daldadex.iti.pix.keys.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.pix.keys.customviews.params.PixMyKeysTemplateListScreenParams
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysViewTemplateScreenListBinding
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.model.DataItemView

/** A screen of a header, a description, a list of rows and an optional button below them. */
class PixMyKeysTemplateListScreenView<T, L : DataItemView> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached at construction, so the views exist before setup runs.
     */
    private val binding = PixMyKeysViewTemplateScreenListBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(params: PixMyKeysTemplateListScreenParams<T, L>) {
        with(binding.header) {
            setTitleLarge(params.header.title)
            setOnBackClick(params.header.onBackClick)
            // When an icon's params are null, that icon is left as the header already had it.
            params.header.firstIconButton?.let {
                setFirstIcon(it.imageText)
                setFirstIconContentDescription(it.contentDescription)
                setFirstIconClick(it.onIconClick)
            }
            params.header.secondIconButton?.let {
                setSecondIcon(it.imageText)
                setSecondIconContentDescription(it.contentDescription)
                setSecondIconClick(it.onIconClick)
            }
        }
        binding.description.text = params.header.description.orEmpty()
        // Both null and empty hide the description; the text itself is set in either case.
        binding.description.visibility = if (params.header.description.isNullOrEmpty()) GONE else VISIBLE

        val config = params.listConfig
        val items = config.itemList
        // When stackFromEnd is set, the list fills from the bottom.
        binding.rvGenericList.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = config.stackFromEnd }
        // itemLayoutBuilder turns each item and its index into a row. The original items are kept
        // so that a click reports the item, not the built row.
        binding.rvGenericList.adapter = object : IdsSimpleListAdapter(items.mapIndexed { index, item -> config.itemLayoutBuilder(item, index) }) {
            override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
                super.bindItem(holder, position)
                // The listener is replaced on every bind and captures that bind's position.
                // Without an onItemClick, a click does nothing.
                holder.itemView.setOnClickListener { config.onItemClick?.invoke(items[position], position) }
            }
        }

        val button = params.mainButton
        // The button is hidden when no params are given; disable maps to the button being not
        // enabled.
        binding.btMain.visibility = if (button == null) GONE else VISIBLE
        button?.let {
            binding.btMain.setText(it.primaryDesc)
            binding.btMain.isEnabled = !it.disable
            binding.btMain.setOnClickListener { _ -> it.clickListener() }
        }
    }
}
