/*
 * Loads images by URL through three levels: a map of soft references in memory, files named after
 * the URL's last path segment in a storage cache directory, and an HTTP GET run on a five-thread
 * pool. Network loads decode the bytes and hand the bitmap to a separate thread that writes it as
 * PNG into that same directory, so a later call finds it on disk. The display methods call
 * loadBitmap and show the result at once when it is available, otherwise a placeholder or nothing,
 * passing a per-view callback object to the background task. Static helpers crop bitmaps to
 * circles, downsample large files and rotate them by their EXIF orientation.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.cytavo.lbs.R;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.HttpHelper;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.ui.PicturePreviewPopup;
import com.cytavo.official.widget.BitmapEffects;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader {

	public interface OnBitmapLoadedListener extends Serializable {

		/**
		 * Receives a bitmap together with the URL it was requested for.
		 */
		void onImageLoaded(Bitmap bitmap, String url);
	};

	/*
	 * 处理异步加载图片后的操作
	 */
	Handler handler = new ImageHandler(this);

	/* 缓存图片的集合 */
	public ConcurrentHashMap<String, SoftReference<Bitmap>> bitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();

	/* 执行下载图片的线程池 */
	public ExecutorService executor = Executors.newFixedThreadPool(5);

	static final String TAG = "AsyncLoaderImage";

	/*
	 * 停止线程池中所有的加载任务
	 */
	public void cancelAll() {
		// Interrupts running loads and discards queued ones. The pool is never recreated, so after
		// this loadBitmap starts no more network loads for the life of this object. Threads
		// started by saveBitmapAsync are not in this pool and keep running.
		executor.shutdownNow();
	}

	/**
	 * 判断是否已经缓存
	 */
	public boolean isCached(String url) {
		// Checks only the key, so it returns true even after the soft reference was cleared and
		// loadBitmap would have to read the image again.
		return bitmapCache.containsKey(url);
	}

	/*
	 * 加载图片，首先从bitmapCache中获取缓存，其次从SD卡缓存目录读取，如果都没有则开一个线程异步加载图片。
	 */
	public Bitmap loadBitmap(final Context context, final String imageUrl, final OnBitmapLoadedListener callback) {
		// A null or empty URL returns null without queuing any work.
		if (TextUtils.isEmpty(imageUrl))
			return null;

		/*
		 * 如果缓存过就从缓存中取出数据
		 */
		SoftReference<Bitmap> softReference = bitmapCache.get(imageUrl);
		if (softReference != null) {
			Bitmap bitmap = softReference.get();
			// A cleared reference falls through to the disk lookup; the stale entry is overwritten
			// only if the image is found there.
			if (bitmap != null) {
				AppLogger.logError(TAG, "get bitmap from cache");
				return bitmap;
			}
		}
		if (AssetUtil.isSdCardAvailable()) {
			// 内存中没有缓存时，从SD卡的缓存目录下查找
			Bitmap readBitmap = loadFromDir(StoragePaths.imageCacheDir, imageUrl);
			if (readBitmap != null) {
				try {

					bitmapCache.put(imageUrl, new SoftReference<Bitmap>(readBitmap));
				} catch (Exception e) {
					AppLogger.logVerbose(TAG, e.getMessage());
					CrashHandler.saveCrashLog(e);
				}
				AppLogger.logError(TAG, "get bitmap from SDCard");
				return readBitmap;
			}
		}

		// 如果仓库中暂时没有，则打开一个线程异步加载图片
		if (!executor.isShutdown()) {
			BitmapLoadTask task = new BitmapLoadTask(this, imageUrl, context, callback);
			executor.execute(task);
		}
		// Null means the image is not available yet; callers such as displayImageWithPlaceholder
		// show their default image in that case.
		return null;
	}

	/**
	 * 从缓存目录中加载Bitmap
	 * 
	 * @param path
	 * @param url
	 * @return
	 */
	public Bitmap loadFromDir(String path, String url) {
		Bitmap readBitmap = null;

		// A null url throws NullPointerException at substring, which this catch logs, returning
		// null.
		try {
			String imageName = url.substring(url.lastIndexOf("/") + 1);
			String imagePath = path + "/" + imageName;

			try {
				readBitmap = decodeFileSafely(imagePath);
			} catch (OutOfMemoryError e0) {
				CrashHandler.saveCrashLog(e0);
			}

		} catch (Exception e1) {
			CrashHandler.saveCrashLog(e1);
		}
		return readBitmap;
	}

	/***
	 * 安全地根据图片路径返回一个Bitmap 不会因OOM而异常
	 * 
	 * @param path
	 * @return
	 */
	public static Bitmap decodeFileSafely(final String path) {
		Bitmap readBitmap = null;
		try {
			// Only OutOfMemoryError is caught; it is logged and turned into a null result.
			readBitmap = NBSBitmapFactoryInstrumentation.decodeFile(path);
		} catch (final OutOfMemoryError e) {
			CrashHandler.saveCrashLog(e);
		}
		return readBitmap;
	}

	/*
	 * Load by http, then save the bitmap in the background.
	 */
	public static Bitmap loadBytesAsBitmap(String imageUrl, Context context) {
		Bitmap bitmap = null;
		byte[] readBytes;
		// One fixed server path is served from the bundled drawable instead of over the network.
		// The constant is on the left, so a null imageUrl goes to the network branch rather than
		// throwing here.
		if ("/ROOT/server/tomcat/webapps/ROOT/m/bg_no_logo.png".equals(imageUrl)) {
			bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.bg_no_logo);// 默认无logo图片
		} else {
			try {
				HttpHelper http = new HttpHelper(context);
				readBytes = http.doGet(imageUrl);
				// No body from the request: return null and save nothing.
				if (readBytes == null) {
					return null;
				}
				try {
					// decodeByteArray gives null for bytes that are not an image, and
					// saveBitmapAsync ignores a null bitmap.
					bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(readBytes, 0, readBytes.length);
					saveBitmapAsync(bitmap, imageUrl);
				} catch (Exception e) {
					AppLogger.logVerbose(TAG, e.getMessage());
					CrashHandler.saveCrashLog(e);
				}
			} catch (RequestException e) {
				// A failed request is logged and the method returns null.
				CrashHandler.saveCrashLog(e);
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/***
	 * 返回一个图片的Bitmap实例，可在其他线程使用
	 * 
	 * @param imageUrl
	 * @param context
	 * @return
	 */
	public static Bitmap decodeBitmapSafely(String imageUrl, Context context) {
		// This does the same fetch and decode as loadBytesAsBitmap but writes nothing to disk.
		// doGet returns the bytes directly, so the request runs on the calling thread.
		Bitmap bitmap = null;
		byte[] readBytes;
		// equals is called on the argument, so a null imageUrl throws NullPointerException here,
		// unlike in loadBytesAsBitmap.
		if (imageUrl.equals("/ROOT/server/tomcat/webapps/ROOT/m/bg_no_logo.png")) {
			bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.bg_no_logo);// 默认无logo图片
		} else {
			try {
				HttpHelper http = new HttpHelper(context);
				readBytes = http.doGet(imageUrl);
				if (readBytes != null) {
					try {
						bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(readBytes, 0, readBytes.length);
					} catch (Exception e) {
						AppLogger.logVerbose(TAG, e.getMessage());
						CrashHandler.saveCrashLog(e);
					}
				}
			} catch (RequestException e) {
				e.printStackTrace();
				CrashHandler.saveCrashLog(e);
			}
		}
		return bitmap;
	}

	/**
	 * 在新线程中保存图片至缓存目录，供二次加载使用
	 * 
	 * @param bitmap
	 * @param url
	 */
	public static void saveBitmapAsync(final Bitmap bitmap, final String url) {
		// Nothing is saved for a null bitmap, a null or empty URL, or when the SD card is
		// unavailable.
		if (bitmap != null && url != null && !"".equals(url) && AssetUtil.isSdCardAvailable()) {
			// Each call starts a new thread outside the executor, so these saves are not limited
			// to five and cancelAll does not stop them.
			Thread saveBitmapThread = new Thread(new BitmapSaveThread(bitmap, url));
			saveBitmapThread.start();
		}
	}

	/**
	 * 保存Bitmap至缓存目录
	 * 
	 * @param bitmap
	 * @param url
	 * @return 保存失败时返回null
	 */
	public static File saveBitmapToFile(Bitmap bitmap, String url) {
		File imageFile = null;
		// This uses the same directory and naming rule as loadFromDir, which is what lets
		// loadBitmap find the file later.
		String path = StoragePaths.imageCacheDir;
		String picName = null;
		if (bitmap != null) {
			picName = url.substring(url.lastIndexOf("/") + 1);
			File dirFile = new File(path);
			if (!dirFile.exists()) {
				// mkdir creates only the last directory level. If a parent is missing, opening the
				// stream below throws and the method returns null.
				dirFile.mkdir();
			}
			imageFile = new File(dirFile, picName);
			AppLogger.logError(TAG, "path : " + path + ", picName : " + picName);
			if (imageFile.exists()) {
				// Any old file is deleted so the new PNG replaces it.
				imageFile.delete();
			}
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(imageFile);
				// PNG is lossless, so the quality value is ignored, and the cached file is PNG
				// whatever format was downloaded.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (Exception e1) {
				e1.printStackTrace();
				CrashHandler.saveCrashLog(e1);
				// A write failure is reported to the caller as null.
				imageFile = null;
			} finally {
				// The stream is closed whether or not compress threw.
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
						CrashHandler.saveCrashLog(e);
					}
				}
			}
		}
		return imageFile;
	}

	/**
	 * 保存图片至SD卡中的Download目录
	 * 
	 * @param bitmap
	 * @param url
	 * @param context
	 * @return
	 */
	public boolean saveBitmap(Bitmap bitmap, String url, Context context) {
		boolean success = false;
		String path = null;
		// Without an SD card a toast is shown and false is returned.
		if (!AssetUtil.isSdCardAvailable()) {
			ToastUtil.makeToast(context, context.getString(R.string.SDCard_not_exist)).show();
		} else if (bitmap != null && !TextUtil.isBlank(url)) {
			String picName = url.substring(url.lastIndexOf("/") + 1);
			path = StoragePaths.downloadDir;
			File dirFile = new File(path);
			if (!dirFile.exists()) {
				dirFile.mkdir();
			}
			File imageFile = new File(dirFile, picName);
			AppLogger.logError(TAG, "path : " + path + ", picName : " + picName);
			if (imageFile.exists()) {
				imageFile.delete();
			}
			FileOutputStream out;
			try {
				imageFile.createNewFile();
				out = new FileOutputStream(imageFile);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				// success is set only after close, so a failure in create, write or close leaves
				// it false.
				success = true;
			} catch (Exception e1) {
				e1.printStackTrace();
				CrashHandler.saveCrashLog(e1);
			}
		}
		return success;
	}

	/**
	 * 显示ListView中的图片，需要显示默认图片标志R.drawable.logo
	 * 
	 * @param context
	 * @param imageUrl
	 * @param image
	 * @param listView
	 */
	public void displayImage(Context context, String imageUrl, ImageView image, ListView listView) {
		if (!TextUtils.isEmpty(imageUrl)) {
			// On a cache miss loadBitmap returns null and setImageBitmap(null) leaves the view
			// blank; only an empty URL gets the logo.
			Bitmap bitmap = loadBitmap(context, imageUrl, new ListViewImageCallback(this, listView));
			image.setImageBitmap(bitmap);
		} else
			image.setImageResource(R.drawable.logo);
	}

	/**
	 * 显示ListView,GridView中的图片，需要显示默认图片标志
	 * 
	 * @param context
	 * @param imageUrl
	 * @param image
	 * @param absListView
	 * @param defaultLogoResId
	 */
	public void displayImageWithPlaceholder(Context context, String imageUrl, ImageView image, AbsListView absListView, int defaultLogoResId) {
		if (!TextUtils.isEmpty(imageUrl)) {
			Bitmap bitmap = loadBitmap(context, imageUrl, new AbsListViewImageCallback(this, absListView));
			// The placeholder is shown both for an empty URL and while the image is still loading.
			if (bitmap != null) {
				image.setImageBitmap(bitmap);
			} else {
				image.setImageResource(defaultLogoResId);
			}
		} else {
			image.setImageResource(defaultLogoResId);
		}
	}

	/**
	 * 显示头像，默认显示头像标志
	 * 
	 * @param context
	 * @param imageUrl
	 * @param imageView
	 */
	public void displayAvatar(Context context, String imageUrl, ImageView imageView) {
		AppLogger.logError(TAG, "pic_url : " + imageUrl);
		if (!TextUtils.isEmpty(imageUrl)) {
			Bitmap bitmap = loadBitmap(context, imageUrl, new AvatarImageCallback(this, imageView));
			// On a miss the view is left blank. It is clickable only when there is a URL to show.
			imageView.setImageBitmap(bitmap);
			imageView.setClickable(true);
		} else {
			imageView.setImageResource(R.drawable.icon_avatar);
			imageView.setClickable(false);
		}
	}

	/**
	 * 显示头像，默认显示头像标志，并返回显示的Bitmap
	 * 
	 * @param context
	 * @param imageUrl
	 * @param imageView
	 */
	public Bitmap displayAvatarForBitmap(Context context, String imageUrl, ImageView imageView) {
		AppLogger.logError(TAG, "pic_url : " + imageUrl);
		Bitmap bitmap = null;
		if (!TextUtils.isEmpty(imageUrl)) {
			// The returned bitmap is null on a cache miss.
			bitmap = loadBitmap(context, imageUrl, new AvatarImageCallbackAlt(this, imageView));
			imageView.setImageBitmap(bitmap);
			imageView.setClickable(true);
		} else {
			// For an empty URL the default avatar is decoded separately, so the caller gets a
			// bitmap object and not only the view resource.
			bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon_avatar);
			imageView.setImageResource(R.drawable.icon_avatar);
			imageView.setClickable(false);
		}
		return bitmap;
	}

	/**
	 * 显示带进度框的图片
	 */
	public void displayWithProgress(Context context, String imageUrl, ImageView imageView, ProgressBar bar) {
		// The callback is null, so no completion notice is sent.
		displayWithProgressCallback(context, imageUrl, imageView, bar, null);
	}

	/**
	 * 显示带进度框的图片，同时开放回调接口设置回调
	 * 
	 * @param context
	 * @param imageUrl
	 * @param imageView
	 * @param bar
	 * @param callback
	 */
	public void displayWithProgressCallback(Context context, String imageUrl, ImageView imageView, ProgressBar bar, PicturePreviewPopup.OnPreviewDoneListener callback) {
		if (TextUtil.isBlank(imageUrl)) {
			// A blank URL shows the logo and fires the callback at once; the progress bar is left
			// as it is.
			imageView.setImageResource(R.drawable.logo);
			if (callback != null) {
				callback.onLoadFinished();
			}
		} else {
			Bitmap bitmap = loadBitmap(context, imageUrl, new PreviewImageCallback(this, imageView, bar, callback));

			// On a hit the bar is hidden and the callback fires synchronously. On a miss both are
			// left to the PreviewImageCallback, which holds the view, the bar and the callback.
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				bar.setVisibility(View.INVISIBLE);
				if (callback != null) {
					callback.onLoadFinished();
				}
			}
		}

	}

	/**
	 * 对原图进行效果处理
	 * 
	 * @param context
	 * @param sentBitmap
	 * @return
	 */
	public static Bitmap transformBitmap(Context context, Bitmap sentBitmap) {
		return BitmapEffects.applyEffect(context, sentBitmap);
	}

	/**
	 * 代码获取圆形图片
	 * 
	 * @param sentBitmap
	 * @return
	 */
	public static Bitmap toCircle(final Bitmap sentBitmap) {
		int width = sentBitmap.getWidth();
		int height = sentBitmap.getHeight();
		Paint paint = null;
		Canvas canvas = null;
		Bitmap output = null;

		Rect src = null, dst = null;
		float radius, left, right, top, bottom, dstLeft, dstTop, dstRight, dstBottom;

		// The output is a square whose side is the shorter dimension. Wider images are cropped
		// from the horizontal centre and taller ones from the top. Example: 300x200 gives left 50,
		// right 250, radius 100 and a 200x200 output; 200x300 takes rows 0 to 200.
		if (width <= height) {
			// Integer division happens before the float conversion: a side of 201 gives radius
			// 100.
			radius = width / 2;
			left = 0;
			top = 0;
			right = width;
			bottom = width;
			height = width;
			dstLeft = 0;
			dstTop = 0;
			dstRight = width;
			dstBottom = width;

		} else {
			radius = height / 2;
			left = (width - height) / 2;
			top = 0;
			right = width - left;
			bottom = height;
			width = height;
			dstLeft = 0;
			dstTop = 0;
			dstRight = width;
			dstBottom = height;
		}

		output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(output);

		paint = new Paint();
		src = new Rect((int) left, (int) top, (int) right, (int) bottom);
		dst = new Rect((int) dstLeft, (int) dstTop, (int) dstRight, (int) dstBottom);
		RectF rectF = new RectF(dst);

		paint.setAntiAlias(true);

		// Clearing to transparent keeps every pixel outside the circle transparent in the result.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);

		// A rounded rectangle whose corner radius is half its side is a circle. Only its alpha
		// matters for the mask; its colour is replaced.
		canvas.drawRoundRect(rectF, radius, radius, paint);

		// SRC_IN draws the source bitmap only where the circle left opaque pixels.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(sentBitmap, src, dst, paint);

		return output;
	}

	/***
	 * 依据大小获取的Bitmap，并按照Exif信息旋转
	 * 
	 * @param filePath
	 * @return
	 */
	public static Bitmap decodeSampledFile(String filePath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass fills only outWidth and outHeight and allocates no pixels.
		options.inJustDecodeBounds = true;
		NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
		// There is no minimum side (-1) and a cap of 1024*2048 = 2,097,152 pixels. Example:
		// 4000x3000 gives sample size 4 and decodes to 1000x750.
		options.inSampleSize = calculateSampleSize(options, -1, 1024 * 2048);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = null;
		try {
			bitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
		} catch (Exception e2) {
			CrashHandler.saveCrashLog(e2);
		}
		int orientation = readExifRotation(filePath);
		// 0 means no rotation is needed or the EXIF data could not be read. If decoding failed,
		// bitmap is null and rotateBitmap returns null.
		if (orientation != 0) {
			bitmap = rotateBitmap(orientation, bitmap);
		}
		return bitmap;

	}

	/**
	 * 计算出一个合适的Size可得到比较理想的大小
	 * 
	 * @param options
	 * @param minSideLength
	 * @param maxNumOfPixels
	 * @return
	 */
	public static int calculateSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInSampleSize(options, minSideLength, maxNumOfPixels);

		int roundedSize;
		// Values up to 8 round up to a power of two, so 3 becomes 4 and 5 becomes 8. Larger values
		// round up to a multiple of 8, so 9 becomes 16.
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	/**
	 * 依据一个适合的Size
	 * 
	 * @param options
	 * @param minSideLength
	 *            最小宽/高
	 * @param maxNumOfPixels
	 *            最大的像素点宽*高
	 * @return
	 */
	public static int computeInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		// 求图片的原始宽度和高度
		double w = options.outWidth;
		double h = options.outHeight;

		// 根据传进来的最大像素点宽*高，计算出与原图至少相差的比例
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		// 根据传进来的最小宽或者高，计算最上要拉伸的比例
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

		// When the two limits conflict, the pixel cap wins.
		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		// With both limits -1 there is no sampling, and with only a pixel cap lowerBound is used.
		// Otherwise upperBound is used even if a pixel cap was also given.
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	/***
	 * 从图片读取出旋转角度
	 * 
	 * @param filePath
	 * @return
	 */
	public static int readExifRotation(String filePath) {
		int rotate = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(filePath);
			// A missing tag counts as normal orientation.
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Only the three pure rotations map to degrees; flipped or transposed orientations
			// return 0.
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate = 270;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate = 90;
					break;
			}
		} catch (IOException e) {
			// An unreadable file is logged and the method returns 0.
			e.printStackTrace();
			CrashHandler.saveCrashLog(e);
		}

		return rotate;

	}

	/***
	 * 依靠一个Bitmap进行相应的旋转
	 * 
	 * @param rotate
	 * @param bitmap
	 * @return
	 */
	public static Bitmap rotateBitmap(int rotate, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(rotate);
		// A rotation of 90 or 270 swaps the width and height of the result.
		Bitmap rtnBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// The input is recycled, so callers must use only the returned bitmap and never the
		// original afterwards.
		bitmap.recycle();
		return rtnBitmap;

	}
}
