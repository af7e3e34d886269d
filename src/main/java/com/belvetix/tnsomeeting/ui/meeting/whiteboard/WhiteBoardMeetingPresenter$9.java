/*
 * Reports the result of sending a MeetingExitPacket. Each callback logs the packet's client ID and
 * data state, plus the captured Meeting's exit type, meeting ID and user ID. It then emits one
 * Boolean, true on success and false on failure, and completes the emitter.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.mqtt.MeetingExitPacket;

import io.reactivex.ObservableEmitter;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class WhiteBoardMeetingPresenter$9 implements IMqttActionListener {
	final WhiteBoardMeetingPresenter this$0;
	final MeetingExitPacket val$packet;
	final MeetingExitPacket.Meeting val$meeting;
	final ObservableEmitter val$emitter;

	WhiteBoardMeetingPresenter$9(WhiteBoardMeetingPresenter presenter, MeetingExitPacket packet, MeetingExitPacket.Meeting meeting, ObservableEmitter emitter) {
		this.this$0 = presenter;
		this.val$packet = packet;
		this.val$meeting = meeting;
		this.val$emitter = emitter;
	}

	public void onSuccess(IMqttToken token) {
		this.this$0.mActivity.writePacketLog("sendExitPacket()=>发送退出会议包成功，客户端标识=" + this.val$packet.getClientId() + "，数据状态=" + this.val$packet.getDataState() + "，退出类型=" + this.val$meeting.getType() + "，会议ID=" + this.val$meeting.getMeetingId() + "，用户ID=" + this.val$meeting.getUserId());
		this.val$emitter.onNext(true);
		this.val$emitter.onComplete();
	}

	/**
	 * The token and Throwable are ignored here, so the log line and the false value are all a
	 * caller learns when the exit packet is not sent.
	 */
	public void onFailure(IMqttToken token, Throwable error) {
		this.this$0.mActivity.writePacketLog("sendExitPacket()=>发送退出会议包失败，客户端标识=" + this.val$packet.getClientId() + "，数据状态=" + this.val$packet.getDataState() + "，退出类型=" + this.val$meeting.getType() + "，会议ID=" + this.val$meeting.getMeetingId() + "，用户ID=" + this.val$meeting.getUserId());
		this.val$emitter.onNext(false);
		this.val$emitter.onComplete();
	}
}
