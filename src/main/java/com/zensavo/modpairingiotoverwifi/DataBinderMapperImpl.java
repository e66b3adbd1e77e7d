/*
 * Turns views inflated from this module's layouts into their binding objects, and answers name
 * lookups for them. A layout resource id is first mapped to a local code from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the expected "layout/<name>_0"
 * string before the matching BindingImpl is built. InnerLayoutIdLookup maps the other way, from a
 * tag string to a layout resource id, and InnerBrLookup turns variable ids back into names. Layout
 * ids this class does not know give null or 0, and collectDependencies supplies the two further
 * mappers used alongside this one.
 */
package com.zensavo.modpairingiotoverwifi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.databinding.FragmentApplianceConnectionBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckConnectivityBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckLocationRefusalBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentChooseNameBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentConnectionErrorTipsBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentHotspotConnectionBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentHotspotConnectionErrorBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentSelectWifiBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentSelectWifiListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTAPPLIANCECONNECTION = 1;

  private static final int LAYOUT_FRAGMENTCHECKCONNECTIVITY = 2;

  private static final int LAYOUT_FRAGMENTCHECKLOCATIONREFUSAL = 3;

  private static final int LAYOUT_FRAGMENTCHOOSENAME = 4;

  private static final int LAYOUT_FRAGMENTCONNECTIONERRORTIPS = 5;

  private static final int LAYOUT_FRAGMENTHOTSPOTCONNECTION = 6;

  private static final int LAYOUT_FRAGMENTHOTSPOTCONNECTIONERROR = 7;

  private static final int LAYOUT_FRAGMENTSELECTWIFI = 8;

  private static final int LAYOUT_FRAGMENTSELECTWIFILIST = 9;

  /**
   * Keyed by layout resource id and valued by the local code; filled once, when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavo.modpairingiotoverwifi.R.layout.fragment_appliance_connection, LAYOUT_FRAGMENTAPPLIANCECONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavo.modpairingiotoverwifi.R.layout.fragment_check_connectivity, LAYOUT_FRAGMENTCHECKCONNECTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavo.modpairingiotoverwifi.R.layout.fragment_check_location_refusal, LAYOUT_FRAGMENTCHECKLOCATIONREFUSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavo.modpairingiotoverwifi.R.layout.fragment_choose_name, LAYOUT_FRAGMENTCHOOSENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavo.modpairingiotoverwifi.R.layout.fragment_connection_error_tips, LAYOUT_FRAGMENTCONNECTIONERRORTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavo.modpairingiotoverwifi.R.layout.fragment_hotspot_connection, LAYOUT_FRAGMENTHOTSPOTCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavo.modpairingiotoverwifi.R.layout.fragment_hotspot_connection_error, LAYOUT_FRAGMENTHOTSPOTCONNECTIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavo.modpairingiotoverwifi.R.layout.fragment_select_wifi, LAYOUT_FRAGMENTSELECTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavo.modpairingiotoverwifi.R.layout.fragment_select_wifi_list, LAYOUT_FRAGMENTSELECTWIFILIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 here, which skips the switch and falls through to the null return.
    // Example: R.layout.fragment_choose_name gives 4, the tag must then equal
    // "layout/fragment_choose_name_0", and a FragmentChooseNameBindingImpl is built on the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from. A null tag throws before any
      // case is tried, and a tag for a different layout reaches that case's
      // IllegalArgumentException instead of building the wrong binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAPPLIANCECONNECTION: {
          if ("layout/fragment_appliance_connection_0".equals(tag)) {
            return new FragmentApplianceConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appliance_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKCONNECTIVITY: {
          if ("layout/fragment_check_connectivity_0".equals(tag)) {
            return new FragmentCheckConnectivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_connectivity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKLOCATIONREFUSAL: {
          if ("layout/fragment_check_location_refusal_0".equals(tag)) {
            return new FragmentCheckLocationRefusalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_location_refusal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSENAME: {
          if ("layout/fragment_choose_name_0".equals(tag)) {
            return new FragmentChooseNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTIONERRORTIPS: {
          if ("layout/fragment_connection_error_tips_0".equals(tag)) {
            return new FragmentConnectionErrorTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connection_error_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTSPOTCONNECTION: {
          if ("layout/fragment_hotspot_connection_0".equals(tag)) {
            return new FragmentHotspotConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotspot_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTSPOTCONNECTIONERROR: {
          if ("layout/fragment_hotspot_connection_error_0".equals(tag)) {
            return new FragmentHotspotConnectionErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotspot_connection_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTWIFI: {
          if ("layout/fragment_select_wifi_0".equals(tag)) {
            return new FragmentSelectWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTWIFILIST: {
          if ("layout/fragment_select_wifi_list_0".equals(tag)) {
            return new FragmentSelectWifiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_wifi_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. A null or empty array returns
   * null, and the first view's tag must be non-null for a known layout. Because the switch lists
   * no cases, every path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same code lookup as the single-view variant; an unknown layout returns null without reading
    // any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a missing key, and that null is turned into 0 here rather than
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 ("_all") and 1 ("viewModel") have names, matching BR; SparseArray.get returns
    // null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zensavo.modpairingiotcore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the id-to-name table in its own nested class means it is only filled when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * The tag-to-layout table loads lazily in the same way. Its nine keys are the exact tag strings
   * checked in getDataBinder, so a layout added there needs a matching entry here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/fragment_appliance_connection_0", com.zensavo.modpairingiotoverwifi.R.layout.fragment_appliance_connection);
      sKeys.put("layout/fragment_check_connectivity_0", com.zensavo.modpairingiotoverwifi.R.layout.fragment_check_connectivity);
      sKeys.put("layout/fragment_check_location_refusal_0", com.zensavo.modpairingiotoverwifi.R.layout.fragment_check_location_refusal);
      sKeys.put("layout/fragment_choose_name_0", com.zensavo.modpairingiotoverwifi.R.layout.fragment_choose_name);
      sKeys.put("layout/fragment_connection_error_tips_0", com.zensavo.modpairingiotoverwifi.R.layout.fragment_connection_error_tips);
      sKeys.put("layout/fragment_hotspot_connection_0", com.zensavo.modpairingiotoverwifi.R.layout.fragment_hotspot_connection);
      sKeys.put("layout/fragment_hotspot_connection_error_0", com.zensavo.modpairingiotoverwifi.R.layout.fragment_hotspot_connection_error);
      sKeys.put("layout/fragment_select_wifi_0", com.zensavo.modpairingiotoverwifi.R.layout.fragment_select_wifi);
      sKeys.put("layout/fragment_select_wifi_list_0", com.zensavo.modpairingiotoverwifi.R.layout.fragment_select_wifi_list);
    }
  }
}
