/*
 * Sizing helpers for decoding images into views. They pick a target size from the view or a
 * fallback, compute an integer subsampling factor for a scale type, and raise it until the decoded
 * size fits the largest GL texture size, which is read once when the class loads.
 */
package com.lantemex.util;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * fun：用来处理大小的工具类
 */
public final class ImageSizeUtils {

	private static final int defaultMaxSize = 2048;
	private static ImageSize maxTextureSize;

    /**
     *  初始将整形数组的值第一位与2048比较，哪个大取哪个
     *
     */
	static {
		int[] maxTextureSizeArray = new int[1];
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSizeArray, 0);
		// If the query leaves 0, for example with no current GL context, the limit becomes 2048. A
		// larger reported value such as 4096 is used as is.
		int maxTextureAvailableSize = Math.max(maxTextureSizeArray[0], defaultMaxSize);
		maxTextureSize = new ImageSize(maxTextureAvailableSize, maxTextureAvailableSize);
	}

	private ImageSizeUtils() {
	}

    /**
     * 返回图片最大多大，即当时显示在我们的imageView上的大小，也就是位图即期望塞入的大小
     * @param imageAware  imageView
     * @param maxImageSize  最大尺寸
     */
	public static ImageSize resolveTargetSize(ImageAware imageAware, ImageSize maxImageSize){
		int width = imageAware.getWidth();
		// A zero or negative view dimension falls back to the matching side of maxImageSize.
		if (width <= 0) width = maxImageSize.getWidth();

		int height = imageAware.getHeight();
		if (height <= 0) height = maxImageSize.getHeight();

		return new ImageSize(width, height);
	}

    /**
     * 计算我们初始的缩放比 targetSize:目标尺寸  大小的除数/imageSize:图片尺寸
     * @param imageSize 原始尺寸
     * @param targetSize 目标尺寸
     * @param scaleType 缩放类型
     * @param powerOf2Scale 是否要求2的次方
     * @return 返回缩放的值
     */
	public static int computeSampleSize(ImageSize imageSize, ImageSize targetSize, ViewScaleType scaleType, boolean powerOf2Scale) {
		int srcWidth = imageSize.getWidth();
		int srcHeight = imageSize.getHeight();
		int targetWidth = targetSize.getWidth();
		int targetHeight = targetSize.getHeight();

		int scale = 1;
		switch (scaleType) {
			// 图片适应在ImageView中
			case FIT_INSIDE:
				// 如果要求2的倍数缩放
				if (powerOf2Scale) {
					final int halfWidth = srcWidth / 2;
					final int halfHeight = srcHeight / 2;
					// Doubles while either half side still exceeds the target. For 4000x3000 into
					// 1000x1000, halves 2000 and 1500 give scale 2, since 1000 and 750 then fit.
					while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) {
						scale *= 2;
					}
				} else {//不要求2的倍数缩放
					// Takes the larger integer ratio: 4000x3000 into 1000x1000 gives max(4, 3) =
					// 4.
					scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
				}
				break;
			// 图片裁切填充满ImageView,如果没填充满会等比例缩放
			case CROP:
				if (powerOf2Scale) {
					final int halfWidth = srcWidth / 2;
					final int halfHeight = srcHeight / 2;
					// CROP doubles only while both half sides exceed the target, and without
					// powers of two takes the smaller ratio, 3 in the same example, so the shorter
					// side still covers the view.
					while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) {
						scale *= 2;
					}
				} else {
					scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
				}
				break;
		}

		// Ratios below 1, when the image is smaller than the target, become 1.
		if (scale < 1) {
			scale = 1;
		}
		scale = adjustSampleSize(srcWidth, srcHeight, scale, powerOf2Scale);

		return scale;
	}

    /**
     * 确保缩放后的尺寸不超过最大纹理尺寸，超出时继续乘以2或者加1
     * @param srcWidth 原始宽度
     * @param srcHeight 原始宽高
     * @param scale 上个步骤计算的缩放比
     * @param powerOf2Scale 是否要求2的次方
     * @return 如果超出范围继续乘以2或者加1 返回
     */
    private static int adjustSampleSize(int srcWidth, int srcHeight, int scale, boolean powerOf2Scale) {
        /*
        最大尺寸
         */
		final int maxWidth = maxTextureSize.getWidth();
		final int maxHeight = maxTextureSize.getHeight();

		while (true) {
			// A 5000 px side with limit 2048 and scale 1 becomes 4 by doubling (1250 px), or 3 by
			// stepping (1666 px).
			if (srcWidth / scale > maxWidth || srcHeight / scale > maxHeight) {
				if (powerOf2Scale) {
					scale *= 2;
				} else {
					scale++;
				}
			} else {
				break;
			}
		}
		return scale;
	}

    /**
     * 计算使图片不超过最大纹理尺寸所需的最小缩放比
     * @param imageSize 图片
     * @return 缩放比
     */
	public static int computeMaxSampleSize(ImageSize imageSize) {
		int srcWidth = imageSize.getWidth();
		int srcHeight = imageSize.getHeight();

		final int maxWidth = maxTextureSize.getWidth();
		final int maxHeight = maxTextureSize.getHeight();

		// 向上取整，即3.1==>4
		int widthScale = (int) Math.ceil((float) srcWidth / maxWidth);
		int heightScale = (int) Math.ceil((float) srcHeight / maxHeight);
		// For 5000x3000 with limit 2048, ceil(2.44) = 3 and ceil(1.46) = 2 give 3.
		return Math.max(widthScale, heightScale);

	}
    /**
     * 计算原始尺寸缩放到目标尺寸的比例
     * @param imageSize 原始尺寸
     * @param targetSize 塞入的ImageView大小
     * @param scaleType 图片缩放的类型
     * @param powerOf2Scale 是否要求2的次方缩放
     * @return 缩放比例，无需缩放时为1
     */
	public static float computeScale(ImageSize imageSize, ImageSize targetSize, ViewScaleType scaleType, boolean powerOf2Scale){
		int srcWidth = imageSize.getWidth();
		int srcHeight = imageSize.getHeight();
		int targetWidth = targetSize.getWidth();
		int targetHeight = targetSize.getHeight();

		float widthScale = (float)(srcWidth)/targetWidth;
		float heightScale = (float)(srcHeight)/targetHeight;

		int destWidth;
		int destHeight;
		// FIT_INSIDE with the wider ratio, or CROP with the narrower one, pins the width to the
		// target and scales the height by the same ratio. Otherwise the height is pinned.
		if ((scaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale) || (scaleType == ViewScaleType.CROP && widthScale < heightScale)) {
			destWidth = targetWidth;
			destHeight = (int) (srcHeight / widthScale);
		} else {
			destWidth = (int) (srcWidth / heightScale);
			destHeight = targetHeight;
		}

		// By precedence, the test reads (no power of two and both sides shrink) or (power of two
		// and both sides change). So 4000x3000 into 1000x1000 FIT_INSIDE gives 1000x750 and 0.25,
		// and a power-of-two call can return above 1.
		float scale = 1;
		//重置尺寸时，执行这一步
		if (!powerOf2Scale && (destWidth < srcWidth && destHeight < srcHeight) || (powerOf2Scale && destWidth != srcWidth && destHeight != srcHeight)) {
			scale = (float) destWidth / srcWidth;
		}

		return scale;
	}
}
