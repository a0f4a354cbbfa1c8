/*
 * Finds the generated binding class for a layout resource id and an inflated root view in this
 * module. getDataBinder turns the resource id into a small local index through layoutIdMap. It
 * then checks the root view's tag against the string expected for that layout before it constructs
 * the binding. A mapped layout with a missing or wrong tag throws instead of returning null.
 * collectDependencies adds two more mappers that the data binding library also asks. The
 * view-array overload returns null or throws, getLayoutId returns 0, and convertBrIdToString
 * returns null.
 */
package com.lk.efutures;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAccountBinding;
import unnamed.ActivityConsentBinding;
import unnamed.ActivityCountryBinding;
import unnamed.ActivityEmailBinding;
import unnamed.ActivityIntroBinding;
import unnamed.ActivityLanguageSelectionBinding;
import unnamed.ActivityMobileBinding;
import unnamed.ActivityNotificationCateBinding;
import unnamed.ActivityNotificationDetailsBinding;
import unnamed.ActivityNotificationListBinding;
import unnamed.ActivityPasswordChangeBinding;
import unnamed.ActivityProfileBinding;
import unnamed.ActivityResetPasswordBinding;
import unnamed.ActivitySdkLinkBinding;
import unnamed.ActivitySplashBinding;
import unnamed.ActivityStatusBinding;
import unnamed.ActivityUpdateBinding;
import unnamed.ActivityVerifyEmailBinding;
import unnamed.ActivityVerifyMobileBinding;
import unnamed.ActivityVoiceAssistantBinding;
import unnamed.ContentWebViewBinding;
import unnamed.CountryCodeItemBinding;
import unnamed.HomeLayoutBinding;
import unnamed.ItemLoadMoreBinding;
import unnamed.ItemNotiCategoryBinding;
import unnamed.NotificationListBindingImpl;
import unnamed.NotificationListItemBinding;

/**
 * Maps this app's layout resources to their binding classes. For layouts not listed in the map,
 * getDataBinder returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are local indices 1 to 27 used by the switch in getDataBinder.
   * The capacity of 27 equals the entry count. Index 0 is never used, because SparseIntArray.get
   * returns 0 for a missing key, and 0 means the layout is not in the map.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(27);

  static {
    // A new layout needs an entry here with the next free index and a matching case in getDataBinder. An
    // index without a case falls through the switch and returns null with no error.
    layoutIdMap.put(com.lk.efutures.R.layout.activity_account, 1);
    // Indices follow the order of these put calls, and each index only has to match its case
    // label, so any renumbering has to change the case label too.
    layoutIdMap.put(com.lk.efutures.R.layout.activity_consent, 2);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_country, 3);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_email, 4);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_intro, 5);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_language_selection, 6);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_main, 7);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_mobile, 8);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_notification_cate, 9);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_notification_details, 10);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_notification_list, 11);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_password_change, 12);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_profile, 13);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_reset_password, 14);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_sdk_link, 15);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_splash, 16);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_status, 17);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_update, 18);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_verify_email, 19);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_verify_mobile, 20);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_voice_assistant, 21);
    layoutIdMap.put(com.lk.efutures.R.layout.activity_web_view, 22);
    layoutIdMap.put(com.lk.efutures.R.layout.country_code_item, 23);
    layoutIdMap.put(com.lk.efutures.R.layout.item_load_more, 24);
    layoutIdMap.put(com.lk.efutures.R.layout.item_noti_category, 25);
    // notification_fragment is bound by NotificationListBindingImpl.
    layoutIdMap.put(com.lk.efutures.R.layout.notification_fragment, 26);
    // Index 27 is the highest and matches the capacity given to layoutIdMap. Adding an entry
    // raises the count above that capacity, and SparseIntArray grows to hold it.
    layoutIdMap.put(com.lk.efutures.R.layout.notification_list_item, 27);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. A layout id absent from layoutIdMap, such as
    // activity_two_f_a set by TwoFAActivity, gets null from this mapper, so its binding has to
    // come from another mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both classes have this class's simple name and differ only by package, which is why they are
    // written fully qualified.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dravetro.auth.x.android.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key. For example, R.layout.activity_main gives
    // 7, while an unmapped id gives 0 and skips straight to return null without reading the tag.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for mapped layouts. A null tag on a mapped layout fails with a
      // RuntimeException before any case runs, so the switch never sees null.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws. Control reaches the final return null
      // only for an index with no case, and the static block creates none.
      switch(localizedLayoutId) {
        case  1: {
          // The expected tag is "layout/" plus the layout name plus "_0". Any other value or type,
          // for example "layout/activity_account_1", does not match and leads to the exception
          // below.
          if("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBinding(component, view);
          }
          // The message names the layout rather than the binding class, and it includes the
          // received tag's toString so that a view from another layout can be traced.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_consent_0".equals(tag)) {
            return new ActivityConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consent is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_country_0".equals(tag)) {
            return new ActivityCountryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_email_0".equals(tag)) {
            return new ActivityEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_language_selection_0".equals(tag)) {
            return new ActivityLanguageSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_selection is invalid. Received: " + tag);
        }
        case  7: {
          // Worked example: a view inflated from activity_main carries "layout/activity_main_0",
          // index 7 selects this case, and the binding built over it is a HomeLayoutBinding, whose
          // name differs from the layout's.
          if("layout/activity_main_0".equals(tag)) {
            return new HomeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_mobile_0".equals(tag)) {
            return new ActivityMobileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_notification_cate_0".equals(tag)) {
            return new ActivityNotificationCateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_cate is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_notification_details_0".equals(tag)) {
            return new ActivityNotificationDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_details is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_notification_list_0".equals(tag)) {
            return new ActivityNotificationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_password_change_0".equals(tag)) {
            return new ActivityPasswordChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_change is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_sdk_link_0".equals(tag)) {
            return new ActivitySdkLinkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sdk_link is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/activity_status_0".equals(tag)) {
            return new ActivityStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_status is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/activity_update_0".equals(tag)) {
            return new ActivityUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/activity_verify_email_0".equals(tag)) {
            return new ActivityVerifyEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/activity_verify_mobile_0".equals(tag)) {
            return new ActivityVerifyMobileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_mobile is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/activity_voice_assistant_0".equals(tag)) {
            return new ActivityVoiceAssistantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_assistant is invalid. Received: " + tag);
        }
        case  22: {
          // activity_web_view is bound by ContentWebViewBinding, while the error message below
          // still names the layout.
          if("layout/activity_web_view_0".equals(tag)) {
            return new ContentWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/country_code_item_0".equals(tag)) {
            return new CountryCodeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for country_code_item is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/item_load_more_0".equals(tag)) {
            return new ItemLoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/item_noti_category_0".equals(tag)) {
            return new ItemNotiCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_noti_category is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/notification_fragment_0".equals(tag)) {
            return new NotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/notification_list_item_0".equals(tag)) {
            return new NotificationListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unmapped layout ids. The view is not inspected, so an untagged view with an
    // unmapped id gives null rather than an exception.
    return null;
  }

  /**
   * Overload for layouts whose root is several views, passed as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for mapped layouts; a missing tag throws as
      // in the single-view overload.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // With a tag present, or for an unmapped id, the result is null, because no case here builds a
    // binding from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Layouts are looked up by id only, never by tag name.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // No binding uses BR variables by name.
    return null;
  }
}
