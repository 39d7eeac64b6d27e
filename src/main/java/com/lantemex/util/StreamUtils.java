package com.lantemex.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流操作工具类
 */
public final class StreamUtils {

	/**
	 * Fallback total for when available() gives no estimate. It only affects progress figures.
	 */
	public static final int defaultStreamSize = 512000;
	public static final int defaultBufferSize = (4 << 10) << 3;// 32Kb
	public static final int progressThresholdPercent = 75;

	private StreamUtils() {
	}

	public interface CopyListener {
		boolean shouldContinue(int availableBytes, int totalBytes);
	}

    /**
     * inputSteam写入outputstream
     * @param src 输入流inputSteam
     * @param dest 发送的文件流output
     * @param listener 操作者
     */
	public static boolean copyStream(InputStream src, OutputStream dest, CopyListener listener) throws IOException {
		return copyStream(src, dest, listener, defaultBufferSize);
	}

    /**
     * inputSteam写入outputstream
     *
     * @param src 输入流inputSteam
     * @param dest 发送的文件流output
     * @param listener 操作者
     * @param maxBufferSize 缓存大小
     * @return true 复制完成，false 被操作者中断
     */
	public static boolean copyStream(InputStream src, OutputStream dest, CopyListener listener, int maxBufferSize) throws IOException {
		// available() only estimates what can be read without blocking, so progress can pass 100
		// %.
		int total = src.available();
		if (total <= 0) {
			total = defaultStreamSize;
		}

		byte[] bytes = new byte[maxBufferSize];

		int current = 0;

		// The listener is asked once at 0 bytes. A true return means stop, with nothing written.
		if (shouldContinueCopy(listener, current, total)) return false;// 首次检查
		while (true) {
			int num = src.read(bytes, 0, maxBufferSize);
			if (num == -1) {
				break;
			}

			dest.write(bytes, 0, num);
			current += num;

			if (shouldContinueCopy(listener, current, total)) return false;
		}
		// Flushed only when the copy completes. An aborted copy returns false unflushed, and both
		// streams are left open.
		dest.flush();
		return true;
	}

    /**
     * 判断是否应中断复制
     *
     * @param listener 操作者
     * @param current 已复制字节数
     * @param total 总字节数
     * @return true 中断复制， false 继续复制
     */
	private static boolean shouldContinueCopy(CopyListener listener, int current, int total) {
		if (listener != null) {
			boolean shouldContinue = listener.shouldContinue(current, total);
			if (!shouldContinue) {
				// A stop request is honoured only below 75 %. At 300 of 400 bytes (75) the copy
				// continues. total is never 0 here.
				if (current * 100 / total < progressThresholdPercent) {
					return true; // 如果不超过75%就停止操作
				}
			}
		}
		return false;
	}

    /**
     *  读完流中剩余的数据，然后关闭流
     *
     * @param fis 要排除的流
     */
	public static void drainStream(InputStream fis) {
		byte[] buff = new byte[defaultBufferSize];

		try {
            int nread;
            do {
                // Reads and discards until end of stream. An IOException ends early, and the
                // stream is still closed.
                nread = fis.read(buff, 0, buff.length);
            } while (-1 != nread);
		} catch (IOException e) {
            // 读取失败时直接关闭流
        } finally {
            closeQuietly(fis);
        }
	}

	public static void closeQuietly(Closeable c) {
		try {
			if (null != c) {
				// Null is ignored, and any exception from close is swallowed.
				c.close();
			}
		} catch (Exception e) {

		}
	}
}
