// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
// The roots of a screen shown in an activity or in a fragment.
package br.com.zup.beagle.android.widget

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

class ActivityRootView(val activity: AppCompatActivity, private val parentId: Int, private val screenId: String) : RootView {
    override fun getContext(): Context = activity
    override fun getLifecycleOwner(): LifecycleOwner = activity
    override fun getParentId(): Int = parentId
    override fun getScreenId(): String = screenId
}

class FragmentRootView(val fragment: Fragment, private val parentId: Int, private val screenId: String) : RootView {
    override fun getContext(): Context = fragment.requireContext()
    override fun getLifecycleOwner(): LifecycleOwner = fragment.viewLifecycleOwner
    override fun getParentId(): Int = parentId
    override fun getScreenId(): String = screenId
}
