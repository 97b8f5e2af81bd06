/*
 * Tells the data binding runtime which generated binding class to build for each of this module's
 * layouts. A layout resource id is first turned into a code from 1 to 18 through
 * LAYOUT_CODE_BY_ID. getDataBinder then switches on that code and checks the root view's tag
 * against a string from StringLookup before it constructs the matching binding. getLayoutId works
 * the other way, from a tag string to a layout id through LayoutIds, and convertBrIdToString reads
 * names from BrIds. collectDependencies supplies five more mappers for layouts this class does not
 * map.
 */
package app.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.binding.ApzuliadanBinding;
import app.ui.binding.ApzuliadaqBinding;
import app.ui.binding.ApzuliadlsBinding;
import app.ui.binding.ApzuliadddBinding;
import app.ui.binding.ApzuliadilBinding;
import app.ui.binding.ApzuliadllBinding;
import app.ui.binding.ApzuliacteBinding;
import app.ui.binding.ApzuliacykBinding;
import app.ui.binding.ApzuliacybBinding;
import app.ui.binding.ApzuliadttBinding;
import app.ui.binding.ApzuliaczhBinding;
import app.ui.binding.ApzuliadevBinding;
import app.ui.binding.ApzuliadgbBinding;
import app.ui.binding.ApzuliadkzBinding;
import app.ui.binding.ApzuliadegBinding;
import app.ui.binding.ApzuliadmzBinding;
import app.ui.binding.ApzuliadgcBinding;
import app.ui.binding.ApzuliadlwBinding;
import app.module.ModuleDataBinderMapper;
import app.cleaner.phone.base.module.ui.home.BindingMapper;
import app.base.common.CommonDataBinderMapper;

import com.androidweather.projects.zhiqing.R;

import app.notify.StringLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an id it does not hold, so 0 can
   * only mean that the layout does not belong to this mapper.
   */
  private static final int LAYOUT_APZULIADAN = 1;

  private static final int LAYOUT_APZULIADAQ = 2;

  private static final int LAYOUT_APZULIADLS = 3;

  private static final int LAYOUT_APZULIADDD = 4;

  private static final int LAYOUT_APZULIADIL = 5;

  private static final int LAYOUT_APZULIADLL = 6;

  private static final int LAYOUT_APZULIACTE = 7;

  private static final int LAYOUT_APZULIACYK = 8;

  private static final int LAYOUT_APZULIACYB = 9;

  private static final int LAYOUT_APZULIADTT = 10;

  private static final int LAYOUT_APZULIACZH = 11;

  private static final int LAYOUT_APZULIADEV = 12;

  private static final int LAYOUT_APZULIADGB = 13;

  private static final int LAYOUT_APZULIADKZ = 14;

  private static final int LAYOUT_APZULIADEG = 15;

  private static final int LAYOUT_APZULIADMZ = 16;

  private static final int LAYOUT_APZULIADGC = 17;

  private static final int LAYOUT_APZULIADLW = 18;

  // Maps layout resource ids to the internal layout codes above.
  private static final SparseIntArray LAYOUT_CODE_BY_ID;

  static {
    // The capacity of 18 matches the eighteen put calls below, so filling the array does not make
    // it grow.
    LAYOUT_CODE_BY_ID = new SparseIntArray(18);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadan, LAYOUT_APZULIADAN);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadaq, LAYOUT_APZULIADAQ);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadls, LAYOUT_APZULIADLS);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliaddd, LAYOUT_APZULIADDD);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadil, LAYOUT_APZULIADIL);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadll, LAYOUT_APZULIADLL);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliacte, LAYOUT_APZULIACTE);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliacyk, LAYOUT_APZULIACYK);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliacyb, LAYOUT_APZULIACYB);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadtt, LAYOUT_APZULIADTT);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliaczh, LAYOUT_APZULIACZH);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadev, LAYOUT_APZULIADEV);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadgb, LAYOUT_APZULIADGB);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadkz, LAYOUT_APZULIADKZ);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadeg, LAYOUT_APZULIADEG);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadmz, LAYOUT_APZULIADMZ);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadgc, LAYOUT_APZULIADGC);
    LAYOUT_CODE_BY_ID.put(R.layout.apzuliadlw, LAYOUT_APZULIADLW);
  }

  /**
   * Calls doubledClassNameEcho and drops its result, then returns the simple class name written
   * twice, so "AppDataBinderMapper" becomes "AppDataBinderMapperAppDataBinderMapper". An empty
   * simple name, as an anonymous subclass has, is returned unchanged.
   */
  public String doubledClassName() {
    doubledClassNameEcho();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  /**
   * Has the same shape as doubledClassName, except that it first calls mirroredClassNameEcho,
   * whose result is dropped.
   */
  public String mirroredClassName() {
    mirroredClassNameEcho();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  /**
   * Returns the doubled simple name, or the empty name unchanged, and calls no other method.
   */
  public String mirroredClassNameEcho() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  /**
   * Does the same as mirroredClassNameEcho. It is the helper that doubledClassName calls.
   */
  public String doubledClassNameEcho() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds, and the list keeps the order in which they are
    // added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    // Written with its full name because its simple name clashes with the imported androidx
    // DataBinderMapperImpl.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    result.add(new BindingMapper());
    result.add(new ModuleDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.apzuliadaq maps to code 2, which selects the LAYOUT_APZULIADAQ case. An id
    // not in the array gives 0, which skips the whole block and reaches the final return null.
    int localizedLayoutId = LAYOUT_CODE_BY_ID.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag is rejected here, before any case runs, so every case below can
      // assume a non-null tag.
      if (tag == null) {
        throw new RuntimeException(StringLookup.lookup(""));
      }
      // Each case calls equals on the looked-up string with the tag as the argument, so a tag that
      // is not an equal String never matches. A mismatch throws IllegalArgumentException with the
      // tag appended to the message.
      switch(localizedLayoutId) {
        case LAYOUT_APZULIADAN: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadanBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADAQ: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadaqBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADLS: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadlsBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADDD: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadddBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADIL: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadilBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADLL: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadllBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIACTE: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliacteBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIACYK: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliacykBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIACYB: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliacybBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADTT: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadttBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIACZH: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliaczhBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADEV: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadevBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADGB: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadgbBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADKZ: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadkzBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADEG: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadegBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADMZ: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadmzBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADGC: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadgcBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_APZULIADLW: {
          if (StringLookup.lookup("").equals(tag)) {
            return new ApzuliadlwBinding(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
      }
    }
    // Reached only when the code is 0, since each of the codes 1 to 18 has a case that either
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.LAYOUT_ID_BY_NAME.get(tag);
    // An unknown tag gives a null Integer, and this check turns it into 0 instead of letting
    // auto-unboxing throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise fail.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODE_BY_ID.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringLookup.lookup(""));
      }
    }
    // Once the tag check passes, this overload still returns null for every layout, known or not.
    return null;
  }

  /**
   * Counts to 91 with an empty body and reads or writes no state.
   */
  public void idleLoop91() {
    for (int i = 0; i < 91; i++) { }
  }

  /**
   * Counts to 78 with an empty body and reads or writes no state.
   */
  public void idleLoop78() {
    for (int i = 0; i < 78; i++) { }
  }

  /**
   * Counts to 65 with an empty body and reads or writes no state.
   */
  public void idleLoop65() {
    for (int i = 0; i < 65; i++) { }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two keys, 0 and 1, stored in BrIds.
    return BrIds.BR_ID_NAMES.get(localId);
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId. The map is filled once by the static
   * block, and the private constructor keeps the class from being instantiated.
   */
  public static class LayoutIds {
    /**
     * The capacity of 18 matches the eighteen put calls in the static block.
     */
    public static final HashMap<String, Integer> LAYOUT_ID_BY_NAME = new HashMap<String, Integer>(18);

    static {
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadan);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadaq);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadls);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliaddd);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadil);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadll);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliacte);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliacyk);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliacyb);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadtt);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliaczh);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadev);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadgb);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadkz);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadeg);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadmz);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadgc);
      LAYOUT_ID_BY_NAME.put(StringLookup.lookup(""), R.layout.apzuliadlw);
    }

    private LayoutIds() { }
  }

  public static class BrIds {
    /**
     * Holds the names for the two binding ids, 0 and 1, read by convertBrIdToString, and is filled
     * once when the class loads.
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(2);

    static {
      BR_ID_NAMES.put(0, StringLookup.lookup(""));
      BR_ID_NAMES.put(1, StringLookup.lookup(""));
    }

    private BrIds() { }
  }
}
