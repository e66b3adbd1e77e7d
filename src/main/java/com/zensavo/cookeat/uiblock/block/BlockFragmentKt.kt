package com.zensavo.cookeat.uiblock.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.cookeat.R

private const val BG_PARALLAX_FACTOR = 1.2f

/**
 * A screen made of blocks (home, my creations): the blocks loaded by the [presenter] are shown in
 * a list, with a loader, an error row offering to retry, an optional footer and an optional
 * background moving slower than the list (parallax). Subclasses set the [presenter] in onCreate
 * and say what shows when no block has anything to show.
 */
abstract class BlockFragment : Fragment(), BlockContract.View {

    /**
     * Set by the subclass before the view is created; started once the view exists.
     */
    var presenter: BlockContract.Presenter? = null
        @JvmName("getBlockPresenter") get
        @JvmName("setBlockPresenter") set

    private lateinit var recyclerView: RecyclerView
    private lateinit var ivBackground: ImageView
    private val adapter = BlockAdapter { presenter?.refresh() }

    override fun setPresenter(presenter: BlockContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_block, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivBackground = view.findViewById(R.id.iv_block_background)
        recyclerView = view.findViewById(R.id.rv_blocks)
        recyclerView.layoutManager = AccurateOffsetLinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        presenter?.let {
            it.setView(this)
            it.start()
        }
    }

    override fun onDestroyView() {
        presenter?.stop()
        recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun isActive(): Boolean = isAdded && view != null

    override fun display(uis: List<BlockUi>) {
        adapter.submitList(uis)
    }

    /**
     * The background scrolls up with the list, slower by [BG_PARALLAX_FACTOR].
     */
    override fun enableBackground() {
        ivBackground.visibility = View.VISIBLE
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                ivBackground.translationY = -recyclerView.computeVerticalScrollOffset() / BG_PARALLAX_FACTOR
            }
        })
    }

    override fun enableFooter() {
        adapter.enableFooter()
    }

    override fun showLoading() {
        adapter.showLoading()
    }

    override fun hideLoading() {
        adapter.hideLoading()
    }

    override fun showError() {
        adapter.showError()
    }

    override fun hideBlocks() {
        recyclerView.visibility = View.GONE
    }

    companion object {
        const val TAG = "BlockFragment"
    }
}
