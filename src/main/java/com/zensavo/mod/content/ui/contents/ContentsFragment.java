/*
 * Renders one level of content items as a sectioned RecyclerView, with one section per domain, or
 * a single section when domains are not shown, plus progress and failure views. It reloads through
 * the presenter on every resume and forwards item taps to the presenter. It opens detail pages by
 * starting the detail activity through the content navigator with its own content type. The
 * toolbar title comes from the parent item, or from a type-specific string at the top level.
 */
package com.zensavo.mod.content.ui.contents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.mod.content.R;
import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.ui.contents.adapter.OnMenuItemClickListener;
import com.zensavo.mod.content.ui.contents.adapter.bean.MenuItem;
import com.zensavo.mod.content.ui.contents.adapter.bean.SectionedMenuItem;
import androidx.core.util.Preconditions;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;
import java.util.Map;

public class ContentsFragment extends Fragment implements ContentsContract.View {

    /**
     * The content type travels in the arguments by enum name, so the fragment must be built with
     * newInstance or onCreate cannot read it.
     */
    private static final String KEY_CURRENT_CONTENT_TYPE = "CURRENT_CONTENT_TYPE";

    private ContentsContract.Presenter mPresenter;

    private SectionedRecyclerViewAdapter mContentsAdapter;

    private ProgressBar mProgressBarFetching;
    private TextView mTextViewFailed;
    private RecyclerView mContentsRecyclerView;

    private ContentType mContentType;
    /**
     * Each tap goes to the presenter, which either opens a detail page or loads the next level and
     * calls showContents again.
     */
    private final OnMenuItemClickListener mOnMenuItemClickListener = new OnMenuItemClickListener() {
        @Override
        public void onItemClicked(int position, ContentObject contentObject) {
            mPresenter.openContentDetail(contentObject);
            mContentsAdapter.notifyDataSetChanged();
        }
    };

    public ContentsFragment() {
        // Required empty public constructor
    }

    public static ContentsFragment newInstance(final ContentType contentType) {
        ContentsFragment fragment = new ContentsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CURRENT_CONTENT_TYPE, contentType.name());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentType = ContentType.valueOf(getArguments().getString(KEY_CURRENT_CONTENT_TYPE));

        // Created here rather than in onCreateView, so the same adapter and its sections are
        // attached to each newly inflated view.
        mContentsAdapter = new SectionedRecyclerViewAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_contents, container, false);
        mProgressBarFetching = rootView.findViewById(R.id.pb_fetching);
        mTextViewFailed = rootView.findViewById(R.id.tv_failed_fetching);
        mContentsRecyclerView = rootView.findViewById(R.id.rv_contents);

        mContentsRecyclerView.setHasFixedSize(true);
        mContentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContentsRecyclerView.setAdapter(mContentsAdapter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter must have been set before the first resume, because loading starts here
        // each time the fragment resumes.
        mPresenter.loadContents();
    }

    @Override
    public void setPresenter(@NonNull ContentsContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }


    @Override
    public void showLoadingIndicator(boolean active) {
        mProgressBarFetching.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoContent() {
        mContentsRecyclerView.setVisibility(View.GONE);
        mTextViewFailed.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContents(final ContentObject parentContent, final Map<String, List<ContentObject>> contentsByDomain, final boolean showDomains) {

        mTextViewFailed.setVisibility(View.GONE);
        mContentsRecyclerView.setVisibility(View.VISIBLE);


        // A parent item means a nested level, so its title is shown; at the top level FAQ and
        // MANUAL get fixed titles and other types leave the title unchanged.
        if (parentContent != null) {
            setTitle(parentContent.getTitle());
        } else {
            switch (mContentType) {
                case FAQ:
                    setTitle(getString(R.string.contents_faqslist_title));
                    break;
                case MANUAL:
                    setTitle(getString(R.string.contents_manualslist_title));
                    break;
                default:
                    // Nothing to do
            }
        }

        // Sections are cleared first because showContents runs again on every reload and on each
        // move between levels.
        mContentsAdapter.removeAllSections();
        if (showDomains) {
            // Each map entry becomes a section headed by its key, in the map's iteration order.
            for (Map.Entry<String, List<ContentObject>> entry : contentsByDomain.entrySet()) {
                mContentsAdapter.addSection(new SectionedMenuItem(this.getContext(), entry.getKey(), entry.getValue(), mOnMenuItemClickListener));
            }
        } else {
            // Without domains only the first entry's items are listed; the map must hold at least
            // one entry or next() throws.
            mContentsAdapter.addSection(new MenuItem(this.getContext(), contentsByDomain.entrySet().iterator().next().getValue(), mOnMenuItemClickListener));
        }

        mContentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContentDetail(final ContentObject contentObject) {
        // The detail screen is given this list's content type, not the tapped item's own type.
        ContentApi.getContentNavigator().startContentDetailActivity(
                getActivity(), mContentType,
                contentObject.getId(),
                contentObject.getTitle());
    }

    @Override
    public void finish() {
        // getActivity() is null once the fragment is detached, so the call is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void setTitle(String title) {
        // Prefers the AppCompat support action bar and falls back to the platform one when the
        // activity is not AppCompat or has no support bar.
        if (getActivity() instanceof AppCompatActivity
                && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        } else {
            if (getActivity().getActionBar() != null) {
                getActivity().getActionBar().setTitle(title);
            }
        }
    }
}
