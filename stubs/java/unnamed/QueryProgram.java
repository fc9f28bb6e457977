// Stand-in for sqlite-framework's FrameworkSQLiteProgram.
package unnamed;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public final class QueryProgram extends FrameworkSQLiteProgram {
    public QueryProgram(SQLiteProgram program) {
        super(program);
    }
}
