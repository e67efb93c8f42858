/*
 * Builds a profile-picture view that shows a named icon instead of a photo. For a user that
 * ServerDrivenUtils.isUserPj reports as PJ, the server-given icon is replaced by a fixed one. The
 * same check picks the foreground ring through getProfileForegroundCircle.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.profileimage

import androidx.core.content.ContextCompat
import br.com.daldadex.iti.home.presentation.home.component.temp.ServerDrivenUtils
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.elrerix.profilepicture.ProfilePictureView

class ProfileIcon(
    val icon: String
) : WidgetView() {

    override fun buildView(rootView: RootView): ProfilePictureView {
        return ProfilePictureView(rootView.getContext()).apply {
            val iconName = if (ServerDrivenUtils.isUserPj(rootView.getContext())) CADEIRANTE_PJ else icon
            setProfileBackgroundColor()
            // The foreground is set only when the drawable resolves; a null result skips the call.
            ContextCompat.getDrawable(this.context, getProfileForegroundCircle(rootView.getContext()))?.let {
                this.setForegroundDrawable(it)
            }
            this.setSecondaryIcon(false, null)
            this.setItiIcon(iconName)
        }
    }

    private companion object {
        const val CADEIRANTE_PJ: String = "cadeirante_pj"
    }
}
