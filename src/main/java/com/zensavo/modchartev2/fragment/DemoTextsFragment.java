/*
 * Shows a static screen of text styles; all content comes from the fragment_demo_texts layout, and
 * nothing is bound in code.
 */
package com.zensavo.modchartev2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zensavo.modchartev2.R;

public class DemoTextsFragment extends Fragment {

    public static DemoTextsFragment newInstance() {
        return new DemoTextsFragment();
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, which is why
     * newInstance passes no arguments.
     */
    public DemoTextsFragment() {
        //required empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_demo_texts, container, false);
    }
}
