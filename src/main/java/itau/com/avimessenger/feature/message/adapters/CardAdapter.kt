/*
 * Shows a message's cards as tappable rows, each with a name, final-digits text, a flag icon and a
 * spoken description built from the same fields. Tapping a row reports the message and card to
 * AviMessageViewModel, hides the see-more container and the change-subject button found in the
 * outer view, empties the list so every row disappears, and then asks the view model to move
 * focus. After that the adapter shows nothing until listCard is assigned again.
 */
package itau.com.avimessenger.feature.message.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.message.model.Message
import itau.com.avimessenger.feature.message.ui.AviMessageViewModel
import itau.com.avimessenger.socket.model.AviCard
import itau.com.avimessenger.util.customviews.icon.ButtonIconView
import itau.com.avimessenger.util.setOnAccessibilityChangeTypeToButton

/**
 * view is the surrounding screen, searched for the controls hidden on tap; context supplies the
 * formatted strings.
 */
class CardAdapter(
    val viewModel: AviMessageViewModel,
    var listCard: List<AviCard>,
    val message: Message,
    val view: View,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_agent_list_card, parent, false)
        return MessengerCardViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listCard.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows map one to one onto listCard, and the cast below holds because onCreateViewHolder
        // only ever creates MessengerCardViewHolder.
        val item = listCard[position]
        (holder as MessengerCardViewHolder).bind(item)
    }

    inner class MessengerCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mContainerCard: ConstraintLayout =
            itemView.findViewById<ConstraintLayout>(R.id.item_agent_list_card_container)
        private val mCardName: TextView =
            itemView.findViewById<TextView>(R.id.item_agent_list_card_text)
        private val mFinalCard: TextView =
            itemView.findViewById<TextView>(R.id.item_agent_list_card_number)
        private val mImageFlag: ImageView =
            itemView.findViewById<ImageView>(R.id.item_agent_list_card_image_flag)

        fun bind(card: AviCard) {
            mCardName.text = card.nameCard
            mFinalCard.text = getFinalCard(card)
            mContainerCard.contentDescription = getContentDescriptionContainer(card)
            mContainerCard.setOnAccessibilityChangeTypeToButton()
            // Both sides are upper-cased, so matching ignores case: "Visa" becomes "VISA" and
            // picks the blue Visa drawable, while any other flag leaves the ImageView as it is.
            when (card.flag.uppercase()) {
                "visa".uppercase() -> mImageFlag.setImageResource(R.drawable.bandeira_visa_azul)
                "mastercard".uppercase() -> mImageFlag.setImageResource(R.mipmap.bandeira_master_branco)
                "cartão inexistente".uppercase() -> mImageFlag.setImageResource(R.mipmap.messenger_cartao_indisponivel)
            }
            // The selection is reported before the list is cleared, and focus is requested last,
            // after the card options have been removed.
            itemView.setOnClickListener {
                viewModel.onClickSelectedCard(message, card)
                view.findViewById<ConstraintLayout>(R.id.layout_button_see_more_container)
                    .visibility = View.GONE
                view.findViewById<ButtonIconView>(R.id.item_view_agent_links_change_subject)
                    .visibility = View.GONE
                closeOptionCardClarify()
                viewModel.setFocusAfterClickOption()
            }
        }

        private fun getFinalCard(card: AviCard): String {
            return context.getString(R.string.avi_item_list_card_text_final, card.finalCard)
        }

        private fun getContentDescriptionContainer(card: AviCard): String {
            return context.getString(
                R.string.avi_item_list_description_card, card.nameCard, card.finalCard
            )
        }

    }

    /**
     * Replaces the list with an empty one and notifies, so getItemCount returns 0 and all card
     * options vanish after a single choice.
     */
    private fun closeOptionCardClarify() {
        listCard = emptyList()
        notifyDataSetChanged()
    }

}
