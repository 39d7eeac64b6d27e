package com.android.volley.toolbox;

import java.io.File;
import java.util.Map;

/**
 * Stands in for the multipart addition of the modified Volley the app was built with: a request
 * that carries form files and fields. Stack x sends such a request as multipart/form-data.
 */
public interface w {

	void a(String name, File file);

	void a(String name, String value);

	/** The file parts. */
	Map<String, File> a();

	/** The text fields. */
	Map<String, String> b();
}
