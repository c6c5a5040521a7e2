/*
 * Stands in for the device's gallery and its media store: a picture the user picks in the gallery is entered in
 * the media store (its row names the image file, its content is the file's) and handed back, as the gallery does,
 * by its content URI.
 */
package com.zalvator.jsnlpt.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

public class Gallery extends ContentProvider {

    private static final Map<String, File> pictures = new HashMap<>();

    /** Enters an image file in the media store and gives its content URI. */
    static Uri add(File picture) {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        String id = String.valueOf(pictures.size() + 1);
        pictures.put(id, picture.getAbsoluteFile());
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The picture's row: its file path (the _data column); other columns are not kept. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        File file = pictures.get(uri.getLastPathSegment());
        if (file == null) {
            return null;
        }
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns.DATA};
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = columns[i].equals(MediaStore.MediaColumns.DATA) ? file.getPath() : null;
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = pictures.get(uri.getLastPathSegment());
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
