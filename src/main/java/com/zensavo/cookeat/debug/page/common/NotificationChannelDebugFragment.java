/*
 * Lists every notification channel the app has registered with the system, one row per channel
 * showing its id and display name, in a single vertical list. The list is built once when the view
 * is created. Channels registered later, such as the one the common debug page creates for its
 * test notification, appear only after this page is recreated.
 */
package com.zensavo.cookeat.debug.page.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.debug.page.common.adapter.GenericAdapter;
import com.zensavo.cookeat.debug.page.common.adapter.GenericItem;

import java.util.ArrayList;
import java.util.List;

public class NotificationChannelDebugFragment extends Fragment {

    public NotificationChannelDebugFragment() {
        // Required empty public constructor
    }

    public static NotificationChannelDebugFragment newInstance() {
        return new NotificationChannelDebugFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_generic_recycler, container, false);

        // As in the analytics page, the list id comes from the com.zensavo.optigrill R class.
        RecyclerView recyclerView = view.findViewById(com.zensavo.optigrill.R.id.rv_generic_list);
        recyclerView.setHasFixedSize(true);
        // The layout is vertical and not reversed, so channel rows stack top to bottom in the
        // order the system returns them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        List<GenericItem> list = new ArrayList<>();
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // If the service is unavailable, the adapter still receives the empty list, so the page
        // shows no rows rather than failing.
        if (notificationManager != null) {
            List<NotificationChannel> notificationChannelList = notificationManager.getNotificationChannels();
            for (NotificationChannel notificationChannel : notificationChannelList) {
                // The channel name is a CharSequence, turned into a String with toString for the
                // row's value, while the channel id serves as the label.
                list.add(new GenericItem(notificationChannel.getId(), notificationChannel.getName().toString()));
            }
        }

        recyclerView.setAdapter(new GenericAdapter(list));

        return view;
    }
}
