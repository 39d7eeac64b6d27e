/*
 * Static helpers that query ActivityManager for the app's process, running services and front
 * task, plus one that hides the soft keyboard. Each takes a Context only to get a system service,
 * and none keeps state.
 */
package com.cytavo.official.widget;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务工具
 */
public class ServiceUtil {

    private static final String TAG = "ServiceUtil";

    /**
     * Equals RunningAppProcessInfo.IMPORTANCE_FOREGROUND. isServiceRunning also passes it as the
     * maximum number of services to list.
     */
    private static final int FOREGROUND_IMPORTANCE = 100;

    /**
     * 判断应用程序当前是否在前台
     *
     * @param context
     * @return
     */
    public static boolean isAppInForeground(Context context) {
        String curPackageName = CytavoApp.packageName;
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses =
                activityManager.getRunningAppProcesses();
        // The process name must equal CytavoApp.packageName exactly, so app processes with a
        // suffixed name never match. A null process list yields false.
        if (runningProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningProcesses) {
                // importance 该进程的重要性 level见 RunningAppProcessInfo
                if (runningAppProcessInfo.processName.equals(curPackageName)
                        && runningAppProcessInfo.importance == FOREGROUND_IMPORTANCE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断服务是否在运行
     *
     * @param context
     * @param serviceClassName
     * @return
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        boolean isRunning = false;
        // 通过调用ActivityManager的getRunningServices()方法来获取运行的服务
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With 100 as the limit, only the first 100 running services reported are searched.
        ArrayList<ActivityManager.RunningServiceInfo> servicesInfo =
                (ArrayList<ActivityManager.RunningServiceInfo>) activityManager
                        .getRunningServices(FOREGROUND_IMPORTANCE);
        for (int i = 0; i < servicesInfo.size(); i++) {
            // 得到所有正在运行的服务的名称
            String className = servicesInfo.get(i).service.getClassName().toString();
            // The comparison uses the full class name from the service's ComponentName, so
            // serviceClassName must be fully qualified.
            if (className.equals(serviceClassName)) {
                isRunning = true;
                AppLogger.logVerbose(TAG, className + " is running");
                break;
            }
        }
        // Logs the negative result only when the loop finished without a match.
        if (!isRunning) {
            AppLogger.logVerbose(TAG, serviceClassName + " not running");
        }
        return isRunning;
    }

    /**
     * 判断某Activity是否在Root最上层
     *
     * @param context
     * @param className
     * @return
     */
    public static boolean isTopActivity(Context context, String className) {
        boolean isTop = false;
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is asked for, so this is true when className tops that task alone.
        for (ActivityManager.RunningTaskInfo tasks : activityManager.getRunningTasks(1)) {
            // tasks.numRunning; 在当前task(Root activity)中运行的activity数
            if (tasks.topActivity.getClassName().equals(className)) {
                isTop = true;
                break;
            }
        }
        return isTop;
    }

    /**
     * 隐藏软件盘
     *
     * @param context
     * @param viewFocused
     */
    public static void hideKeyboard(Context context, View viewFocused) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(viewFocused.getWindowToken(), 0);
    }
}
