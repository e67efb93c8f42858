/*
 * A profile card that shows a label, a name and an avatar. The init block inflates the layout and
 * then styles the avatar with a dark blue background and, when the drawable resolves, a circular
 * border. bind sets the texts and the container's spoken description, then loads the avatar. The
 * avatar comes from a URL or a drawable name, and the loader falls back to a default icon name
 * when loading throws.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.profileview

import android.content.Context
import android.util.AttributeSet
import android.webkit.URLUtil
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.extensions.isDrawableResName
import com.elrerix.core.extensions.getDrawable
import com.elrerix.profilepicture.ProfilePictureView
import java.io.FileNotFoundException

/**
 * Drawable name that resetAvatar sets as the fallback avatar.
 */
private const val EQUILIBRIO = "equilibrio"

class CardProfileView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val llContainer by lazy {
        findViewById<LinearLayoutCompat>(R.id.ll_container_card_profile_content)
    }

    private val tvLabel by lazy {
        findViewById<AppCompatTextView>(R.id.tv_label)
    }

    private val tvName by lazy {
        findViewById<AppCompatTextView>(R.id.tv_name)
    }

    private val ivAvatar by lazy {
        findViewById<ProfilePictureView>(R.id.iv_avatar)
    }

    init {
        inflate(context, R.layout.my_business_manage_view_card_profile, this)
        ivAvatar.setProfileBackgroundColor(R.color.iti_c_dark_blue)
        getDrawable(R.drawable.my_business_manage_circle_border_blue)?.let {
            ivAvatar.setForegroundDrawable(it)
        }
    }

    fun bind(name: String, image: String, label: String): CardProfileView {
        tvName.text = name.formatText()
        tvLabel.text = label.formatText()
        // Built from the raw strings, not the formatted ones, with the label first. For example,
        // label "Owner" and name "Main Store" give "Owner, Main Store".
        llContainer.contentDescription = "$label, $name"
        loadAvatar(image)
        return this
    }

    private fun loadAvatar(imageName: String) {
        try {
            // Clears any secondary icon before each load, so a rebind does not keep the previous
            // one.
            ivAvatar.setSecondaryIcon(false, null)
            // The URL check runs first. A value that is neither a valid URL nor a drawable name
            // changes nothing and does not trigger the fallback.
            if (URLUtil.isValidUrl(imageName)) {
                ivAvatar.setPictureUrl(imageName)
            } else if (context.isDrawableResName(imageName)) {
                ivAvatar.setIconByName(imageName)
            }
        } catch (exception: IllegalStateException) {
            resetAvatar()
        } catch (exception: FileNotFoundException) {
            resetAvatar()
        }
    }

    private fun resetAvatar() {
        ivAvatar.setIconByName(EQUILIBRIO)
    }
}
