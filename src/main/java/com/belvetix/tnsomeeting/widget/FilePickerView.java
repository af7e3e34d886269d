/*
 * Shows a storage browser inside a LinearLayout with three lists: a vertical device list, a
 * horizontal breadcrumb of entered folders, and a six-column file grid. initData builds the device
 * map from the platform's volume paths plus a photo-album entry, then fills the grid for the
 * chosen device. The receiver reruns initData when media is mounted, unmounted or ejected.
 * mHistoryEntryList drives the breadcrumb and back navigation, and mFileItemList feeds the grid;
 * every change to them is followed by notifyDataSetChanged on the adapters. A picked file must
 * pass size and suffix checks before it reaches OnFilePickerListener.
 */
package com.belvetix.tnsomeeting.widget;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FilePickerView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = FilePickerView.class.getSimpleName();

    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes. A file at or above this size is reported through
     * onUnSupportFilePick instead of being picked.
     */
    public static final long OPEN_FILE_CAPACITY_LIMIT = 30 * 1024 * 1024;

    /**
     * Marker stored as the album device's path. initFileListData and the album load compare
     * against it to tell the album apart from a real directory.
     */
    private String mImageRootPath = "IMAGE_PATHS";
    @BindView(R.id.ll_inner)
    LinearLayout InnerLinearLayout;
    @BindView(R.id.rv_position)
    RecyclerView mPositionRecyclerView;
    @BindView(R.id.rv_file)
    RecyclerView mFileRecyclerView;
    @BindView(R.id.rv_device_list)
    RecyclerView mDeviceRecyclerView;
    private FilePositionAdapter mFilePositionAdapter;
    private FileAdapter mFileAdapter;
    private DeviceListAdapter mDeviceListAdapter;
    private LayoutInflater mLayoutInflater;


    /**
     * Key into mDeviceInfoHashMap for the device being shown. Each initDeviceInfo resets it to the
     * local-device label.
     */
    private String mChosenDeviceName;
    /**
     * Navigation stack whose size equals the breadcrumb item count. Index 0 stands for the device
     * root; each later entry holds the folder that was left (dir) and the title of the folder
     * entered.
     */
    private List<HistoryEntry> mHistoryEntryList;
    private List<FileItem> mFileItemList;
    /**
     * Directory currently listed in the grid, or null while the roots list or the album is shown.
     */
    private File mCurrentDirFile;
    /**
     * Insertion order fixes the device list order. Both the device adapter and its click handler
     * rebuild the key list by iterating this map, so a position maps to the same key in each.
     */
    private LinkedHashMap<String, String> mDeviceInfoHashMap;


    /**
     * Matched case-sensitively with endsWith, so a mixed-case name such as "a.Pdf" is not matched.
     * ".jpeg" is absent here even though the grid draws a thumbnail for it.
     */
    private final String[] SUPPORT_FILE_PREFIX =
            new String[]{".png", ".jpg", ".pdf", ".PDF", ".doc", ".docx", ".DOC", ".DOCX"
                    , ".xls", ".XLS", ".xlsx", ".XLSX", ".ppt", ".PPT", ".pptx", ".PPTX"};

    /**
     * The layout is inflated into this view before ButterKnife.bind, because the bound ids are
     * looked up among the inflated children. The lists start empty until initData is called.
     */
    public FilePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.file_picker_inner, this);
        ButterKnife.bind(this);

        mHistoryEntryList = new ArrayList<>();
        mFileItemList = new ArrayList<>();
        mDeviceListAdapter = new DeviceListAdapter();


        LinearLayoutManager deviceLayoutManager = new LinearLayoutManager(getContext());
        deviceLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDeviceRecyclerView.setLayoutManager(deviceLayoutManager);
        mDeviceRecyclerView.addItemDecoration(new DeviceListItemDecoration());
        mDeviceRecyclerView.setAdapter(mDeviceListAdapter);


        mFilePositionAdapter = new FilePositionAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPositionRecyclerView.setLayoutManager(linearLayoutManager);
        mPositionRecyclerView.setAdapter(mFilePositionAdapter);


        mFileAdapter = new FileAdapter();
        // Six cells per row; FileItemDecoration adds 40 px of spacing around each cell.
        GridLayoutManager fileListGridLayoutManager = new GridLayoutManager(getContext(), 6);
        mFileRecyclerView.setLayoutManager(fileListGridLayoutManager);
        mFileRecyclerView.setAdapter(mFileAdapter);
        mFileRecyclerView.addItemDecoration(new FileItemDecoration());

        mDeviceInfoHashMap = new LinkedHashMap<>();
        // Taps on the panel and on the inner layout both go to onClick, which takes no action for
        // either.
        InnerLinearLayout.setOnClickListener(this);
        this.setOnClickListener(this);
    }

    /**
     * Pass true to listen for mount, unmount and eject broadcasts; these media intents carry a
     * "file" data URI, hence the data scheme. An IllegalArgumentException while registering is
     * swallowed. Pass false only after a call with true, since unregisterReceiver throws for a
     * receiver that is not registered.
     */
    public void openSDCardReceiver(boolean register) {
        if (register) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
            intentFilter.addDataScheme("file");
            try {
                getContext().registerReceiver(mBroadcastReceiver, intentFilter);
            } catch (IllegalArgumentException e) {

            }
        } else {
            getContext().unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Any mount change rebuilds the devices and the file list from scratch, which also switches
     * the chosen device back to the local one.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    };

    /**
     * The device map must be built first, because initFileListData looks up the chosen device's
     * path in it. The listing methods do not always notify the adapters themselves, so all three
     * are refreshed here.
     */
    public void initData() {

        initDeviceInfo();
        initFileListData();

        mDeviceListAdapter.notifyDataSetChanged();
        mFilePositionAdapter.notifyDataSetChanged();
        mFileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_inner:
                break;
            default:
                break;
        }
    }

    private class FileItem {
        String title;
        File file;
        boolean isFolder;
    }

    private class HistoryEntry {
        String title;
        File dir;
    }

    /**
     * Puts 40 px of space left, right and above every grid cell, whatever its position.
     */
    private class FileItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int count = parent.getAdapter().getItemCount();
            int position = parent.getChildAdapterPosition(view);
            outRect.left = 40;
            outRect.right = 40;
            outRect.top = 40;
        }
    }

    /**
     * Pops the top history entry and lists the directory it recorded, or the storage roots when
     * that directory is null. The list must not be empty. Callers keep at least one entry and
     * notify the adapters afterwards.
     */
    private void handlePreviousPath() {
        HistoryEntry historyEntry = mHistoryEntryList.remove(mHistoryEntryList.size() - 1);

        if (historyEntry.dir != null)
            listFiles(historyEntry.dir);
        else
            listRoots();
    }


    /**
     * Volume 0 is stored under the local-device label. A later mounted volume gets the external
     * label formatted with its index i, so if volume 1 is unmounted the next one is still labelled
     * 2. If volume 0 is unmounted or the lookup fails, the local label has no entry, and
     * initFileListData falls back to listRoots.
     */
    private void initDeviceInfo() {
        mDeviceInfoHashMap.clear();
        mChosenDeviceName = getResources().getString(R.string.white_board_pick_file_local_device);
        String[] path = getExtSDCardPath();
        if (path == null)
            path = new String[0];
        for (int i = 0; i < path.length; i++) {
            String dev = path[i];
            if (checkMounted(getContext(), dev)) {
                if (i == 0) {
                    mDeviceInfoHashMap.put(mChosenDeviceName, dev);
                } else {
                    String titled = String.format(getResources().getString(R.string.white_board_pick_file_external_device), i);
                    mDeviceInfoHashMap.put(titled, dev);
                }

            }
        }

        // The album entry is always put last, so it always appears at the bottom of the device
        // list.
        String localpicturealbum = getResources().getString(R.string.white_board_pick_file_local_album);
        mDeviceInfoHashMap.put(localpicturealbum, mImageRootPath);

    }

    /**
     * Resets the history to a single root entry, then fills the grid for the chosen device: the
     * roots when it has no path, the album for the marker, otherwise its directory. The root
     * entry's dir is whatever directory was current before, but back navigation never pops below
     * one entry.
     */
    private void initFileListData() {
        mHistoryEntryList.clear();
        HistoryEntry entry = new HistoryEntry();
        entry.dir = mCurrentDirFile;
        mHistoryEntryList.add(entry);

        String filepath = mDeviceInfoHashMap.get(mChosenDeviceName);

        if (filepath == null) {
            listRoots();
        } else if (filepath.equals(mImageRootPath)) {
            listAllImageFiles();

        } else {
            File file = new File(filepath);
            listFiles(file);
        }

        if (mOnFilePickerListener != null)
            mOnFilePickerListener.onStartShowFilePickView();
    }

    /**
     * Rebuilds the grid as a list of storage roots: the primary external storage first, then other
     * mount points read from /proc/mounts. The adapters are not notified here.
     */
    private void listRoots() {
        mCurrentDirFile = null;
        mFileItemList.clear();

        String extStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
        FileItem ext = new FileItem();
        // The primary entry's title depends on whether the platform reports primary storage as
        // removable.
        if (Environment.isExternalStorageRemovable()) {
            ext.title = "SD卡";
        } else {
            ext.title = "内置存储";
        }
        ext.file = Environment.getExternalStorageDirectory();
        mFileItemList.add(ext);

        // Add the other storage mount points listed in /proc/mounts
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/mounts"));
            HashMap<String, ArrayList<String>> aliases = new HashMap<>();
            ArrayList<String> result = new ArrayList<>();
            String extDevice = null;
            String line;
            while ((line = reader.readLine()) != null) {
                // Keeps only lines that mention /mnt, /storage or /sdcard, and drops any line that
                // also mentions asec, tmpfs or none.
                if ((!line.contains("/mnt") && !line.contains("/storage") && !line.contains("/sdcard"))
                        || line.contains("asec") || line.contains("tmpfs") || line.contains("none")) {
                    continue;
                }
                // Each /proc/mounts line starts with the device and then the mount point,
                // separated by spaces. aliases collects every mount point of a device.
                String[] info = line.split(" ");
                if (!aliases.containsKey(info[0])) {
                    aliases.put(info[0], new ArrayList<String>());
                }
                aliases.get(info[0]).add(info[1]);
                // Remembers the device that backs primary storage.
                if (info[1].equals(extStorage)) {
                    extDevice = info[0];
                }
                result.add(info[1]);
            }
            reader.close();
            // Removing every mount point of the primary device keeps it from being listed a second
            // time. If no line matched primary storage, no extra roots are added.
            if (extDevice != null) {
                result.removeAll(aliases.get(extDevice));
                for (String path : result) {
                    try {
                        FileItem item = new FileItem();
                        // A path containing "sd" in any case gets the SD title; any other path
                        // gets the external-storage title.
                        if (path.toLowerCase().contains("sd")) {
                            item.title = "SD卡";
                        } else {
                            item.title = "外置存储";
                        }
                        item.file = new File(path);
                        mFileItemList.add(item);
                    } catch (Exception e) {

                    }
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * One breadcrumb cell. Tapping it returns to the folder shown at that position.
     */
    public class FilePositionRecyclerViewAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_projection_back)
        ImageView mBackImageView;
        @BindView(R.id.img_avatar)
        ImageView mAvatarImageView;
        @BindView(R.id.txt_title)
        TextView mNameTextView;

        public FilePositionRecyclerViewAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Example: with 4 history entries and a tap on position 1, count is 3. Two pops leave 2
         * entries, and the last pop lists the folder that was current when position 2 was entered,
         * which is the folder shown at position 1. A tap on the last cell is ignored because that
         * folder is already shown.
         */
        @OnClick(R.id.ll_parent)
        public void handleClick() {
            int pos = getAdapterPosition();
            if (pos == mHistoryEntryList.size() - 1)
                return;

            int count = mHistoryEntryList.size() - pos;
            for (int i = 0; i < count - 1; i++) {
                handlePreviousPath();
            }

            mFilePositionAdapter.notifyDataSetChanged();
            mFileAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Position 0 shows the chosen device in highlight colour, with an icon picked by its label.
     * Every later position shows a back arrow, a folder icon and the history entry's title.
     */
    private class FilePositionAdapter extends RecyclerView.Adapter<FilePositionRecyclerViewAdapterHolder> {
        @NonNull
        @Override
        public FilePositionRecyclerViewAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View adapterView = mLayoutInflater
                    .inflate(R.layout.file_picker_position_list_item, parent, false);

            return new FilePositionRecyclerViewAdapterHolder(adapterView);
        }

        @Override
        public void onBindViewHolder(@NonNull FilePositionRecyclerViewAdapterHolder holder, int position) {
            if (position == 0) {
                holder.mBackImageView.setVisibility(GONE);
                holder.mNameTextView.setText(mChosenDeviceName);
                holder.mNameTextView.setTextColor(getResources().getColor(R.color.c376CE3));
                if (getResources().getString(R.string.white_board_pick_file_local_device).equals(mChosenDeviceName))
                    holder.mAvatarImageView.setImageResource(R.mipmap.ic_local);
                else if (getResources().getString(R.string.white_board_pick_file_local_album).equals(mChosenDeviceName))
                    holder.mAvatarImageView.setImageResource(R.mipmap.ic_local_album);
                else
                    holder.mAvatarImageView.setImageResource(R.drawable.ic_u_disk_small);
            } else {
                holder.mBackImageView.setVisibility(VISIBLE);
                holder.mAvatarImageView.setImageResource(R.mipmap.ic_folder);
                HistoryEntry entry = mHistoryEntryList.get(position);
                holder.mNameTextView.setText(entry.title);
            }
        }

        @Override
        public int getItemCount() {
            return mHistoryEntryList != null ? mHistoryEntryList.size() : 0;
        }
    }

    /**
     * Adds 40 px below every device row.
     */
    private class DeviceListItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = 40;
        }
    }

    public class DeviceListRecyclerViewAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView mAvatarImageView;
        @BindView(R.id.txt_title)
        TextView mNameTextView;

        public DeviceListRecyclerViewAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the key list in map order so that the adapter position maps to the device name
         * shown in that row. Tapping the current device does nothing; any other device restarts
         * history and the grid for that device.
         */
        @OnClick(R.id.ll_parent)
        public void handleClick() {
            Iterator iter = mDeviceInfoHashMap.entrySet().iterator();
            List<Object> list = new ArrayList<Object>();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                list.add(entry.getKey());
            }
            int pos = getAdapterPosition();

            String newName = (String) list.get(pos);

            if (newName.equals(mChosenDeviceName))
                return;

            mChosenDeviceName = newName;
            initFileListData();

            mDeviceListAdapter.notifyDataSetChanged();
            mFilePositionAdapter.notifyDataSetChanged();
            mFileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists the keys of mDeviceInfoHashMap. The local device and the album get fixed labels and
     * icons, and any other device shows its key with a disk icon.
     */
    private class DeviceListAdapter extends RecyclerView.Adapter<DeviceListRecyclerViewAdapterHolder> {
        @NonNull
        @Override
        public DeviceListRecyclerViewAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent ignores the layout's own size, so full width and wrap
            // height are set explicitly.
            View adapterView = mLayoutInflater
                    .inflate(R.layout.file_picker_device_list_item, null);
            adapterView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            return new DeviceListRecyclerViewAdapterHolder(adapterView);
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceListRecyclerViewAdapterHolder holder, int position) {
            Iterator iter = mDeviceInfoHashMap.entrySet().iterator();
            List<Object> list = new ArrayList<Object>();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                list.add(entry.getKey());
            }

            String deviceName = (String) list.get(position);

            if (deviceName.equals(getResources().getString(R.string.white_board_pick_file_local_device))) {
                holder.mAvatarImageView.setImageResource(R.mipmap.ic_local);
                holder.mNameTextView.setText(R.string.white_board_pick_file_local);
            } else if (deviceName.equals(getResources().getString(R.string.white_board_pick_file_local_album))) {
                holder.mAvatarImageView.setImageResource(R.mipmap.ic_local_album);
                holder.mNameTextView.setText(R.string.white_board_pick_album_local);
            } else {
                holder.mAvatarImageView.setImageResource(R.drawable.ic_u_disk);
                holder.mNameTextView.setText(deviceName);
            }

            // The activated state of the avatar marks the row of the device now shown.
            if (mChosenDeviceName.equals(deviceName)) {
                holder.mAvatarImageView.setActivated(true);
            } else {
                holder.mAvatarImageView.setActivated(false);
            }

        }

        @Override
        public int getItemCount() {
            return mDeviceInfoHashMap != null ? mDeviceInfoHashMap.size() : 0;
        }
    }

    public class FileRecyclerViewAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView mAvatarImageView;
        @BindView(R.id.txt_title)
        TextView mNameTextView;

        public FileRecyclerViewAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * The bounds check discards taps on a cell whose adapter position is unknown or stale. A
         * directory pushes a history entry only after listFiles succeeds. A file must be non-empty
         * and under OPEN_FILE_CAPACITY_LIMIT and have a listed suffix to reach onFilePick. The
         * listener is called without a null check, so it must be set before files can be tapped.
         */
        @OnClick(R.id.ll_parent)
        public void handleClick() {
            int pos = getAdapterPosition();
            if (pos < 0 || pos >= mFileItemList.size())
                return;
            FileItem item = mFileItemList.get(pos);

            File file = item.file;
            if (file == null) {
                handlePreviousPath();
                mFilePositionAdapter.notifyDataSetChanged();
                mFileAdapter.notifyDataSetChanged();
            } else if (file.isDirectory()) {
                // The entry records the directory being left, so popping it later returns here.
                HistoryEntry entry = new HistoryEntry();
                entry.dir = mCurrentDirFile;
                entry.title = item.title;

                if (!listFiles(file))
                    return;
                mHistoryEntryList.add(entry);
                mFilePositionAdapter.notifyDataSetChanged();
                mFileAdapter.notifyDataSetChanged();
            } else {
                long size = FileUtils.getFileSize(file.getAbsolutePath());

                if (size == 0) {
                    Toast.makeText(getContext(), R.string.pick_file_no_size_file, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Example: a 40 MB PDF is 41,943,040 bytes, which is at least 31,457,280, so it is
                // reported as unsupported before its suffix is checked.
                if (size >= OPEN_FILE_CAPACITY_LIMIT) {
                    mOnFilePickerListener.onUnSupportFilePick(file.getAbsolutePath());
                } else {
                    List prefix = Arrays.asList(SUPPORT_FILE_PREFIX);
                    String name = file.getName();
                    boolean support = false;
                    if (file.isFile()) {
                        for (Object o : prefix) {
                            if (name.endsWith((String) o))
                                support = true;
                        }
                        if (!support) {
                            mOnFilePickerListener.onUnSupportFilePick(file.getAbsolutePath());
                        } else {
                            mOnFilePickerListener.onFilePick(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks each cell's icon from the title's suffix. Folders are checked only after the suffixes,
     * so a folder named "notes.pdf" gets the PDF icon.
     */
    private class FileAdapter extends RecyclerView.Adapter<FileRecyclerViewAdapterHolder> {
        @NonNull
        @Override
        public FileRecyclerViewAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View adapterView = mLayoutInflater
                    .inflate(R.layout.file_picker_file_list_item, parent, false);

            return new FileRecyclerViewAdapterHolder(adapterView);
        }

        @Override
        public void onBindViewHolder(@NonNull FileRecyclerViewAdapterHolder holder, int position) {
            FileItem item = mFileItemList.get(position);
            String fileName = item.title;

            holder.mNameTextView.setText(fileName);

            if (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")
                    || fileName.endsWith(".gif")) {
                // The image icon is shown as a placeholder while Glide loads the file itself into
                // the same view.
                holder.mAvatarImageView.setImageResource(R.mipmap.ic_jpg);
                Glide.with(FilePickerView.this.getContext()).load(item.file).into(holder.mAvatarImageView);
            } else if (fileName.endsWith(".pdf") || fileName.endsWith(".PDF")) {
                holder.mAvatarImageView.setImageResource(R.mipmap.ic_pdf);
            } else if (fileName.endsWith(".doc") || fileName.endsWith(".docx")
                    || fileName.endsWith(".DOC") || fileName.endsWith(".DOCX")) {
                holder.mAvatarImageView.setImageResource(R.mipmap.ic_word);
            } else if (fileName.endsWith(".xls") || fileName.endsWith(".XLS") || fileName.endsWith(".xlsx")
                    || fileName.endsWith(".XLSX")) {
                holder.mAvatarImageView.setImageResource(R.mipmap.ic_excel);
            } else if (fileName.endsWith(".ppt") || fileName.endsWith(".PPT") || fileName.endsWith(".pptx")
                    || fileName.endsWith(".PPTX")) {
                holder.mAvatarImageView.setImageResource(R.mipmap.ic_ppt);
            } else if (item.isFolder) {
                holder.mAvatarImageView.setImageResource(R.mipmap.ic_folder);
            } else {
                holder.mAvatarImageView.setImageResource(R.mipmap.ic_unknown);
            }
        }

        @Override
        public int getItemCount() {
            return mFileItemList.size();
        }
    }

    /**
     * Returns true when the grid list was replaced and false when it was left unchanged. An
     * unreadable path under primary storage, while that storage is neither mounted nor read-only,
     * yields an empty grid and true. Any other unreadable path, or a failed listing, returns
     * false.
     */
    private boolean listFiles(File dirPath) {
        if (!dirPath.canRead()) {
            if (dirPath.getAbsolutePath().startsWith(
                    Environment.getExternalStorageDirectory().toString())
                    || dirPath.getAbsolutePath().startsWith("/sdcard")
                    || dirPath.getAbsolutePath().startsWith("/mnt/sdcard")) {
                if (!Environment.getExternalStorageState().equals(
                        android.os.Environment.MEDIA_MOUNTED)
                        && !Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED_READ_ONLY)) {
                    // The adapter is notified here, unlike on the normal path below, where callers
                    // notify.
                    mCurrentDirFile = dirPath;
                    mFileItemList.clear();

                    if (Environment.MEDIA_SHARED.equals(Environment
                            .getExternalStorageState())) {
                        Log.w(TAG, "USB已挂载");
                    } else {
                        Log.w(TAG, "未挂载存储设备");
                    }
                    mFileAdapter.notifyDataSetChanged();
                    return true;
                }
            }
            Log.w(TAG, "访问出错");
            return false;
        }
        File[] files;

        try {
            files = dirPath.listFiles();
        } catch (Exception e) {
            showToast(e.getLocalizedMessage());
            return false;
        }
        if (files == null) {
            Log.w(TAG, "未知错误");
            return false;
        }

        mCurrentDirFile = dirPath;
        mFileItemList.clear();
        // Folders sort before files, then names compare ignoring case. Example: file "b", folder
        // "A" and file "a.txt" become A, a.txt, b.
        Arrays.sort(files, (f1, f2) -> {
            if (f1.isDirectory() != f2.isDirectory()) {
                return f1.isDirectory() ? -1 : 1;
            }
            return f1.getName().compareToIgnoreCase(
                    f2.getName());
        });

        for (File file : files) {
            // Names starting with a dot are left out of the grid.
            if (file.getName().startsWith(".")) {
                continue;
            }
            FileItem itemN = new FileItem();
            itemN.title = file.getName();
            itemN.file = file;
            if (file.isDirectory()) {
                itemN.isFolder = true;
            }
            mFileItemList.add(itemN);
        }

        return true;
    }

    /**
     * The grid and the current directory are cleared at once and loading is shown. MediaStore
     * images are then queried on an io thread, newest modification first, keeping only paths that
     * still exist. The single emission is handled on the main thread, where the collected items
     * replace the grid.
     */
    @SuppressLint("CheckResult")
    private void listAllImageFiles() {
        mFileItemList.clear();
        mCurrentDirFile = null;

        if (mOnFilePickerListener != null)
            mOnFilePickerListener.onShowLoadingView();

        List<FileItem> imageItems = new ArrayList<>();
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver mContentResolver = getContext().getContentResolver();
            Cursor cursor = mContentResolver.query(mImageUri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    File file = new File(path);
                    if (file.exists()) {
                        FileItem item = new FileItem();
                        item.title = file.getName();
                        item.file = file;
                        imageItems.add(item);
                    }
                }
            }
            if (cursor != null)
                cursor.close();
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Applied only while the album is still the chosen device, so a late load
                        // does not replace the files of a device picked in the meantime.
                        if (aBoolean && mImageRootPath.equals(mDeviceInfoHashMap.get(mChosenDeviceName))) {
                            mFileItemList.clear();
                            mFileItemList.addAll(imageItems);
                            mDeviceListAdapter.notifyDataSetChanged();
                            mFilePositionAdapter.notifyDataSetChanged();
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden on failure as well as on completion, so the indicator
                        // does not stay up.
                        if (mOnFilePickerListener != null) {
                            mOnFilePickerListener.onHideLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mOnFilePickerListener != null) {
                            mOnFilePickerListener.onHideLoadingView();
                        }
                    }
                });
    }

    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Callbacks to the host. Loading callbacks bracket the album query, and onUnSupportFilePick
     * receives files that are too large or have an unlisted suffix.
     */
    public interface OnFilePickerListener {
        void onStartShowFilePickView();//开始显示选择文件View时调用此接口

        void onUnSupportFilePick(String filePath);

        void onFilePick(String path);

        void onShowLoadingView();

        void onHideLoadingView();
    }

    private OnFilePickerListener mOnFilePickerListener;

    /**
     * Must be set before a file can be tapped; the file grid calls it without a null check.
     */
    public void setOnFilePickerListener(OnFilePickerListener l) {
        mOnFilePickerListener = l;
    }

    /**
     * Returns true after going up one level. At the root entry it returns false and leaves
     * handling of the back press to the caller.
     */
    public boolean onBackPressed() {
        if (mHistoryEntryList.size() > 1) {
            handlePreviousPath();
            mFilePositionAdapter.notifyDataSetChanged();
            mFileAdapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Calls StorageManager's getVolumePaths through reflection. Any failure prints the stack trace
     * and returns null, which initDeviceInfo treats as no volumes.
     */
    public String[] getExtSDCardPath() {
        StorageManager sm = (StorageManager) getContext().getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
            getVolumePaths.setAccessible(true);
            return (String[]) getVolumePaths.invoke(sm);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Asks StorageManager for the volume state through reflection. Only MEDIA_MOUNTED counts as
     * mounted, so a read-only volume returns false, as do a null path and a failed call.
     */
    public static boolean checkMounted(Context context, String path) {
        if (path == null)
            return false;
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumeState = sm.getClass().getMethod("getVolumeState", String.class);
            String state = (String) getVolumeState.invoke(sm, path);
            boolean mounted = Environment.MEDIA_MOUNTED.equals(state);

            return mounted;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
