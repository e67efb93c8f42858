/*
 * Dagger module that chooses focus controllers and lists per-device camera modes. The unqualified
 * and "Focus_Auto" FocusController bindings both read the static CameraSourceParametersHolder at
 * provision time: when parameters are present and the source type is VIDEO_PLAYER they return the
 * "VideoPlayerFocus" binding, the AutoFocusController, and otherwise the CameraFocusController.
 * The holder must be filled before these controllers are requested, because a controller obtained
 * earlier keeps its choice. The remaining methods bind the selector and the named focus modes to
 * their implementations unchanged.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraMode;
import com.cyvaren.mobile.sdk._internal.camera.CameraSourceParametersHolder;
import com.cyvaren.mobile.sdk._internal.camera.FocusController;
import com.cyvaren.mobile.sdk._internal.camera.IFocusModeSelector;
import com.cyvaren.mobile.sdk._internal.impl.camera.VideoPlayerCameraSourceType;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.AutoFocusController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.CameraFocusController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.DefaultFocusMode;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.DelayedFocusMode;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.DeviceFocusModeMap;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.FocusModeSelector;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class FocusModule {
    /**
     * Both candidates are built by Dagger before this method runs, even though only one of them is
     * returned.
     */
    @Provides
    public FocusController provideFocus(CameraFocusController source, @Named("VideoPlayerFocus") FocusController focus) {
        // A video player camera source uses its own focus handling
        if (CameraSourceParametersHolder.hasParameters()
                && VideoPlayerCameraSourceType.VIDEO_PLAYER.equals(CameraSourceParametersHolder.getSourceType())) {
            return focus;
        }
        else {
            // Reached when no parameters are set or when the source type is anything other than
            // VIDEO_PLAYER; hasParameters is tested first, so getSourceType is read only when
            // parameters exist.
            return source;
        }
    }

    /**
     * Makes the same decision as provideFocus under the "Focus_Auto" name; changing one condition
     * without the other would make the two bindings disagree for the same source.
     */
    @Provides
    @Named("Focus_Auto")
    public FocusController provideAutoFocus(CameraFocusController source, @Named("VideoPlayerFocus") FocusController focus) {
        if (CameraSourceParametersHolder.hasParameters()
                && VideoPlayerCameraSourceType.VIDEO_PLAYER.equals(CameraSourceParametersHolder.getSourceType())) {
            return focus;
        }
        else {
            return source;
        }
    }

    @Provides
    public DeviceFocusModeMap provideFocusMap() {
        // Device models mapped to the camera mode they use
        DeviceFocusModeMap result = new DeviceFocusModeMap();
        // All seventeen entries map to CameraMode.AUTO, so this map only marks which models get
        // that mode and assigns no other.
        result.put("SAMSUNG-SM-G900A", CameraMode.AUTO);
        result.put("SM-G900H", CameraMode.AUTO);
        result.put("SM-G900T", CameraMode.AUTO);
        result.put("SM-G900F", CameraMode.AUTO);
        result.put("SM-T820", CameraMode.AUTO);

        result.put("HTC One max", CameraMode.AUTO);
        result.put("C6916", CameraMode.AUTO);
        result.put("c6806_GPe", CameraMode.AUTO);
        result.put("SAMSUNG-SM-N900V", CameraMode.AUTO);
        result.put("GT-I9195", CameraMode.AUTO);
        result.put("LG-D850", CameraMode.AUTO);
        result.put("XT1034", CameraMode.AUTO);
        result.put("B8000-F", CameraMode.AUTO);
        result.put("Nexus 7", CameraMode.AUTO);
        result.put("Nexus 9", CameraMode.AUTO);
        result.put("ASUS_Z00XS", CameraMode.AUTO);
        result.put("HTC One M9", CameraMode.AUTO);

        // A new map is built on every call, so changes a caller makes to its map do not reach any
        // other caller.
        return result;
    }

    @Provides
    public IFocusModeSelector provideFocusMode(FocusModeSelector source) {
        return source;
    }

    /**
     * The "Default_Focus_Mode" and "Delayed_Focus_Mode" qualifiers keep these two FocusController
     * bindings apart from each other and from the unqualified one.
     */
    @Provides
    @Named("Default_Focus_Mode")
    public FocusController provideDefaultFocusMode(DefaultFocusMode source) {
        return source;
    }

    @Provides
    @Named("Delayed_Focus_Mode")
    public FocusController provideDelayedFocusMode(DelayedFocusMode source) {
        return source;
    }

    /**
     * Feeds the video-player branch of both provideFocus and provideAutoFocus.
     */
    @Provides
    @Named("VideoPlayerFocus")
    public FocusController provideVideoPlayerFocus(AutoFocusController source) {
        return source;
    }

}
