/*
 * Supplies SQLite cursors in one of two ways, chosen by kind. Kind 0 treats the delegate as a
 * bindable query: it binds its arguments into the query, then a plain SQLiteCursor is built over
 * it. Any other kind passes all four arguments to a callback whose result becomes the cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class DelegatingCursorFactory implements android.database.sqlite.SQLiteDatabase.CursorFactory {
    public final int kind;

    public final Object delegate;

    public DelegatingCursorFactory(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        switch (this.kind) {
            case 0:
                // Bind the query arguments, then build a plain cursor.
                BindableQuery boundQuery = (BindableQuery) this.delegate;
                // A null query fails here with NullPointerException before any binding.
                Objects.requireNonNull(query);
                boundQuery.bindTo(new QueryProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            default:
                // The callback's result is cast, so anything other than a Cursor throws
                // ClassCastException.
                CursorCallback callback = (CursorCallback) this.delegate;
                return (Cursor) callback.invoke(db, masterQuery, editTable, query);
        }
    }
}
