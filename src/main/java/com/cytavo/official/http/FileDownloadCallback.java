package com.cytavo.official.http;

import java.io.File;

/**
 * 下载回调接口
 */
public interface FileDownloadCallback {

    /**
     * 文件下载成功。
     *
     * @param file 下载得到的文件
     */
    public void onFileReady(File file);

    /**
     * Both the success listener and the error listener that downloadFile passes get this callback.
     */
    public void onFinished();

}
