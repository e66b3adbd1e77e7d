/*
 * Hosts the onboarding screen: it sets a title-less layout and places the onboarding fragment,
 * wired to a presenter, into its container. On each resume it asks itself for a page-load event
 * and sends it to the shared event collector. Because createPageLoadEvent returns null, that step
 * currently collects nothing. The fragment ends the activity with REQUEST_ONBOARDING_OK as its
 * result code.
 */
package com.zensavo.cookeat.onboarding;

import android.os.Bundle;
import android.view.Window;

import com.zensavo.cookeat.CookeatThemeActivity;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.analytics.CookeatEventCollector;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.GSTrackablePageLoad;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

import org.koin.java.KoinJavaComponent;

/**
 * OnBoardingActivity: this activity is used to launch the OnBoardingFragment, which shows some information to the user.
 */
public class OnBoardingActivity extends CookeatThemeActivity implements GSTrackablePageLoad {

    /**
     * Result code set by OnBoardingFragment.finish when the user taps the next button; the caller
     * reads it back from the activity result.
     */
    public static final int REQUEST_ONBOARDING_OK = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; Android rejects the request
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_onboarding);

        launchOnBoardingFragment();
    }

    /**
     * In onresume, collect the page load event
     */
    @Override
    protected void onResume() {
        super.onResume();

        GSPageLoadEvent event = createPageLoadEvent();
        GSEventCollector eventCollector = getEventCollector();
        // Both checks are needed because createPageLoadEvent may return null, as it does here, and
        // then no event is sent.
        if (eventCollector != null && event != null) {
            eventCollector.collectPageLoad(event);
        }
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return null;
    }

    @Override
    public GSEventCollector getEventCollector() {
        return CookeatEventCollector.getInstance();
    }

    /**
     * Launch OnBoardingFragment from the static constructor
     */
    private void launchOnBoardingFragment() {
        OnBoardingFragment fragment = OnBoardingFragment.newInstance();
        // The presenter attaches itself to the fragment through setPresenter; the fragment's own
        // onCreate later builds another presenter and replaces this one.
        new OnBoardingPresenter(fragment, KoinJavaComponent.get(CookeatFeatureService.class));
        // Uses replace rather than add, so an existing fragment in the container is swapped out
        // rather than stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_onboarding_container, fragment).commit();
    }

}
