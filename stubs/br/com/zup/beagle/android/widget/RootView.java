// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls. A screen's root: where its views are built.
package br.com.zup.beagle.android.widget;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public interface RootView {
    Context getContext();

    LifecycleOwner getLifecycleOwner();

    /** Id of the view group the screen is rendered into. */
    int getParentId();

    String getScreenId();
}
