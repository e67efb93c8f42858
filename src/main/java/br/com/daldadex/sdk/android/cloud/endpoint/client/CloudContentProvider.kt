package br.com.daldadex.sdk.android.cloud.endpoint.client

import br.com.daldadex.sdk.android.cloud.cba.CharonEncryption

/** Holds the charon encryption that encrypted requests and answers go through. */
object CloudContentProvider {
    lateinit var charonEncryption: CharonEncryption
}
