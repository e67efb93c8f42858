/*
 * Dagger module that binds the camera interfaces to their implementations: each @Provides method
 * receives the implementation instance from the graph and returns it unchanged as the interface
 * type. The file and asset video sources both bind IVideoResource, so only the "_file_" and
 * "_asset_" qualifiers tell them apart, and each injection point must name one of them.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.ICameraControl;
import com.cyvaren.mobile.sdk._internal.camera.ICameraResource;
import com.cyvaren.mobile.sdk._internal.camera.IVideoResource;
import com.cyvaren.mobile.sdk._internal.camera.IVideoResourceProvider;
import com.cyvaren.mobile.sdk._internal.impl.camera.AssetVideoResource;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraControl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraResource;
import com.cyvaren.mobile.sdk._internal.impl.camera.DefaultVideoResourceProvider;
import com.cyvaren.mobile.sdk._internal.impl.camera.FileVideoResource;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class CameraModule2 {
    /**
     * The qualifier is required because provideAssetCameraSource binds the same IVideoResource
     * type.
     */
    @Provides
    @Named("_file_")
    IVideoResource provideFileCameraSource(FileVideoResource source) {
        return source;
    }

    @Provides
    @Named("_asset_")
    IVideoResource provideAssetCameraSource(AssetVideoResource source) {
        return source;
    }

    @Provides
    ICameraControl provideCameraControl(CameraControl source) {
        return source;
    }

    @Provides
    IVideoResourceProvider provideVideoResourceProvider(DefaultVideoResourceProvider source) {
        return source;
    }

    @Provides
    ICameraResource provideCameraResource(CameraResource source) {
        return source;
    }
}
