package br.com.daldadex.it.sdkinitializer.features.attendance

import br.com.daldadex.iti.feature.providers.AttendanceConfigProvider
import com.daldadex.iti.data.session.SessionUtil

/** The chat's switches are the session's toggles (key names ours: the first commit's are not in the tree). */
class AttendanceConfigProviderImpl : AttendanceConfigProvider {
    override fun enableFlavorFeatureFlag(): Boolean = SessionUtil.isFeatureEnabled("attendance_flavor")

    override fun firebaseConfiguration(): Boolean = SessionUtil.isFeatureEnabled("attendance_firebase_session")
}
