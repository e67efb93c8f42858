package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.impl.camera.AutoTorchController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.FocusStatistics;
import com.cyvaren.mobile.sdk.camera.CameraSession;
import com.cyvaren.mobile.sdk.scan.ScanSession;

import javax.inject.Inject;

/**
 * Holds field-injected components, so injecting one instance forces each to be constructed. For
 * example, PreviewImageBusForwarder registers itself on the bus in its own constructor.
 */
public class ComponentsInitAndBusRegister {

    //injecting components to init and to register on bus
    @Inject VrsDocumentBusListener vrsDocumentProvider;
    @Inject PreviewImageBusForwarder previewBusForwarder;
    @Inject DataFieldFilterBusListener dataFieldFilter;
    @Inject CameraSession cameraSession;
    @Inject ScanSession scanSession;
    @Inject AutoTorchController cameraController;
    @Inject FocusStatistics focusStatistics;
}
