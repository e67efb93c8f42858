// Synthetic view accessors of layout activity_complete_use_terms (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_complete_use_terms

import android.app.Activity
import android.webkit.WebView
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import com.daldadex.iti.features.useterms.R

val Activity.completeUseTermsHeader: OnboardHeader
    get() = findViewById(R.id.completeUseTermsHeader)

val Activity.useTermsWebView: WebView
    get() = findViewById(R.id.useTermsWebView)
