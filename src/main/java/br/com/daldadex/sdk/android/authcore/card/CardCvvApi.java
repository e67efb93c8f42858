package br.com.daldadex.sdk.android.authcore.card;

import br.com.daldadex.sdk.android.authcore.card.model.CvvDTO;
import br.com.daldadex.sdk.android.authcore.card.model.ValidateCvvResponseDTO;
import br.com.daldadex.sdk.android.core.endpoint.http.Body;
import br.com.daldadex.sdk.android.core.endpoint.http.POST;
import br.com.daldadex.sdk.android.core.endpoint.http.Path;

/**
 * Each method is one backend operation picked by its opKey. The card id fills the "id_cartao" path
 * placeholder, and the CVV is sent in the body.
 */
public interface CardCvvApi {

    /**
     * Validates the CVV for a given card
     *
     * @param cardId    Card id
     * @param cvvDTO cvv validator
     * @return The validation response
     */
    @POST(opKey = "_validaCvv")
    ValidateCvvResponseDTO validateCvv(@Path("id_cartao") String cardId,
                                       @Body CvvDTO cvvDTO);

}
