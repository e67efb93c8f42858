/*
 * Renders a card summary row: bind fills the nickname, network and last-four text, the card icon
 * and an accessibility description from a CardDetailTransactionViewEntity. Child views are looked
 * up lazily, after init has inflated the layout into this view. When showIcon is set, the info
 * button opens a DisputeInfoDialog with the entity's dialog texts; otherwise it is hidden.
 */
package br.com.daldadex.iti.sdk.customviews.card

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.dialog.DisputeInfoDialog
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible

class CardDetailTransactionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup runs on first access, after init has inflated the layout; an eager initializer
     * would run before inflation and find no view.
     */
    private val iconCard: ImageView by lazy { findViewById(R.id.iconCard) }
    private val noNetwork: TextViewIcon by lazy { findViewById(R.id.noNetwork) }
    private val tvNickNameCard: TextView by lazy { findViewById(R.id.tvNickNameCard) }
    private val tvDetailCard: TextView by lazy { findViewById(R.id.tvDetailCard) }
    private val btDetailsPayment: ButtonIcon by lazy { findViewById(R.id.btinfoCard) }
    private val cardInfo: LinearLayoutCompat by lazy { findViewById(R.id.cardInfo) }

    init {
        inflate(context, R.layout.card_detail_transaction, this)
    }

    fun bind(cardViewEntity: CardDetailTransactionViewEntity) {
        tvNickNameCard.text = context.getString(
            R.string.card_network_last_four_digits,
            cardViewEntity.nickName
        )
        tvDetailCard.text = context.getString(
            R.string.card_number_and_type,
            cardViewEntity.network,
            cardViewEntity.last4Digits
        )
        setCardIcon(cardViewEntity.cardIconResource)
        // The nickname, network and last four digits are joined so a screen reader announces the
        // whole card as one item.
        cardInfo.contentDescription = String.format(context.getString(
            R.string.acs_details_card),
            cardViewEntity.nickName ,
            cardViewEntity.network ,
            cardViewEntity.last4Digits)
        // When false, the button is hidden with gone; when true, a click passes the entity's title
        // and description to showDisputeDialog.
        if(cardViewEntity.showIcon){
            btDetailsPayment.contentDescription = btDetailsPayment.context.getString(R.string.acs_details_card_info_button)
            btDetailsPayment.setOnClickListener {
                showDisputeDialog(
                        btDetailsPayment.context,
                        cardViewEntity.messageTitleDialog,
                        cardViewEntity.messageDescriptionDialog
                )
            }
        } else{
            btDetailsPayment.gone()
        }
    }

    private fun setCardIcon(iconResource: Int?) {
        // The bordered background is set before the branch, so the card frame appears even when no
        // icon resource is given.
        iconCard.setBackgroundResource(R.drawable.background_card_white_border_black)
        if (iconResource == null) {
            // A null resource shows the placeholder view instead of an image.
            noNetwork.visible()
        } else {
            iconCard.setImageResource(iconResource)
            iconCard.setBackgroundResource(R.drawable.background_card_white_border_black)
        }
    }

    private fun showDisputeDialog(context: Context, title: String, message: String) {
        // The dialog appears only when the context is an AppCompatActivity; with any other context
        // the click does nothing.
        context.let {
            (it as? AppCompatActivity)?.supportFragmentManager?.let { fragmentManager ->
                val disputeDialog = DisputeInfoDialog()
                val bundle = Bundle()
                // The title and message reach the dialog as fragment arguments under these keys.
                bundle.putString("DisputeTitleKey", title)
                bundle.putString("DisputeMessageKey", message)
                layoutParams.height = 244.dp
                 disputeDialog.arguments = bundle
                disputeDialog.show(fragmentManager, "CardDetail")
            }
        }
    }

    companion object

}
