/*
 * Serves files of this app to other apps by putting the absolute file path straight into the
 * content URI. getUriForFile builds that URI, and openFile, getType and query turn the URI path
 * back into a File; write operations always throw.
 */
package com.brarolin.sdk.utils.recycleview.v7v4need.content;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 把本应用的文件以 content://授权名/文件绝对路径 的形式交给别的应用读取(如系统安装器读取下载好的 apk)。
 * 需在清单中以 CommUtils 用的授权名 "包名.fileProvider" 注册, 并打开 grantUriPermissions,
 * 读取方靠 Intent 上的 FLAG_GRANT_READ_URI_PERMISSION 获得临时授权。
 */
public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns the caller's mode string, such as "r", into open flags for the same
        // path.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String path = uri.getPath();
        // Takes the text after the last dot, so /x/Game.APK gives "apk". A path with no dot uses
        // the whole lowercased path, which matches no type.
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        if ("apk".equals(ext)) {
            return "application/vnd.android.package-archive";
        }
        // Unknown extensions fall back to a generic binary type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * 读取方用来取文件名和大小
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = new File(uri.getPath());
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // Always one row; projection is ignored, and a missing file reports length 0.
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert, delete and update all reject writes.
        throw new UnsupportedOperationException("只读");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("只读");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("只读");
    }
}
