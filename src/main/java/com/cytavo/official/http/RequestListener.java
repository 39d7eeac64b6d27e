package com.cytavo.official.http;

/**
 * Callback of a typed request (HttpRequestManager); the hooks are ResponseHandler's.
 */
public abstract class RequestListener<T> extends ResponseHandler<T> {
}
