package com.cytavo.official.http;

/**
 * A JSON object (code and msg) that came back where a JSON array was expected.
 */
public class ErrorResponseBean extends BaseResponseBean {
}
