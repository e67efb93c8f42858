package br.com.daldadex.sdk.android.authcore.card;

import br.com.daldadex.sdk.android.authcore.card.model.CvvDTO;
import br.com.daldadex.sdk.android.core.BackendClient;

import de.greenrobot.event.EventBus;

public class CardCvvController {

    /**
     *  Returns the singleton instance.
     * @return CardCvvController
     */
    public static CardCvvController getInstance() {

        return CardCvvController.SingletonHolder.INSTANCE;
    }

    /**
     * initialize API
     * @return CardCvvApi
     */
    private CardCvvApi cardApi() {
        return BackendClient.api(CardCvvApi.class);
    }

    /**
     * EventBus post
     * @param object object
     */
    private void post(final Object object) {
        EventBus.getDefault().post(object);
    }

    /**
     * Lazy holder idiom. INSTANCE is built when this class is first loaded, which is the first
     * getInstance call. Java class initialization makes that thread-safe without locks.
     */
    static class SingletonHolder {

        private static final CardCvvController INSTANCE = new CardCvvController();

        /**
         * Holder of the singleton controller
         */
        private SingletonHolder() {
        }
    }

    /**
     * Call API service to validate cvv on CVV field
     * @param idCard id_card
     * @param cvv cvv
     */

    public void validateCvv(String idCard, String cvv) {
        // Nothing is returned here. The ValidateCvvResponseDTO reaches callers only through the
        // default EventBus, so they must subscribe to that type.
        BackendClient.getInstance().call(() ->
                post(cardApi().validateCvv(idCard, new CvvDTO(cvv))));
    }


}
