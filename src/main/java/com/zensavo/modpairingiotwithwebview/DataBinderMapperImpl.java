/*
 * Lets the data binding library turn a root view from one of this module's two binding layouts
 * into its binding class. A layout resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant, the root's tag is checked against the expected layout tag, and only then is the Impl
 * built. Layouts that are not in the table return null, so the library can ask the mappers from
 * collectDependencies. The two inner lookups translate the other way, from tag to layout id and
 * from variable id to name, and are loaded only on first use.
 */
package com.zensavo.modpairingiotwithwebview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotwithwebview.databinding.FragmentAskPairingCodeBindingImpl;
import com.zensavo.modpairingiotwithwebview.databinding.FragmentPairAccountWithApplianceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the binding layouts of this module to their binding classes, and lists the mappers of the
 * modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTASKPAIRINGCODE = 1;

  private static final int LAYOUT_FRAGMENTPAIRACCOUNTWITHAPPLIANCE = 2;

  /**
   * Capacity 2, one entry per binding layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavo.modpairingiotwithwebview.R.layout.fragment_ask_pairing_code, LAYOUT_FRAGMENTASKPAIRINGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavo.modpairingiotwithwebview.R.layout.fragment_pair_account_with_appliance, LAYOUT_FRAGMENTPAIRACCOUNTWITHAPPLIANCE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id from another module gets 0 here, skips the block and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag was not inflated from a binding layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTASKPAIRINGCODE: {
          // The _0 tag marks the layout's root; any other tag fails below, with the received tag
          // in the message.
          if ("layout/fragment_ask_pairing_code_0".equals(tag)) {
            return new FragmentAskPairingCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ask_pairing_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAIRACCOUNTWITHAPPLIANCE: {
          if ("layout/fragment_pair_account_with_appliance_0".equals(tag)) {
            return new FragmentPairAccountWithApplianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pair_account_with_appliance is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The variant for several root views; null or empty input gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check the result is null for every layout here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the value that stands for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the mappers of the base adapters library and of the core module, so bindings for their
    // layouts resolve through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zensavo.modpairingiotcore.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Index 0 is _all, matching BR._all; 1 is viewModel, matching BR.viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // The keys are the root tags checked in getDataBinder, so both tables must change together.
      sKeys.put("layout/fragment_ask_pairing_code_0", com.zensavo.modpairingiotwithwebview.R.layout.fragment_ask_pairing_code);
      sKeys.put("layout/fragment_pair_account_with_appliance_0", com.zensavo.modpairingiotwithwebview.R.layout.fragment_pair_account_with_appliance);
    }
  }
}
