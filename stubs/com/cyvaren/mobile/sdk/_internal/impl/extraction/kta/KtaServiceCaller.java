/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.kmd.JobService;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.kmd.SessionRequest;
import com.cyvaren.mobile.sdk.extract.server.ExtractionServerException;
import com.cyvaren.mobile.sdk.extract.server.LoginCredentials;
import com.cyvaren.mobile.sdk.extract.server.ServerExtractionParameters;

import javax.inject.Inject;

/** The KTA server's calls: log in (a session), and start a task's extraction in that session. */
public class KtaServiceCaller implements KtaService {
    private String serverUrl;
    private String sessionId;
    private String response;

    @Inject
    public KtaServiceCaller() {
    }

    @Override
    public String login(LoginCredentials credentials) {
        serverUrl = credentials.serverUrl;
        try {
            sessionId = new SessionRequest(serverUrl, null)
                    .requestSession(credentials.username, credentials.password).getSessionId();
        } catch (Exception e) {
            throw new ExtractionServerException(0, e.getMessage());
        }
        return sessionId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void startExtraction(ServerExtractionParameters parameters) {
        JobService job = new JobService(serverUrl, null);
        byte[] front = parameters.getImageBytes().get(0);
        byte[] back = parameters.getImageBytes().size() > 1 ? parameters.getImageBytes().get(1) : null;
        job.configure(sessionId, parameters.getProfile(), "image/jpeg", front, back);
        job.addParameter("TaskId", parameters.getTaskId());
        job.addParameter("Locale", parameters.getLocale());
        try {
            response = job.getResponse();
        } catch (Exception e) {
            throw new ExtractionServerException(0, e.getMessage());
        }
    }

    /** The JSON of the last extraction. */
    public String getResponse() {
        return response;
    }
}
