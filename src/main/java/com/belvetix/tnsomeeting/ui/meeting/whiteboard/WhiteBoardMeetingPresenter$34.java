/*
 * Reports the result of sending a TSJoinMeetingNotifyPacket. Each callback logs the packet's
 * client ID and data state with the Meeting's type and meeting ID, then emits true or false and
 * completes the emitter. A subscriber therefore sees a single value from whichever callback runs.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.mqtt.TSJoinMeetingNotifyPacket;

import io.reactivex.ObservableEmitter;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class WhiteBoardMeetingPresenter$34 implements IMqttActionListener {
	final WhiteBoardMeetingPresenter this$0;
	final TSJoinMeetingNotifyPacket val$packet;
	final TSJoinMeetingNotifyPacket.Meeting val$meeting;
	final ObservableEmitter val$emitter;

	WhiteBoardMeetingPresenter$34(WhiteBoardMeetingPresenter presenter, TSJoinMeetingNotifyPacket packet, TSJoinMeetingNotifyPacket.Meeting meeting, ObservableEmitter emitter) {
		this.this$0 = presenter;
		this.val$packet = packet;
		this.val$meeting = meeting;
		this.val$emitter = emitter;
	}

	public void onSuccess(IMqttToken token) {
		this.this$0.mActivity.writePacketLog("sendJoinMeetingData()=>发送加会通知数据包成功，客户端标识=" + this.val$packet.getClientId() + "，数据状态=" + this.val$packet.getDataState() + "，类型=" + this.val$meeting.getType() + "，会议ID=" + this.val$meeting.getMeetingId());
		// onNext must come before onComplete, because an RxJava create emitter ignores items
		// pushed after completion.
		this.val$emitter.onNext(true);
		this.val$emitter.onComplete();
	}

	public void onFailure(IMqttToken token, Throwable error) {
		this.this$0.mActivity.writePacketLog("queryMeetingData()=>发送加会通知数据包失败，客户端标识=" + this.val$packet.getClientId() + "，数据状态=" + this.val$packet.getDataState() + "，查询类型=" + this.val$meeting.getType() + "，会议ID=" + this.val$meeting.getMeetingId());
		this.val$emitter.onNext(false);
		this.val$emitter.onComplete();
	}
}
