/*
 * License capture overlay that configures a white, transparent-backed portrait instruction message
 * at setup. It can reset itself so that only the instruction message stays visible.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cyvaren.mobile.sdk._internal.impl.view.OverlayViewBase;
import com.cyvaren.mobile.sdk.resources.ResourceLoader;

import javax.inject.Inject;

public class LicenseOverlayView extends OverlayViewBase implements ILicenseOverlayView {
	@Inject
	public LicenseOverlayView(Context ctx) {
		super(ctx);
	}

	@Override
	public void setup(Context context)
	{
		super.setup(context);

		// A fresh message is installed before styling, so any message set earlier is replaced on
		// every setup.
		setInstructionMsg(new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage());

		getInstructionMsg().setTextColor(Color.WHITE);
		getInstructionMsg().setBackgroundColor(Color.TRANSPARENT);
		getInstructionMsg().setMessage(ResourceLoader.getString(this.getContext(), "cap_guide_license_user_instruction"));
		getInstructionMsg().setTextSize(18);

		getInstructionMsg().setOrientation(com.cyvaren.mobile.sdk._internal.capture.CaptureMessage.KUIMessageOrientation.PORTRAIT);
	}

	@Override
	public void resetOverlay() {
		_capturedImageView.getView().setVisibility(View.INVISIBLE);
		_circleAnimationView.getView().setVisibility(View.INVISIBLE);
		_documentOverlayFrameView.setGuidanceFrameColor(Color.TRANSPARENT);
		_debugView.getView().setVisibility(View.INVISIBLE);
		setOverlayAspectRatio(1);
		showInstructionMessage();
	}

	@Override
	public void setUserInstructionMessage(CaptureMessage message) {
		// Only the wrapped internal message is kept. The package-level CaptureMessage wrapper
		// itself is not stored.
		setInstructionMsg(message.internalMessage);
	}

	@Override
	public void showInstructionMessage() {
		setInstructionMessageVisible(true);
	}
}
