/*
 * Hosts the scale declaration screen. It fetches the feature service and declaration data source
 * from Koin, picks a dialog theme on tablets, and places a single fragment in the container. It
 * then builds a fresh presenter wired to that fragment and the data source. The fragment calls the
 * presenter from onResume, so the presenter is attached in onCreate, before the fragment resumes.
 */
package com.zensavo.cookeat.kitchenscale.declaration;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.cookeat.CookeatThemeActivity;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.kitchenscale.declaration.repository.ScaleDeclarationDataSource;
import com.zensavo.modcore.component.CompatibilityUtil;

import org.koin.java.KoinJavaComponent;

public class ScaleDeclarationActivity extends CookeatThemeActivity {

    private CookeatFeatureService mFeatureService = KoinJavaComponent.<CookeatFeatureService>get(CookeatFeatureService.class);
    private ScaleDeclarationDataSource mScaleDeclarationDataSource = KoinJavaComponent.<ScaleDeclarationDataSource>get(ScaleDeclarationDataSource.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog theme is applied only on tablets once features are loaded. It is set before
        // setContentView so the inflated layout uses it.
        if (CompatibilityUtil.isTablet(this) && mFeatureService.isLoaded()) {
            setTheme(mFeatureService.getCurrentThemeForDialog());
        }

        setContentView(R.layout.activity_scale_declaration);

        ScaleDeclarationFragment scaleDeclarationFragment = findOrCreateFragment();
        // A new presenter is made on every onCreate, including after recreation. That rebinds a
        // restored fragment to a presenter holding the current data source.
        ScaleDeclarationPresenter scaleDeclarationPresenter = new ScaleDeclarationPresenter(scaleDeclarationFragment, mScaleDeclarationDataSource);
        scaleDeclarationFragment.setPresenter(scaleDeclarationPresenter);
    }

    private ScaleDeclarationFragment findOrCreateFragment() {
        ScaleDeclarationFragment scaleDeclarationFragment = (ScaleDeclarationFragment) getFragmentById();
        // After recreation the fragment manager restores the fragment into fl_container. Looking
        // it up first avoids adding a second copy.
        if (scaleDeclarationFragment == null) {
            scaleDeclarationFragment = ScaleDeclarationFragment.newInstance();

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_container, scaleDeclarationFragment);
            fragmentTransaction.commit();
        }

        return scaleDeclarationFragment;
    }

    private Fragment getFragmentById() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
