package com.daldadex.iti.ds.serverdriven.network

import android.widget.ImageView
import br.com.zup.beagle.android.imagedownloader.BeagleImageDownloader
import br.com.zup.beagle.android.widget.RootView
import com.bumptech.glide.Glide

/**
 * Loads the remote images of the server-driven screens into their image views.
 */
class ItiImageDownloader : BeagleImageDownloader {
    override fun download(url: String, imageView: ImageView, rootView: RootView) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
