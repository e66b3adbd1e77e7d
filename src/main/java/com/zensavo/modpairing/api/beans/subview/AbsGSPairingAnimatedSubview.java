/*
 * Subview whose subclasses must also provide an animation that is started with a Context.
 */
package com.zensavo.modpairing.api.beans.subview;

import android.content.Context;
import android.view.View;

public abstract class AbsGSPairingAnimatedSubview<T extends View> extends GSPairingSubview<T> {

  public abstract void startAnimation(Context context);
}
