/*
 * Turns one TSDownloadTaskQueue callback into an RxJava Observable result: the reported boolean is
 * emitted to the captured emitter, and the stream is then completed.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.trans.TSDownloadTaskQueue;

import io.reactivex.ObservableEmitter;

class WhiteBoardMeetingService$2 implements TSDownloadTaskQueue.OnTSDownloadTaskQueueListener {
    final WhiteBoardMeetingService this$0;

    final ObservableEmitter val$emitter;

    WhiteBoardMeetingService$2(WhiteBoardMeetingService service, ObservableEmitter emitter) {
      this.this$0 = service;
      this.val$emitter = emitter;
    }

    @Override
    public void onCallBackResult(boolean result) {
      // onNext must come before onComplete; once the emitter completes, further values are not
      // delivered to subscribers.
      this.val$emitter.onNext(result);
      this.val$emitter.onComplete();
    }
  }
