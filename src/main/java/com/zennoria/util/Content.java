/*
 * Holds the forward slash used as a path separator, as a shared constant.
 */
package com.zennoria.util;

public class Content {

	public static final String separator = "/";//分隔符
	
}
