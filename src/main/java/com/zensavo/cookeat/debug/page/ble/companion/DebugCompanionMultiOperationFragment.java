/*
 * Builds a debug screen on which rows of companion operation parameters are edited and then sent
 * to the appliance supplied by the host activity, with one request per row. The host must
 * implement both the log listener and the appliance callback; onAttach captures them and onDetach
 * clears them. Edits in each row's EditText and CheckBox flow through listeners into a
 * DebugCompanionMultiOperationsAdapterItem held in the adapter's dataset. onSendOperations later
 * walks that dataset in order and replaces unset numeric values with 0 before building each
 * command. The add and remove buttons grow or shrink the dataset from its end and refresh the
 * operation count label.
 */
package com.zensavo.cookeat.debug.page.ble.companion;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.companion.CompanionAppliance;
import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.cookeat.addons.companion.ble.requests.RecipeCompanionBleRequest;
import com.zensavo.cookeat.debug.page.ble.GetDebugApplianceCallback;
import com.zensavo.cookeat.debug.page.ble.LogAddedListener;
import com.zensavo.cookeat.utils.CLog;

import java.util.ArrayList;

public class DebugCompanionMultiOperationFragment extends Fragment {

    /**
     * Host activity cast in onAttach; it receives every message that logMessage writes, and it is
     * null between onDetach and the next onAttach.
     */
    private LogAddedListener mLogAddedListener;
    /**
     * Supplies the appliance for each request. It is queried once per row at send time rather than
     * cached, so each row uses whatever appliance the host returns at that moment.
     */
    private GetDebugApplianceCallback<CompanionBleAppliance> mGetDebugApplianceCallback;

    /**
     * Created in onCreateView. The button lambdas read this field only when clicked, so assigning
     * it after the buttons are wired is enough.
     */
    private CompanionDebugMultiOperationsAdapter mAdapter;

    /**
     * Shows "Operations: N". It is updated only by addLine, and by removeLine when that call
     * actually removes a row.
     */
    private TextView mTvMultiOperationInfos;

    public static DebugCompanionMultiOperationFragment newInstance() {
        return new DebugCompanionMultiOperationFragment();
    }

    /**
     * Rejects any host context that lacks either interface by throwing IllegalStateException.
     * LogAddedListener is checked first, so a host missing both interfaces reports that one.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof LogAddedListener)) {
            throw new IllegalStateException("Activity must implements LogAddedListener.");
        }
        mLogAddedListener = (LogAddedListener) context;
        if (!(context instanceof GetDebugApplianceCallback)) {
            throw new IllegalStateException("Activity must implements GetDebugApplianceCallback.");
        }
        // The generic type argument cannot be checked at runtime. The instanceof test only
        // confirms the interface, so the host itself must return a CompanionBleAppliance from
        // getAppliance.
        mGetDebugApplianceCallback = (GetDebugApplianceCallback<CompanionBleAppliance>) context;
    }

    /**
     * Drops both host references so the detached fragment keeps no link to the activity.
     * logMessage and onSendOperations therefore rely on the fragment being attached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mLogAddedListener = null;
        mGetDebugApplianceCallback = null;
    }

    /**
     * Inflates the layout, wires the three buttons and installs a fresh, empty adapter, so rows
     * entered earlier are not kept when the view is recreated.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_companion_multi_operations, container, false);

        mTvMultiOperationInfos = view.findViewById(R.id.tv_debug_multi_operations_infos);

        view.findViewById(R.id.btn_debug_add_multi_operation_line).setOnClickListener(
                v -> mAdapter.addLine()
        );

        view.findViewById(R.id.btn_debug_remove_multi_operation_line).setOnClickListener(
                v -> mAdapter.removeLine()
        );

        view.findViewById(R.id.btn_debug_send_multi_operation).setOnClickListener(
                v -> onSendOperations()
        );

        final RecyclerView rvItems =
                view.findViewById(R.id.rv_frag_debug_multi_operations);
        mAdapter = new CompanionDebugMultiOperationsAdapter();

        // The list is vertical, and the adapter inflates each row from its own item layout.
        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvItems.setAdapter(mAdapter);

        return view;
    }

    /**
     * Forwards the message to the host listener, which is nulled in onDetach, so this must run
     * only while the fragment is attached.
     */
    private void logMessage(final String pMessage) {
        mLogAddedListener.onLogAdded(pMessage);
    }

    /**
     * Sends the rows in list order. It logs a start message and then one message per row index, so
     * an empty list logs only the start message and sends nothing.
     */
    private void onSendOperations() {
        logMessage("Sending operation(s) !");

        for (int i = 0; i < mAdapter.mDataset.size(); i++) {
            DebugCompanionMultiOperationsAdapterItem item = mAdapter.mDataset.get(i);
            logMessage("Sending operation [" + i + "]");
            CLog.d("# DebugCompanionMultiOperationFragment # onSendOperations");
            // A new request object is built for every row, each around the appliance the host
            // returns at that moment.
            RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(mGetDebugApplianceCallback.getAppliance());
            // Unset numeric fields, which are null after empty or non-numeric input, go out as 0.
            // A null motor speed is passed to fromParsedStepValue as an empty string, and the
            // selection is always MANUAL. For example, a row with step count "3", a blank step
            // index and keep warm unchecked sends step count 3, step index 0 and keep warm false.
            request.sendOperationCommand(
                    item.getStepCount() == null ? 0 : item.getStepCount(),
                    item.getStepIndex() == null ? 0 : item.getStepIndex(),
                    item.getOperationCount() == null ? 0 : item.getOperationCount(),
                    item.getOperationIndex() == null ? 0 : item.getOperationIndex(),
                    CompanionAppliance.Selection.MANUAL,
                    CompanionAppliance.CompanionMotorSpeed
                    .fromParsedStepValue(item.getMotorSpeed() == null ? "" :
                            item.getMotorSpeed()),
                    item.getTemperature() == null ? 0 :
                        item.getTemperature(),
                    item.getDuration() == null ? 0 : item.getDuration(),
                    item.isKeepWarm(),
                    item.getKeepWarmTemperature() == null ? 0 :
                            item.getKeepWarmTemperature()
            );
        }
    }

    /**
     * The adapter that displays the editable list of operations to send.
     */
    private class CompanionDebugMultiOperationsAdapter
            extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Row models in display order. The adapter and onSendOperations both index into this list,
         * and only addLine and removeLine change its size.
         */
        private ArrayList<DebugCompanionMultiOperationsAdapterItem> mDataset = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.viewholder_debug_multi_operations_item, parent, false
            );
            return new ViewHolder(v);
        }

        /**
         * Hands the row's model to the holder, which copies the values into the fields and
         * attaches listeners that write edits back to that model.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.setItem(mDataset.get(position));
        }

        /**
         * Appends a copy of the last row, with its operation index advanced by one through clone,
         * or a fresh row whose operation index is 0 when the list is empty. Pressing add three
         * times from an empty list therefore gives operation indexes 0, 1 and 2.
         */
        void addLine() {
            if (mDataset.size() > 0) {
                mDataset.add(mDataset.get(mDataset.size() - 1).clone());
            } else {
                mDataset.add(new DebugCompanionMultiOperationsAdapterItem());
            }
            // Rebinds every row and then refreshes the count label, for example to "Operations:
            // 3".
            notifyDataSetChanged();
            mTvMultiOperationInfos.setText("Operations: " + mDataset.size());
        }

        /**
         * Removes only the last row. On an empty list nothing changes and the label is left as it
         * was.
         */
        void removeLine() {
            if (mDataset.size() > 0) {
                mDataset.remove(mDataset.size() - 1);
                notifyDataSetChanged();
                mTvMultiOperationInfos.setText("Operations: " + mDataset.size());
            }
        }

        @Override
        public int getItemCount() {
            return mDataset.size();
        }
    }

    /**
     * Holds one row's input fields and the model they edit; the binding is redone on each
     * onBindViewHolder call for this holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final EditText mEditTextStepCount;
        private final EditText mEditTextStepIndex;
        private final EditText mEditTextOperationCount;
        private final EditText mEditTextOperationIndex;
        private final EditText mEditTextMotorSpeed;
        private final EditText mEditTextTemperature;
        private final EditText mEditTextDuration;
        private final CheckBox mCheckBoxKeepWarm;
        private final EditText mEditTextKeepWarmTemperature;

        /**
         * The model currently bound. The listeners read this field only when they fire, so after a
         * rebind they write into the newly bound model.
         */
        private DebugCompanionMultiOperationsAdapterItem mItem;

        ViewHolder(final View pItemView) {
            super(pItemView);
            mEditTextStepCount = pItemView.findViewById(R.id.et_frag_debug_multi_operation_step_count);
            mEditTextStepIndex = pItemView.findViewById(R.id.et_frag_debug_multi_operation_step_index);
            mEditTextOperationCount = pItemView.findViewById(R.id.et_frag_debug_multi_operation_operation_count);
            mEditTextOperationIndex = pItemView.findViewById(R.id.et_frag_debug_multi_operation_operation_index);
            mEditTextMotorSpeed = pItemView.findViewById(R.id.et_frag_debug_multi_operation_motorspeed);
            mEditTextTemperature = pItemView.findViewById(R.id.et_frag_debug_multi_operation_temperature);
            mEditTextDuration = pItemView.findViewById(R.id.et_frag_debug_multi_operation_duration);
            mCheckBoxKeepWarm = pItemView.findViewById(R.id.cb_frag_debug_multi_operation_keep_warm);
            mEditTextKeepWarmTemperature = pItemView.findViewById(R.id.et_frag_debug_multi_operation_keep_warm_temperature);
        }

        /**
         * This must run before any field listener fires, since those listeners write into mItem.
         */
        public void setItem(DebugCompanionMultiOperationsAdapterItem pItem) {
            mItem = pItem;
            addBoilerPlateCode();
        }

        /**
         * For each field, first shows the model's value, or empty text when it is null. It then
         * adds a TextWatcher whose afterTextChanged passes the whole text to the matching setter,
         * and the setter does the parsing.
         */
        private void addBoilerPlateCode() {
            if(mItem.getStepCount() != null) {
                mEditTextStepCount.setText(String.valueOf(mItem.getStepCount()));
            } else {
                mEditTextStepCount.setText("");
            }
            // Only afterTextChanged does any work; the other two callbacks are empty.
            mEditTextStepCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {
                }

                @Override
                public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

                }

                @Override
                public void afterTextChanged(Editable pEditable) {
                    // Text such as "12" stores 12, while "" or "abc" stores null, which
                    // onSendOperations later sends as 0.
                    mItem.setStepCount(pEditable.toString());
                }
            });

            if(mItem.getStepIndex() != null) {
                mEditTextStepIndex.setText(String.valueOf(mItem.getStepIndex()));
            } else {
                mEditTextStepIndex.setText("");
            }
            mEditTextStepIndex.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {
                }

                @Override
                public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

                }

                @Override
                public void afterTextChanged(Editable pEditable) {
                    mItem.setStepIndex(pEditable.toString());
                }
            });

            if(mItem.getOperationCount() != null) {
                mEditTextOperationCount.setText(String.valueOf(mItem.getOperationCount()));
            } else {
                mEditTextOperationCount.setText("");
            }
            mEditTextOperationCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {
                }

                @Override
                public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

                }

                @Override
                public void afterTextChanged(Editable pEditable) {
                    mItem.setOperationCount(pEditable.toString());
                }
            });

            if(mItem.getOperationIndex() != null) {
                mEditTextOperationIndex.setText(String.valueOf(mItem.getOperationIndex()));
            } else {
                mEditTextOperationIndex.setText("");
            }
            mEditTextOperationIndex.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {
                }

                @Override
                public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

                }

                @Override
                public void afterTextChanged(Editable pEditable) {
                    mItem.setOperationIndex(pEditable.toString());
                }
            });

            // Motor speed is kept as raw text and not parsed here; it is converted only at send
            // time through fromParsedStepValue.
            if(mItem.getMotorSpeed() != null) {
                mEditTextMotorSpeed.setText(String.valueOf(mItem.getMotorSpeed()));
            } else {
                mEditTextMotorSpeed.setText("");
            }
            mEditTextMotorSpeed.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {
                }

                @Override
                public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

                }

                @Override
                public void afterTextChanged(Editable pEditable) {
                    mItem.setMotorSpeed(pEditable.toString());
                }
            });

            if(mItem.getTemperature() != null) {
                mEditTextTemperature.setText(String.valueOf(mItem.getTemperature()));
            } else {
                mEditTextTemperature.setText("");
            }
            mEditTextTemperature.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {
                }

                @Override
                public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

                }

                @Override
                public void afterTextChanged(Editable pEditable) {
                    mItem.setTemperature(pEditable.toString());
                }
            });

            if(mItem.getDuration() != null) {
                mEditTextDuration.setText(String.valueOf(mItem.getDuration()));
            } else {
                mEditTextDuration.setText("");
            }
            mEditTextDuration.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {
                }

                @Override
                public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

                }

                @Override
                public void afterTextChanged(Editable pEditable) {
                    mItem.setDuration(pEditable.toString());
                }
            });

            // The checkbox has a single change listener at a time, and setting a new one replaces
            // the previous one.
            mCheckBoxKeepWarm.setChecked(mItem.isKeepWarm());
            mCheckBoxKeepWarm.setOnCheckedChangeListener((buttonView, isChecked) -> mItem.setKeepWarm(isChecked));


            // The keep warm temperature is shown, edited and sent whether or not the keep warm box
            // is checked.
            if(mItem.getKeepWarmTemperature() != null) {
                mEditTextKeepWarmTemperature.setText(String.valueOf(mItem.getKeepWarmTemperature()));
            } else {
                mEditTextKeepWarmTemperature.setText("");
            }
            mEditTextKeepWarmTemperature.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {
                }

                @Override
                public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

                }

                @Override
                public void afterTextChanged(Editable pEditable) {
                    mItem.setKeepWarmTemperature(pEditable.toString());
                }
            });
        }
    }
}
