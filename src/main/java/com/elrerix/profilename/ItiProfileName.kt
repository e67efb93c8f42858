/*
 * A layout that inflates its own layout when it is built, shows a user name, and makes an access
 * container act as an accessible button with an arrow icon. After construction, callers use
 * initWith to set the name text, the icon's look and the container's click action.
 */
package com.elrerix.profilename

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.iti.profilename.R
import com.elrerix.core.extensions.setAccessibilityInfo
import com.elrerix.icon.ItiIcon

class ItiProfileName @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so findViewById runs on first use, which comes after init has inflated the layout into
     * this view.
     */
    private val usernameView: TextView by lazy { findViewById(R.id.tvUsername) }
    private val accessContainer: ConstraintLayout by lazy { findViewById(R.id.clProfileAccessContainer) }
    private val accessIcon: ItiIcon by lazy { findViewById(R.id.iconAccess) }

    init {
        inflate(context, R.layout.itimalia_profile_name, this)

        // The container is announced as a Button with the profile_access string as both its
        // description and its focus text.
        accessContainer.setAccessibilityInfo(
            contentDescription = context.getString(R.string.profile_access),
            role = android.widget.Button::class.java.name,
            focusing = context.getString(R.string.profile_access)
        )
    }

    fun initWith(
        userName: String,
        buttonAction: () -> Unit = {}
    ) {
        // Calling initWith again overwrites the text, reapplies the icon and replaces the click
        // listener.
        usernameView.text = userName

        accessIcon.setAppearance(
            iconId = R.string.itimalia_icon_arrow_right_fill,
            width = R.dimen.arrow_size,
            color = R.color.itimalia_white_off
        )

        // Setting a listener makes the container clickable even with the default empty action.
        accessContainer.setOnClickListener { buttonAction() }
    }
}
