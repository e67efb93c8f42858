/*
 * Opens full-screen error pages from any Activity. Each method reads string and drawable
 * resources, packs them into a RouterData, turns that into an Intent through
 * AttendanceExternalRoutes.createRouterInstance and starts it with startActivityForResult. All
 * three pages set allowBack to false. Only the unknown-error page has a second button and explicit
 * result codes. The object keeps no state.
 */
package br.com.daldadex.iti.feature.ui.router

import android.app.Activity
import br.com.daldadex.iti.attendance.R
import br.com.daldadex.iti.feature.routes.AttendanceExternalRoutes

object ErrorScreens {

    fun showUnknownError(
        activity: Activity,
        externalRoutes: AttendanceExternalRoutes
    ) = with(activity) {
        val title = getString(R.string.unknown_error_title)
        val description = getString(R.string.unknown_error_message)
        val buttonPrincipalTitle = getString(R.string.unknown_error_primary_button)
        val buttonSecondaryTitle = getString(R.string.unknown_error_secondary_button)
        val illustration = R.drawable.ic_socket_unplugged

        startActivityForResult(
            externalRoutes.createRouterInstance(
                RouterData(
                    title = title,
                    description = description,
                    buttonPrincipalTitle = buttonPrincipalTitle,
                    buttonPrincipalResultCode = 1002,
                    buttonSecondaryTitle = buttonSecondaryTitle,
                    buttonSecondaryResultCode = 1003,
                    illustration = illustration,
                    allowBack = false
                )
            ),
            externalRoutes.getRequestCode()
        )
    }

    fun showSecondaryUnknownError(
        activity: Activity,
        externalRoutes: AttendanceExternalRoutes
    ) = with(activity) {
        val title = getString(R.string.attendance_secondary_unknown_error_title)
        val description = getString(R.string.attendance_secondary_unknown_error_description)
        val buttonPrincipalTitle =
            getString(R.string.attendance_secondary_unknown_error_primary_button)
        val illustration = R.drawable.img_paper_airplane

        // This page has a single button and no result codes, so both code fields stay null.
        startActivityForResult(
            externalRoutes.createRouterInstance(
                RouterData(
                    title = title,
                    description = description,
                    buttonPrincipalTitle = buttonPrincipalTitle,
                    illustration = illustration,
                    allowBack = false
                )
            ),
            externalRoutes.getRequestCode()
        )
    }

    fun showConnectionError(
        activity: Activity,
        externalRoutes: AttendanceExternalRoutes
    ) = with(activity) {
        val title = getString(R.string.connection_error_title)
        val description = getString(R.string.connection_error_message)
        val buttonPrincipalTitle = getString(R.string.connection_error_primary_button)
        val illustration = R.drawable.img_paper_airplane

        startActivityForResult(
            externalRoutes.createRouterInstance(
                RouterData(
                    title = title,
                    description = description,
                    buttonPrincipalTitle = buttonPrincipalTitle,
                    illustration = illustration,
                    allowBack = false
                )
            ),
            1001
        )
    }

    fun startExternalRoute(
        activity: Activity,
        externalRoutes: AttendanceExternalRoutes
    ) = with(activity) {
        // This starts createIntent() directly, with no RouterData and no error page.
        startActivityForResult(
            externalRoutes.createIntent(),
            externalRoutes.getRequestCode()
        )
    }

}
