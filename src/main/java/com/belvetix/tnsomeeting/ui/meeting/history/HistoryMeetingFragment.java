/*
 * Shows meetings in two three-column grids, a recent list and a full history list, and relays user
 * actions to an injected presenter. The presenter is bound in onResume and dropped in onDestroy,
 * and it drives the screen through the View methods: it hands over lists, toggles which list is
 * shown, shows dialogs and toasts, and picks a meeting to open. Row clicks and invitation buttons
 * send a position to handleItemClick, and binding either grid's last row asks for more meetings.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.widget.ClickRecyclerView;
import com.belvetix.tnsomeeting.widget.ProgressDialog;
import com.belvetix.tnsomeeting.widget.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryMeetingFragment extends BaseFragment implements HistoryMeetingContract.View {

    @BindView(R.id.history_recycler)
    ClickRecyclerView historyRecycler;
    @BindView(R.id.history_title)
    TextView historyTitle;
    @BindView(R.id.history_lately_recycler)
    ClickRecyclerView historyLatelyRecycler;

    @Inject
    HistoryMeetingContract.Presenter mPresenter;

    /**
     * Each adapter holds whatever list the presenter last passed. MeetingViewHolder uses the
     * history adapter as its click listener, so that field must be set before any holder is
     * created.
     */
    private NewestAdapter mNewestHistoryAdapter = new NewestAdapter();
    private HistoryAdapter mHistoryHistoryAdapter = new HistoryAdapter();
    private ProgressDialog mProgressDialog;
    private PromptDialog mPromptDialog;
    /**
     * Size of the recent list at the last refresh; refreshNewestAdapter uses it to tell appended
     * items from a shrunken list. It starts at 0.
     */
    private int mNewestShownCount;

    @Inject
    public HistoryMeetingFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding happens on every resume, while dropView runs only in onDestroy, so the
        // presenter stays bound while the fragment is paused.
        mPresenter.bindView(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.history_meeting_frag;
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void init() {
        // Both grids report only the position; the presenter is not told which list was clicked.
        historyLatelyRecycler.setOnItemClickListener((parent, view, position) -> {
            mPresenter.handleItemClick(position);
        });
        historyRecycler.setOnItemClickListener((parent, view, position) -> {
            mPresenter.handleItemClick(position);
        });
        mProgressDialog = new ProgressDialog(getActivity());
        mPromptDialog = new PromptDialog(getActivity());

        historyLatelyRecycler.setItemDivider(getResources().getDrawable(R.drawable.divder_newest_meeting_list));
        historyLatelyRecycler.setItemMiddleDivider(true);
        historyLatelyRecycler.setItemDividerSize((int) getResources().getDimension(R.dimen.newest_list_divider));
        // Three columns with a middle divider; the row math in refreshNewestAdapter assumes this
        // span of 3.
        historyLatelyRecycler.setSpanCount(3);
        historyLatelyRecycler.setLayoutType(ClickRecyclerView.LayoutType.GRID);
        historyLatelyRecycler.setAdapter(mNewestHistoryAdapter);

        historyRecycler.setItemDivider(getResources().getDrawable(R.drawable.divder_newest_meeting_list));
        historyRecycler.setItemMiddleDivider(true);
        historyRecycler.setItemDividerSize((int) getResources().getDimension(R.dimen.newest_list_divider));
        historyRecycler.setSpanCount(3);
        historyRecycler.setLayoutType(ClickRecyclerView.LayoutType.GRID);
        historyRecycler.setAdapter(mHistoryHistoryAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.handleActivityResult(requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void switchToHistoryList(boolean isHistory) {
        // true shows only the full history grid under the history title; false also shows the
        // recent grid, under the recent title. historyRecycler itself is never hidden here.
        if (isHistory) {
            historyTitle.setText(R.string.history_text);
            historyLatelyRecycler.setVisibility(View.GONE);
        } else {
            historyTitle.setText(R.string.history_lately);
            historyLatelyRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshNewestAdapter(List<MeetingInfo> meetings) {
        // The new list is installed at once, but the notifications are posted to the recycler's
        // message queue, so they run on a later turn of the UI thread rather than inside the
        // caller.
        mNewestHistoryAdapter.setDatas(meetings);
        historyLatelyRecycler.post(() -> {
            int shownCount = mNewestShownCount;
            // mNewestShownCount is updated only when the posted task runs, so it tracks the size
            // that was last notified.
            mNewestShownCount = meetings.size();
            // A list of ten items or fewer, or one shorter than last time, gets a full refresh,
            // since a shrunk list is not expressed as a range change here.
            if (meetings.size() <= 10 || meetings.size() < shownCount) {
                mNewestHistoryAdapter.notifyDataSetChanged();
            } else {
                // Refresh the last loaded page together with the items just before it
                int modulo = meetings.size() % 10;
                // Treats the list as pages of 10 and finds where the last page starts: 25 items
                // give modulo 5, startIndex 20 and len 5, while 30 items give modulo 0, startIndex
                // 20 and len 10.
                int startIndex = modulo == 0 ? (meetings.size() / 10 - 1) * 10 : meetings.size() - modulo;
                int len = modulo == 0 ? 10 : modulo;
                // Widens the range back by the partial grid row before startIndex, or by a whole
                // row of 3 when startIndex begins a row: for startIndex 20, 20 % 3 = 2, so rowLen
                // is 2 and len grows from 5 to 7.
                int rowModulo = startIndex % 3;
                int rowLen = rowModulo == 0 ? 3 : rowModulo;
                len += rowLen;
                // Growth from 20 to 25 items reports 5 new items at position 20; an unchanged size
                // above 10 skips the insert and only redraws the range.
                if (meetings.size() > shownCount) {
                    mNewestHistoryAdapter.notifyItemRangeInserted(shownCount, meetings.size() - shownCount);
                }
                // For 25 items this redraws positions 18 to 24, which are the new page and the two
                // cells sharing its first row.
                mNewestHistoryAdapter.notifyItemRangeChanged(startIndex - rowLen, len);
            }
        });
    }

    @Override
    public void refreshHistoryAdapyer(List<MeetingInfo> meetings) {
        mHistoryHistoryAdapter.setDatas(meetings);
        historyRecycler.post(() -> {
            mHistoryHistoryAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showProgressDialog(int resId) {
        mProgressDialog.setMessage(resId);
        mProgressDialog.show();
    }

    @Override
    public void closeProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showPromptDialog(int resId) {
        mPromptDialog.setMessage(resId);
        mPromptDialog.show();
    }

    @Override
    public void showToastMessage(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMessage(String errorMsg) {
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMeetingActivity(MeetingInfo meetingInfo) {
        // Each supported type opens the same WhiteBoardMeetingActivity with the meeting as an
        // extra and differs only in request code: type 1 uses 7, type 2 uses 8 and type 3 uses 9.
        // Any other type opens nothing. The code comes back through onActivityResult to the
        // presenter.
        if (meetingInfo.getType() == 1) {
            Intent intent = new Intent(getActivity(), WhiteBoardMeetingActivity.class);
            intent.putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO", meetingInfo);
            startActivityForResult(intent, 7);
        } else if (meetingInfo.getType() == 2) {
            Intent intent = new Intent(getActivity(), WhiteBoardMeetingActivity.class);
            intent.putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO", meetingInfo);
            startActivityForResult(intent, 8);
        } else if (meetingInfo.getType() == 3) {
            Intent intent = new Intent(getActivity(), WhiteBoardMeetingActivity.class);
            intent.putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO", meetingInfo);
            startActivityForResult(intent, 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mPresenter.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called from onBindViewHolder of both adapters, so every bind of a list's last row requests
     * another load, including a rebind after a scroll or refresh; position is not used.
     */
    private void whenLastItemShow(int position) {
        mPresenter.loadmoreMeetings();
    }

    /**
     * history_back closes the hosting activity; the two titles go through the presenter rather
     * than calling switchToHistoryList on the view directly.
     */
    @OnClick({R.id.history_back, R.id.history_lately, R.id.history_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.history_back:
                getActivity().finish();
                break;
            case R.id.history_lately:
                mPresenter.switchToHistoryList(false);
                break;
            case R.id.history_text:
                mPresenter.switchToHistoryList(true);
                break;
        }
    }

    private class NewestAdapter extends RecyclerView.Adapter<NewestViewHolder> {

        private List<MeetingInfo> datas = new ArrayList<>();

        /**
         * Keeps the caller's list rather than a copy, so later changes to that list show up on the
         * next bind; callers must notify after setting it.
         */
        void setDatas(List<MeetingInfo> datas) {
            this.datas = datas;
        }

        @NonNull
        @Override
        public NewestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_history, null);
            NewestViewHolder viewHolder = new NewestViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull NewestViewHolder holder, int position) {
            // Binding the last position triggers a load-more request; on a one-item list that is
            // position 0.
            if (position >= (datas.size() - 1)) {
                whenLastItemShow(position);
            }
            MeetingInfo meetingInfo = datas.get(position);
            String name = meetingInfo.getName().trim().replace("\n", "");
            holder.historyName.setText(name);
            holder.historyInvitationCode.setText(getString(R.string.history_invitation_code, meetingInfo.getInvitationCode()));
            holder.historyEndTime.setText(getString(R.string.history_end_time, meetingInfo.getEndTime()));
            // Meetings with status 1 show the join-count string with 0, and all others show the
            // creator's username.
            if (meetingInfo.getMeetingStatus() == 1) {
                holder.historyStatusCreator.setText(getString(R.string.history_join_num, 0));
            } else {
                holder.historyStatusCreator.setText(getString(R.string.history_creator, meetingInfo.getUsername()));
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

    public class NewestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.history_name)
        TextView historyName;
        @BindView(R.id.history_head_container)
        LinearLayout historyHeadContainer;
        @BindView(R.id.history_invitation_code)
        TextView historyInvitationCode;
        @BindView(R.id.history_status_creator)
        TextView historyStatusCreator;
        @BindView(R.id.history_end_time)
        TextView historyEndTime;

        public NewestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unlike NewestAdapter, it also serves as the click listener of each row's invitation button
     * and reads the position back from the button's tag.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<MeetingViewHolder> implements View.OnClickListener {

        List<MeetingInfo> datas = new ArrayList<>();

        public void setDatas(List<MeetingInfo> datas) {
            this.datas = datas;
        }

        @NonNull
        @Override
        public MeetingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_history, null);
            MeetingViewHolder viewHolder = new MeetingViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MeetingViewHolder holder, int position) {
            if (position >= (datas.size() - 1)) {
                whenLastItemShow(position);
            }
            MeetingInfo meetingInfo = datas.get(position);
            String name = meetingInfo.getName().trim().replace("\n", "");
            holder.historyName.setText(name);
            holder.historyInvitationCode.setText(getString(R.string.history_invitation_code, meetingInfo.getInvitationCode()));
            holder.historyEndTime.setText(getString(R.string.history_end_time, meetingInfo.getEndTime()));
            holder.historyStatusCreator.setText(getString(R.string.history_creator, meetingInfo.getUsername()));
            holder.historyInvitationAgain.setTag(position);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer set in onBindViewHolder, so the button reports the same
            // position as a row click.
            mPresenter.handleItemClick((Integer) v.getTag());
        }
    }

    public class MeetingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.history_name)
        TextView historyName;
        @BindView(R.id.history_head_container)
        LinearLayout historyHeadContainer;
        @BindView(R.id.history_invitation_code)
        TextView historyInvitationCode;
        @BindView(R.id.history_status_creator)
        TextView historyStatusCreator;
        @BindView(R.id.history_end_time)
        TextView historyEndTime;
        @BindView(R.id.history_invitation_container)
        LinearLayout historyInvitationContainer;
        @BindView(R.id.history_invitation_again)
        TextView historyInvitationAgain;

        public MeetingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The invitation container is shown only in this holder, which the history grid uses;
            // rows in the recent grid leave it as the layout defines.
            historyInvitationContainer.setVisibility(View.VISIBLE);
            historyInvitationAgain.setOnClickListener(mHistoryHistoryAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the progress dialog is dismissed; mProgressDialog is
        // null if init never ran.
        mPresenter.dropView();
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        super.onDestroy();
    }
}
