/*
 * Shows the screen captures of one folder as a three-column grid inside a dialog, and lets the
 * user select files and share, open or delete them through a ProgressSelectPicListener. Two pieces
 * of state drive everything: mPicFiles holds the sorted files, and the adapter indexes it by
 * position; mSelectedFiles holds the chosen files. The adapter, the grid cells, the three action
 * buttons and the select-all label all read these two collections. Every selection change calls
 * updateFileController and refreshes the label. The folder name must be set with showWithInit
 * before the dialog is first shown, because onCreate reads it to load the list.
 */
package com.belvetix.tnsomeeting.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.app.GlideApp;
import com.belvetix.tnsomeeting.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class ScreenCaptureShowPopupView extends AlertDialog {

    @BindView(R.id.rv_capture_list)
    ClickRecyclerView mPicRecycle;
    @BindView(R.id.img_share)
    ImageView mShareButton;
    @BindView(R.id.img_del)
    ImageView mDelButton;
    @BindView(R.id.img_open)
    ImageView mOpenButton;
    @BindView(R.id.capture_select_all)
    TextView captureSelectAll;

    /**
     * This field is set only by the single-argument constructor, yet onCreate and the adapter read
     * it.
     */
    private Context mContext;
    /**
     * onCreate and getPicListSize pass this name to FileUtils to locate the capture directory.
     */
    private String foldName;
    /**
     * Files in display order; an adapter position is an index into this list.
     */
    private List<File> mPicFiles = new ArrayList<>();
    /**
     * The selected files, with no duplicates, kept in the order they were selected; this set is
     * passed directly to the listener.
     */
    private LinkedHashSet<File> mSelectedFiles = new LinkedHashSet<>();
    private PicListAdapter mPicRecycleAdapter;
    private ProgressSelectPicListener progressListener;

    protected ScreenCaptureShowPopupView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected ScreenCaptureShowPopupView(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ScreenCaptureShowPopupView(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_capture_show_list);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(getContext().getDrawable(android.R.color.transparent));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int dp1 = getContext().getResources().getDimensionPixelSize(R.dimen.dp_1);
        // The size is a multiple of the pixel size of one dp_1 unit; for example, if dp_1 is 2px,
        // the result is 1300 by 780 pixels.
        layoutParams.width = 650 * dp1;
        layoutParams.height = 390 * dp1;

        // The files are loaded before the adapter exists, so the adapter's first getItemCount
        // already sees them; updateFileController then disables the buttons because nothing is
        // selected yet.
        initPicListDataFromFile(foldName);
        updateFileController();
        mPicRecycle.setItemMiddleDivider(true);
        mPicRecycle.setItemDividerSize((int) mContext.getResources().getDimension(R.dimen.capture_list_divider));
        mPicRecycle.setSpanCount(3);
        mPicRecycle.setLayoutType(ClickRecyclerView.LayoutType.GRID);
        mPicRecycleAdapter = new PicListAdapter();
        mPicRecycle.setAdapter(mPicRecycleAdapter);
        // This needs mPicRecycleAdapter, because it calls notifyDataSetChanged; it starts with an
        // empty selection and the "select all" label.
        setAllFileIsSelect(false);
    }

    @OnClick({R.id.img_share, R.id.img_del, R.id.img_open,R.id.autorl_inside, R.id.capture_select_all})
    public void handleClick(View view) {
        switch (view.getId()) {
            // A tap on autorl_inside matches this case and does nothing.
            case R.id.autorl_inside:
                break;
            case R.id.img_share:
                shareSelectFile();
                break;
            case R.id.img_del:
                delSelectFile();
                break;
            case R.id.img_open:
                if (progressListener != null) {
                    progressListener.open(mSelectedFiles);
                }
                break;
            case R.id.capture_select_all:
                // If every file is already selected, this clears the selection; otherwise it
                // selects all files.
                setAllFileIsSelect(!isAllFileSelect());
                break;
        }
    }

    /**
     * If the adapter already exists, this only refreshes it; the file list itself is reloaded by
     * onCreate, or by getPicListSize when isFirst is false.
     */
    public void showWithInit(String foldName) {
        this.foldName = foldName;
        if (mPicRecycleAdapter != null) {
            mPicRecycleAdapter.notifyDataSetChanged();
        }
    }

    public void setProgressListener(ProgressSelectPicListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface ProgressSelectPicListener {
        void saveToSDCard(LinkedHashSet<File> files);

        void share(LinkedHashSet<File> files);

        void open(LinkedHashSet<File> files);

        void selectPicHasDelete(List<File> files);
    }

    /**
     * The list is cleared first, so a missing folder, or listFiles returning null, leaves it
     * empty.
     */
    private void initPicListDataFromFile(String foldName) {
        mPicFiles.clear();
        File file = new File(FileUtils.getScreenCaptureDirPath(mContext,foldName));
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                Collections.addAll(mPicFiles, files);
            }

            // Directories sort before files; items of the same kind sort by name in descending
            // order, so b.png comes before a.png.
            Collections.sort(mPicFiles, (file1, file2) -> {
                if(file1.isDirectory() && file2.isFile())
                    // 文件排在目录后面
                    return -1;
                else if(file1.isFile() && file2.isDirectory())
                    // 目录排在文件前面
                    return 1;
                else
                    // 目录和目录、文件和文件之间按名称倒序排列
                    return file2.getName().compareTo(file1.getName());
            });
        }
    }

    /**
     * The first call creates and attaches the adapter; later calls only refresh it.
     */
    private void initPicListShowFromData() {
        if (mPicRecycleAdapter == null) {
            mPicRecycleAdapter = new PicListAdapter();
            mPicRecycle.setAdapter(mPicRecycleAdapter);
        } else {
            mPicRecycleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When isFirst is true, the current count is returned without reading the disk; when false,
     * mPicFiles is rebuilt from the folder first and mSelectedFiles is left as it was.
     */
    public int getPicListSize(boolean isFirst,String foldName) {
        if (!isFirst) {
            initPicListDataFromFile(foldName);
        }
        return mPicFiles.size();
    }

    /**
     * The three action buttons are enabled exactly when at least one file is selected.
     */
    private void updateFileController() {
        if (mSelectedFiles.size() > 0) {
            mDelButton.setEnabled(true);
            mOpenButton.setEnabled(true);
            mShareButton.setEnabled(true);
        } else {
            mDelButton.setEnabled(false);
            mOpenButton.setEnabled(false);
            mShareButton.setEnabled(false);
        }
    }

    private void setAllFileIsSelect(boolean isSelect) {
        if (isSelect) {
            mSelectedFiles.addAll(mPicFiles);
        } else
            mSelectedFiles.clear();
        mPicRecycleAdapter.notifyDataSetChanged();
        updateFileController();
        // With an empty folder, selecting all adds nothing, so the label stays "select all".
        if (isSelect && mSelectedFiles.size() > 0)
            captureSelectAll.setText(R.string.capture_select_cancel);
        else
            captureSelectAll.setText(R.string.capture_select_all);
    }

    /**
     * add returns false for a file already in the set, and each such file keeps the result true.
     * The first file not yet selected is inserted by add, so it is removed again and the loop
     * stops with false. For example, with files [a, b] and selection {a}: a gives true, b gives
     * false, b is removed, and the result is false. An empty list returns false.
     */
    private boolean isAllFileSelect() {
        boolean isSelect = false;
        for (int i = 0; i < mPicFiles.size(); i++) {
            isSelect = !mSelectedFiles.add(mPicFiles.get(i));
            if (!isSelect) {
                mSelectedFiles.remove(mPicFiles.get(i));
                break;
            }
        }
        return isSelect;
    }

    private void setFileIsSelect(boolean isSelect, File file) {
        if (isSelect) {
            mSelectedFiles.add(file);
        } else {
            mSelectedFiles.remove(file);
        }
        updateFileController();
        // After the toggle, the label shows "cancel" only if every listed file is now selected.
        if (isAllFileSelect())
            captureSelectAll.setText(R.string.capture_select_cancel);
        else
            captureSelectAll.setText(R.string.capture_select_all);
    }

    /**
     * This tests membership by adding the file and removing it again if the add succeeded, so the
     * set ends unchanged; the result is true if the file was already selected. position must be a
     * valid index into mPicFiles.
     */
    public boolean isFileSelect(int position) {
        File file = mPicFiles.get(position);
        boolean result = mSelectedFiles.add(file);
        if (result)
            mSelectedFiles.remove(file);
        return !result;
    }

    private void delSelectFile() {
        File f;
        // Entries are removed through the iterator so the set can shrink during the loop; a
        // selected file that no longer exists on disk stays selected.
        Iterator<File> it = mSelectedFiles.iterator();
        while (it.hasNext()) {
            f = it.next();
            if (f.exists()) {
                it.remove();
                mPicFiles.remove(f);
                f.delete();
            }
        }
        mPicRecycleAdapter.notifyDataSetChanged();
        updateFileController();
        if (mSelectedFiles.size() <= 0)
            captureSelectAll.setText(R.string.capture_select_all);
        // The listener receives mPicFiles itself, which now lacks the deleted files.
        if (progressListener != null)
            progressListener.selectPicHasDelete(mPicFiles);
    }

    private void shareSelectFile() {
        if (progressListener != null) {
            progressListener.share(mSelectedFiles);
        }
    }





    class PicListAdapter extends RecyclerView.Adapter<PicListHolder> {
        @NonNull
        @Override
        public PicListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(mContext).inflate(R.layout.screen_capture_show_item, null);
            return new PicListHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull PicListHolder holder, int position) {

            Log.e("TAG", "path = " + mPicFiles.get(position).getAbsolutePath());
            // The load is sized to the image view's current laid-out width and height.
            GlideApp.with(mContext).load(mPicFiles.get(position)).override(holder.pic.getWidth(), holder.pic.getHeight()).into(holder.pic);
            // The holder keeps the bound position so its click handler can find the file later.
            holder.setPosition(position);
            holder.updateSelect(isFileSelect(position));
        }

        @Override
        public int getItemCount() {
            return mPicFiles.size();
        }
    }

    class PicListHolder extends RecyclerView.ViewHolder {
        private int position;
        @BindView(R.id.img_capture_pic)
        ImageView pic;

        public PicListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.img_capture_pic)
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.img_capture_pic:
                    // The current selection state is read first; both the background and the
                    // selection set are then flipped from that value.
                    boolean isSelect = isFileSelect(position);
                    updateSelect(!isSelect);
                    // This uses the position stored at bind time, not a fresh adapter position.
                    setFileIsSelect(!isSelect, mPicFiles.get(position));
                    break;
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void updateSelect(boolean isSelect) {
            pic.setBackgroundResource(isSelect ? R.drawable.capture_image_selected : R.drawable.capture_image_unselect);
        }
    }

}
