/*
 * Reacts to connectivity broadcasts. Whenever an active network exists, it may start push
 * registration, queues the IP and DNS address prefetches, and on a connected Wi-Fi network uploads
 * stored crash logs. uploadCrashLogs prunes and uploads files in the external crashlog folder,
 * handing each one to HttpErrorReporter through uploadCrashLog. isNetworkConnected and
 * isServiceRunning are separate checks that onReceive does not call.
 */
package com.cytavo.official.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.SendHttpErrorBean;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.http.prefetch.PrefetchManager;
import com.cytavo.official.service.HttpErrorReporter;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.AssetUtil;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.util.List;

public class NetworkStateChangeReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network the broadcast is ignored and nothing below runs.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {

            // Push setup runs only while AppConstants.EMPTY_STRING is still empty, which
            // GE_PushReceiver fills once a client id arrives, and only for a logged-in user.
            if (TextUtils.isEmpty(AppConstants.EMPTY_STRING)) {
                if (CytavoApp.isLoggedIn()) {
                    PushManager.getInstance().initialize(context);
                    AppLogger.logDebug("PushManager.getInstance().initialize!");

                }
            }
            // The application context is passed because the PrefetchManager singleton keeps the
            // first context it gets. The cache load is not queued here, unlike in prefetchAll.
            PrefetchManager.getInstance(context.getApplicationContext()).submitIpPrefetch();
            PrefetchManager.getInstance(context.getApplicationContext()).submitDnsPrefetch();
            NetworkInfo mWIFI = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Crash logs upload only over connected Wi-Fi, which is checked separately from the
            // active network above.
            if (mWIFI != null && mWIFI.isConnected()) {
                uploadCrashLogs(context);
            }
        }
    }

    /**
     * Runs two passes over the folder. It lists the folder again after the deletions, so the
     * second pass does not see files that were removed.
     */
    public synchronized void uploadCrashLogs(Context context) {
        File crashlogDir = new File(Environment.getExternalStorageDirectory() + "/cytavo/crashlog/");
        if(crashlogDir.exists()) {
            // 先删除以~开始的文件,超过100份的直接删除
            int count = 0;// 已处理的crash文件数
            // listFiles returns null on an I/O error or when the path is not a directory, and the
            // method then stops.
            File[] files = crashlogDir.listFiles();
            if (files == null) {
                return;
            }
            for (File temp : files) {
                try {
                    String fileNames[] = temp.getName().split("\\.");
                    // Only the part before the first dot is tested, so "~a.log" is deleted while
                    // "a~.log" stays.
                    if (fileNames[0].startsWith("~")) {
                        temp.delete();
                    }
                } catch (Exception e) {
                }
            }
            files = crashlogDir.listFiles();
            if (files == null) {
                return;
            }
            // listFiles gives no ordering guarantee, so which crash files fall among the first 20
            // depends on the listing order.
            for (File temp : files) {
                try {
                    String fileNames[] = temp.getName().split("\\.");
                    if (fileNames[0].startsWith("crash-")) {
                        // Counting from 0: crash files 1 to 20 are uploaded, files 21 to 101 are
                        // left in place, and from the 102nd on each is deleted without upload.
                        if (count < 20) {
                            uploadCrashLog(temp, temp.getPath(), context);
                        } else if (count > 100) {
                            temp.delete();
                        }
                        ++count;
                    }
                } catch (Exception e) {
                }
            }
        }


    }
    /**
     * 上报
     *
     * @param file
     * @param path
     * @param context
     */
    private void uploadCrashLog(final File file, final String path, Context context) {
        // 收集手机信息
        SendHttpErrorBean.HttpErrorBean httpErrorBean = new SendHttpErrorBean.HttpErrorBean();
        // The bean gets the current time and network details before the file text is attached.
        httpErrorBean.setTime();
        httpErrorBean.setNetWork(context);// 设置网络信息

        httpErrorBean.httpErrorMessage = AssetUtil.readFileContent(path);

        // Only files with non-empty content are reported. The path goes along with the bean to
        // reportErrorWithFile.
        if (!TextUtils.isEmpty(httpErrorBean.httpErrorMessage)) {
            HttpErrorReporter.getInstance(context).reportErrorWithFile(httpErrorBean, path);
        }
    }
    /**
     * 检查网络是否已经接入
     */
    public static boolean isNetworkConnected(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络连接管理的对象
        NetworkInfo info[] = connectivity.getAllNetworkInfo();
        // Returns true as soon as any network, of any type, is in the CONNECTED state. A null
        // array gives false.
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                // 判断当前网络是否已经连接
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Looks at up to 100 running services and reports whether any has a class name equal to
     * className. A null or empty list gives false.
     */
    @SuppressWarnings("unused")
    private boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(100);
        if (serviceList == null || serviceList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        for (ActivityManager.RunningServiceInfo runningServiceInfo : serviceList) {
            if (runningServiceInfo == null) {
                continue;
            }
            if (runningServiceInfo.service.getClassName().equals(className)) {
                isRunning = true;
                return isRunning;
            }
        }
        return isRunning;
    }

}
