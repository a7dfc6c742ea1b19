/*
 * Dialog button handler that stores the given Store as a zone in the database, broadcasts to
 * AlarmReceiver, then closes RetoActivity.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.DialogInterface;
import android.content.Intent;

import chat.gonzalez.michael.alan.com.chatinsite.database.ZoneTable;
import chat.gonzalez.michael.alan.com.chatinsite.model.Store;
import chat.gonzalez.michael.alan.com.chatinsite.receivers.AlarmReceiver;
import e.b.a.a.db.DatabaseAdapter;

class RetoAlarmExitListener implements DialogInterface.OnClickListener {
    final RetoActivity retoActivity;
    final Store store;

    RetoAlarmExitListener(RetoActivity retoActivity, Store store) {
        this.retoActivity = retoActivity;
        this.store = store;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DatabaseAdapter db = ZoneTable.openHelper(retoActivity);
        db.open(true);

        // The insert runs only if the database object exists, is open and is writable. Otherwise
        // it is skipped without notice, and the broadcast and finish still happen.
        if (db.getDatabase() != null && db.getDatabase().isOpen() && !db.getDatabase().isReadOnly()) {
            ZoneTable.insertZone(retoActivity,store, db);
        }

        // The explicit intent targets AlarmReceiver only.
        Intent intent = new Intent(retoActivity, AlarmReceiver.class);
        retoActivity.sendBroadcast(intent);

        retoActivity.finish();
    }
}
