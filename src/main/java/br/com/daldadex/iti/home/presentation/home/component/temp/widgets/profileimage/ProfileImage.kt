/*
 * Builds a profile-picture view whose photo comes from a bindable image path. The outer
 * observeBindChanges reacts to each path value, but only remote paths configure the view. A nested
 * observer then follows the URL binding, so the picture updates when either binding changes. Local
 * paths leave the view as it is.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.profileimage

import androidx.core.content.ContextCompat
import br.com.zup.beagle.android.components.Image
import br.com.zup.beagle.android.components.ImagePath
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.elrerix.profilepicture.ProfilePictureView

class ProfileImage(
    val image: Image
) : WidgetView() {

    override fun buildView(rootView: RootView): ProfilePictureView {
        return ProfilePictureView(rootView.getContext()).apply {
            observeBindChanges(rootView, this, image.path) { path ->
                if (path is ImagePath.Remote) {
                    setSecondaryIcon(false, null)
                    setProfileBackgroundColor()
                    // A null URL skips setPictureUrl and keeps the current picture.
                    observeBindChanges(rootView, this, path.url) { url ->
                        url?.let { this.setPictureUrl(it) }
                    }
                    ContextCompat.getDrawable(
                        this.context, getProfileForegroundCircle(rootView.getContext())
                    )?.let { this.setForegroundDrawable(it) }
                }
            }
        }
    }
}
