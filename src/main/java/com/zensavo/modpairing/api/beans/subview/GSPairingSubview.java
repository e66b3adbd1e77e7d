package com.zensavo.modpairing.api.beans.subview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class defining a subview that can be added into the default pairing sub-views
 * or an extra sub-view to show during a prerequisite.
 *
 * @param <T> the type of view returned when inflating the subview.
 */
public class GSPairingSubview<T extends View> {

  /**
   * Getter method for child objects to instantiate the subview.
   *
   * @param inflater  Layout inflater used to inflate the view.
   * @param container The parent container of the target view.
   * @return The view of the current subview.
   */
  public T getView(LayoutInflater inflater, ViewGroup container) {
    // Base implementation inflates nothing; callers must handle null when a subclass does not
    // override.
    return null;
  }
}
