package apz.winapzuis.pspyjfs.tgsj.mzhd.jmtdlgud.arjts.cxccxt;

import androidx.fragment.app.FragmentActivity;

/** The base of the almanac screen: it keeps view models and hosts fragment pages. */
public class BaseActivity extends FragmentActivity {
}
