package br.com.daldadex.sdk.android.core.exception;

import br.com.daldadex.sdk.android.core.model.VersionControlDTO;

/**
 * The backend asked for an app update (the sdkData of the answer held a version control block).
 */
public class VersionControlException extends RuntimeException {

    private final VersionControlDTO versionControl;

    public VersionControlException(VersionControlDTO versionControl) {
        super(versionControl.getMessage());
        this.versionControl = versionControl;
    }

    public VersionControlDTO getVersionControl() {
        return versionControl;
    }
}
