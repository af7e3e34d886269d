/*
 * Listens for the outcome of sending the switch-pattern packet built in
 * WhiteBoardMeetingPresenter$16. It writes a packet log line through the activity, then ends that
 * flow's emitter with true on success or false on failure. Client ID, sequence and data state come
 * from the presenter's mSwitchPatternPacket, read when the callback runs. Meeting ID, pattern and
 * screen ID come from the NewPattern captured here.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.mqtt.SwitchPatternPacket;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class WhiteBoardMeetingPresenter$16$1 implements IMqttActionListener {
	final WhiteBoardMeetingPresenter$16 this$1;
	/**
	 * This is the same NewPattern object that was set into the sent packet, kept so the log can
	 * read its fields without going through the packet.
	 */
	final SwitchPatternPacket.NewPattern val$newPattern;

	WhiteBoardMeetingPresenter$16$1(WhiteBoardMeetingPresenter$16 outer, SwitchPatternPacket.NewPattern newPattern) {
		this.this$1 = outer;
		this.val$newPattern = newPattern;
	}

	public void onSuccess(IMqttToken token) {
		String message = "queryMeetingPattern()=>发送切换模式包成功，客户端标识=" + this.this$1.this$0.mSwitchPatternPacket.getClientId() + "，序号=" + this.this$1.this$0.mSwitchPatternPacket.getSequence() + "，数据状态=" + this.this$1.this$0.mSwitchPatternPacket.getDataState() + "，新模式会议ID=" + this.val$newPattern.getMeetingId() + "，新模式=" + this.val$newPattern.getPattern() + "，投屏用户ID=" + this.val$newPattern.getScreenId();
		// The builder attaches a Notation only when the pattern is 1, so this field may be null
		// and is checked before its page ID, file ID and page count are read.
		if (this.val$newPattern.getNotation() != null) {
			message = message + "，批注页面ID=" + this.val$newPattern.getNotation().getPageId() + "，批注文件ID=" + this.val$newPattern.getNotation().getFileId() + "，批注文件页数=" + this.val$newPattern.getNotation().getFilePage();
		}

		this.this$1.this$0.mActivity.writePacketLog(message);
		this.this$1.val$emitter.onNext(true);
		this.this$1.val$emitter.onComplete();
	}

	public void onFailure(IMqttToken token, Throwable error) {
		String message = "queryMeetingPattern()=>发送切换模式包失败，客户端标识=" + this.this$1.this$0.mSwitchPatternPacket.getClientId() + "，序号=" + this.this$1.this$0.mSwitchPatternPacket.getSequence() + "，数据状态=" + this.this$1.this$0.mSwitchPatternPacket.getDataState() + "，新模式会议ID=" + this.val$newPattern.getMeetingId() + "，新模式=" + this.val$newPattern.getPattern() + "，投屏用户ID=" + this.val$newPattern.getScreenId();
		if (this.val$newPattern.getNotation() != null) {
			message = message + "，批注页面ID" + this.val$newPattern.getNotation().getPageId() + "，批注文件ID" + this.val$newPattern.getNotation().getFileId() + "，批注文件页数" + this.val$newPattern.getNotation().getFilePage();
		}

		this.this$1.this$0.mActivity.writePacketLog(message);
		this.this$1.val$emitter.onNext(false);
		this.this$1.val$emitter.onComplete();
	}
}
