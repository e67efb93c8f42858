package br.com.daldadex.iti.home.presentation.home.component.temp

import android.content.Context
import android.graphics.Color
import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView
import com.elrerix.core.extensions.sharedPreferences

object ServerDrivenUtils {

    private const val SERVERDRIVEN_USER_ENTITY_TYPE = "server_driven_user_entity_type"

    /**
     * @param context: Context needed to get SharedPreferences
     * @return True if PJ, False if default or PF
     * */
    @Deprecated(message = "This flag should be provided through BFF")
    fun isUserPj(context: Context): Boolean {
        // Returns false when the key has never been written.
        return context.sharedPreferences()
            .getBoolean(SERVERDRIVEN_USER_ENTITY_TYPE, false)
    }

    /**
     * @param context: Context needed to get SharedPreferences
     * @param isPj: Boolean with the user entity type to edit. True if PJ, False if PF or default
     * */
    @Deprecated(message = "This flag should be provided through BFF")
    fun setUserPj(context: Context, isPj: Boolean) {
        // apply() persists asynchronously; later reads see the new value, but the disk write may
        // still be pending.
        context.sharedPreferences().edit()
            .putBoolean(SERVERDRIVEN_USER_ENTITY_TYPE, isPj)
            .apply()
    }

    fun parseColor(color: String?, defaultValue: Int? = null): Int? {
        return try {
            // Any parse failure, including null or malformed input, yields defaultValue, which is
            // null unless given.
            Color.parseColor(color)
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun buildCustomActions(actions: List<Action>?, rootView: RootView): ((View) -> Unit)? {
        // Null actions give a null listener; an empty list gives a listener that does nothing.
        // Actions run in list order.
        return actions?.let { actionsList ->
            { view: View ->
                actionsList.forEach { action ->
                    action.execute(rootView, view)
                }
            }
        }
    }
}
