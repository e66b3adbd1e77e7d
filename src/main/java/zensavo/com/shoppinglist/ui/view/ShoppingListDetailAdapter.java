/*
 * RecyclerView adapter that shows a shopping list's items as editable rows and, when the list is
 * editable, one trailing blank row for typing a new item. The constructor and setItems append a
 * placeholder ShoppingListItem to mItems so that the last position maps to the creation view type,
 * and getItems strips it off again. Row edits leave through the callbacks: name changes when focus
 * is lost, checkbox toggles, swipe-delete and creation requests. The adapter removes deleted rows
 * from mItems itself, but new items reach mItems only through setItems. After a creation request,
 * haveToFocusCreation makes the next bind of the creation row take focus.
 */
package zensavo.com.shoppinglist.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.zensavo.modchartev2.CharteUtils;

import zensavo.com.shoppinglist.R;
import zensavo.com.shoppinglist.api.beans.ShoppingListItem;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maps the two row kinds to the ints returned by getItemViewType and compared in
     * onCreateViewHolder and onBindViewHolder.
     */
    private enum ADAPTER_MODEL_TYPES {
        VIEW_TYPE_ITEM_CREATED(0), VIEW_TYPE_ITEM_CREATION(1);

        private final int value;

        ADAPTER_MODEL_TYPES(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * bindCreatedItem passes the item id to checkPosition, not a position, and sends
     * updateIngredientName only when a name field loses focus.
     */
    public interface GSShoppingItemAdapterCallbacks {
        void shoppingItemCreationRequest(String name);

        void checkPosition(String position, boolean checked);

        void removeItem(String itemId);

        void focusPosition(int position, boolean focus);

        void updateIngredientName(String itemId, String name);
    }

    private Context mContext;
    private GSShoppingItemAdapterCallbacks mCallbacks;
    private boolean mIsEditableList;

    /**
     * Holds the watcher last attached in bindCreatedItem. Before a new one is attached, only this
     * one is removed from the row being bound.
     */
    private TextWatcher mTextWatcherCreation;
    /**
     * Set by shoppingItemCreationRequest and consumed by the next bindCreationItem, which then
     * requests focus and resets it.
     */
    private boolean haveToFocusCreation = false;
    /**
     * In editable mode the last entry is the placeholder added by addCreationItem. A list passed
     * to the constructor is held and mutated directly, not copied.
     */
    private List<ShoppingListItem> mItems;

    /**
     * Holds the watcher last attached to the creation row in bindCreationItem.
     */
    private TextWatcher mTextWatcherCreated;

    public class ViewHolderItemCreation extends RecyclerView.ViewHolder {
        EditText etName;
        ImageButton addButton;

        ViewHolderItemCreation(View view) {
            super(view);
            addButton = (ImageButton) view.findViewById(R.id.ib_item_shopping_list_creation_add);
            etName = (EditText) view.findViewById(R.id.et_item_shopping_list_name);
        }

        public void clearName() {
            etName.setText("");
        }
    }

    private class ViewHolderItemCreated extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        LinearLayout bottomView;
        EditText etName;
        CheckBox checkBox;
        TextView endView;

        ViewHolderItemCreated(View view) {
            super(view);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.sl_shopping_master);
            bottomView = (LinearLayout) view.findViewById(R.id.ll_bottom_wrapper);
            etName = (EditText) view.findViewById(R.id.et_item_shopping_list_name);
            checkBox = (CheckBox) view.findViewById(R.id.cb_item_shopping_list_done);
            endView = (TextView) view.findViewById(R.id.bt_item_shopping_list_delete);
            // getAdapterPosition can be -1 or stale while the row is animating, so the bounds
            // check runs before the item is read. The callback gets the id before the entry is
            // removed locally.
            endView.setOnClickListener((v) -> {
                int position = getAdapterPosition();
                if (mCallbacks != null && position < mItems.size() && position >= 0) {
                    mCallbacks.removeItem(mItems.get(position).getId());
                    mItems.remove(position);
                    // Tell adapter that the item has been removed
                    notifyItemRemoved(position);
                }
            });
        }
    }

    /**
     * Starts from an empty list, so an editable adapter begins with just the placeholder row.
     */
    public ShoppingListDetailAdapter(Context context, GSShoppingItemAdapterCallbacks callbacks, boolean isEditable) {
        this(context, callbacks, new ArrayList<>(), isEditable);
    }

    /**
     * The placeholder is appended to the caller's own list object, which therefore grows by one
     * entry when editable.
     */
    public ShoppingListDetailAdapter(
            Context context,
            GSShoppingItemAdapterCallbacks callbacks,
            List<ShoppingListItem> items,
            boolean editable) {
        super();
        mContext = context;
        mCallbacks = callbacks;
        mIsEditableList = editable;
        mItems = items;
        addCreationItem();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null for any viewType other than the two enum values, which are the only ones
        // getItemViewType produces.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == ADAPTER_MODEL_TYPES.VIEW_TYPE_ITEM_CREATED.getValue()) {
            view = inflater.inflate(R.layout.item_detail_created, parent, false);
            holder = new ViewHolderItemCreated(view);
        } else if (viewType == ADAPTER_MODEL_TYPES.VIEW_TYPE_ITEM_CREATION.getValue()) {
            view = inflater.inflate(R.layout.item_detail_creation, parent, false);
            holder = new ViewHolderItemCreation(view);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: editable with 3 real items gives size 4, so position 3 is the creation row; a
        // read-only list gives created rows for every position.
        return (position == mItems.size() - 1 && mIsEditableList)
                ? ADAPTER_MODEL_TYPES.VIEW_TYPE_ITEM_CREATION.getValue()
                : ADAPTER_MODEL_TYPES.VIEW_TYPE_ITEM_CREATED.getValue();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ADAPTER_MODEL_TYPES.VIEW_TYPE_ITEM_CREATED.getValue()) {
            bindCreatedItem((ViewHolderItemCreated) holder, position);
        } else if (holder.getItemViewType() == ADAPTER_MODEL_TYPES.VIEW_TYPE_ITEM_CREATION.getValue()) {
            bindCreationItem((ViewHolderItemCreation) holder, position);
        }
    }

    private void bindCreationItem(final ViewHolderItemCreation vHolder, int position) {
        // The add button and the DONE action both use the shared request method, which ignores
        // empty text.
        vHolder.addButton.setOnClickListener((v) -> shoppingItemCreationRequest(vHolder.etName));

        if (mTextWatcherCreated != null) {
            vHolder.etName.removeTextChangedListener(mTextWatcherCreated);
        }

        mTextWatcherCreated = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Prevent user from adding more than one line
            @Override
            public void afterTextChanged(Editable s) {
                // If the text wraps onto a second line, the last character is removed and the text
                // set again. The setText call re-enters this watcher, which then sees one line and
                // stops.
                if (vHolder.etName.getLayout() != null && vHolder.etName.getLayout().getLineCount() > 1) {
                    s = vHolder.etName.getText().delete(vHolder.etName.getText().length() - 1,
                            vHolder.etName.getText().length());
                    vHolder.etName.setText(s.toString());
                    vHolder.etName.setSelection(vHolder.etName.getText().length());
                }
            }
        };
        vHolder.etName.addTextChangedListener(mTextWatcherCreated);
        // Returning true consumes every editor action, so the default DONE handling is skipped
        // even when the text is empty.
        vHolder.etName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (v.getText().length() > 0) {
                    shoppingItemCreationRequest(vHolder.etName);
                }
            }
            return true;
        });

        // Runs only on the bind that follows a successful creation request, so focus moves to the
        // fresh blank row once and not on every later rebind.
        if (haveToFocusCreation) {
            vHolder.etName.requestFocus();
            if (mCallbacks != null) {
                mCallbacks.focusPosition(position, true);
            }
            haveToFocusCreation = false;
        }
    }

    private void bindCreatedItem(final ViewHolderItemCreated vHolder, int position) {
        // Reads a real item; in editable mode this path never sees the last position, because that
        // position is always the creation type.
        ShoppingListItem item = mItems.get(position);
        if (item != null) {
            String name = item.getName();
            if (name != null) {
                vHolder.etName.setText(name);
            } else {
                vHolder.etName.setText("");
            }

            // Read-only rows cannot swipe. In editable rows the delete panel is attached to the
            // trailing edge: Right in left-to-right layouts and Left otherwise. The opposite edge
            // is removed first so a recycled row keeps only one drag edge.
            if (!mIsEditableList) {
                vHolder.swipeLayout.setSwipeEnabled(false);
            } else {
                if (mContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    vHolder.swipeLayout.getDragEdgeMap().remove(SwipeLayout.DragEdge.Left);
                    vHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, vHolder.bottomView);
                } else {
                    vHolder.swipeLayout.getDragEdgeMap().remove(SwipeLayout.DragEdge.Right);
                    vHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, vHolder.bottomView);
                }
            }

            // On DONE with text, clearing focus fires the focus listener below and saves the name.
            // Returning false lets the default action handling run too.
            vHolder.etName.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (v.getText().length() > 0) {
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return false;
            });

            if (mTextWatcherCreation != null) {
                vHolder.etName.removeTextChangedListener(mTextWatcherCreation);
            }
            // Same one-line limit as the creation row, kept through its own watcher field.
            mTextWatcherCreation = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                // Prevent user from adding more than one line
                @Override
                public void afterTextChanged(Editable s) {
                    if (vHolder.etName.getLayout() != null && vHolder.etName.getLayout().getLineCount() > 1) {
                        s = vHolder.etName.getText().delete(vHolder.etName.getText().length() - 1,
                                vHolder.etName.getText().length());
                        vHolder.etName.setText(s.toString());
                        vHolder.etName.setSelection(vHolder.etName.getText().length());
                    }
                }
            };
            vHolder.etName.addTextChangedListener(mTextWatcherCreation);
            // The item is captured at bind time, so the saved name goes to the id this row was
            // bound with.
            vHolder.etName.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    if (mCallbacks != null) {
                        mCallbacks.updateIngredientName(item.getId(), vHolder.etName.getText().toString());
                    }
                }
            });

            // Detaching the old listener before setChecked stops the restored state of a recycled
            // row from firing checkPosition.
            vHolder.checkBox.setOnCheckedChangeListener(null);
            vHolder.checkBox.setChecked(item.isChecked());
            crossItemOut(vHolder, item.isChecked());
            // Strike-through follows the toggle only when callbacks exist, but the text colour
            // changes in every case.
            vHolder.checkBox.setOnCheckedChangeListener((checkBox, checked) -> {
                if (mCallbacks != null) {
                    mCallbacks.checkPosition(item.getId(), checked);
                    crossItemOut(vHolder, checked);
                }

                if (checked) {
                    vHolder.etName.setTextColor(CharteUtils
                            .getColor(mContext, R.attr.gs_content_color_main));
                } else {
                    vHolder.etName.setTextColor(CharteUtils
                            .getColor(mContext, R.attr.gs_content_color_light));
                }
            });
        }
    }

    private void shoppingItemCreationRequest(EditText etName) {
        // An empty field sends nothing, leaves the field as it is and sets no focus flag.
        if (mCallbacks != null && !TextUtils.equals("", etName.getText().toString())) {
            mCallbacks.shoppingItemCreationRequest(etName.getText().toString());
            etName.setText("");
            haveToFocusCreation = true;
        }
    }

    /**
     * Read-only rows mark done items with the selected state. Editable rows set or clear only the
     * strike-through bit and leave the other paint flags unchanged.
     */
    private void crossItemOut(ViewHolderItemCreated vHolder, boolean checked) {
        if (!mIsEditableList) {
            vHolder.etName.setSelected(checked);
        } else {
            if (checked) {
                vHolder.etName.setPaintFlags(vHolder.etName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                vHolder.etName.setPaintFlags(vHolder.etName.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * In editable mode this returns a subList view backed by mItems that leaves out the trailing
     * placeholder, not a copy.
     */
    public List<ShoppingListItem> getItems() {
        if (mIsEditableList) {
            return mItems.subList(0, mItems.size() - 1);
        } else {
            return mItems;
        }
    }

    /**
     * Copies into the existing mItems object instead of replacing it, then re-adds the
     * placeholder, so the creation row stays last.
     */
    public void setItems(List<ShoppingListItem> items) {
        mItems.clear();
        mItems.addAll(items);
        addCreationItem();
        notifyDataSetChanged();
    }

    private void addCreationItem() {
        if (mIsEditableList) {
            mItems.add(new ShoppingListItem());
        }
    }
}
