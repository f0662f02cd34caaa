/*
 * Stands in for the media store provider. Tests set the columns and rows, each query returns those
 * rows in a MatrixCursor trimmed to the requested projection, and deletes are only recorded.
 */
package com.TelvaNix.LogoMaker.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rows a test gives the device's media store, and the deletes asked of it. Columns the test
 * gives no value for read as null.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Each row gives one value for each entry of columns, in the same order. query reads the
     * values by that position.
     */
    final List<Object[]> rows = new ArrayList<>();
    final List<String> deletes = new ArrayList<>();
    /**
     * Set by AppDriver.mediaStore. query needs it even when a projection is given, to locate each
     * requested column.
     */
    String[] columns;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] names = projection != null ? projection : columns;
        MatrixCursor cursor = new MatrixCursor(names);
        for (Object[] row : rows) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                // A requested column that is not in columns reads as null. For example, a request
                // for DATA and SIZE against the columns ID and DATA yields the path and null.
                int column = Arrays.asList(columns).indexOf(names[i]);
                values[i] = column < 0 ? null : row[column];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Each call adds one string: the selection, a space, and the arguments joined by commas.
        // No row is removed, and the result is always 1.
        deletes.add(selection + " " + String.join(",", selectionArgs));
        return 1;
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
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
