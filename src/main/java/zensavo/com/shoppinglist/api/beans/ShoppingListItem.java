/*
 * Defines a shopping-list item that Realm stores under a string primary key and that can be passed
 * through an Android Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order: id, name, the checked flag as one byte, then dateChecked and creationDate as epoch
 * milliseconds, where -1 means null.
 */
package zensavo.com.shoppinglist.api.beans;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * ShoppingList item
 */
public class ShoppingListItem extends RealmObject implements Parcelable {

    /**
     * This is the key name of the primary-key field.
     */
    public static final String ID = "id";

    public static final Creator<ShoppingListItem> CREATOR = new Creator<ShoppingListItem>() {
        @Override
        public ShoppingListItem createFromParcel(Parcel in) {
            return new ShoppingListItem(in);
        }

        @Override
        public ShoppingListItem[] newArray(int size) {
            return new ShoppingListItem[size];
        }
    };
    @PrimaryKey
    private String id;
    private String name;
    private boolean checked;
    private Date dateChecked;
    private Date creationDate;

    /**
     * A new item gets a random UUID id, starts unchecked and is stamped with the current time;
     * name and dateChecked start null.
     */
    public ShoppingListItem() {
        id = UUID.randomUUID().toString();
        checked = false;
        creationDate = new Date();
    }

    protected ShoppingListItem(Parcel in) {
        // Every default set here is overwritten by the reads below.
        id = UUID.randomUUID().toString();
        checked = false;
        creationDate = new Date();

        id = in.readString();
        name = in.readString();
        // Any nonzero byte is read as checked.
        checked = in.readByte() != 0x00;
        long tmpDateChecked = in.readLong();
        // -1 is turned back into null, matching what writeToParcel writes for a missing date.
        dateChecked = tmpDateChecked != -1 ? new Date(tmpDateChecked) : null;
        long tmpCreationDate = in.readLong();
        creationDate = tmpCreationDate != -1 ? new Date(tmpCreationDate) : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Date getDateChecked() {
        return dateChecked;
    }

    public void setDateChecked(Date dateChecked) {
        this.dateChecked = dateChecked;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // The flag is written as a single byte, 1 or 0.
        dest.writeByte((byte) (checked ? 0x01 : 0x00));
        // A null date is written as -1 so the reader can restore it as null.
        dest.writeLong(dateChecked != null ? dateChecked.getTime() : -1);
        dest.writeLong(creationDate != null ? creationDate.getTime() : -1);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special objects.
        return 0;
    }

    @Override
    public String toString() {
        // Each field appears labeled, and null dates or a null name print as "null".
        return "ID: " + id + " - NAME: " + name + " - CHECKED:" + checked + " - DATE CHECKED:" + dateChecked + " - DATE:" + creationDate;
    }
}
