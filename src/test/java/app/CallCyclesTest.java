/*
 * Loads each class named in CYCLES, gets an object of it, and calls each listed no-argument public
 * method on that object by reflection. Every call must return without throwing. Any method
 * returning a String must return the object's simple name joined to itself. Robolectric supplies
 * the Android framework classes that many of these classes extend. A single test walks the whole
 * table, so the first failing entry stops the run, and its CYCLES line becomes the failure
 * message.
 */
package app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * The name-doubling and idle-loop methods, some of which call one another, each return: the name
 * methods with the class's simple name twice over. Instances are made without a constructor, since
 * these methods read nothing but the class.
 */
@RunWith(RobolectricTestRunner.class)
public class CallCyclesTest {

    /** A class (a concrete subclass for an abstract one), then the methods to call on it. */
    private static final String[] CYCLES = {
            "app.aqi.detail.AirQualityActivity doubledNameA doubledNameD doubledNameE",
            "app.calendar.client.core.main.data.model.types.AlmanacDetail getDoubledSimpleName getDoubledSimpleNameThird pauseRecursive",
            "app.calendar.client.core.main.data.model.types.CalendarImageUrls getDoubledSimpleName getDoubledSimpleNameCopy",
            "app.calendar.client.core.main.data.model.types.CalendarKind getDoubledSimpleName getDoubledSimpleNameAgain",
            "app.calendar.client.core.main.data.model.types.DailyFortune getDoubledSimpleName getDoubledSimpleNameThird",
            "app.calendar.client.core.main.data.model.types.DailyGua getDoubledSimpleName getDoubledSimpleNameAlt",
            "app.calendar.client.core.main.data.model.types.EventCategory getDoubledSimpleName getDoubledSimpleNameAgain",
            "app.calendar.client.core.main.data.model.types.WeatherCondition pauseLong pauseMedium getDoubledSimpleName getDoubledSimpleNameAlt getDoubledSimpleNameFourth getDoubledSimpleNameThird",
            "app.calendar.client.core.module.model.AlmanacViewModel doubledClassNameC",
            "app.calendar.client.core.module.model.ApiResponse doubledClassNameG doubledClassNameI doubledClassNameJ doubledClassNameH doubledClassNameK",
            "app.calendar.client.core.module.model.DailyAskItem doubledClassNameD doubledClassNameE doubledClassNameF",
            "app.calendar.client.core.module.platform.entry.LauncherMain idleLoop47 idleLoop65 doubledClassNameL doubledClassNameN",
            "app.calendar.client.core.module.platform.entry.LoopInstrumentation toggleLoopA toggleLoopB doubledClassNameQ doubledClassNameR",
            "app.calendar.client.core.module.platform.entry.RefreshTask doubledClassNameX doubledClassNameY",
            "app.cleaner.library.ui.core.feature.scan.common.utils.AnimationUtils doubledSimpleName duplicatedSimpleName pairedSimpleName simpleNameTwice",
            "app.cleaner.library.ui.core.feature.scan.common.utils.DirManager repeatedSimpleName simpleNameTwice",
            "app.cleaner.library.ui.core.feature.scan.common.utils.NetworkUtils doubledSimpleName repeatedSimpleName simpleNameTwice",
            "app.cleaner.mobile.tools.core.feature.privacy.screen.PrivacyInfoFragment getSimpleNameDoubled getSimpleNameStacked getSimpleNameTwice",
            "app.cleaner.mobile.tools.core.feature.privacy.screen.PrivacyProtectionActivity getClassNameDoubled getClassNameRepeated",
            "app.cleaner.mobile.tools.core.feature.privacy.screen.TypedEvent getClassNameDoubled getClassNameRepeated",
            "app.cleaner.phone.base.module.ui.home.BindingMapper doubledClassNameMapper doubledClassNameMapperAlt",
            "app.cleaner.phone.base.module.ui.home.ForegroundNotifier getDoubledSimpleName getRepeatedSimpleName",
            "app.cleaner.tool.phone.main.feature.clean.residue.scan.CleanProgress describeSelfLoop",
            "app.cleaner.tool.phone.main.feature.clean.residue.scan.InterceptCoordinatorLayout getSimpleNameDoubled getSimpleNameThrice",
            "app.cleaner.tool.phone.main.feature.clean.residue.scan.NestedScrollLinearLayout getSimpleNameDoubled getSimpleNameTwice",
            "app.cleaner.tool.phone.main.feature.clean.residue.scan.ResidueDirHelper describeHelperThrice describeHelperTwice",
            "app.cleaner.tool.phone.main.feature.clean.residue.scan.ResidueScanManager describeManager describeManagerThrice",
            "app.cleaner.tool.phone.main.feature.clean.residue.scan.ScanResultBinding getDisplayLabel getDisplayName getDisplayTag",
            "app.cleaner.tool.phone.main.feature.clean.residue.scan.SimpleLinearLayout getSimpleNameDoubled getSimpleNameTwice",
            "app.cleaner.tool.phone.main.feature.clean.residue.scan.ViewVisibilityWatcher getSimpleNameDoubled getSimpleNameTwice",
            "app.client.core.base.module.ad.video.helper.FullVideoAdHelper getSimpleTagD getSimpleTagE",
            "app.client.feature.core.base.ui.view.widget.dialog.DialogController classTagName classTagNameAlt",
            "app.client.feature.core.base.ui.view.widget.dialog.DialogManager classTagName doubledSimpleName",
            "app.client.sdk.base.core.ui.feed.ads.fragment.AdFeedFragment doubledClassName repeatedClassName",
            "app.core.base.main.feature.home.notice.popup.DismissTask nameTwice pairedName repeatedName",
            "app.core.base.main.feature.home.notice.popup.HideNoticeTask prepare settle nameTwice repeatedName",
            "app.core.base.main.feature.home.notice.popup.LifecycleHandler nameTwice repeatedName",
            "app.core.base.main.feature.home.notice.popup.ShowNoticeTask repeatedName",
            "app.core.base.main.feature.ui.widget.pager.cache.LoadPageTask doubledName nameTwice pairedName repeatedName",
            "app.core.base.main.feature.ui.widget.pager.cache.PageClearTask doubledName nameTwice repeatedName",
            "app.core.base.main.feature.ui.widget.pager.cache.PagerFragmentAdapter nameTwice repeatedName pairedName",
            "app.core.base.main.feature.ui.widget.pager.cache.LoadFailedTask doubledName nameTwice",
            "app.core.base.main.feature.ui.widget.pager.cache.TextSize nameTwice repeatedName",
            "app.databinding.mapper.ActionCallTask simpleNameDoubledX simpleNameDoubledY",
            "app.databinding.mapper.ActionTaskBase simpleNameDoubledAA simpleNameDoubledAB simpleNameDoubledAC",
            "app.databinding.mapper.AppDataBinderMapper doubledClassName doubledClassNameEcho mirroredClassName mirroredClassNameEcho",
            "app.databinding.mapper.ChangedObserver idleLoop20Pong idleLoop43Ping getSimpleNameOctuple getSimpleNameQuad getSimpleNameTriple",
            "app.databinding.mapper.ConfigObserver simpleNameDoubledQ simpleNameDoubledR",
            "app.databinding.mapper.ListDataObserver simpleNameDoubledM simpleNameDoubledN",
            "app.databinding.mapper.RunShowAdTask simpleNameDoubledD simpleNameDoubledE",
            "app.databinding.mapper.SideslipDataObserver simpleNameDoubledI simpleNameDoubledJ simpleNameDoubledK",
            "app.databinding.mapper.SideslipStateObserver doubledClassName",
            "app.databinding.mapper.SplashActivity simpleNameDoubledU simpleNameDoubledV",
            "app.media.ui.widget.render.player.view.display.BannerViewAttacher ping pong doubledName echoedName nameTwice repeatedName",
            "app.media.ui.widget.render.player.view.display.DelegatingRunnable echoClassName2 echoClassName3",
            "app.media.ui.widget.render.player.view.display.DividerItemDecoration doubledName nameTwice",
            "app.media.ui.widget.render.player.view.display.FeedViewAttacher ping pong doubledName nameTwice",
            "app.media.ui.widget.render.player.view.display.MediaDisplayController echoClassName1 echoClassName2",
            "app.media.ui.widget.render.player.view.display.MediaLoadListener echoClassName1 echoClassName2 echoClassName3",
            "app.media.ui.widget.render.player.view.display.WaitTaskA spinCycle1 spinCycle2 echoClassName1 echoClassName2",
            "app.media.ui.widget.render.player.view.display.WaitTaskB echoClassName1 echoClassName3 echoClassName2 echoClassName4",
            "app.media.ui.widget.render.player.view.display.WaitTaskC echoClassName1 echoClassName2",
            "app.media.ui.widget.render.player.view.display.WaitTaskD echoClassName2 echoClassName4",
            "app.media.ui.widget.render.player.view.display.WaitTaskE echoClassName1 echoClassName2",
            "app.media.ui.widget.render.player.view.display.WaitTaskF echoClassName1 echoClassName2",
            "app.media.ui.widget.render.player.view.display.WaitTaskG echoClassName1 echoClassName3",
            "app.media.ui.widget.render.player.view.display.WaitTaskH echoClassName2 echoClassName4",
            "app.media.ui.widget.render.player.view.display.WaitTaskI echoClassName2 echoClassName4",
            "app.media.ui.widget.render.player.view.display.WaitTaskJ echoClassName2 echoClassName3",
            "app.media.ui.widget.render.player.view.display.WeatherView getDoubledSimpleNameB getDoubledSimpleNameF getDoubledSimpleNameI",
            "app.media.util.BroadcastHelper buildClassLabel buildClassTag",
            "app.media.util.Hour24View buildClassTag",
            "app.media.util.MaxPaintApplier buildClassName buildClassTag",
            "app.media.util.MinPaintApplier buildClassLabel buildClassTag",
            "app.media.util.RoundRectView buildClassTag",
            "app.norrolio.view.DelayedItemClickTask getDoubledSimpleName getDoubledSimpleNameAgain",
            "app.norrolio.view.DrawableTextView getDoubledSimpleName getDoubledSimpleNameAgain",
            "app.norrolio.view.GridSpacingItemDecoration getDoubledSimpleName getDoubledSimpleNameFourth",
            "app.norrolio.view.ItemClickHandler getDoubledSimpleNameAgain getDoubledSimpleNameFourth",
            "app.norrolio.view.LinkedScrollRecyclerView getSimpleNameLinked getSimpleNameReflected",
            "app.norrolio.view.MarqueeTextView getDoubledSimpleName getDoubledSimpleNameAgain",
            "app.norrolio.view.NorroLioRecyclerView getSimpleNameDoubled getSimpleNameTwofold",
            "app.norrolio.view.RotatingImageView getDoubledSimpleName getDoubledSimpleNameAgain",
            "app.norrolio.view.ScanScrollViewPager getDoubledSimpleName getDoubledSimpleNameAgain",
            "app.norrolio.view.ViewVisibilityUtils getDoubledSimpleName getDoubledSimpleNameThird",
            "app.startup.MainApplication describeSelfDoubled describeSelfDuplicated describeSelfRepeated",
            "app.startup.MainApplication describeSelfDoubledA describeSelfDoubledB",
            "app.weather.client.core.feature.ui.media.widget.AssetDirDelegate nameB nameC nameE",
            "app.weather.client.core.feature.ui.media.widget.FileMp4Media nameC nameD",
            "app.weather.client.core.feature.ui.media.widget.SkyconMedia nameA nameD nameE",
            "app.weather.client.core.feature.ui.media.widget.WeatherBackground nameA nameB nameC",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderA nameA nameB",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderB nameA nameB",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderC nameB nameC",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderD nameA nameB",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderE nameD",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderF pulseA pulseB nameA nameB",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderG nameA nameB",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderH nameC nameD nameE",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderI pulseA nameA nameB",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderJ nameA nameB",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderK nameA nameB nameD",
            "app.weather.client.core.feature.ui.media.widget.WeatherProviderL pulseA pulseB nameA nameB nameD",
            "app.weather.model.DailyForecast doubledSimpleName doubledSimpleNameAlt",
            "app.weather.view.ColorLevelBarView doubledSimpleName doubledSimpleNameAlt",
            "app.weather.view.MinutesRainfallView doubledSimpleName doubledSimpleNameAlt",
            "app.core.base.main.feature.view.pages.item.PageContent describeClassRepeated describeClassTwice",
            "apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash.ExitDialogAltClickListener describeClassRepeated",
            "apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash.ExitDialogClickListener describeClassDoubled describeClassRepeated",
            "apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash.ExitObserverCallback describeClassDoubled describeClassRepeated",
            "apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash.StayCallback describeClassDoubled describeClassRepeated",
            "apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash.SplashAdCountdown describeClassDoubled describeClassTwice",
            "apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash.SplashAdTimerTask describeClassDoubled describeClassRepeated",
            "apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash.SplashAdLoader describeClassDoubled describeClassRepeated describeClassTwice",
            "apz.sdk.ads.core.feature.ui.ad.listener.AdLifecycleObserver doubledSimpleName repeatedSimpleName",
            "apz.sdk.ads.core.feature.ui.ad.listener.DispatchRunnable doubledSimpleName repeatedSimpleName",
            "apz.sdk.ads.core.feature.ui.ad.listener.EventCallback doubledSimpleName pairedSimpleName repeatedSimpleName",
            "apz.sdk.ads.core.feature.ui.ad.listener.InterstitialShowTask doubledSimpleName repeatedSimpleName",
            "apz.sdk.ads.core.feature.ui.ad.listener.NativeAdManager doubledName nameTwice repeatedName",
            "apz.sdk.ads.core.feature.ui.ad.listener.InsertShowTask doubledName nameTwice repeatedName",
            "apz.sdk.ads.core.feature.ui.ad.listener.NativeAdShowTask doubledSimpleName pairedSimpleName",
            "apz.sdk.ads.core.feature.ui.ad.listener.RouterResultCallback doubledName nameTwice pairedName",
            "apz.sdk.ads.core.feature.ui.ad.listener.ShowViewTask doubledSimpleName",
            "apz.sdk.ads.core.feature.ui.ad.listener.SplashAdController doubledSimpleName repeatedSimpleName",
            "client.main.module.common.base.ui.widget.dialog.BaseConfirmDialog doubledTag doubledTitle",
            "client.main.module.common.base.ui.widget.dialog.ButtonClickListener doubledLabel doubledTag",
            "client.main.module.common.base.ui.widget.dialog.LayoutDialog repeatedLabel repeatedTag",
            "download.callback.TaskEndNotifier getNameTwice getSimpleNameDoubled getSimpleNameTwice",
            "download.callback.SuccessNotifier getSimpleNameDoubled getSimpleNameTwice",
            "download.callback.WeatherInfo getSimpleNameDoubled getSimpleNameTwice getNameDoubled getNameTwice",
            "permission.PermissionBatch doubledName doubledTag",
            "permission.PermissionRequest doubledLabel doubledName doubledTag",
            "permission.PermissionResultCallback doubledLabel doubledName doubledTag"
    };

    /**
     * Any exception from a class lookup, method lookup, allocation or call fails the test with
     * that exception, and the entries after it are not reached.
     */
    @Test
    public void everyNameAndIdleMethodReturns() throws Exception {
        // Reads the private static singleton field of sun.misc.Unsafe by reflection. This needs a
        // JVM that still exposes that class and field.
        Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        // The field is private, so access checks must be lifted before field.get(null) can read
        // it.
        field.setAccessible(true);
        // The method is looked up on the field's type, which is Unsafe. allocateInstance creates
        // an object of the given class with every field at its default value, without running any
        // constructor or instance initializer.
        Method allocate = field.getType().getMethod("allocateInstance", Class.class);
        // Each line is handled on its own with a fresh object. A class may appear on more than one
        // line, as MainApplication does.
        for (String line : CYCLES) {
            // Splitting on single spaces gives the fully qualified class name in element 0 and
            // method names in the rest. For example, the TaskEndNotifier line yields four
            // elements, so three methods are called.
            String[] names = line.split(" ");
            // Class.forName loads and initializes the class, so its static initializer runs here.
            // A name that cannot be found throws ClassNotFoundException.
            Class<?> type = Class.forName(names[0]);
            // An enum uses its first declared constant. Any other type is allocated by calling
            // allocateInstance on the Unsafe singleton, which throws for an abstract class or an
            // interface.
            Object target = type.isEnum() ? type.getEnumConstants()[0] : allocate.invoke(field.get(null), type);
            // The name comes from the object's runtime class, not from type. These differ for an
            // enum constant declared with its own body. For TaskEndNotifier the expected String is
            // "TaskEndNotifierTaskEndNotifier".
            String simpleName = target.getClass().getSimpleName();
            // The methods are called in the listed order on the same object, so any state one
            // method leaves on it is seen by the next.
            for (int i = 1; i < names.length; i++) {
                // getMethod finds only public methods with no parameters, whether declared on the
                // class or inherited. Any other name throws NoSuchMethodException.
                Method method = type.getMethod(names[i]);
                // Lifting access checks lets a public method of a non-public class be invoked from
                // this package.
                method.setAccessible(true);
                // Static methods get a null receiver and instance methods get the object. An
                // exception thrown inside the method arrives wrapped in InvocationTargetException
                // and fails the test.
                Object result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : target);
                // Only String results are compared. Methods of any other return type, void
                // included, just have to return.
                if (method.getReturnType() == String.class) {
                    // The whole CYCLES line is the failure message, naming the class and its
                    // methods. Values are compared with equals, so a null result also fails.
                    assertEquals(line, simpleName + simpleName, result);
                }
            }
        }
    }
}
