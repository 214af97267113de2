package analytics;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for Play-services measurement's R8-renamed upload store (its database). */
public class UploadController extends Component {
    public final UploadService service;
    public SQLiteDatabase database;

    public UploadController(UploadService service) {
        this.service = service;
    }

    public void prepare() {
    }

    public boolean hasTriggerStorage() {
        return this.database != null;
    }

    public SQLiteDatabase getDatabase() {
        return this.database;
    }
}
