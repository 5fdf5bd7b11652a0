// Stand-in for B4A's SQL library, on Android's SQLite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
    }

    public Cursor ExecQuery(String query) {
        return db.rawQuery(query, null);
    }

    // Runs the query with its arguments (none when args holds no list) and, after the caller has returned, raises
    // <eventName>_querycomplete(success, resultSet) from the sender returned here. On failure success is false and
    // LastException tells why.
    public Object ExecQueryAsync(BA ba, String eventName, String query, List args) {
        Object sender = new Object();
        Object[] result;
        try {
            ResultSetWrapper rs = new ResultSetWrapper();
            // The query runs on the calling thread; B4A's SQL runs it on a background thread and
            // sends back only the event.
            rs.setObject(db.rawQuery(query, args.IsInitialized() ? args.getObject().stream().map(String::valueOf).toArray(String[]::new) : null));
            result = new Object[] {true, rs};
        } catch (Exception e) {
            ba.sharedProcessBA.lastException = e;
            result = new Object[] {false, null};
        }
        ba.raiseEventFromDifferentThread(sender, null, 0, eventName + "_querycomplete", false, result);
        return sender;
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }

    public static class ResultSetWrapper extends CursorWrapper {
        public boolean NextRow() {
            return getObject().moveToNext();
        }
    }
}
