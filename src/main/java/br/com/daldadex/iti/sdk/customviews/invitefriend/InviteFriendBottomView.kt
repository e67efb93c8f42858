/*
 * Inflates a bottom card layout into this ConstraintLayout, sets its image and forwards taps on
 * its button to an InviteFriendListener given after construction. The click lambda reads the
 * lateinit listener only when a tap happens, so setupListener must be called before the first tap,
 * or the read throws UninitializedPropertyAccessException.
 */
package br.com.daldadex.iti.sdk.customviews.invitefriend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener

class InviteFriendBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var inviteFriendListener: InviteFriendListener
    /**
     * These lazy lookups work because init inflates the layout before setupViews first reads them.
     */
    val btInviteFriend by lazy { findViewById<Button>(R.id.btnInviteFriend) }
    val ivInviteFriend by lazy { findViewById<ImageView>(R.id.ivInviteFriend) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_invite_friend_bottom_card, this, true)
        setupViews()
    }

    fun setupListener(inviteFriendListener: InviteFriendListener) { this.inviteFriendListener = inviteFriendListener }

    private fun setupViews() {
        btInviteFriend.setOnSafeClickListener { inviteFriendListener.onInviteClick() }
        ivInviteFriend.setImageResource(R.drawable.il_mgm)
    }
}
