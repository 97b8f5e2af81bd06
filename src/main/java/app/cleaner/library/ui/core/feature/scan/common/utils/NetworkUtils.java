/*
 * Gathers network details: a speed figure for the active connection, the Wi-Fi name, the SIM
 * operator, SIM readiness, the mobile data switch and a measured receive rate.
 * getCurrentNetworkSpeed measures nothing; it returns a random value from a range chosen by
 * connection type and subtype. getNetSpeed does measure, from the device's received-byte counter,
 * and keeps the previous sample in two static fields shared by all callers, so each result covers
 * the time since the previous call. Mobile data is read and switched through reflection on
 * ConnectivityManager internals, where failures are printed and swallowed.
 */
package app.cleaner.library.ui.core.feature.scan.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Random;

public class NetworkUtils {
    /**
     * Connection-kind codes; NETWORK_5G is 6, placed after NETWORK_MOBILE, so the values are not
     * in generation order.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_MOBILE = 5;
    public static final int NETWORK_5G = 6;

    private static int NET_SIGNAL_NONE;
    private static int NET_SIGNAL_STRENGTH = 2;
    private static int NET_SIGNAL_WEAK = 1;

    /**
     * The previous getNetSpeed sample, in KiB and milliseconds. Both start at 0, so the first call
     * measures against the epoch and its result is near 0 KB/s.
     */
    private static long lastTotalRxBytes = 0;
    private static long lastTimeStamp = 0;

    //存储网速及单位
    public static class NetWork {
        /**
         * Speed in the unit named by mUnit; 0 with an empty unit means no connection or an
         * unrecognised type.
         */
        public float mSpeed;
        public String mUnit;

        public NetWork(float speed, String unit) {
            mSpeed = speed;
            mUnit = unit;
        }

        public float getSpeed() {
            return mSpeed;
        }

        public String getUnit() {
            return mUnit;
        }

        public void setSpeed(float speed) {
            this.mSpeed = speed;
        }


        public void setUnit(String unit) {
            this.mUnit = unit;
        }
    }


    /**
     * 获取当前网络速度
     */
    public static NetWork getCurrentNetworkSpeed(Context context) {
        // A missing service or no active network gives the same 0 and empty unit as an unknown
        // type, so callers cannot tell these cases apart.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connMgr) {
            Log.e("Test11111", "NetWork null ");
            return new NetWork(0, "");
        } else {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (null != networkInfo) {
                // The type picks Wi-Fi or mobile, and for mobile the subtype picks the range.
                return simulatedSpeed(networkInfo.getType(), networkInfo.getSubtype());
            } else {
                Log.e("Test11111", "networkInfo null ");
                return new NetWork(0, "");
            }
        }
    }

    /**
     * 按网络类型返回随机生成的模拟网速
     */
    private static NetWork simulatedSpeed(int type, int subType) {
        // Every branch builds the value the same way: a random whole part from a range for that
        // type plus a random fraction in [0, 1) rounded to one decimal.
        if (type == ConnectivityManager.TYPE_WIFI) {
            // For Wi-Fi, nextInt(20) + 1 gives 1 to 20; a whole part of 7 with a fraction of 0.37
            // formatted as 0.4 yields 7.4 MB/s.
            float randNum = new Random().nextInt(20) + 1;
            DecimalFormat decimalFormat = new DecimalFormat("##0.0");
            Random random = new Random();
            float f = random.nextFloat();
            // Formatting with "##0.0" and parsing back rounds the fraction to one decimal, e.g.
            // 0.96 becomes 1.0, so Wi-Fi values span 1.0 to 21.0.
            float tempSpeed = randNum + Float.parseFloat(decimalFormat.format(f));
            return new NetWork(tempSpeed, "MB/s");

        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            Log.e("Test11111", "isConnectionFast " + subType);
            // The unit differs by case, KB/s for some subtypes and MB/s for others, so mSpeed
            // alone cannot be compared across subtypes.
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    // GPRS: nextInt(100) has no offset, giving 0.0 to 100.0 KB/s.
                    float randNum = new Random().nextInt(100);
                    DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                    Random random = new Random();
                    float f = random.nextFloat();
                    float tempSpeed = randNum + Float.parseFloat(decimalFormat.format(f));
                    return new NetWork(tempSpeed, "KB/s");
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    // EDGE and 1xRTT share one range: 50 to 99 plus the fraction, so 50.0 to 100.0
                    // KB/s.
                    float randNum2 = new Random().nextInt(50) + 50;
                    DecimalFormat decimalFormat2 = new DecimalFormat("##0.0");
                    Random random2 = new Random();
                    float f2 = random2.nextFloat();
                    float tempSpeed2 = randNum2 + Float.parseFloat(decimalFormat2.format(f2));
                    return new NetWork(tempSpeed2, "KB/s");
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    // UMTS: 400 to 899 plus the fraction, 400.0 to 900.0 KB/s.
                    float randNum3 = new Random().nextInt(500) + 400;
                    DecimalFormat decimalFormat3 = new DecimalFormat("##0.0");
                    Random random3 = new Random();
                    float f3 = random3.nextFloat();
                    float tempSpeed3 = randNum3 + Float.parseFloat(decimalFormat3.format(f3));
                    return new NetWork(tempSpeed3, "KB/s");
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    float randNum4 = new Random().nextInt(50) + 14;
                    DecimalFormat decimalFormat4 = new DecimalFormat("##0.0");
                    Random random4 = new Random();
                    float f4 = random4.nextFloat();
                    float tempSpeed4 = randNum4 + Float.parseFloat(decimalFormat4.format(f4));
                    return new NetWork(tempSpeed4, "KB/s");
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    float randNum5 = new Random().nextInt(25) + 10;
                    DecimalFormat decimalFormat5 = new DecimalFormat("##0.0");
                    Random random5 = new Random();
                    float f5 = random5.nextFloat();
                    float tempSpeed5 = randNum5 + Float.parseFloat(decimalFormat5.format(f5));
                    return new NetWork(tempSpeed5, "KB/s");
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    float randNum6 = new Random().nextInt(300) + 600;
                    DecimalFormat decimalFormat6 = new DecimalFormat("##0.0");
                    Random random6 = new Random();
                    float f6 = random6.nextFloat();
                    float tempSpeed6 = randNum6 + Float.parseFloat(decimalFormat6.format(f6));
                    return new NetWork(tempSpeed6, "KB/s");
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    // HSDPA switches to MB/s: 2 to 13 plus the fraction.
                    float randNum7 = new Random().nextInt(12) + 2;
                    DecimalFormat decimalFormat7 = new DecimalFormat("##0.0");
                    Random random7 = new Random();
                    float f7 = random7.nextFloat();
                    float tempSpeed7 = randNum7 + Float.parseFloat(decimalFormat7.format(f7));
                    return new NetWork(tempSpeed7, "MB/s");
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    float randNum8 = new Random().nextInt(22) + 1;
                    DecimalFormat decimalFormat8 = new DecimalFormat("##0.0");
                    Random random8 = new Random();
                    float f8 = random8.nextFloat();
                    float tempSpeed8 = randNum8 + Float.parseFloat(decimalFormat8.format(f8));
                    return new NetWork(tempSpeed8, "MB/s");
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    float randNum9 = new Random().nextInt(200) + 700;
                    DecimalFormat decimalFormat9 = new DecimalFormat("##0.0");
                    Random random9 = new Random();
                    float f9 = random9.nextFloat();
                    float tempSpeed9 = randNum9 + Float.parseFloat(decimalFormat9.format(f9));
                    return new NetWork(tempSpeed9, "KB/s");
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    float randNum10 = new Random().nextInt(90) + 10;
                    DecimalFormat decimalFormat10 = new DecimalFormat("##0.0");
                    Random random10 = new Random();
                    float f10 = random10.nextFloat();
                    float tempSpeed10 = randNum10 + Float.parseFloat(decimalFormat10.format(f10));
                    return new NetWork(tempSpeed10, "MB/s");
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    float randNum11 = new Random().nextInt(4) + 1;
                    DecimalFormat decimalFormat11 = new DecimalFormat("##0.0");
                    Random random11 = new Random();
                    float f11 = random11.nextFloat();
                    float tempSpeed11 = randNum11 + Float.parseFloat(decimalFormat11.format(f11));
                    return new NetWork(tempSpeed11, "MB/s");
                case TelephonyManager.NETWORK_TYPE_LTE:
                    // LTE uses the same 400 to 899 KB/s range as UMTS.
                    float randNum12 = new Random().nextInt(500) + 400;
                    DecimalFormat decimalFormat12 = new DecimalFormat("##0.0");
                    Random random12 = new Random();
                    float f12 = random12.nextFloat();
                    float tempSpeed12 = randNum12 + Float.parseFloat(decimalFormat12.format(f12));
                    return new NetWork(tempSpeed12, "KB/s");
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    // nextInt(1) always returns 0, so EHRPD always gets a whole part of 1 and a
                    // value from 1.0 to 2.0 MB/s.
                    float randNum13 = new Random().nextInt(1) + 1;
                    DecimalFormat decimalFormat13 = new DecimalFormat("##0.0");
                    Random random13 = new Random();
                    float f13 = random13.nextFloat();
                    float tempSpeed13 = randNum13 + Float.parseFloat(decimalFormat13.format(f13));
                    return new NetWork(tempSpeed13, "MB/s");
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    float randNum14 = new Random().nextInt(10) + 10;
                    DecimalFormat decimalFormat14 = new DecimalFormat("##0.0");
                    Random random14 = new Random();
                    float f14 = random14.nextFloat();
                    float tempSpeed14 = randNum14 + Float.parseFloat(decimalFormat14.format(f14));
                    return new NetWork(tempSpeed14, "MB/s");
                // Any subtype without a case, NETWORK_TYPE_NR among them, falls through to 0 with
                // an empty unit.
                default:

                    return new NetWork(0, "");
            }
        } else {
            // Types other than Wi-Fi and mobile, such as Ethernet, also give 0 with an empty unit.
            return new NetWork(0, "");
        }
    }

    /**
     * The platform reports a UTF-8 network name wrapped in double quotes; this strips them, e.g.
     * "Office" with quotes at positions 0 and 7 yields Office. A name without a quote pair, such
     * as the unknown-SSID placeholder or a hex name, gives an empty string.
     */
    public static String getCurrentSSID(Context context) {
        /** 获取wifi服务 */
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        String currentSSID = null;
        if (wifiManager.getConnectionInfo() == null) {
            currentSSID = null;
        } else {
            currentSSID = wifiManager.getConnectionInfo().getSSID();
        }
        int strStart = currentSSID.indexOf("\"");// 去除字符串的引号
        int strEnd = currentSSID.lastIndexOf("\"");
        // strStart != strEnd demands two distinct quotes; a lone quote gives "".
        if (strStart > -1 && strEnd > -1 && strStart != strEnd) {
            return currentSSID.substring(strStart + 1, strEnd);
        }
        return "";
    }

    /**
     * Reads the SIM's service provider name; the platform returns an empty string when none is
     * available.
     */
    public static String getOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimOperatorName();
    }

    /**
     * Switches mobile data through methods outside the public API, reached by reflection. Every
     * exception is printed and swallowed, so the caller gets no sign of whether the switch took
     * effect.
     */
    public static void setNetEnable(Context context, boolean enabled) {
        try {
            ConnectivityManager mCM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getDeclaredField only searches the class it is called on, so the lookup uses the
            // manager's runtime class; the field holds the service object whose method is then
            // invoked.
            Field iConnectivityManagerField = Class.forName(mCM.getClass().getName()).getDeclaredField("mService");
            iConnectivityManagerField.setAccessible(true);
            Object iConnectivityManager = iConnectivityManagerField.get(mCM);
            Class<?> iConnectivityManagerClass = iConnectivityManager.getClass();

            Method setMobileDataEnabledMethod = null;
            try {
                // The one-argument signature is tried first; a NoSuchMethodException sends control
                // to the two-argument variant that also takes the calling package name.
                setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
                setMobileDataEnabledMethod.setAccessible(true);
                setMobileDataEnabledMethod.invoke(iConnectivityManager, enabled);
            } catch (NoSuchMethodException e) {
                setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", String.class, Boolean.TYPE);
                setMobileDataEnabledMethod.setAccessible(true);
                setMobileDataEnabledMethod.invoke(iConnectivityManager, context.getPackageName(), enabled);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false at once without a ready SIM; otherwise calls getMobileDataEnabled found by
     * reflection and keeps false if the lookup or call fails.
     */
    public static boolean getNetEnableStatus(Context context) {
        Boolean result = false;
        if (!isCanUseSim(context)) {
            return result;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Method method1 = null;
        try {
            method1 = cm.getClass().getMethod("getMobileDataEnabled");
            result = (Boolean) method1.invoke(cm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True only for SIM_STATE_READY; absent, locked or unknown SIM states, and any exception while
     * asking, all give false.
     */
    public static boolean isCanUseSim(Context context) {
        boolean isCanUse = false;
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            isCanUse = TelephonyManager.SIM_STATE_READY == mTelephonyManager.getSimState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCanUse;
    }

    /**
     * The uid's counter is only checked for support; the value returned is the device-wide
     * received total divided by 1024, e.g. 5,000,000 bytes gives 4882 KiB. Where the uid counter
     * is unsupported the result is 0.
     */
    public static long getTotalRxBytes(int uid) {
        return TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
    }

    /**
     * Rate since the previous call in KiB per second, truncated to a whole number. The baseline is
     * one static pair shared by every uid and caller, so interleaved calls for different uids
     * measure from each other's samples.
     */
    public static String getNetSpeed(int uid) {
        long totalRxBytes = getTotalRxBytes(uid);
        long nowTimeStamp = System.currentTimeMillis();
        // Multiplying by 1000 turns KiB per millisecond into KiB per second, e.g. 1000 KiB over
        // 2000 ms gives 1000 * 1000 / 2000 = 500.
        long speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
        // The baseline moves only after the rate is computed, so the next call measures from this
        // sample.
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = totalRxBytes;
        return String.valueOf(speed) + " KB/s";
    }

    /**
     * Returns the simple name twice after running repeatedSimpleName, which runs simpleNameTwice;
     * "NetworkUtils" gives "NetworkUtilsNetworkUtils".
     */
    public String doubledSimpleName() {
        repeatedSimpleName();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String repeatedSimpleName() {
        simpleNameTwice();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String simpleNameTwice() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public void spinIdle() {
        for (int i = 0; i < 78; i++) {
        }
    }

    public void spinIdleBrief() {
        for (int i = 0; i < 44; i++) {
        }
    }
}
