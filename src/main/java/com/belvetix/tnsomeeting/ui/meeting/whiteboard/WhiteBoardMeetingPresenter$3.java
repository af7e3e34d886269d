/*
 * Reports the result of sending a QueryPatternPacket. Either callback writes a log line with the
 * packet's client ID and the queried meeting ID. It then gives the captured emitter one Boolean,
 * true for success and false for failure, and completes it.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.mqtt.QueryPatternPacket;

import io.reactivex.ObservableEmitter;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class WhiteBoardMeetingPresenter$3 implements IMqttActionListener {
	final WhiteBoardMeetingPresenter this$0;
	final QueryPatternPacket val$packet;
	/**
	 * The Query is held apart from the packet so the log can read its meeting ID directly.
	 */
	final QueryPatternPacket.Query val$query;
	final ObservableEmitter val$emitter;

	WhiteBoardMeetingPresenter$3(WhiteBoardMeetingPresenter presenter, QueryPatternPacket packet, QueryPatternPacket.Query query, ObservableEmitter emitter) {
		this.this$0 = presenter;
		this.val$packet = packet;
		this.val$query = query;
		this.val$emitter = emitter;
	}

	public void onSuccess(IMqttToken token) {
		this.this$0.mActivity.writePacketLog("queryMeetingPattern()=>发送查询模式包成功，客户端标识=" + this.val$packet.getClientId() + "，查询会议ID=" + this.val$query.getMeetingId());
		this.val$emitter.onNext(true);
		this.val$emitter.onComplete();
	}

	public void onFailure(IMqttToken token, Throwable error) {
		this.this$0.mActivity.writePacketLog("queryMeetingPattern()=>发送查询模式包失败，客户端标识=" + this.val$packet.getClientId() + "，查询会议ID=" + this.val$query.getMeetingId());
		this.val$emitter.onNext(false);
		this.val$emitter.onComplete();
	}
}
