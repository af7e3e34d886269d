/*
 * Finishes the page-creation flow of WhiteBoardMeetingPresenter$14. When the MQTT send of the page
 * packet settles, it pushes true on success or false on failure to the shared emitter, then
 * completes it.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class WhiteBoardMeetingPresenter$14$1 implements IMqttActionListener {
	final WhiteBoardMeetingPresenter$14 this$1;

	WhiteBoardMeetingPresenter$14$1(WhiteBoardMeetingPresenter$14 outer) {
		this.this$1 = outer;
	}

	public void onSuccess(IMqttToken token) {
		this.this$1.val$emitter.onNext(true);
		this.this$1.val$emitter.onComplete();
	}

	public void onFailure(IMqttToken token, Throwable error) {
		this.this$1.val$emitter.onNext(false);
		this.this$1.val$emitter.onComplete();
	}
}
