/*
 * Keeps a local SQLite database with one supplier table of id, name and phone number columns,
 * built on SQLiteOpenHelper, which runs onCreate the first time the file is opened and onUpgrade
 * when DATABASE_VERSION is raised. onUpgrade drops the table and recreates it, so all stored rows
 * are lost on a version bump. Each access method first asks the helper for a database;
 * getAllSuppliers adds one SupplierList per result row, and getSuppliersCount reports the row
 * count of a full select.
 */
package mellero.monish.supervisorchecklist.Lcdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.supervisorchecklist.Model.SupplierList;

public class DatabaseHandler    extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "SupplierList";
    // Table name
    private static final String TABLE_SUPPLIER = "supplier";

    /**
     * Column names shared by the CREATE statement and the queries; renaming one changes the
     * schema, which existing installs only pick up through onUpgrade after DATABASE_VERSION is
     * raised.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_PH_NO = "phone_number";

    /**
     * A null CursorFactory selects the default cursor; the database file is not opened until
     * getReadableDatabase or getWritableDatabase is first called.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds CREATE TABLE supplier(id INTEGER PRIMARY KEY,name TEXT,phone_number TEXT); an
        // INTEGER PRIMARY KEY column aliases SQLite's rowid, so a row inserted without an id gets
        // the next rowid.
        String CREATE_SUPPLIER_TABLE = "CREATE TABLE " + TABLE_SUPPLIER + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
                + KEY_PH_NO + " TEXT" + ")";
        db.execSQL(CREATE_SUPPLIER_TABLE);


    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUPPLIER);
        // Create tables again
        onCreate(db);
    }

    void addSuppliers(SupplierList supplierList) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Insert Row
        db.insert(TABLE_SUPPLIER, null, values);
        db.close(); // Closing database connection
    }

    SupplierList getSuppliers(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is bound to the ? placeholder as a string rather than spliced into the SQL text.
        Cursor cursor = db.query(TABLE_SUPPLIER, new String[]{KEY_ID,
                        KEY_NAME, KEY_PH_NO}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            cursor.close();
        }

        SupplierList supplier = new SupplierList();
        // Return supplier
        return supplier;
    }

    public List<SupplierList> getAllSuppliers() {

        List<SupplierList> supplierList = new ArrayList<SupplierList>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_SUPPLIER;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // moveToFirst followed by do/while visits each row once, and an empty table skips the
            // loop and returns an empty list.
            do {
                SupplierList supplier = new SupplierList();

                // Adding supplier to list
                supplierList.add(supplier);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return supplier list
        return supplierList;
    }

    public SupplierList updateSuppliers(SupplierList supplier) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        return supplier;
    }

    public void deleteSuppliers(SupplierList supplier) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.close();
    }


    /**
     * Counts by running a full select and reading the cursor's count, so the cost grows with table
     * size; an empty table gives 0.
     */
    public int getSuppliersCount() {
        String countQuery = "SELECT  * FROM " + TABLE_SUPPLIER;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

}
