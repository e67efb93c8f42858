/*
 * Holds the session, client and flow identifiers, which Gson writes under the JSON names shown
 * below. When verifySession is true, each field is read from the SessionManager singleton, and
 * becomes an empty string when that value does not exist there. When it is false, all three fields
 * stay null.
 */
package br.com.daldadex.sdk.android.core.endpoint;

import br.com.daldadex.sdk.android.core.SessionManager;

import com.google.gson.annotations.SerializedName;

/**
 * {
 *     "sessionID":"sessionToken",
 *     "flowID":"flowID",
 *     "clientID":"clientID"
 * }
 */
public class SessionInfo {

    @SerializedName(value = "sessionID")
    private String sessionID;

    @SerializedName(value = "clientID")
    private String clientID;

    @SerializedName(value = "flowID")
    private String flowID;

    public SessionInfo(boolean verifySession) {

        if(verifySession) {
            sessionID = SessionManager.getInstance().existsAuthToken() ?
                    SessionManager.getInstance().getAuthToken() : "";

            clientID = SessionManager.getInstance().existsClientId() ?
                    SessionManager.getInstance().getClientId() : "";

            flowID = SessionManager.getInstance().existsFlowId() ?
                    SessionManager.getInstance().getFlowId() : "";
        }
    }
}
