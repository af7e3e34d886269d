/*
 * Keeps its own copy of the list, so changes to the caller's list only show after another
 * setFileItemList. initData then toggles the empty label and refreshes the adapter. Rows are bound
 * from file paths alone: File supplies the name and parent folder, and a tap checks the file's
 * size on disk before handing the path to the listener.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.greendao.TSRecentOpenFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The recent-files list of TSRecentFilePickerPopup: one row per TSRecentOpenFile, in the order
 * handed over (the presenters' query gives newest first), showing the file's name over its
 * folder. A tap picks the file as FilePickerView does. Call setFileItemList, then initData.
 */
public class TSRecentFilePickerView extends LinearLayout {

    @BindView(R.id.rv_recent_file)
    RecyclerView mFileRecyclerView;
    @BindView(R.id.txt_recent_file_empty)
    TextView mEmptyTextView;
    private LayoutInflater mLayoutInflater;
    /**
     * Owned copy that both the adapter and handleClick index by position; change it only on the
     * main thread and follow each change with initData.
     */
    private List<TSRecentOpenFile> mFileItemList = new ArrayList<>();
    private FileAdapter mFileAdapter;

    public TSRecentFilePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.ts_recent_file_picker, this);
        // Fills mFileRecyclerView and mEmptyTextView from the layout just inflated into this view;
        // both are null before this call.
        ButterKnife.bind(this);

        mFileAdapter = new FileAdapter();
        mFileRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFileRecyclerView.setAdapter(mFileAdapter);
    }

    /**
     * The presenters hand over null when they have no database session; that lists nothing.
     */
    public void setFileItemList(List<TSRecentOpenFile> fileList) {
        // Clears first so the rows are replaced rather than appended. The adapter is not notified
        // here, so initData must follow before the list is drawn again.
        mFileItemList.clear();
        if (fileList != null) {
            mFileItemList.addAll(fileList);
        }
    }

    public void initData() {
        // The empty label shows when the copy holds no items and hides otherwise.
        mEmptyTextView.setVisibility(mFileItemList.isEmpty() ? VISIBLE : GONE);
        mFileAdapter.notifyDataSetChanged();
    }

    public class FileRecyclerViewAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView mNameTextView;
        @BindView(R.id.txt_path)
        TextView mPathTextView;

        public FileRecyclerViewAdapterHolder(View itemView) {
            super(itemView);
            // Fills the row's TextViews and hooks ll_parent to handleClick.
            ButterKnife.bind(this, itemView);
        }

        /**
         * As in FilePickerView: an empty or deleted file gets a toast, a file at or over
         * OPEN_FILE_CAPACITY_LIMIT goes to onTSRecentUnSupportFilePick, any other to
         * onTSRecentFilePick.
         */
        @OnClick(R.id.ll_parent)
        public void handleClick() {
            // getAdapterPosition is -1 while a layout is pending or after removal. The bounds
            // check also covers a list shrunk since binding, and a tap with no listener set does
            // nothing.
            int pos = getAdapterPosition();
            if (pos < 0 || pos >= mFileItemList.size() || mOnFilePickerListener == null)
                return;
            String filePath = mFileItemList.get(pos).getFilePath();
            // The size is read at tap time, and a deleted file reads as 0 just like an empty one.
            // A file of exactly OPEN_FILE_CAPACITY_LIMIT bytes goes to the unsupported callback
            // because the test is >=.
            long size = new File(filePath).length();
            if (size == 0) {
                Toast.makeText(getContext(), R.string.pick_file_no_size_file, Toast.LENGTH_SHORT).show();
            } else if (size >= FilePickerView.OPEN_FILE_CAPACITY_LIMIT) {
                mOnFilePickerListener.onTSRecentUnSupportFilePick(filePath);
            } else {
                mOnFilePickerListener.onTSRecentFilePick(filePath);
            }
        }
    }

    private class FileAdapter extends RecyclerView.Adapter<FileRecyclerViewAdapterHolder> {
        @NonNull
        @Override
        public FileRecyclerViewAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View adapterView = mLayoutInflater
                    .inflate(R.layout.ts_recent_file_picker_item, parent, false);

            return new FileRecyclerViewAdapterHolder(adapterView);
        }

        @Override
        public void onBindViewHolder(@NonNull FileRecyclerViewAdapterHolder holder, int position) {
            // getName is the last path segment and getParent is the folder path. getParent is null
            // for a bare file name, which the TextView shows as empty.
            File file = new File(mFileItemList.get(position).getFilePath());
            holder.mNameTextView.setText(file.getName());
            holder.mPathTextView.setText(file.getParent());
        }

        @Override
        public int getItemCount() {
            return mFileItemList.size();
        }
    }

    /**
     * Receives a tapped, non-empty file's path, split by the size limit into the two callbacks.
     */
    public interface OnTSFilePickerListener {
        void onTSRecentFilePick(String filePath);

        void onTSRecentUnSupportFilePick(String filePath);
    }

    /**
     * Null until setOnFilePickerListener is called; taps are ignored while it is null.
     */
    private OnTSFilePickerListener mOnFilePickerListener;

    public void setOnFilePickerListener(OnTSFilePickerListener l) {
        mOnFilePickerListener = l;
    }
}
