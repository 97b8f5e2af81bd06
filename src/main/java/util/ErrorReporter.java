package util;

import com.tencent.bugly.crashreport.CrashReport;

/** Sends an exception that the app caught to the crash reports. */
public final class ErrorReporter {

    public static void report(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }
}
