/*
 * Declares the feedback call as a plain, non-extending API interface whose one method posts its
 * body under operation key feedback and returns raw JSON.
 */
package br.com.daldadex.sdk.android.core.feedback;

import br.com.daldadex.sdk.android.core.endpoint.http.Body;
import br.com.daldadex.sdk.android.core.endpoint.http.POST;
import br.com.daldadex.sdk.android.core.model.FeedbackRequestDTO;

import com.google.gson.JsonElement;

interface FeedbackApi {

    @POST(opKey = "feedback")
    JsonElement sendFeedback(@Body FeedbackRequestDTO feedbackRequestDTO);
}
