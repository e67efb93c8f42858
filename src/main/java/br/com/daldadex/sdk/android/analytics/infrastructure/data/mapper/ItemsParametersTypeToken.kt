/*
 * A Gson TypeToken subclass that captures the full generic type List<Parameter> for item
 * parameters.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.data.mapper

import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.Parameter
import com.google.gson.reflect.TypeToken

internal class ItemsParametersTypeToken : TypeToken<List<Parameter>>() {}
