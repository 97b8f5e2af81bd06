/*
 * Checks the app's data-binding mapper. After ViewDataMapper registers it, DataBindingUtil
 * inflates each listed layout into a generated binding whose class name is built from the layout's
 * resource name. The second test calls AppDataBinderMapper directly. getDataBinder refuses views
 * that lack the expected tag and returns null for layouts outside its set.
 */
package app.databinding.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.androidweather.projects.zhiqing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.main.core.module.feature.ui.view.databinding.mapper.ViewDataMapper;

@RunWith(RobolectricTestRunner.class)
public class AppDataBinderMapperTest {
    /**
     * Layouts the mapper must bind; their order matches the order in which their roots are added
     * to parent.
     */
    private static final int[] LAYOUTS = {
            R.layout.apzuliadan, R.layout.apzuliadaq, R.layout.apzuliadls, R.layout.apzuliaddd,
            R.layout.apzuliadil, R.layout.apzuliadll, R.layout.apzuliacte, R.layout.apzuliacyk,
            R.layout.apzuliacyb, R.layout.apzuliadtt, R.layout.apzuliaczh, R.layout.apzuliadev,
            R.layout.apzuliadgb, R.layout.apzuliadkz, R.layout.apzuliadeg, R.layout.apzuliadmz,
            R.layout.apzuliadgc, R.layout.apzuliadlw};

    @Test
    public void eachLayoutInflatesIntoItsBindingThroughTheRegisteredMapper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registration comes before any inflate so that DataBindingUtil uses this mapper.
        ViewDataMapper.registerMapper(app);
        FrameLayout parent = new FrameLayout(app);
        for (int i = 0; i < LAYOUTS.length; i++) {
            // Attaching to parent appends each root, so child i belongs to binding i.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), LAYOUTS[i], parent, true);
            String layout = app.getResources().getResourceEntryName(LAYOUTS[i]);
            // The expected class is the resource name with its first letter capitalised plus
            // Binding, so a layout named item_card would give app.ui.binding.Item_cardBinding.
            assertEquals("app.ui.binding." + Character.toUpperCase(layout.charAt(0)) + layout.substring(1) + "Binding",
                    binding.getClass().getName());
            assertSame(parent.getChildAt(i), binding.getRoot());
        }
        // Every layout name is the same hidden string, so the last one put wins.
        assertEquals(R.layout.apzuliadlw, DataBindingUtil.getMapper().getLayoutId(""));
        // The mapper has a name for BR id 1 only; id 2 gives null.
        assertEquals("", DataBindingUtil.getMapper().convertBrIdToString(1));
        assertNull(DataBindingUtil.getMapper().convertBrIdToString(2));
    }

    @Test
    public void aViewWithoutTheLayoutsTagIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        AppDataBinderMapper mapper = new AppDataBinderMapper();
        FrameLayout untagged = new FrameLayout(app);
        // No tag fails with a RuntimeException, and a tag of the wrong kind fails with
        // IllegalArgumentException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.apzuliadan));
        untagged.setTag("other");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, untagged, R.layout.apzuliadan));
        // A layout outside the mapper's set yields null rather than an error.
        assertNull(mapper.getDataBinder(null, untagged, R.layout.abc_action_bar_title_item));
        // A null tag maps to layout id 0.
        assertEquals(0, mapper.getLayoutId(null));
    }
}
