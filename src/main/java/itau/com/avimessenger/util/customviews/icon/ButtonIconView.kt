/*
 * Button that sets its typeface to the icon font asset through TypeFaceUtil when it is
 * constructed.
 */
package itau.com.avimessenger.util.customviews.icon

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class ButtonIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
): AppCompatButton(context, attrs, defStyleAttrs) {

    init {
        TypeFaceUtil.setTypeFaceIcon(this, TypeFaceUtil.Fonts.ITAU_ICONS)
    }
}
