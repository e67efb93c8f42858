package br.com.daldadex.sdk.android.core;

import br.com.daldadex.sdk.android.core.model.ResponseDTO;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * What the backend calls share: the Gson instance, the JSON media type and the router answer
 * converter.
 */
public final class SDKUtils {

    public static final Gson GSON = GsonHolder.INSTANCE;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final RouterConverter CONVERTER = new RouterConverter();

    private SDKUtils() {
    }

    /**
     * Reads a router answer and hands the flows it carries to the {@link FlowManager}.
     */
    public static final class RouterConverter {

        private RouterConverter() {
        }

        public ResponseDTO fromBodyRouter(FlowManager flowManager, ResponseBody body) throws IOException {
            ResponseDTO response = GSON.fromJson(body.string(), ResponseDTO.class);
            if (response == null) {
                throw new JsonSyntaxException("empty router answer");
            }
            flowManager.feedFlows(response.getFlow());
            return response;
        }
    }
}
