/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal;

import com.cyvaren.mobile.sdk._internal.impl.PreviewImageBusForwarder;
import com.cyvaren.mobile.sdk._internal.impl.camera.AutoTorchController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.AutoFocusController;
import com.cyvaren.mobile.sdk._internal.impl.event.CameraSourceStateEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.FocusChangedEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.RealtimeVideoEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.TimestampedEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.TorchLuminanceData;

public interface IBus {
    void register(PreviewImageBusForwarder thisValue);
    void post(RealtimeVideoEvent realtimeVideoEvent);
    void register(AutoTorchController thisValue);
    void post(TorchLuminanceData torchLuminanceData);
    void post(FocusChangedEvent focusChangedEvent);
    void post(CameraSourceStateEvent event);
    void register(AutoFocusController thisValue);
    void post(TimestampedEvent timestampedEvent);
    void unregister(AutoFocusController thisValue);
    Object getResources();  // FIXME return type Object/*?*/
}
