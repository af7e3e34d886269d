/*
 * Handles the outcome of a switch-pattern packet send. It logs the presenter's stored packet and
 * the captured NewPattern through the activity, then emits true on success or false on failure and
 * completes the emitter. Its logging matches WhiteBoardMeetingPresenter$16$1, but it holds the
 * presenter and emitter itself rather than reaching them through an upload listener.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.mqtt.SwitchPatternPacket;

import io.reactivex.ObservableEmitter;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class WhiteBoardMeetingPresenter$17 implements IMqttActionListener {
	/**
	 * Client ID, sequence and data state in the log come from this presenter's
	 * mSwitchPatternPacket, read at callback time. That field must be non-null by then, or the
	 * getter calls throw NullPointerException before the emitter is signalled.
	 */
	final WhiteBoardMeetingPresenter this$0;
	final SwitchPatternPacket.NewPattern val$newPattern;
	final ObservableEmitter val$emitter;

	WhiteBoardMeetingPresenter$17(WhiteBoardMeetingPresenter presenter, SwitchPatternPacket.NewPattern newPattern, ObservableEmitter emitter) {
		this.this$0 = presenter;
		this.val$newPattern = newPattern;
		this.val$emitter = emitter;
	}

	public void onSuccess(IMqttToken token) {
		String message = "queryMeetingPattern()=>发送切换模式包成功，客户端标识=" + this.this$0.mSwitchPatternPacket.getClientId() + "，序号=" + this.this$0.mSwitchPatternPacket.getSequence() + "，数据状态=" + this.this$0.mSwitchPatternPacket.getDataState() + "，新模式会议ID=" + this.val$newPattern.getMeetingId() + "，新模式=" + this.val$newPattern.getPattern() + "，投屏用户ID=" + this.val$newPattern.getScreenId();
		// Notation is optional in NewPattern, so its page ID, file ID and page count are appended
		// only when it is present.
		if (this.val$newPattern.getNotation() != null) {
			message = message + "，批注页面ID=" + this.val$newPattern.getNotation().getPageId() + "，批注文件ID=" + this.val$newPattern.getNotation().getFileId() + "，批注文件页数=" + this.val$newPattern.getNotation().getFilePage();
		}

		this.this$0.mActivity.writePacketLog(message);
		this.val$emitter.onNext(true);
		this.val$emitter.onComplete();
	}

	public void onFailure(IMqttToken token, Throwable error) {
		String message = "queryMeetingPattern()=>发送切换模式包失败，客户端标识=" + this.this$0.mSwitchPatternPacket.getClientId() + "，序号=" + this.this$0.mSwitchPatternPacket.getSequence() + "，数据状态=" + this.this$0.mSwitchPatternPacket.getDataState() + "，新模式会议ID=" + this.val$newPattern.getMeetingId() + "，新模式=" + this.val$newPattern.getPattern() + "，投屏用户ID=" + this.val$newPattern.getScreenId();
		if (this.val$newPattern.getNotation() != null) {
			message = message + "，批注页面ID" + this.val$newPattern.getNotation().getPageId() + "，批注文件ID" + this.val$newPattern.getNotation().getFileId() + "，批注文件页数" + this.val$newPattern.getNotation().getFilePage();
		}

		this.this$0.mActivity.writePacketLog(message);
		this.val$emitter.onNext(false);
		this.val$emitter.onComplete();
	}
}
