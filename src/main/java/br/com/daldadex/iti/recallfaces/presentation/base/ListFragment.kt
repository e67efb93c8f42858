/*
 * Fills the layout's message container with one inflated row per message, setting each row's icon
 * and text; subclasses supply only the list.
 */
package br.com.daldadex.iti.recallfaces.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import br.com.daldadex.iti.recallfaces.R
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.getIconName

/** A screen that lists [messages] (text and icon attribute) in its recall_faces_messages container. */
abstract class ListFragment(@LayoutRes layout: Int) : BaseInjectFragment(layout) {

    /**
     * Rows are added in list order, and an empty list leaves the container empty.
     */
    abstract val messages: List<Pair<String, Int>>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<ViewGroup>(R.id.recall_faces_messages)
        val inflater = LayoutInflater.from(view.context)
        messages.forEach { (text, icon) ->
            val item = inflater.inflate(R.layout.recallfaces_item_message, list, false)
            // The theme attribute is resolved to an icon name; if none resolves, the icon text is
            // empty.
            item.findViewById<IdsText>(R.id.recall_faces_message_icon).text = view.context.getIconName(icon).orEmpty()
            item.findViewById<IdsText>(R.id.recall_faces_message_text).text = text
            list.addView(item)
        }
    }
}
