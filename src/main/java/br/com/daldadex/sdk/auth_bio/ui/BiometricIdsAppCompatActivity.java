package br.com.daldadex.sdk.auth_bio.ui;

import androidx.appcompat.app.AppCompatActivity;

import br.com.daldadex.sdk.auth_bio.builder.BioFaceClient;

/** The SDK's screens: the IDS theme the host app chose, and the steps they send to the backend's insights. */
public class BiometricIdsAppCompatActivity extends AppCompatActivity {

    public int getIdsTheme() {
        return BioFaceClient.INSTANCE.getTheme();
    }

    public void sendTracker(String screen, String action) {
        SendTrackerLauncherKt.launchTracker(screen, action);
    }
}
