/*
 * Collects transmit and receive quality reports and votes on whether the network is in the good
 * state. A report counts as good when both its tx and rx values are 1 or 2, and isFlowEnviroment
 * takes the majority of the newest five reports. Callers add reports, check isShouldNotifyEnv,
 * then call isFlowEnviroment before isStateChanged, which compares the new vote with the previous
 * one.
 */
package com.belvetix.tnsomeeting.model.agora;

import java.util.LinkedList;

public class AgoraNetworkQualityManager {

    private static final int QUALITY_MAX_COUNT=5;

    private int preNetworkState = -1;

    private int curNetworkState = -1;

    private LinkedList<AgoraNetworkQuality> mNotifyList = new LinkedList<>();

    private LinkedList<AgoraNetworkQuality> mList = new LinkedList<>();

    public void addQualityReport(int txQuality,int rxQuality){
        AgoraNetworkQuality q = new AgoraNetworkQuality(txQuality,rxQuality);
        // The notify list restarts after five reports, so isShouldNotifyEnv turns true after the
        // 5th, 10th and 15th report and stays true until the next add.
        if(mNotifyList.size()>=QUALITY_MAX_COUNT){
            mNotifyList.clear();
        }
        mNotifyList.addFirst(q);

        mList.addFirst(q);
        // Only the newest ten reports are kept, and the vote reads the first five of them.
        if(mList.size()>(2*QUALITY_MAX_COUNT)){
            mList.removeLast();
        }
    }

    private boolean mCurReportFlowEnviroment = true;

    public boolean isShouldNotifyEnv(){
        if(mNotifyList.size()>=QUALITY_MAX_COUNT){
            return true;
        }
        return false;
    }

    public boolean isCurReportFlowEnviroment(){
        return mCurReportFlowEnviroment;
    }

    public boolean isFlowEnviroment(){
        preNetworkState = curNetworkState;
        int maxCount = mList.size()>=QUALITY_MAX_COUNT?QUALITY_MAX_COUNT:mList.size();
        int ftrue = 0;
        int ffalse = 0;
        for(int i=0;i<maxCount;i++){
            if(mList.get(i).isFlowEnviroment()){
                ftrue++;
            }else{
                ffalse++;
            }
        }

        // With fewer than five reports the vote is overridden and the state is good. With five
        // reports, 3 good against 2 bad gives 1, and 2 good against 3 bad gives 0.
        curNetworkState = (ftrue>=ffalse?1:0);
        curNetworkState = (mList.size()>=QUALITY_MAX_COUNT?curNetworkState:1);
        mCurReportFlowEnviroment = (curNetworkState==1);
        return curNetworkState==1;
    }

    public boolean isStateChanged(){
        // Both states start at -1, so the first vote always counts as a change.
        if(preNetworkState!=curNetworkState){
            return true;
        }
        return false;
    }

    public class AgoraNetworkQuality{

        private int mTxQuality;
        private int mRxQuality;

        public AgoraNetworkQuality(int txQuality,int rxQuality){
            this.mTxQuality = txQuality;
            this.mRxQuality = rxQuality;
        }

        public boolean isFlowEnviroment(){
            boolean flow = false;
            if((mTxQuality==1||mTxQuality==2)
                    &&(mRxQuality==1||mRxQuality==2)){
                flow = true;
            }
            return flow;
        }

        @Override
        protected void finalize() {
        }
    }
}
