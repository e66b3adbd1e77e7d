/*
 * Defines a shopping list that Realm stores with a string primary key, a name, a creation date,
 * three flags and a RealmList of ShoppingListItem children. It can also be passed through a
 * Parcel. writeToParcel writes the scalar fields in a fixed order and the items last as a typed
 * list. The Parcel constructor reads them back in the same order and rebuilds the items with
 * ShoppingListItem.CREATOR, so each child goes through its own parcel format. toString prints the
 * name followed by one indented line per item.
 */
package zensavo.com.shoppinglist.api.beans;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * ShoppingList Object
 */
public class ShoppingListObject extends RealmObject implements Parcelable {

    /**
     * ShoppingListQuery maps the filter keys ID and NAME to these column names.
     */
    public static final String ID = "id";
    public static final String NAME = "name";

    public static final Creator<ShoppingListObject> CREATOR = new Creator<ShoppingListObject>() {
        @Override
        public ShoppingListObject createFromParcel(Parcel in) {
            return new ShoppingListObject(in);
        }

        @Override
        public ShoppingListObject[] newArray(int size) {
            return new ShoppingListObject[size];
        }
    };

    @PrimaryKey
    private String id;
    private String name;
    private Date creationDate;
    private RealmList<ShoppingListItem> items;
    private boolean done;
    private boolean isAlreadyDiscovered;
    private boolean hasBeenFocusedByUser;

    /**
     * A new list gets a random UUID id, the current time, all flags false and an empty item list;
     * its name starts null.
     */
    public ShoppingListObject() {
        id = UUID.randomUUID().toString();
        creationDate = new Date();
        done = false;
        isAlreadyDiscovered = false;
        hasBeenFocusedByUser = false;
        items = new RealmList<>();
    }

    protected ShoppingListObject(Parcel in) {
        // These defaults are overwritten below; the reads must stay in the same order as
        // writeToParcel.
        id = UUID.randomUUID().toString();
        creationDate = new Date();
        done = false;
        isAlreadyDiscovered = false;
        hasBeenFocusedByUser = false;
        items = new RealmList<>();

        id = in.readString();
        name = in.readString();
        long tmpCreationDate = in.readLong();
        // -1 marks a missing creation date and becomes null.
        creationDate = tmpCreationDate != -1 ? new Date(tmpCreationDate) : null;
        // Each flag is a single byte, and any nonzero value means true.
        done = in.readByte() != 0;
        isAlreadyDiscovered = in.readByte() != 0;
        hasBeenFocusedByUser = in.readByte() != 0;
        // A fresh list replaces the one created above before the parcelled items are added to it.
        items = new RealmList<>();
        // createTypedArrayList uses the item CREATOR, which matches writeTypedList in
        // writeToParcel.
        items.addAll(in.createTypedArrayList(ShoppingListItem.CREATOR));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * This returns the list field itself, not a copy.
     */
    public RealmList<ShoppingListItem> getItems() {
        return items;
    }

    public void setItems(RealmList<ShoppingListItem> items) {
        this.items = items;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
    
    public boolean isAlreadyDiscovered() {
        return isAlreadyDiscovered;
    }

    public void setAlreadyDiscovered(boolean discovered) {
        isAlreadyDiscovered = discovered;
    }

    public boolean hasBeenFocusedByUser() {
        return hasBeenFocusedByUser;
    }

    public void setHasBeenFocusedByUser(boolean focusedByUser) {
        hasBeenFocusedByUser = focusedByUser;
    }

    @Override
    public String toString() {
        // For example, the name "Groceries" with items "Milk" and "Eggs" gives "Groceries\n  -
        // Milk\n  - Eggs". With a null name and no items the result is null; with a null name and
        // some items it starts with "null".
        String result = name;
        for (ShoppingListItem item : items) {
            result +="\n  - "+item.getName();
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // A null creation date is written as -1.
        dest.writeLong(creationDate != null ? creationDate.getTime() : -1);
        dest.writeByte((byte) (done ? 0x01 : 0x00));
        dest.writeByte((byte) (isAlreadyDiscovered ? 0x01 : 0x00));
        dest.writeByte((byte) (hasBeenFocusedByUser ? 0x01 : 0x00));
        // Items are written last, and each one uses ShoppingListItem.writeToParcel.
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special objects.
        return 0;
    }
}
