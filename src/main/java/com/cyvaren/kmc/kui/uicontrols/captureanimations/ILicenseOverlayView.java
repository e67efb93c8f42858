/*
 * Overlay view contract for license capture, adding instruction message control and an overlay
 * reset.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.mobile.sdk._internal.view.IOverlayView;

public interface ILicenseOverlayView extends IOverlayView {

	void setUserInstructionMessage(CaptureMessage message);
	void showInstructionMessage();
	void resetOverlay();
}
