package br.com.daldadex.it.sdkinitializer.features.pix.myKeys

import android.content.Intent
import android.net.Uri

/** The screen a Pix keys deep link opens ([resolveDeepLink]) and the link it came from, when it carries data. */
data class DeepLinkResult(val intent: Intent, val uri: Uri? = null)
