// Stand-in for databinding-runtime's ViewDataBinding (androidx.databinding, not served by the registries here): the
// base of generated data-binding classes, with the one member the code calls. A binding sets a layout
// variable by its id and answers whether the layout has it.
package androidx.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class ViewDataBinding(private val root: View) : ViewBinding {

    override fun getRoot(): View = root

    abstract fun setVariable(variableId: Int, value: Any?): Boolean
}
