/*
 * Holds shared string values for the compression modes and for the image type names.
 */
package com.zennoria.util;

public class Constant {

	public static String COMPRESS_TYPE_NO = "noCompress";//不压缩
	
	public static String COMPRESS_TYPE_WD = "hwCompress";
	
	public static String COMPRESS_TYPE_SCALE = "scaleCompress";//缩放压缩
	
	public static String IMAGE_TYPE_JPG = "jpg";
	
	public static String IMAGE_TYPE_JPEG = "jpeg";
}
