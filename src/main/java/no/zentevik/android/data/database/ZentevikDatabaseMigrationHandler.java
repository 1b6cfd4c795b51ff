/*
 * Opens the greenDAO database and handles a schema version change by dropping every table and
 * creating them again, so all stored data is lost on upgrade. onUpgrade goes only to the release
 * path.
 */
package no.zentevik.android.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import no.zentevik.android.model.database.DaoMaster;

public class ZentevikDatabaseMigrationHandler extends DaoMaster.OpenHelper {

    public ZentevikDatabaseMigrationHandler(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onReleaseUpgrade(db, oldVersion, newVersion);
    }

    private void onDebugUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //debug database migration handler.
        //drops all tables if schema differs.
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);

    }

    private void onReleaseUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //dropping all tables if schema differs, then recreate the the database
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Dropping must come before creating so the new tables are built from the current schema;
        // the true flags make the drop skip absent tables and the create skip existing ones.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, true);

    }
}
