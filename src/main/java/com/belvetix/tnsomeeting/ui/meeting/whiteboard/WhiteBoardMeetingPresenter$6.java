/*
 * Reports the result of sending a QueryDataPacket. Both callbacks log the client ID and data state
 * from the packet, together with the query type and meeting ID from the captured Query. They then
 * push one Boolean to the emitter, true on success and false on failure, and complete it.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.mqtt.QueryDataPacket;

import io.reactivex.ObservableEmitter;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class WhiteBoardMeetingPresenter$6 implements IMqttActionListener {
	final WhiteBoardMeetingPresenter this$0;
	final QueryDataPacket val$packet;
	final QueryDataPacket.Query val$query;
	final ObservableEmitter val$emitter;

	WhiteBoardMeetingPresenter$6(WhiteBoardMeetingPresenter presenter, QueryDataPacket packet, QueryDataPacket.Query query, ObservableEmitter emitter) {
		this.this$0 = presenter;
		this.val$packet = packet;
		this.val$query = query;
		this.val$emitter = emitter;
	}

	public void onSuccess(IMqttToken token) {
		this.this$0.mActivity.writePacketLog("queryMeetingData()=>发送查询数据包成功，客户端标识=" + this.val$packet.getClientId() + "，数据状态=" + this.val$packet.getDataState() + "，查询类型=" + this.val$query.getType() + "，查询会议ID=" + this.val$query.getMeetingId());
		this.val$emitter.onNext(true);
		this.val$emitter.onComplete();
	}

	/**
	 * Failure becomes a false value rather than an error signal, so subscribers must check the
	 * Boolean. The Throwable is neither logged nor rethrown.
	 */
	public void onFailure(IMqttToken token, Throwable error) {
		this.this$0.mActivity.writePacketLog("queryMeetingData()=>发送查询数据包失败，客户端标识=" + this.val$packet.getClientId() + "，数据状态=" + this.val$packet.getDataState() + "，查询类型=" + this.val$query.getType() + "，查询会议ID=" + this.val$query.getMeetingId());
		this.val$emitter.onNext(false);
		this.val$emitter.onComplete();
	}
}
