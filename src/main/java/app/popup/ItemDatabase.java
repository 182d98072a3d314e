/*
 * Reads and writes launcher items in the items table through the app's writable database. getItems
 * turns each row back into an Item by column position. saveItem replaces a whole row keyed by id,
 * setItemState changes only the state column and falls back to saveItem when no row exists, and
 * deleteItem removes by id. States are stored as LauncherConstants.ItemState ordinals, so the
 * order of that enum must not change.
 */
package app.popup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's items, in the app's database (table "items", made by DbHelper).
 */
public class ItemDatabase {
    private static final ItemDatabase instance = new ItemDatabase();
    /**
     * The order matters: getItems reads the cursor by index, 0 for id through 9 for int_value.
     */
    private static final String[] COLUMNS = {"id", "type", "package", "class", "label", "state", "page", "cell", "dock", "int_value"};

    public static ItemDatabase getInstance() {
        return instance;
    }

    private SQLiteDatabase db() {
        return Application.getInstance().getDbHelper().getWritableDatabase();
    }

    /** Every stored item, whatever its state: the dock's first, then by page and cell. */
    public List<Item> getItems() {
        List<Item> items = new ArrayList<>();
        // try-with-resources closes the cursor even when a row fails to map, for example when
        // valueOf meets a type name it does not know.
        try (Cursor c = db().query("items", COLUMNS, null, null, null, null, "dock DESC, page, cell")) {
            while (c.moveToNext()) {
                Item item = new Item(c.getInt(0), Item.Type.valueOf(c.getString(1)), c.getString(2), c.getString(3), c.getString(4));
                // The stored ordinal indexes the enum directly; a value outside 0 to 2 throws.
                item.state = LauncherConstants.ItemState.values()[c.getInt(5)];
                item.page = c.getInt(6);
                item.cell = c.getInt(7);
                // dock is stored as 1 or 0, so any value other than 1 reads as false.
                item.dock = c.getInt(8) == 1;
                item.intValue = c.getInt(9);
                items.add(item);
            }
        }
        return items;
    }

    /** Stores the whole item with the given state (a LauncherConstants.ItemState ordinal: 0 is Visible). */
    public void saveItem(Item item, int state) {
        // The in-memory item gets the same state as the row. state must be a valid ordinal, or
        // this line throws before anything is written.
        item.state = LauncherConstants.ItemState.values()[state];
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("type", item.getType().name());
        values.put("package", item.getPackageName());
        values.put("class", item.getClassName());
        values.put("label", item.getLabel());
        values.put("state", state);
        values.put("page", item.page);
        values.put("cell", item.cell);
        values.put("dock", item.dock ? 1 : 0);
        values.put("int_value", item.intValue);
        // CONFLICT_REPLACE makes this an upsert: a row with the same id is replaced whole,
        // including place and label.
        db().insertWithOnConflict("items", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Stores the state alone, keeping the stored place; an item not stored yet is stored whole. */
    public void setItemState(Item item, LauncherConstants.ItemState state) {
        item.state = state;
        ContentValues values = new ContentValues();
        values.put("state", state.ordinal());
        // update returns the number of changed rows. 0 means no row has this id yet, so the whole
        // item is inserted with the new state.
        if (db().update("items", values, "id = ?", new String[]{String.valueOf(item.getId())}) == 0) {
            saveItem(item, state.ordinal());
        }
    }

    /** Deletes the item. deleteSubItems is for a group's items, which this store does not keep apart. */
    public void deleteItem(Item item, boolean deleteSubItems) {
        // deleteSubItems has no effect; only the row with this id is removed.
        db().delete("items", "id = ?", new String[]{String.valueOf(item.getId())});
    }
}
