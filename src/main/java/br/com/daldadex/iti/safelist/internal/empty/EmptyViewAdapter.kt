/*
 * Adapter that shows each string in messageList as one row of the empty-message layout. The item
 * count is the list size, and binding position n writes messageList[n] into that row's text.
 */
package br.com.daldadex.iti.safelist.internal.empty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.safelist.R
import com.daldadex.ids.components.IdsText

class EmptyViewAdapter(
    private val messageList: List<String>
) : RecyclerView.Adapter<EmptyViewAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so each bind only sets text.
         */
        private val messageText = itemView.findViewById<IdsText>(R.id.safelist_empty_message_item_idsText)

        fun setMessage(message: String) {
            messageText.setText(message)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.safelist_empty_message_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setMessage(messageList[position])
    }

    override fun getItemCount(): Int = messageList.size
}
