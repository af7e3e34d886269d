/*
 * Static helpers that place app files under the app-specific external files directory, falling
 * back to internal storage, and move bytes between bitmaps, streams and files. The capture,
 * attachment and export getters build folder paths, and saveBitmapToFile writes under the capture
 * path. copyFile and getFileMD5 stream through an 8 KB buffer. Every file stream is released
 * through closeQuietly in a finally block. I/O failures in saving, copying and hashing are printed
 * and returned as null or false rather than thrown.
 */
package com.belvetix.tnsomeeting.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文件辅助类
 */

public class FileUtils {

    /**
     * 截图目录（其下按会议 id / local / share / projection / externalOpen 分子目录）
     */
    private static final String DIR_CAPTURE = "capture";
    /**
     * 会议附件目录
     */
    private static final String DIR_ATTACHMENT = "attachment";
    /**
     * 导出图片目录，提示语中显示为 "/tnso/image/"
     */
    private static final String DIR_EXPORT_IMAGE = "tnso" + File.separator + "image";

    /**
     * Extension-to-MIME pairs that getMIMEType scans in order. Keys are lowercase and have no dot,
     * so a lookup must lowercase first. Only the first entry for a repeated key could ever match.
     */
    private static final String[][] MIME_TYPES = {
            {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
            {"bmp", "image/bmp"}, {"pdf", "application/pdf"}, {"txt", "text/plain"}, {"htm", "text/html"},
            {"html", "text/html"}, {"doc", "application/msword"},
            {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {"xls", "application/vnd.ms-excel"},
            {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {"ppt", "application/vnd.ms-powerpoint"},
            {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"mp4", "video/mp4"}, {"3gp", "video/3gpp"},
            {"zip", "application/zip"}, {"apk", "application/vnd.android.package-archive"},
    };

    /**
     * getExternalFilesDir returns null when shared storage is not available, so the internal files
     * directory is used instead and callers always get a usable base.
     */
    private static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * Unlike the other getters, this one neither creates the folder nor ends with a separator, so
     * callers such as saveBitmapToFile must create it themselves; folder "local" gives
     * <appDir>/capture/local.
     */
    public static String getScreenCaptureDirPath(Context context, String folder) {
        return getAppDir(context).getAbsolutePath() + File.separator + DIR_CAPTURE + File.separator + folder;
    }

    /**
     * 附件目录，以分隔符结尾
     */
    public static String getAttachmentDirPath(Context context) {
        File dir = new File(getAppDir(context), DIR_ATTACHMENT);
        // The mkdirs result is ignored: it is false both when the folder already exists and when
        // creation fails, so the returned path is not guaranteed to exist.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 导出图片目录（外部存储 /tnso/image/），以分隔符结尾
     */
    public static String getMeetingImageSaveFullDirPath() {
        // The base is the shared storage root rather than the app folder, so exported images sit
        // outside the app's own files directory.
        File dir = new File(Environment.getExternalStorageDirectory(), DIR_EXPORT_IMAGE);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 各存储设备（内置存储、SD 卡、U 盘）的根路径，第一个为主存储
     */
    public static String[] getStoragePaths(Context context) {
        List<String> paths = new ArrayList<>();
        // There is one entry per storage volume, with the primary volume first. An entry is null
        // while its volume is unavailable, so the result may have fewer items than there are
        // volumes.
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            // Cuts off the app suffix to leave the volume root:
            // /storage/emulated/0/Android/data/<pkg>/files becomes /storage/emulated/0. index > 0
            // keeps the whole path when the marker is absent (-1) or sits at position 0.
            int index = path.indexOf(File.separator + "Android" + File.separator + "data");
            paths.add(index > 0 ? path.substring(0, index) : path);
        }
        return paths.toArray(new String[0]);
    }

    /**
     * 保存为截图目录 dir 下的 JPEG 文件，失败返回 null
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap, String dir, String name) {
        File parent = new File(getScreenCaptureDirPath(context, dir));
        // mkdirs is only tried when the folder is missing, because it also returns false for a
        // folder that already exists, which would be misread as a failure.
        if (!parent.exists() && !parent.mkdirs()) {
            return null;
        }
        // A file with the same name in this folder is overwritten.
        File file = new File(parent, name);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress returns false when it cannot encode the bitmap; quality 100 is the highest
            // JPEG setting.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early return after a failed compress, so the
            // stream is closed whichever way the method exits.
            closeQuietly(out);
        }
    }

    /**
     * 复制文件，isMove 为 true 时复制成功后删除源文件
     */
    public static boolean copyFile(File src, File dst, boolean isMove) {
        // Null sources and paths that are not regular files, such as folders or missing paths, are
        // rejected before dst is touched.
        if (src == null || !src.isFile()) {
            return false;
        }
        File parent = dst.getParentFile();
        // The mkdirs result is ignored. If the folder still does not exist, opening dst throws
        // FileNotFoundException, an IOException, so the method returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // An existing dst is truncated and rewritten.
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the stream. Each chunk may be shorter than the buffer,
            // so only len bytes are written.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        // The source is deleted only after the copy succeeded and both streams are closed. The
        // delete result is not checked, so true reports the copy only.
        if (isMove) {
            src.delete();
        }
        return true;
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * PNG is lossless, so the quality argument has no effect. When needRecycle is set, the bitmap
     * is unusable after this call, but the bytes are already captured.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 扩展名（不含点），没有时返回空字符串
     */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // A dot before the last separator belongs to a folder name: /a.b/c gives "", /a/c.tar.gz
        // gives "gz", and a trailing dot gives "".
        if (dot < 0 || dot < path.lastIndexOf(File.separatorChar)) {
            return "";
        }
        return path.substring(dot + 1);
    }

    /**
     * 按扩展名取 MIME 类型，未知扩展名返回通配类型
     */
    public static String getMIMEType(File file) {
        // Locale.US keeps lowercasing independent of the device language, so "JPG" always matches
        // "jpg".
        String extension = getFileExtension(file.getName()).toLowerCase(Locale.US);
        for (String[] type : MIME_TYPES) {
            if (type[0].equals(extension)) {
                return type[1];
            }
        }
        return "*/*";
    }

    /**
     * File.length gives 0 for a missing file as well as for an empty one.
     */
    public static long getFileSize(String path) {
        return new File(path).length();
    }

    public static String getFileMD5(String path) {
        return getFileMD5(new File(path));
    }

    /**
     * 文件内容的 MD5（32 位小写十六进制），读取失败返回 null
     */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            // NoSuchAlgorithmException from getInstance falls into the broad catch below together
            // with I/O errors, and both give null.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xFF lifts the signed byte into 0..255, so -1 prints as "ff" rather than a
                // sign-extended value. %02x pads each byte to two digits, so the 16-byte digest
                // becomes 32 characters.
                builder.append(String.format(Locale.US, "%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Accepts null because an exception can come before a stream is opened. Close errors are
     * dropped because the caller's result is already decided.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
