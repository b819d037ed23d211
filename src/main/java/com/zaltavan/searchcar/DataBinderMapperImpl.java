/*
 * Turns Android layout resource ids into data binding objects and back, using three static lookup
 * tables. INTERNAL_LAYOUT_ID_LOOKUP maps an R.layout id to a local constant from 1 to 21.
 * getDataBinder switches on that constant, checks that the root view's tag is the expected
 * "layout/<name>_0" string, and builds the matching *BindingImpl. getLayoutId goes from tag string
 * to resource id through InnerLayoutIdLookup, and convertBrIdToString goes from a BR id to its
 * name through InnerBrLookup. collectDependencies hands back mappers from two library modules to
 * be consulted alongside this one.
 */
package com.zaltavan.searchcar;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zaltavan.searchcar.databinding.ActivityLoginBindingImpl;
import com.zaltavan.searchcar.databinding.ActivityMainBindingImpl;
import com.zaltavan.searchcar.databinding.DialogChooseRoomBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentCarsourceDetailBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentCarsourceFindListBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentCarsourceListBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentCarsourcePublishBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentMineBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentMineEditBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentMineEditDetailBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentMineFeedbackBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentMyCarsourceListBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentMySearchcarBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentSearchcarBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentSearchcarFindBindingImpl;
import com.zaltavan.searchcar.databinding.FragmentSearchcarPublishBindingImpl;
import com.zaltavan.searchcar.databinding.ItemCarsourceBindingImpl;
import com.zaltavan.searchcar.databinding.ItemMyCarsourceBindingImpl;
import com.zaltavan.searchcar.databinding.ItemMySearchcarBindingImpl;
import com.zaltavan.searchcar.databinding.ItemSearchcarBindingImpl;
import com.zaltavan.searchcar.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not a layout of this module". Each constant must be unique and must
   * match one case label below.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGCHOOSEROOM = 3;

  private static final int LAYOUT_FRAGMENTCARSOURCEDETAIL = 4;

  private static final int LAYOUT_FRAGMENTCARSOURCEFINDLIST = 5;

  private static final int LAYOUT_FRAGMENTCARSOURCELIST = 6;

  private static final int LAYOUT_FRAGMENTCARSOURCEPUBLISH = 7;

  private static final int LAYOUT_FRAGMENTMINE = 8;

  private static final int LAYOUT_FRAGMENTMINEEDIT = 9;

  private static final int LAYOUT_FRAGMENTMINEEDITDETAIL = 10;

  private static final int LAYOUT_FRAGMENTMINEFEEDBACK = 11;

  private static final int LAYOUT_FRAGMENTMYCARSOURCELIST = 12;

  private static final int LAYOUT_FRAGMENTMYSEARCHCAR = 13;

  private static final int LAYOUT_FRAGMENTSEARCHCAR = 14;

  private static final int LAYOUT_FRAGMENTSEARCHCARFIND = 15;

  private static final int LAYOUT_FRAGMENTSEARCHCARPUBLISH = 16;

  private static final int LAYOUT_ITEMCARSOURCE = 17;

  private static final int LAYOUT_ITEMMYCARSOURCE = 18;

  private static final int LAYOUT_ITEMMYSEARCHCAR = 19;

  private static final int LAYOUT_ITEMSEARCHCAR = 20;

  private static final int LAYOUT_LAYOUTTOOLBAR = 21;

  /**
   * The initial capacity of 21 equals the number of entries put in the static block, so the array
   * never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are R.layout resource ids and values are the local constants above. A new layout needs
    // an entry here, a case in getDataBinder and a tag string in InnerLayoutIdLookup. If the entry
    // here is missing, getDataBinder silently returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.dialog_choose_room, LAYOUT_DIALOGCHOOSEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_carsource_detail, LAYOUT_FRAGMENTCARSOURCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_carsource_find_list, LAYOUT_FRAGMENTCARSOURCEFINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_carsource_list, LAYOUT_FRAGMENTCARSOURCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_carsource_publish, LAYOUT_FRAGMENTCARSOURCEPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_mine_edit, LAYOUT_FRAGMENTMINEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_mine_edit_detail, LAYOUT_FRAGMENTMINEEDITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_mine_feedback, LAYOUT_FRAGMENTMINEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_my_carsource_list, LAYOUT_FRAGMENTMYCARSOURCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_my_searchcar, LAYOUT_FRAGMENTMYSEARCHCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_searchcar, LAYOUT_FRAGMENTSEARCHCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_searchcar_find, LAYOUT_FRAGMENTSEARCHCARFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.fragment_searchcar_publish, LAYOUT_FRAGMENTSEARCHCARPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.item_carsource, LAYOUT_ITEMCARSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.item_my_carsource, LAYOUT_ITEMMYCARSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.item_my_searchcar, LAYOUT_ITEMMYSEARCHCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.item_searchcar, LAYOUT_ITEMSEARCHCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavan.searchcar.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.activity_login looks up to 1,
   * the view's tag must equal "layout/activity_login_0", and the result is a new
   * ActivityLoginBindingImpl. An unregistered layoutId gives null. A known layout whose root has
   * no tag throws RuntimeException, and a known layout with any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table comes back as 0, which fails the test below and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other
      // modules' layouts are never checked by this mapper.
      final Object tag = view.getTag();
      // The tag is what ties the inflated view to a layout file. Without it the layout cannot be
      // verified, so this is treated as an error, not as "no binding".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows the same shape: an exact, case-sensitive equals on the tag, and then
        // either construction or an exception that names the layout and echoes the tag received.
        // Only the "_0" variant of each layout is accepted.
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // A mismatched tag means the view was inflated from a different layout than layoutId
          // claims. Throwing here stops a binding class from being attached to views it does not
          // describe.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEROOM: {
          if("layout/dialog_choose_room_0".equals(tag)) {
            return new DialogChooseRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARSOURCEDETAIL: {
          if("layout/fragment_carsource_detail_0".equals(tag)) {
            return new FragmentCarsourceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carsource_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARSOURCEFINDLIST: {
          if("layout/fragment_carsource_find_list_0".equals(tag)) {
            return new FragmentCarsourceFindListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carsource_find_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARSOURCELIST: {
          if("layout/fragment_carsource_list_0".equals(tag)) {
            return new FragmentCarsourceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carsource_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARSOURCEPUBLISH: {
          if("layout/fragment_carsource_publish_0".equals(tag)) {
            return new FragmentCarsourcePublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carsource_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEEDIT: {
          if("layout/fragment_mine_edit_0".equals(tag)) {
            return new FragmentMineEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEEDITDETAIL: {
          if("layout/fragment_mine_edit_detail_0".equals(tag)) {
            return new FragmentMineEditDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_edit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEFEEDBACK: {
          if("layout/fragment_mine_feedback_0".equals(tag)) {
            return new FragmentMineFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCARSOURCELIST: {
          if("layout/fragment_my_carsource_list_0".equals(tag)) {
            return new FragmentMyCarsourceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_carsource_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSEARCHCAR: {
          if("layout/fragment_my_searchcar_0".equals(tag)) {
            return new FragmentMySearchcarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_searchcar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCAR: {
          if("layout/fragment_searchcar_0".equals(tag)) {
            return new FragmentSearchcarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_searchcar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCARFIND: {
          if("layout/fragment_searchcar_find_0".equals(tag)) {
            return new FragmentSearchcarFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_searchcar_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCARPUBLISH: {
          if("layout/fragment_searchcar_publish_0".equals(tag)) {
            return new FragmentSearchcarPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_searchcar_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARSOURCE: {
          if("layout/item_carsource_0".equals(tag)) {
            return new ItemCarsourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carsource is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCARSOURCE: {
          if("layout/item_my_carsource_0".equals(tag)) {
            return new ItemMyCarsourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_carsource is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSEARCHCAR: {
          if("layout/item_my_searchcar_0".equals(tag)) {
            return new ItemMySearchcarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_searchcar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCAR: {
          if("layout/item_searchcar_0".equals(tag)) {
            return new ItemSearchcarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_searchcar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper has no binding for the layout.
    return null;
  }

  /**
   * The multi-root variant. Every path ends in null, but for a known layout it still throws if the
   * first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for a null or empty array first means views[0] below is never read from an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; the remaining views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its resource id. For example, "layout/fragment_mine_0" gives
   * R.layout.fragment_mine. A null tag or a tag that is not listed gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException when a tag is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a BR id; for example, 2 gives "adapter", matching BR.adapter.
   * SparseArray.get returns null for a missing key, so an unknown id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers for the base adapters module and the me.goldze.mvvmhabit module. New
   * instances are built on each call, and the list is sized for exactly these two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping this table in a nested class means Java builds it only when convertBrIdToString first
   * touches sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // These keys and names must stay in step with the constants in BR. A BR id missing here
      // comes back as null from convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "toolbarViewModel");
      sKeys.put(2, "adapter");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Like InnerBrLookup, it
   * is built lazily on first access from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key must be exactly the string that getDataBinder compares for the same layout. A
      // typo here makes getLayoutId return 0 for that tag even though getDataBinder still accepts
      // it.
      sKeys.put("layout/activity_login_0", com.zaltavan.searchcar.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.zaltavan.searchcar.R.layout.activity_main);
      sKeys.put("layout/dialog_choose_room_0", com.zaltavan.searchcar.R.layout.dialog_choose_room);
      sKeys.put("layout/fragment_carsource_detail_0", com.zaltavan.searchcar.R.layout.fragment_carsource_detail);
      sKeys.put("layout/fragment_carsource_find_list_0", com.zaltavan.searchcar.R.layout.fragment_carsource_find_list);
      sKeys.put("layout/fragment_carsource_list_0", com.zaltavan.searchcar.R.layout.fragment_carsource_list);
      sKeys.put("layout/fragment_carsource_publish_0", com.zaltavan.searchcar.R.layout.fragment_carsource_publish);
      sKeys.put("layout/fragment_mine_0", com.zaltavan.searchcar.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_edit_0", com.zaltavan.searchcar.R.layout.fragment_mine_edit);
      sKeys.put("layout/fragment_mine_edit_detail_0", com.zaltavan.searchcar.R.layout.fragment_mine_edit_detail);
      sKeys.put("layout/fragment_mine_feedback_0", com.zaltavan.searchcar.R.layout.fragment_mine_feedback);
      sKeys.put("layout/fragment_my_carsource_list_0", com.zaltavan.searchcar.R.layout.fragment_my_carsource_list);
      sKeys.put("layout/fragment_my_searchcar_0", com.zaltavan.searchcar.R.layout.fragment_my_searchcar);
      sKeys.put("layout/fragment_searchcar_0", com.zaltavan.searchcar.R.layout.fragment_searchcar);
      sKeys.put("layout/fragment_searchcar_find_0", com.zaltavan.searchcar.R.layout.fragment_searchcar_find);
      sKeys.put("layout/fragment_searchcar_publish_0", com.zaltavan.searchcar.R.layout.fragment_searchcar_publish);
      sKeys.put("layout/item_carsource_0", com.zaltavan.searchcar.R.layout.item_carsource);
      sKeys.put("layout/item_my_carsource_0", com.zaltavan.searchcar.R.layout.item_my_carsource);
      sKeys.put("layout/item_my_searchcar_0", com.zaltavan.searchcar.R.layout.item_my_searchcar);
      sKeys.put("layout/item_searchcar_0", com.zaltavan.searchcar.R.layout.item_searchcar);
      sKeys.put("layout/layout_toolbar_0", com.zaltavan.searchcar.R.layout.layout_toolbar);
    }
  }
}
