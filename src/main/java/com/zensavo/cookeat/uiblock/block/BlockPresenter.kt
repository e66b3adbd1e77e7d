/*
 * Loads every configured block in parallel and passes their combined states to the view on the
 * main thread. The presenter is configured with withBlocks, withFooter and withBackground, and
 * setView must be called before start. start enables the footer and background, shows the loader
 * and subscribes. Each emission then updates the loader, error row, placeholder and list, but only
 * while the view is active.
 */
package com.zensavo.cookeat.uiblock.block

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@OpenForTesting
class BlockPresenter : BlockContract.Presenter {

    private lateinit var view: BlockContract.View
    private var blocks: List<Block> = emptyList()
    private var disposable: Disposable? = null
    private var alreadyLoaded: Boolean = false
    private var showFooter: Boolean = false
    private var showBackground: Boolean = false

    override fun setView(view: BlockContract.View) {
        this.view = view
    }

    override fun start() {
        if (showFooter) view.enableFooter()
        if (showBackground) view.enableBackground()
        view.showLoading()
        // start replaces the subscription each time it runs, and refresh disposes the old one
        // before calling it again.
        disposable = load(blocks)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { alreadyLoaded = it.finished }
                .subscribeBy(
                        onError = { Timber.w(it) },
                        onNext = { blockStates ->
                            if (view.isActive()) {
                                if (blockStates.finished) view.hideLoading()
                                if (blockStates.nextToShowIsFailed) view.showError()
                                // When no block has UI, the list is hidden and the placeholder is
                                // shown, but the list data is still submitted.
                                if (blockStates.hasNoUi) {
                                    view.hideBlocks()
                                    view.showPlaceholder()
                                }
                                view.display(blockStates.firstUis)

                            }
                        })
    }

    override fun stop() {
        disposable?.dispose()
    }

    override fun refresh() {
        disposable?.dispose()
        alreadyLoaded = false
        start()
    }

    /**
     * Each block loads on its own new thread. A failure is logged and turned into Failed, so one
     * block cannot end the combined stream. combineLatest emits only after every block has
     * emitted, then again on each later emission.
     */
    internal fun load(blocks: List<Block>): Observable<BlockStates> =
            blocks.map { block ->
                block.load()
                    .doOnError { Timber.e(it, "A block failed to load: %s", block.javaClass) }
                    .onErrorReturn { BlockState.Failed(it) }
                    .subscribeOn(Schedulers.newThread())
            }.let {
                // The combiner receives untyped values, so each element is cast back to
                // BlockState.
                Observable.combineLatest<BlockState, BlockStates>(it) {
                    BlockStates(it.map { it as BlockState })
                }
            }

    /**
     * Builder style: each with-method returns this so the calls can chain.
     */
    fun withBlocks(provider: BlockProvider): BlockPresenter {
        this.blocks = provider.blocks
        return this
    }

    fun withFooter(): BlockPresenter {
        this.showFooter = true
        return this
    }

    fun withBackground(): BlockPresenter {
        this.showBackground = true
        return this
    }

}
