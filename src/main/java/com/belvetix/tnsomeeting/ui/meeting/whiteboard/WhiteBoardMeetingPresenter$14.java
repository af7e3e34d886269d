/*
 * Receives the result of a TSUploadTask and turns a returned file ID into a PageNewPacket holding
 * one new page, which shows page 1 of that file, then sends it through the presenter. The emitter
 * captured at construction ends with a single false when no file ID came back. Otherwise
 * WhiteBoardMeetingPresenter$14$1 sets its value once the send settles.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.mqtt.PageNewPacket;
import com.belvetix.tnsomeeting.model.trans.TSUploadTask;
import com.belvetix.tnsomeeting.util.StringUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class WhiteBoardMeetingPresenter$14 implements TSUploadTask.OnUploadTaskListener {
	final WhiteBoardMeetingPresenter this$0;
	final ObservableEmitter val$emitter;

	WhiteBoardMeetingPresenter$14(WhiteBoardMeetingPresenter presenter, ObservableEmitter emitter) {
		this.this$0 = presenter;
		this.val$emitter = emitter;
	}

	public void onCallBackResult(String fileId) {
		PageNewPacket packet;
		// A null or empty file ID ends the stream with false, and no packet is built or sent.
		if (StringUtils.isNullOrEmpty(fileId)) {
			this.val$emitter.onNext(false);
			this.val$emitter.onComplete();
		} else {
			packet = new PageNewPacket();
			packet.setClientId(this.this$0.mClientId);
			packet.setSequence(this.this$0.mActivity.generateNewSequence(this.this$0.mClientId));
			packet.setDataState(this.this$0.mMeetingPattern);
			List<PageNewPacket.Page> pages = new ArrayList<>();
			PageNewPacket.Page page = new PageNewPacket.Page();
			// The page ID is the first eight characters of a random UUID string, which is the hex
			// block before the first hyphen, for example "3f2a9c1e".
			page.setPageId(UUID.randomUUID().toString().substring(0, 8));
			page.setFileId(fileId);
			page.setFilePage(1);
			pages.add(page);
			packet.setPages(pages);
			// The emitter is handed on inside the listener, so this method returns before any
			// value is emitted on this path.
			this.this$0.sendCommPacket(packet, 0, false, new WhiteBoardMeetingPresenter$14$1(this));
		}

	}
}
