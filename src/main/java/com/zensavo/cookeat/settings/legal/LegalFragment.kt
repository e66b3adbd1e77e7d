/*
 * Shows one legal content, chosen by the type stored in its arguments. When the view is created it
 * shows a progress bar and asks the legal module to sync. Whether the sync finishes or fails, it
 * then queries the stored content of that type and shows the first result as a title and an HTML
 * body. A missing result or a failed query shows an unavailable message, and both asynchronous
 * steps check that the view still exists before they touch it.
 */
package com.zensavo.cookeat.settings.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.zensavo.cookeat.R
import com.zensavo.mod_android_legal.api.LegalApi
import com.zensavo.mod_android_legal.api.beans.LegalObject
import com.zensavo.mod_android_legal.objects.EnumContentType
import com.zensavo.modcore.GSQueryException
import com.zensavo.modcore.callback.GSQueryCallback
import com.zensavo.modcore.callback.GSSyncCallback
import io.realm.RealmResults

/**
 * Shows a legal content (terms of use, legal notices, personal data, moderation policy): its
 * title and its text, synchronised from the server by the legal module first.
 */
class LegalFragment : Fragment() {

    private lateinit var tvTitle: TextView
    private lateinit var tvBody: TextView
    private lateinit var pbLoading: ProgressBar

    /**
     * Read from the arguments on each access; it is null when the fragment was not built with
     * newInstance, and that null is passed on to the query.
     */
    private val contentType: EnumContentType?
        get() = arguments?.getParcelable(ARG_CONTENT_TYPE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_legal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.tv_legal_title)
        tvBody = view.findViewById(R.id.tv_legal_body)
        pbLoading = view.findViewById(R.id.pb_legal_loading)
        // Runs on every view creation, so coming back from the back stack syncs again.
        loadContent()
    }

    /**
     * The content shown is the one kept by the legal module when the sync fails (offline).
     */
    private fun loadContent() {
        pbLoading.visibility = View.VISIBLE
        LegalApi.getInstance().sync(object : GSSyncCallback {
            override fun onSyncFinish() {
                showContent()
            }

            override fun onSyncFail() {
                showContent()
            }
        })
    }

    private fun showContent() {
        // The sync can finish after the view is destroyed, and this check skips the query in that
        // case.
        if (view == null) {
            return
        }
        LegalApi.getInstance().getContentType(contentType, object : GSQueryCallback<LegalObject> {
            override fun onQuerySuccess(realmResults: RealmResults<LegalObject>) {
                // When several results match, only the first one is shown.
                display(realmResults.firstOrNull())
            }

            override fun onQueryFail(exception: GSQueryException) {
                display(null)
            }
        })
    }

    private fun display(legalObject: LegalObject?) {
        // Checked again because the query answers asynchronously, and the lateinit views would
        // otherwise belong to a destroyed layout.
        if (view == null) {
            return
        }
        pbLoading.visibility = View.GONE
        if (legalObject == null) {
            // Clears the title so that an earlier title never stays next to the unavailable
            // message.
            tvTitle.text = null
            tvBody.setText(R.string.common_legal_content_unavailable)
        } else {
            tvTitle.text = legalObject.title
            // A null body becomes empty text, and the HTML is parsed in compact mode.
            tvBody.text = HtmlCompat.fromHtml(legalObject.body.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

    companion object {
        private const val ARG_CONTENT_TYPE = "ARG_CONTENT_TYPE"

        @JvmStatic
        fun newInstance(contentType: EnumContentType): LegalFragment =
                LegalFragment().apply {
                    // Stored as a Parcelable under ARG_CONTENT_TYPE and read back by contentType.
                    arguments = Bundle().apply { putParcelable(ARG_CONTENT_TYPE, contentType) }
                }
    }
}
