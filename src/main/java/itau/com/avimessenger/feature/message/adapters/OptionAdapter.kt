/*
 * Shows the option buttons of one bot message as rows and routes a tap on each to the view model
 * or the navigation listener, chosen by the option's next type. Rows are read from
 * message.listOptions, not from a list handed to the adapter, so both the row count and the bound
 * items follow that field. After any tap the options are cleared and the view model moves focus,
 * so a message's options can be used only once.
 */
package itau.com.avimessenger.feature.message.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.listener.NavigationListener
import itau.com.avimessenger.feature.message.mapper.ExternalUrlMapper
import itau.com.avimessenger.feature.message.model.MessageOptions
import itau.com.avimessenger.feature.message.model.Options
import itau.com.avimessenger.feature.message.ui.AviMessageViewModel
import itau.com.avimessenger.util.MessengerSession

class OptionAdapter(
    val viewModel: AviMessageViewModel,
    var message: MessageOptions,
    val navigationListener: NavigationListener,
    val externalUrlMapper: ExternalUrlMapper,
) : ListAdapter<Options, OptionAdapter.MessengerOptionViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessengerOptionViewHolder {
        return MessengerOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_agent_link,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MessengerOptionViewHolder, position: Int) {
        holder.bind(message.listOptions[position], position)
    }

    /**
     * Counts message.listOptions, so emptying that list hides every button.
     */
    override fun getItemCount(): Int {
        return message.listOptions.size
    }

    inner class MessengerOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mLabelOption: Button = itemView.findViewById(R.id.item_agent_link_text)

        fun bind(item: Options, position: Int) {

            mLabelOption.text = item.label

            mLabelOption.setOnClickListener {

                // A typeAvi that matches none of these branches does nothing here, but the options
                // below are still closed.
                when(item.next.typeAvi){
                    "transaction" -> {
                        viewModel.onClickOptionTransaction(message,position)
                    }
                    "end_session" -> {
                        viewModel.onClickOptionEndSession(message,position)
                    }
                    "Clarify" -> {
                        viewModel.sendMessageClarify(message,position)
                    }
                    "ExternalUrl" -> {
                        // The feedback flag is cleared before the value is parsed, so it stays off
                        // even when the URL cannot be parsed and nothing opens.
                        MessengerSession.enableOpenFeedback = false
                        val url = externalUrlMapper.parseToUri(item.next.value)
                        if(url != null){
                            navigationListener.onClickExternalOption(url)
                        }
                    }
                    "NavUrl" ->{
                        val value = item.next.value
                        // Two reserved values go to the view model, and any other value is passed
                        // on as an internal destination. Only the hand-off to external chat leaves
                        // the feedback flag as it is.
                        if(value == "NPS_FINAL_JORNADA"){
                            MessengerSession.enableOpenFeedback = false
                            viewModel.sendNPSEndJourney()
                        }else if(value == "TRANSBORDO_CB"){
                            viewModel.openExternalChat()
                        }else{
                            MessengerSession.enableOpenFeedback = false
                            navigationListener.onClickInternalOption(item.next.value)
                        }
                    }
                }

                // Runs after every branch, so the option list collapses even when no action was
                // taken.
                closeOptionsClarify()
                viewModel.setFocusAfterClickOption()
            }
        }
    }

    /**
     * Replaces the whole list and redraws all rows, because the rows come from message and not
     * from the adapter's own list.
     */
    private fun closeOptionsClarify() {
        message.listOptions = emptyList()
        notifyDataSetChanged()
    }
}
