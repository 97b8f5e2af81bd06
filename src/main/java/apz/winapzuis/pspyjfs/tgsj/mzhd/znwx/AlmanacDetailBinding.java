/*
 * Inflates almanac_detail and looks up its title bar, two lists and pager once, so callers use
 * fields instead of repeated findViewById calls.
 */
package apz.winapzuis.pspyjfs.tgsj.mzhd.znwx;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.cleaner.tool.phone.main.feature.clean.residue.scan.TitleBarView;
import apz.winapzuis.pspyjfs.tgsj.mzhd.kskt.gdjlznr.pcskhs.R;

/** The views of the almanac screen's layout, almanac_detail. */
public class AlmanacDetailBinding {
    private final View root;
    public final TitleBarView titleBar;
    public final RecyclerView timeDetailList;
    public final RecyclerView dayList;
    public final ViewPager2 viewPager;

    /**
     * Each lookup runs once here. An id that is absent from the layout leaves its field null
     * without any error.
     */
    private AlmanacDetailBinding(View root) {
        this.root = root;
        titleBar = root.findViewById(R.id.title_bar);
        timeDetailList = root.findViewById(R.id.time_detail_list);
        dayList = root.findViewById(R.id.day_list);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static AlmanacDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_ attributes are not applied. The
        // caller adds getRoot() to the screen, for example through setContentView.
        return new AlmanacDetailBinding(inflater.inflate(R.layout.almanac_detail, null, false));
    }

    public View getRoot() {
        return root;
    }
}
