/*
 * Shows the widgets layout and wires a single interaction. A click on the check image starts its
 * drawable's animation. The view is inflated fresh in onCreateView, and the listener holds the
 * ImageView found in that view.
 */
package com.zensavo.modchartev2.fragment;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zensavo.modchartev2.R;

public class DemoWidgetsFragment extends Fragment {

    public static DemoWidgetsFragment newInstance() {
        return new DemoWidgetsFragment();
    }

    public DemoWidgetsFragment() {
        //required empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demo_widgets, container, false);
        // Declared final so the anonymous listener below can capture it.
        final ImageView ivCheck = (ImageView) view.findViewById(R.id.check);
        // Each click casts the current drawable to Animatable and starts it, so the image must
        // hold an animatable drawable or the cast throws ClassCastException.
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Animatable) ivCheck.getDrawable()).start();
            }
        });
        return view;
    }
}
