/*
 * Downloads an APK with the system DownloadManager into a fixed public directory, and opens a
 * downloaded file for installation. downloadApk removes the earlier download whose id
 * AppPreferences kept, empties the directory, enqueues the new request and saves its id, so one
 * download is tracked at a time. Title and description must be set before downloadApk to reach the
 * request. installApk only opens a package whose name and signatures match the running app.
 */
package com.cytavo.official.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Arrays;

/**
 * 使用系统自带的DownloadManager下载apk文件，并可打开下载好的apk进行安装。
 * 
 */
public class ApkDownloader {
	private DownloadManager downloadManager;
	private Context context;

	private String title;
	private String description;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Holds the last enqueued download id across calls; -1 means there is none.
	 */
	private AppPreferences downloadPrefs;

	public ApkDownloader(Context context) {
		this.context = context;
		this.downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
		downloadPrefs = AppPreferences.getInstance(context);
	}

	public int getVersionCode() throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}

	/**
	 * True only when 0 < current < total: (5, 10) passes, while (10, 10) and (0, 10) fail.
	 */
	public boolean isRangeValid(int current, int total) {
		return current > 0 && total > 0 && current < total;
	}

	/**
	 * 下载apk文件
	 * 
	 * @param url
	 */
	public void downloadApk(String url) {
		// 先检测是否下载过apk包，如果下载过应该把它删除
		long id = downloadPrefs.getUpdateVersionId();
		// remove stops that download and deletes its partial or complete file.
		if (id != -1) {
			downloadManager.remove(id);
		}
		// 创建下载目录
		File path = Environment.getExternalStoragePublicDirectory("dajielbs/apk/download");
		System.out.println(path.getAbsolutePath());

		if (!path.exists() || !path.isDirectory()) {
			path.mkdirs();
		}
		// 删除下载目录下的所有文件
		File[] file = path.listFiles();
		// listFiles returns null if the directory could not be made or read.
		if (file!=null &&file.length > 0) {
			for (File f : file) {
				f.delete();
			}
		}

		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		if (!TextUtils.isEmpty(getTitle())) {
			request.setTitle(getTitle());
		}
		if (!TextUtils.isEmpty(getDescription())) {
			request.setDescription(getDescription());
		}
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
		request.setVisibleInDownloadsUi(false);

		// 设置下载的路径
		request.setDestinationInExternalPublicDir("dajielbs/apk/download", "dajielbs.apk");
		// 获取Uri所指文件的MIME类型
		request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
		// 将下载请求加入下载队列
		long downloadId = downloadManager.enqueue(request);
		downloadPrefs.setUpdateVersionId(downloadId);
	}

	/**
	 * 打开下载的apk文件
	 * 
	 * @param apkPath
	 *            apk包路径
	 */
	public static boolean installApk(Context context, String apkPath) {
		boolean result = false;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File file = new File(apkPath);
		// File.length is 0 for a missing file, so empty and absent files both fail here.
		if (file == null || file.length() <= 0 || !file.exists() || !file.isFile()) {
			return false;
		}
		if (!matchesInstalledPackage(context, apkPath)) {
			return false;
		}

		intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
		// Required when context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		result = true;
		return result;
	}

	/**
	 * apk包名与签名是否与当前应用一致
	 */
	private static boolean matchesInstalledPackage(Context context, String apkPath) {
		try {
			PackageManager pm = context.getPackageManager();
			// Null when the file cannot be parsed as a package.
			PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			if (archiveInfo == null || !context.getPackageName().equals(archiveInfo.packageName)) {
				return false;
			}
			PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the signatures pairwise in order; an empty signature list
			// from the archive is rejected.
			return archiveInfo.signatures != null && installedInfo.signatures != null
					&& archiveInfo.signatures.length > 0
					&& Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			// A failed lookup counts as a mismatch.
			return false;
		}
	}

}
