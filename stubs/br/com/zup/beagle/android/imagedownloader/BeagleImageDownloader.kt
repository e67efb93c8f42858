// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.imagedownloader

import android.widget.ImageView
import br.com.zup.beagle.android.widget.RootView

/** Loads a remote image into an image view. */
interface BeagleImageDownloader {
    fun download(url: String, imageView: ImageView, rootView: RootView)
}
