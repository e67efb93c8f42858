/*
 * Arguments of the error screen, with a resource default for each text and the image. fromBundle
 * reads a Bundle whose keys differ from the property names: "title", "text", "image",
 * "actionName", "actionTag" and "isCancel" map to titleRes, subtitleRes, imageRes, actionNameRes,
 * tagAction and cancel. Missing int keys fall back to the constructor defaults, missing strings
 * become null, and a missing "isCancel" becomes false.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.errors

import android.os.Bundle
import androidx.navigation.NavArgs
import br.com.daldadex.iti.mybusinessmanage.R

/**
 * The error screen's arguments, under the keys MyBusinessManageNavGraphDirections.moveToError puts;
 * a missing key takes the same default as moveToError.
 */
data class ErrorFragmentArgs(
    val fromPageTag: String? = null,
    val titleRes: Int = R.string.my_business_manage_error_generic_error_title,
    val subtitleRes: Int = R.string.my_business_manage_error_generic_error_content,
    val imageRes: Int = R.drawable.my_business_manage_img_broken_pencil,
    val actionNameRes: Int = R.string.my_business_manage_button_retry,
    val tagAction: String? = null,
    val headerRightButtonActionTag: String? = null,
    val cancel: Boolean = false,
    val navigationHostKey: String? = null
) : NavArgs {

    companion object {
        /**
         * Static on the JVM, so the class can be called as ErrorFragmentArgs.fromBundle. This is
         * the method the Navigation library's navArgs looks up by reflection.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
            // The class loader is set before any read, so unparcelling uses the app's classes.
            bundle.setClassLoader(ErrorFragmentArgs::class.java.classLoader)
            // One default instance supplies the fallback resource ids, so they stay equal to the
            // constructor's defaults.
            val defaults = ErrorFragmentArgs()
            return ErrorFragmentArgs(
                fromPageTag = bundle.getString("fromPageTag"),
                titleRes = bundle.getInt("title", defaults.titleRes),
                subtitleRes = bundle.getInt("text", defaults.subtitleRes),
                imageRes = bundle.getInt("image", defaults.imageRes),
                actionNameRes = bundle.getInt("actionName", defaults.actionNameRes),
                tagAction = bundle.getString("actionTag"),
                headerRightButtonActionTag = bundle.getString("headerRightButtonActionTag"),
                cancel = bundle.getBoolean("isCancel", false),
                navigationHostKey = bundle.getString("navigationHostKey")
            )
        }
    }
}
