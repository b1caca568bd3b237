/*
 * Turns an Android layout resource id and a view's tag into the matching binding object for
 * fourteen layouts. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * index from 1 to 14. getDataBinder then checks that the root view's tag equals the expected
 * "layout/<name>_0" string before building the matching BindingImpl. getLayoutId runs the other
 * way, from tag string to resource id, and convertBrIdToString maps variable id 0 to "_all".
 * collectDependencies adds the base-adapters mapper from the data binding library.
 */
package com.valrilor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrilor.databinding.AccountStatementBindingImpl;
import com.valrilor.databinding.BookingCorgoBindingImpl;
import com.valrilor.databinding.ChangePasswordBindingImpl;
import com.valrilor.databinding.DialogRatingsBindingImpl;
import com.valrilor.databinding.ForgotPasswordBindingImpl;
import com.valrilor.databinding.FragmentGetVehicleBindingImpl;
import com.valrilor.databinding.LogInBindingImpl;
import com.valrilor.databinding.OfferAcceptedBindingImpl;
import com.valrilor.databinding.OfferAcceptedbydiverBindingImpl;
import com.valrilor.databinding.RvListBindingImpl;
import com.valrilor.databinding.SettingsBindingImpl;
import com.valrilor.databinding.SignUpBindingImpl;
import com.valrilor.databinding.TermsConditionBindingImpl;
import com.valrilor.databinding.WelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these fourteen.
   */
  private static final int LAYOUT_ACCOUNTSTATEMENT = 1;

  private static final int LAYOUT_BOOKINGCORGO = 2;

  private static final int LAYOUT_CHANGEPASSWORD = 3;

  private static final int LAYOUT_DIALOGRATINGS = 4;

  private static final int LAYOUT_FORGOTPASSWORD = 5;

  private static final int LAYOUT_FRAGMENTGETVEHICLE = 6;

  private static final int LAYOUT_LOGIN = 7;

  private static final int LAYOUT_OFFERACCEPTED = 8;

  private static final int LAYOUT_OFFERACCEPTEDBYDIVER = 9;

  private static final int LAYOUT_RVLIST = 10;

  private static final int LAYOUT_SETTINGS = 11;

  private static final int LAYOUT_SIGNUP = 12;

  private static final int LAYOUT_TERMSCONDITION = 13;

  private static final int LAYOUT_WELCOME = 14;

  /**
   * Capacity 14 matches the fourteen entries put below; each resource id maps to one distinct
   * local index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_statement, LAYOUT_ACCOUNTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_corgo, LAYOUT_BOOKINGCORGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password, LAYOUT_CHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ratings, LAYOUT_DIALOGRATINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password, LAYOUT_FORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_vehicle, LAYOUT_FRAGMENTGETVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_in, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_accepted, LAYOUT_OFFERACCEPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_acceptedbydiver, LAYOUT_OFFERACCEPTEDBYDIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_list, LAYOUT_RVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up, LAYOUT_SIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_condition, LAYOUT_TERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome, LAYOUT_WELCOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required before any case is chosen, so even a known layout throws a
      // RuntimeException when its root view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local index from 1 to 14 has a case, so within this block a value found in the
      // lookup always reaches one of them.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTSTATEMENT: {
          // For example, R.layout.log_in maps to 7 (LAYOUT_LOGIN), and only a tag equal to
          // "layout/log_in_0" builds a LogInBindingImpl. Because equals is called on the literal,
          // a tag that is not a String simply fails the comparison.
          if ("layout/account_statement_0".equals(tag)) {
            return new AccountStatementBindingImpl(component, view);
          }
          // A tag that does not match the layout throws instead of returning null, so a caller
          // cannot mistake a wrong tag for an unknown layout.
          throw new IllegalArgumentException("The tag for account_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGCORGO: {
          if ("layout/booking_corgo_0".equals(tag)) {
            return new BookingCorgoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_corgo is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORD: {
          if ("layout/change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATINGS: {
          if ("layout/dialog_ratings_0".equals(tag)) {
            return new DialogRatingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ratings is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTPASSWORD: {
          if ("layout/forgot_password_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETVEHICLE: {
          if ("layout/fragment_get_vehicle_0".equals(tag)) {
            return new FragmentGetVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN: {
          if ("layout/log_in_0".equals(tag)) {
            return new LogInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERACCEPTED: {
          if ("layout/offer_accepted_0".equals(tag)) {
            return new OfferAcceptedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_accepted is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERACCEPTEDBYDIVER: {
          if ("layout/offer_acceptedbydiver_0".equals(tag)) {
            return new OfferAcceptedbydiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_acceptedbydiver is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLIST: {
          if ("layout/rv_list_0".equals(tag)) {
            return new RvListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGS: {
          if ("layout/settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUP: {
          if ("layout/sign_up_0".equals(tag)) {
            return new SignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSCONDITION: {
          if ("layout/terms_condition_0".equals(tag)) {
            return new TermsConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOME: {
          if ("layout/welcome_0".equals(tag)) {
            return new WelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the fourteen registered layouts.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null. For a registered layout it checks only
   * views[0]'s tag and throws if it is null. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: it turns a "layout/<name>_0" string back into its
   * resource id, with 0 meaning not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup is made.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/sign_up_0" gives R.layout.sign_up. Any other string gives null, which
    // the next line turns into 0 instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the single registered 0, so callers must
    // handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Size 1 because exactly one dependent mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The map sits in a nested holder class, so it is filled in a static initializer the first time
   * convertBrIdToString touches sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 and the name "_all" match BR._all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Like InnerBrLookup, this holder fills its map on first use, which here is the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so adding a layout
     * means updating this map, INTERNAL_LAYOUT_ID_LOOKUP and the switch together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/account_statement_0", com.valrilor.R.layout.account_statement);
      sKeys.put("layout/booking_corgo_0", com.valrilor.R.layout.booking_corgo);
      sKeys.put("layout/change_password_0", com.valrilor.R.layout.change_password);
      sKeys.put("layout/dialog_ratings_0", com.valrilor.R.layout.dialog_ratings);
      sKeys.put("layout/forgot_password_0", com.valrilor.R.layout.forgot_password);
      sKeys.put("layout/fragment_get_vehicle_0", com.valrilor.R.layout.fragment_get_vehicle);
      sKeys.put("layout/log_in_0", com.valrilor.R.layout.log_in);
      sKeys.put("layout/offer_accepted_0", com.valrilor.R.layout.offer_accepted);
      sKeys.put("layout/offer_acceptedbydiver_0", com.valrilor.R.layout.offer_acceptedbydiver);
      sKeys.put("layout/rv_list_0", com.valrilor.R.layout.rv_list);
      sKeys.put("layout/settings_0", com.valrilor.R.layout.settings);
      sKeys.put("layout/sign_up_0", com.valrilor.R.layout.sign_up);
      sKeys.put("layout/terms_condition_0", com.valrilor.R.layout.terms_condition);
      sKeys.put("layout/welcome_0", com.valrilor.R.layout.welcome);
    }
  }
}
