/*
 * Supplies the application's configuration by overriding BaseApplication factory methods. Each
 * factory returns a new anonymous implementation of one config interface, whose getters return
 * constants or values from StringLookup.decode. The base class calls these factories and then
 * their getters; the returned objects share no state, and every call builds a fresh one. Channel
 * gating combines a looked-up switch with ChannelUtils checks on the build's channel, and the
 * reminder settings give three fixed daily times and open SplashActivity when LaunchPermission
 * allows. The trailing helper methods only loop or echo the runtime class name and touch no
 * config.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.mapper.SplashActivity;
import app.media.util.ChannelUtils;
import app.calendar.client.core.module.platform.entry.BaseApplication;
import app.calendar.client.core.module.platform.entry.SplashTipConfig;
import app.calendar.client.core.module.platform.entry.TipConfig;
import app.framework.page.ActivityTarget;

import com.androidweather.projects.zhiqing.R;

import app.notify.StringChecks;
import app.notify.KeyConfig;
import app.notify.ServiceKeys;
import app.notify.EntryConfig;
import app.notify.PlatformConfig;
import app.notify.AdIdConfig;
import app.notify.LaunchPermission;
import app.notify.LogUtil;
import app.notify.AccountKeys;
import app.notify.FeatureConfig;
import app.notify.UnitIdConfig;
import app.notify.DailyTime;
import app.notify.PlacementConfig;
import app.notify.ReminderConfig;
import app.notify.IntentUtils;
import app.notify.StringLookup;
import app.notify.AppSwitches;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public abstract class AppConfigBase extends BaseApplication {

    @NonNull
    @Override
    public KeyConfig createKeyConfig() {
        // Every getter here returns a literal, so the object holds no state and performs no
        // lookup.
        return new KeyConfig() {

            @NonNull
            @Override
            public String getKey() {
                return "";
            }

            @NonNull
            @Override
            public String getSecret() {
                return "";
            }

            @NonNull
            @Override
            public String getExtra() {
                return "";
            }
        };
    }

    @Nullable
    @Override
    public ServiceKeys createServiceKeys() {
        // None of these getters cache their results, so every call repeats the StringLookup.decode
        // lookup.
        return new ServiceKeys() {
            @Override
            public String getAppId() {
                return StringLookup.decode("");
            }

            @Override
            public String getAppKey() {
                return StringLookup.decode("");
            }

            @Override
            public String getOptionalKey() {
                //判断是否可用
                if (StringChecks.isNotEmpty(StringLookup.decode(""))) {
                    // The lookup runs a second time here instead of reusing the value that was
                    // just checked.
                    return StringLookup.decode("");
                }

                // Null, not an empty value, tells callers the optional key is absent, so they must
                // handle a null return.
                return null;
            }

            public String getSecretKey() {
                return StringLookup.decode("");
            }
        };
    }

    @NonNull
    @Override
    public FeatureConfig createFeatureConfig() {
        return new FeatureConfig() {
            @Override
            @Nullable
            public Integer getLimit() {
                return null;
            }

            @Override
            @Nullable
            public String getTag() {
                return null;
            }

            @Override
            public boolean isStrictMode() {
                return false;
            }

            @Override
            public boolean isAutoStart() {
                return true;
            }

            @Override
            @Nullable
            public Long getStartTime() {
                return null;
            }

            @Override
            public boolean isSilent() {
                return false;
            }

            @Override
            public int[] getTypes() {
                // A new one-element array is allocated on each call, so a caller that edits it
                // cannot change later results.
                return new int[]{6};
            }

            @Override
            public boolean isFeatureEnabled() {
                // Read from the AppSwitches singleton on every call, so the result follows the
                // switch at query time, not at the time the config was created.
                return AppSwitches.INSTANCE.isOn();
            }
        };
    }

    @NonNull
    @Override
    public EntryConfig createEntryConfig() {
        return new EntryConfig() {

            @NonNull
            @Override
            public String getName() {
                return StringLookup.decode("");
            }

            @NonNull
            @Override
            public String getDescription() {
                return StringLookup.decode("");
            }

            @Nullable
            @Override
            public Class<? extends ActivityTarget> getTargetClass() {
                // Returning null leaves the target class unset, which the @Nullable annotation
                // allows; callers must accept null.
                return null;
            }
        };
    }

    @NonNull
    @Override
    public AccountKeys createAccountKeys() {
        // Each id and key getter decodes its value on every call instead of storing it.
        return new AccountKeys() {

            @NonNull
            @Override
            public String getAppId() {
                return StringLookup.decode("");

            }

            @NonNull
            @Override
            public String getAppKey() {
                return StringLookup.decode("");

            }

            @NonNull
            @Override
            public String getExtra() {
                return "";
            }

            @NonNull
            @Override
            public String getAppSecret() {
                return StringLookup.decode("");

            }

            @NonNull
            @Override
            public String getUserId() {
                return null;
            }

            @NonNull
            @Override
            public String getToken() {
                return null;
            }

        };
    }

    @NonNull
    @Override
    public PlatformConfig createPlatformConfig() {
        return new PlatformConfig() {
            @NonNull
            @Override
            public String getAppSecret() {
                return StringLookup.decode("");

            }

            @NonNull
            @Override
            public String getMessageSecret() {
                return StringLookup.decode("");

            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public int getDelayMillis() {
                // A constant that is returned unchanged on every call and never read from a lookup
                // or switch.
                return 500;
            }

            @NonNull
            @Override
            public String getChannel() {
                // Resolved from the application context on each call, so this getter needs the
                // application to be attached to its context before use.
                return ChannelUtils.getChannel(getApplicationContext());
            }

            @NonNull
            @Override
            public long getAppId() {
                return 1750781633L;
            }

            @NonNull
            @Override
            public String getAppKey() {
                return StringLookup.decode("");

            }
        };
    }

    @Override
    public boolean isEnabledForChannel() {

        // 首先判断开关
        int channelSwitch = Integer.parseInt(StringLookup.decode(""));
        // The looked-up switch must parse as a decimal int, or parseInt throws
        // NumberFormatException before any branch runs. A value of 1 forces true and 2 forces
        // false, whatever the channel.
        if (channelSwitch == 1) {
            return true;
        } else if (channelSwitch == 2) {
            return false;
        }

        // Any other switch value, such as 0, falls through to the channel test: the result is true
        // unless ChannelUtils.isChannel matches either looked-up name. Example: switch 0 and a
        // match on the first name gives true inside the negation, so the method returns false.
        return !(ChannelUtils.isChannel(StringLookup.decode(""))
                || ChannelUtils.isChannel(StringLookup.decode("")));
    }

    @Override
    public PlacementConfig createPlacementConfig() {
        // Each placement getter does its own lookup per call, and the two tip objects are rebuilt
        // each time they are requested.
        return new PlacementConfig() {

            @Override
            public String getSplashId() {

                return StringLookup.decode("");
            }

            @Override
            public String getFeatureId() {

                return StringLookup.decode("");
            }

            @Override
            public String getUsageId() {
                return StringLookup.decode("");
            }

            @Override
            public String getInterstitialId() {

                return StringLookup.decode("");
            }

            @Override
            public String getAppId() {

                return StringLookup.decode("");
            }

            @Override
            public String getMediationId() {

                return StringLookup.decode("");
            }

            @NonNull
            @Override
            public String getAppKey() {

                return StringLookup.decode("");
            }

            @Override
            public String getBannerId() {
                return StringLookup.decode("");
            }

            @Override
            public TipConfig getTipConfig() {

                // Built fresh on each call from TipConfig's nested constants, so callers never
                // share one instance.
                return new TipConfig(TipConfig.First.TIP_ANIM_INTERVAL, TipConfig.Result.NATIVE);
            }

            @Override
            public SplashTipConfig getSplashTipConfig() {

                // Uses the same per-call construction, with three nested constants in first,
                // middle and result positions.
                return new SplashTipConfig(SplashTipConfig.First.RESULT_START,
                        SplashTipConfig.Middle.INTERVAL, SplashTipConfig.Result.NONE);
            }

            @Override
            public String getNativeId() {

                return StringLookup.decode("");
            }

            @Override
            public String getRewardId() {
                return StringLookup.decode("");
            }

            @Override
            public String getFullScreenId() {

                return StringLookup.decode("");

            }
        };
    }

    @NonNull
    @Override
    public AdIdConfig createAdIdConfig() {
        // The first six ids come from lookups; the remaining getters return literals and perform
        // no lookup.
        return new AdIdConfig() {

            @NonNull
            @Override
            public String getSplashId() {
                return StringLookup.decode("");
            }

            @NonNull
            @Override
            public String getBannerId() {
                return StringLookup.decode("");
            }

            @NonNull
            @Override
            public String getInterstitialId() {
                return StringLookup.decode("");
            }

            @NonNull
            @Override
            public String getRewardVideoId() {
                return StringLookup.decode("");
            }

            @NonNull
            @Override
            public String getNativeId() {
                return StringLookup.decode("");
            }

            @NonNull
            @Override
            public String getFullScreenVideoId() {
                return StringLookup.decode("");
            }

            @NonNull
            @Override
            public String getDrawId() {
                return "";
            }

            @NonNull
            @Override
            public String getFeedId() {
                return "";
            }

            @Override
            public String getDialogId() {
                return "";
            }

            @NonNull
            @Override
            public String getPopupId() {
                return "";
            }

            @NonNull
            @Override
            public String getBackupId() {
                return "";
            }
        };
    }

    @NonNull
    @Override
    public UnitIdConfig createUnitIdConfig() {
        return new UnitIdConfig() {

            @NonNull
            @Override
            public String getUnitId() {

                // The only unit id, decoded again on every request.
                return StringLookup.decode("");

            }
        };
    }

    @NonNull
    @Override
    public ReminderConfig createReminderConfig() {
        return new ReminderConfig() {

            @Override
            public int getIconRes() {
                // A drawable resource id that is fixed at build time through the generated R
                // class.
                return R.drawable.apzudbdafbg;
            }

            @Override
            public List<DailyTime> getReminderTimes() {

                // Calendar.getInstance uses the default time zone and locale. The hour and minute
                // are read only for the debug log and do not affect the returned list.
                Calendar calendar = Calendar.getInstance();
                LogUtil.debug(StringLookup.decode(""), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

                // The entries are built from (7, 0, 0), (11, 30, 0) and (19, 00, 0), where the
                // octal literal 00 equals 0. Arrays.asList gives a fixed-size list, so a caller
                // that adds or removes entries gets UnsupportedOperationException.
                List<DailyTime> list = Arrays.asList(
                        new DailyTime( 7,0, 0),
                        new DailyTime( 11,30, 0),
                        new DailyTime( 19,00, 0)
                );

                // Logs each entry's hour, minute and second. The list is rebuilt on every call, so
                // this logging repeats each time the times are queried.
                for (DailyTime time : list) {
                    LogUtil.debug(StringLookup.decode(""), time.getHour(), time.getMinute(), time.getSecond());
                }

                return list;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public void openReminder(Context context) {
                // Without the permission the method returns silently, starting nothing and
                // reporting nothing to the caller.
                if (LaunchPermission.INSTANCE.isGranted(context)) {
                    // The intent targets SplashActivity and passes through IntentUtils.prepare
                    // before startActivity, so the given context must be able to start activities.
                    Intent intent = new Intent(context, SplashActivity.class);
                    context.startActivity(IntentUtils.prepare(intent));
                }
            }
        };
    }

    /**
     * Runs an empty loop of 13 iterations; it changes no state and returns nothing.
     */
    public void waitBrief() {
        for (int i = 0; i < 13; i++) {

        }
    }

    /**
     * Returns the runtime class's simple name written twice. Example: a subclass named MainApp
     * yields MainAppMainApp, while an anonymous subclass has an empty simple name and gets that
     * empty string back.
     */
    public String describeSelfDoubled() {
        // The result is discarded. This call goes on to describeSelfDuplicated, so one call here
        // computes the class name three times in total.
        describeSelfRepeated();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    /**
     * An empty loop of 21 iterations, with no side effects.
     */
    public void waitShort() {
        for (int i = 0; i < 21; i++) {

        }
    }

    /**
     * An empty loop of 76 iterations, with no side effects.
     */
    public void waitMedium() {
        for (int i = 0; i < 76; i++) {

        }
    }

    /**
     * Gives the same result as describeSelfDoubled, but its discarded call goes straight to
     * describeSelfDuplicated.
     */
    public String describeSelfTwice() {
        describeSelfDuplicated();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Called by describeSelfDoubled; it calls describeSelfDuplicated in turn and returns the
     * doubled name.
     */
    public String describeSelfRepeated() {
        describeSelfDuplicated();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * An empty loop of 99 iterations, with no side effects.
     */
    public void waitExtended() {
        for (int i = 0; i < 99; i++) {

        }
    }

    /**
     * The end of the describe chain: it makes no further calls, and returns the doubled simple
     * name, or an empty name unchanged.
     */
    public String describeSelfDuplicated() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * An empty loop of 30 iterations, with no side effects.
     */
    public void waitLong() {
        for (int i = 0; i < 30; i++) {

        }
    }
}
