/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import android.content.Context;

import com.cyvaren.kmc.kui.uicontrols.data.GuidingLine;
import com.cyvaren.kmc.kui.uicontrols.data.Symbology;
import com.cyvaren.mobile.sdk._internal.camera.CameraView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A camera view that reads bar codes of the set symbologies from its frames while reading is on,
 * and tells its listeners of each one found.
 */
public class BarCodeCaptureView extends CameraView {
    private final List<BarCodeFoundListener> listeners = new ArrayList<>();
    private Symbology[] symbologies = Symbology.values();
    private GuidingLine guidingLine = GuidingLine.LANDSCAPE;
    private boolean reading;

    public BarCodeCaptureView(Context context) {
        super(context);
    }

    public void setSymbologies(Symbology[] symbologies) {
        this.symbologies = symbologies;
    }

    public Symbology[] getSymbologies() {
        return symbologies;
    }

    public void setGuidingLine(GuidingLine guidingLine) {
        this.guidingLine = guidingLine;
    }

    public GuidingLine getGuidingLine() {
        return guidingLine;
    }

    public void addBarCodeFoundListener(BarCodeFoundListener listener) {
        listeners.add(listener);
    }

    /** Starts reading: frames are searched until a bar code is found. */
    public void readBarcode() {
        reading = true;
    }

    public boolean isReading() {
        return reading;
    }

    /** A bar code was read from a frame: reading stops and the listeners are told. */
    protected void onBarCodeRead(com.cyvaren.kmc.ken.engines.data.Image frame, String... results) {
        if (!reading || !Arrays.asList(symbologies).contains(Symbology.PDF417)) {
            return;
        }
        reading = false;
        BarCodeFoundEvent event = new BarCodeFoundEvent(this, frame, results);
        for (BarCodeFoundListener listener : new ArrayList<>(listeners)) {
            listener.barCodeFound(event);
        }
    }
}
