/*
 * Runs after a TSUploadTask finishes. Given a file ID, it builds a SwitchPatternPacket that asks
 * to move the meeting to val$meetingPattern with the current user as screen user, stores it in the
 * presenter's mSwitchPatternPacket and sends it. The field is written before sendCommPacket so
 * that WhiteBoardMeetingPresenter$16$1 reads this same packet when it logs the result. An empty
 * upload result ends the emitter with false instead.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.mqtt.SwitchPatternPacket;
import com.belvetix.tnsomeeting.model.trans.TSUploadTask;
import com.belvetix.tnsomeeting.util.StringUtils;

import io.reactivex.ObservableEmitter;

import java.util.UUID;

class WhiteBoardMeetingPresenter$16 implements TSUploadTask.OnUploadTaskListener {
	final WhiteBoardMeetingPresenter this$0;
	final ObservableEmitter val$emitter;
	final int val$meetingPattern;

	WhiteBoardMeetingPresenter$16(WhiteBoardMeetingPresenter presenter, ObservableEmitter emitter, int meetingPattern) {
		this.this$0 = presenter;
		this.val$emitter = emitter;
		this.val$meetingPattern = meetingPattern;
	}

	public void onCallBackResult(String fileId) {
		// With a null or empty file ID, no packet is built, and mSwitchPatternPacket keeps
		// whatever value it held before.
		if (StringUtils.isNullOrEmpty(fileId)) {
			this.val$emitter.onNext(false);
			this.val$emitter.onComplete();
		} else {
			this.this$0.mSwitchPatternPacket = new SwitchPatternPacket();
			this.this$0.mSwitchPatternPacket.setClientId(this.this$0.mClientId);
			this.this$0.mSwitchPatternPacket.setSequence(this.this$0.mActivity.generateNewSequence(this.this$0.mClientId));
			this.this$0.mSwitchPatternPacket.setDataState(this.this$0.mMeetingPattern);
			SwitchPatternPacket.NewPattern newPattern = new SwitchPatternPacket.NewPattern();
			newPattern.setMeetingId(this.this$0.mMeetingInfo.getMeetingId());
			newPattern.setPattern(this.val$meetingPattern);
			// Only pattern 1 carries a Notation, which points at page 1 of the uploaded file under
			// a fresh eight-character page ID. For any other pattern the fileId is not placed in
			// the packet.
			if (this.val$meetingPattern == 1) {
				SwitchPatternPacket.Notation notation = new SwitchPatternPacket.Notation();
				notation.setPageId(UUID.randomUUID().toString().substring(0, 8));
				notation.setFileId(fileId);
				notation.setFilePage(1);
				newPattern.setNotation(notation);
			}

			newPattern.setScreenId(this.this$0.mMeetingUser.getUserId());
			this.this$0.mSwitchPatternPacket.setNewPattern(newPattern);
			this.this$0.sendCommPacket(this.this$0.mSwitchPatternPacket, 0, false, new WhiteBoardMeetingPresenter$16$1(this, newPattern));
		}
	}
}
