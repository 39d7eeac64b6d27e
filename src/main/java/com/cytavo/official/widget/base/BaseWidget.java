package com.cytavo.official.widget.base;

import java.io.Serializable;

/**
 * Holder of the base type of the app's data objects.
 */
public class BaseWidget {

	/**
	 * Base of the request beans sent to the server.
	 */
	public static class Entity implements Serializable {

		private static final long serialVersionUID = 1L;
	}
}
