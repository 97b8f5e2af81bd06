/*
 * Builds an AlmanacTimeFragment whose arguments carry one DayAlmanac and a time string, keyed by
 * the fragment's own ARG_INFO and ARG_TIME constants.
 */
package app.cleaner.mobile.tools.core.feature.privacy.screen;

import android.os.Bundle;

import app.calendar.client.core.module.data.almanac.bean.DayAlmanac;
import apz.winapzuis.pspyjfs.tgsj.mzhd.wcihqvpg.AlmanacTimeFragment;

/** Makes the almanac screen's page of one double-hour. */
public class DetailFragmentFactory {

    public static AlmanacTimeFragment newInstance(DayAlmanac info, String time) {
        Bundle args = new Bundle();
        args.putSerializable(AlmanacTimeFragment.ARG_INFO, info);
        args.putString(AlmanacTimeFragment.ARG_TIME, time);
        AlmanacTimeFragment fragment = new AlmanacTimeFragment();
        // The arguments go on before the fragment is added anywhere, and the framework keeps them
        // when it recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }
}
