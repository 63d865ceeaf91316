package com.telrenor.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's media store (the "media" content provider) that a gallery answers a
 * photo pick from. add(file) hands out an image URI under MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
 * and a query of that URI gives the file's path in the _data column. Register it where no real
 * media store runs, e.g. Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).
 */
public final class MediaStoreProvider extends ContentProvider {

	private final List<String> paths = new ArrayList<String>();

	/** Adds an image file to the store and returns its content URI. */
	public synchronized Uri add(File file) {
		paths.add(file.getAbsolutePath());
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.size());
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * Selection, its arguments and sort order are ignored, and columns other than _data and _id
	 * come back null, unlike the real media store, which filters rows and fills every column.
	 */
	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String[] columns = projection != null ? projection : new String[] { MediaStore.MediaColumns.DATA };
		MatrixCursor cursor = new MatrixCursor(columns);
		long id = ContentUris.parseId(uri);
		if (id >= 1 && id <= paths.size()) {
			Object[] row = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				if (MediaStore.MediaColumns.DATA.equals(columns[i])) row[i] = paths.get((int) id - 1);
				else if (MediaStore.MediaColumns._ID.equals(columns[i])) row[i] = id;
			}
			cursor.addRow(row);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return "image/*";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("Images are added with add(File)");
	}

	/**
	 * Nothing is ever deleted or updated here; the real store changes matching rows.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
