// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the code calls.
package br.com.zup.beagle.android.components

import br.com.zup.beagle.android.context.Bind

/** An image's source: a remote one is read from [url]. */
sealed class ImagePath {
    data class Remote(val url: Bind<String>) : ImagePath()
}

/** The image a component shows, from a path that may be bound. */
data class Image(val path: Bind<ImagePath>)
