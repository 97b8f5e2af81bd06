/*
 * Supplies the data-binding lookups for this module and hands the real work to four other mappers
 * returned by collectDependencies. Its own tables are nearly empty: the BR table holds only id 0,
 * the layout-tag table has no entries, and the flag table has none either. So getLayoutId yields 0
 * for every tag, and both getDataBinder overloads return null. A view tag is only required once a
 * layout id has a positive flag.
 */
package app.cleaner.phone.base.module.ui.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.library.shared.support.kit.databinding.LibraryDataBinderMapper;
import app.module.ModuleDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {

  /**
   * Calls the Alt variant first and discards its result, then returns the simple class name
   * written twice, so "BindingMapper" gives "BindingMapperBindingMapper"; an empty simple name is
   * returned unchanged.
   */
  public String doubledClassNameMapper() {
    doubledClassNameMapperAlt();
    String simpleName = this.getClass().getSimpleName();
    if (simpleName.isEmpty()) return simpleName;
    return simpleName + simpleName;
  }
  public String doubledClassNameMapperAlt() {
    String simpleName = this.getClass().getSimpleName();
    if (simpleName.isEmpty()) return simpleName;
    return simpleName + simpleName;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new ModuleDataBinderMapper());
    result.add(new LibraryDataBinderMapper());
    return result;
  }

  // 空闲循环36
  public void idleLoop36() {
      int index1 = 0;
      while (index1 < 36) {
          index1++;
      }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, so only id 0 maps to "_all".
    return BrIdMap.brNames.get(localId);
  }

  // 空闲循环16
  public void idleLoop16() {
      int index2 = 0;
      while (index2 < 16) {
          index2++;
      }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so with the empty flag table this branch is
    // skipped and the view's tag is never read.
    int localizedLayoutId = layoutTagFlags.get(layoutId);
    if (localizedLayoutId > 0) {
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the map.
    if (tag == null) {
        return 0;
    }
    Integer temp = LayoutIdMap.layoutIds.get(tag);
    return temp != null ? temp : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Short-circuit order matters: a null or empty array stops the test before views[0] is read,
    // and only the first view's tag is checked.
    if (views != null && views.length != 0 && layoutTagFlags.get(layoutId) > 0
        && views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<>(1);
    static {
      brNames.put(0, "_all");
    }

    private BrIdMap() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

    private LayoutIdMap() {}
  }

  /**
   * Has no entries, so every lookup on it returns 0.
   */
  private static final SparseIntArray layoutTagFlags = new SparseIntArray(0);
}
