package app.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.binding.LayoutBinding01;
import app.ui.binding.LayoutBinding02;
import app.ui.binding.LayoutBinding03;
import app.ui.binding.LayoutBinding04;
import app.ui.binding.LayoutBinding05;
import app.ui.binding.LayoutBinding06;
import app.ui.binding.LayoutBinding07;
import app.ui.binding.LayoutBinding08;
import app.ui.binding.LayoutBinding09;
import app.ui.binding.LayoutBinding10;
import app.ui.binding.LayoutBinding11;
import app.ui.binding.LayoutBinding12;
import app.ui.binding.LayoutBinding13;
import app.ui.binding.LayoutBinding14;
import app.ui.binding.LayoutBinding15;
import app.ui.binding.LayoutBinding16;
import app.ui.binding.LayoutBinding17;
import app.ui.binding.LayoutBinding18;
import app.module.ModuleDataBinderMapper;
import app.cleaner.phone.base.module.ui.home.BindingMapper;
import app.base.common.CommonDataBinderMapper;

import com.androidweather.projects.zhiqing.R;

import app.notify.StringLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ID_1 = 1;

  private static final int LAYOUT_ID_2 = 2;

  private static final int LAYOUT_ID_3 = 3;

  private static final int LAYOUT_ID_4 = 4;

  private static final int LAYOUT_ID_5 = 5;

  private static final int LAYOUT_ID_6 = 6;

  private static final int LAYOUT_ID_7 = 7;

  private static final int LAYOUT_ID_8 = 8;

  private static final int LAYOUT_ID_9 = 9;

  private static final int LAYOUT_ID_10 = 10;

  private static final int LAYOUT_ID_11 = 11;

  private static final int LAYOUT_ID_12 = 12;

  private static final int LAYOUT_ID_13 = 13;

  private static final int LAYOUT_ID_14 = 14;

  private static final int LAYOUT_ID_15 = 15;

  private static final int LAYOUT_ID_16 = 16;

  private static final int LAYOUT_ID_17 = 17;

  private static final int LAYOUT_ID_18 = 18;

  // Maps layout resource ids to the internal layout codes above.
  private static final SparseIntArray LAYOUT_ID_BY_CODE;

  static {
    LAYOUT_ID_BY_CODE = new SparseIntArray(18);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadan, LAYOUT_ID_1);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadaq, LAYOUT_ID_2);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadls, LAYOUT_ID_3);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliaddd, LAYOUT_ID_4);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadil, LAYOUT_ID_5);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadll, LAYOUT_ID_6);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliacte, LAYOUT_ID_7);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliacyk, LAYOUT_ID_8);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliacyb, LAYOUT_ID_9);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadtt, LAYOUT_ID_10);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliaczh, LAYOUT_ID_11);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadev, LAYOUT_ID_12);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadgb, LAYOUT_ID_13);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadkz, LAYOUT_ID_14);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadeg, LAYOUT_ID_15);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadmz, LAYOUT_ID_16);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadgc, LAYOUT_ID_17);
    LAYOUT_ID_BY_CODE.put(R.layout.apzuliadlw, LAYOUT_ID_18);
  }

  public String doubledClassName() {
    doubledClassNameEcho();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  public String mirroredClassName() {
    mirroredClassNameEcho();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  public String mirroredClassNameEcho() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  public String doubledClassNameEcho() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    result.add(new BindingMapper());
    result.add(new ModuleDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_ID_BY_CODE.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringLookup.lookup(""));
      }
      switch(localizedLayoutId) {
        case LAYOUT_ID_1: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding01(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_2: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding02(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_3: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding03(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_4: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding04(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_5: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding05(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_6: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding06(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_7: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding07(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_8: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding08(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_9: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding09(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_10: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding10(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_11: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding11(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_12: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding12(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_13: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding13(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_14: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding14(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_15: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding15(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_16: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding16(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_17: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding17(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
        case LAYOUT_ID_18: {
          if (StringLookup.lookup("").equals(tag)) {
            return new LayoutBinding18(component, view);
          }
          throw new IllegalArgumentException(StringLookup.lookup("")+tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.LAYOUT_ID_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_BY_CODE.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringLookup.lookup(""));
      }
    }
    return null;
  }

  public void idleLoop91() {
    for (int i = 0; i < 91; i++) { }
  }

  public void idleLoop78() {
    for (int i = 0; i < 78; i++) { }
  }

  public void idleLoop65() {
    for (int i = 0; i < 65; i++) { }
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  public static class LayoutIds {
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
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(2);

    static {
      BR_ID_NAMES.put(0, StringLookup.lookup(""));
      BR_ID_NAMES.put(1, StringLookup.lookup(""));
    }

    private BrIds() { }
  }
}
