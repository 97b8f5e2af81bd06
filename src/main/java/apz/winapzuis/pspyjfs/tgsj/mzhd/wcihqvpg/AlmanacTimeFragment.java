/*
 * Inflates the detail item and fills five text views from a DayAlmanac read from the fragment
 * arguments. The double-hour name and the duty god are formatted through string resources, while
 * the clock time is taken as a plain string argument.
 */
package apz.winapzuis.pspyjfs.tgsj.mzhd.wcihqvpg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.calendar.client.core.module.data.almanac.bean.DayAlmanac;
import apz.winapzuis.pspyjfs.tgsj.mzhd.kskt.gdjlznr.pcskhs.R;

/** A page of the almanac screen: one double-hour, its luck, clock time and duty god. */
public class AlmanacTimeFragment extends Fragment {
    /**
     * Argument keys: ARG_INFO must hold a Serializable DayAlmanac and ARG_TIME the clock text.
     * Both must be set before the fragment creates its view.
     */
    public static final String ARG_INFO = "info";
    public static final String ARG_TIME = "time";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.item_almanac_time_detail, container, false);
        // requireArguments throws when no arguments were set. A missing ARG_INFO yields null, and
        // the first field read after it then throws NullPointerException.
        DayAlmanac info = (DayAlmanac) requireArguments().getSerializable(ARG_INFO);
        ((TextView) view.findViewById(R.id.almanac_time_china)).setText(getString(R.string.almanac_good_and_bad_time_china, info.timeChina));
        ((TextView) view.findViewById(R.id.almanac_luck)).setText(info.luck);
        ((TextView) view.findViewById(R.id.almanac_time)).setText(requireArguments().getString(ARG_TIME));
        ((TextView) view.findViewById(R.id.almanac_duty_god)).setText(getString(R.string.almanac_good_and_bad_zhishen, info.simpleTimeChina, info.dutyGod));
        ((TextView) view.findViewById(R.id.almanac_duty_god_desc)).setText(info.dutyGodDesc);
        return view;
    }
}
