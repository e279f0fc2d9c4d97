/*
 * Maps layout resource ids and root-view tags to the binding classes for three layouts, and maps
 * BR ids back to property names. getDataBinder builds a binding only when the root view's tag
 * matches the layout it was asked for. getLayoutId does the reverse lookup, from a tag string to a
 * layout id.
 */
package android.databinding;

import android.view.View;

import com.tortavio.R;
import com.tortavio.databinding.AdapterMyFeedBinding;
import com.tortavio.databinding.LayoutLoadingItemBinding;
import com.tortavio.databinding.RowUserPostsBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Indexes sKeys directly by BR id, so id 2 gives "userProfile"; a negative or past-end id
   * returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = null;
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        localizedName = InnerBrLookup.sKeys[localId];
    }
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id falls through to return null. A known id whose root view has no tag
    // throws RuntimeException. A tag other than the expected one, for example
    // "layout/row_user_posts_0" under adapter_my_feed, throws IllegalArgumentException.
    switch(layoutId) {
      case  R.layout.adapter_my_feed : {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/adapter_my_feed_0".equals(tag)) {
          return new AdapterMyFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_my_feed is invalid. Received: " + tag);
      }
      case  R.layout.layout_loading_item : {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/layout_loading_item_0".equals(tag)) {
          return new LayoutLoadingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_item is invalid. Received: " + tag);
      }
      case  R.layout.row_user_posts : {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/row_user_posts_0".equals(tag)) {
          return new RowUserPostsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_user_posts is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for every layout id when the binding is requested with several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Gives 0 for a null tag; 0 is also the result for any tag that is not recognized.
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    // The hashCode switch picks a single candidate cheaply, and equals then confirms it, so a
    // different string with the same hash reaches break and returns 0.
    switch(code) {
      case -1230522150: {
        if(tag.equals("layout/row_user_posts_0")) {
          return R.layout.row_user_posts;
        }
        break;
      }
      case -965924105: {
        if(tag.equals("layout/layout_loading_item_0")) {
          return R.layout.layout_loading_item;
        }
        break;
      }
      case -909228243: {
        if(tag.equals("layout/adapter_my_feed_0")) {
          return R.layout.adapter_my_feed;
        }
        break;
      }
    }
    return 0;
  }

  private static class InnerBrLookup {
    /**
     * Each entry's position must equal the matching BR constant, because convertBrIdToString uses
     * the id as the array index.
     */
    static String[] sKeys = new String[]{
      "_all",
      "team",
      "userProfile"};
  }
}
