package com.zensavo.mod_android_legal.presenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.mod_android_legal.R;
import com.zensavo.mod_android_legal.Utils.ResUtils;
import com.zensavo.mod_android_legal.api.beans.AuthorizationObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists authorization objects, each row with a title, a body and a switch that reports changes to
 * the listener.
 */
public class AuthorizationAdapter extends RecyclerView.Adapter<AuthorizationAdapter.ViewHolder> {
    public interface AuthorizationAdapterListener {

        /**
         * Triggered when user change the state of a {@link AuthorizationObject}
         *
         * @param authorizationObject changed object
         * @param isActivate          true : if the object appState is true
         *                            false : if the object appState is false
         */
        void onStateChanged(AuthorizationObject authorizationObject, boolean isActivate);
    }

    private List<AuthorizationObject> mAuthorizationObjects = new ArrayList<>();

    private AuthorizationAdapterListener mAuthorizationAdapterListener;

    /**
     * Keeps the given list itself, not a copy, and redraws every row; a null list shows zero rows.
     */
    public void setAuthorizationContents(List<AuthorizationObject> authorizationContents) {
        this.mAuthorizationObjects = authorizationContents;
        notifyDataSetChanged();
    }

    public void setAuthorizationAdapterListener(AuthorizationAdapterListener authorizationAdapterListener) {
        this.mAuthorizationAdapterListener = authorizationAdapterListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_legal_widget_content_type, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the content type object
        final AuthorizationObject authorizationObject = mAuthorizationObjects.get(position);

        // Initialize inflated view
        holder.mTextViewTitle.setText(ResUtils.getStringResourceByName(holder.mTextViewTitle.getContext(), authorizationObject.getTitle()));
        holder.mTextViewDescription.setText(ResUtils.getStringResourceByName(holder.mTextViewDescription.getContext(), authorizationObject.getBody()));
        // The old listener is cleared before the checked state is set, so a recycled row does not
        // report for the previous object.
        holder.mSwitchActivate.setOnCheckedChangeListener(null);
        holder.mSwitchActivate.setChecked(authorizationObject.getAppState());

        // Set the switch on change listener
        holder.mSwitchActivate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mAuthorizationAdapterListener != null) {
                mAuthorizationAdapterListener.onStateChanged(authorizationObject, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setAuthorizationContents.
        return mAuthorizationObjects != null ? mAuthorizationObjects.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextViewTitle;

        TextView mTextViewDescription;

        SwitchCompat mSwitchActivate;

        ViewHolder(View itemView) {
            super(itemView);

            mTextViewTitle = (TextView) itemView.findViewById(R.id.tv_widget_content_type_head_title);
            mTextViewDescription = (TextView) itemView.findViewById(R.id.tv_widget_content_type_body);
            mSwitchActivate = (SwitchCompat) itemView.findViewById(R.id.sw_widget_content_type_head_switch);
        }
    }
}
