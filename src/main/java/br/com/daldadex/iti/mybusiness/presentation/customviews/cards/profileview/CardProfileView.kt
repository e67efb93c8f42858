/*
 * Builds a profile card view by inflating the card layout into this ConstraintLayout in init, then
 * styling the avatar with a dark blue background and, when the drawable resolves, a blue circle
 * border in the foreground. The child views are looked up lazily, so each findViewById runs only
 * on first access, which comes after inflation.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.profileview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusiness.R
import com.elrerix.core.extensions.drawableOf
import com.elrerix.profilepicture.ProfilePictureView

class CardProfileView : ConstraintLayout {
    private val llContainer by lazy { findViewById<LinearLayoutCompat>(R.id.ll_container_card_profile_content) }
    private val tvLabel by lazy { findViewById<AppCompatTextView>(R.id.tv_label) }
    private val tvName by lazy { findViewById<AppCompatTextView>(R.id.tv_name) }
    private val ivAvatar by lazy { findViewById<ProfilePictureView>(R.id.iv_avatar) }


    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : super(context, attrs, defStyleAttr)

    init {
        // Inflation must come first: ivAvatar is resolved lazily on its first use just below, and
        // before inflate there is no child view for it to find.
        inflate(context, R.layout.my_business_view_card_profile, this)
        ivAvatar.setProfileBackgroundColor(color = R.color.iti_c_dark_blue)
        drawableOf(R.drawable.my_business_circle_border_blue)?.also {
            ivAvatar.setForegroundDrawable(it)
        }
    }

}
