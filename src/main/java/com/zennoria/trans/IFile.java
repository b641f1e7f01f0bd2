package com.zennoria.trans;

import java.util.List;
import java.util.Map;

/**
 * Three overloads differ only in image handling: none, fixed width and height, or one scale
 * factor. XmlInfo holds header fields such as SysCode and FlwCode.
 */
public interface IFile {
	/**
	 * 功能描述：文件上传接口 </br>
	 * <P>
	 * 
	 * </P>
	 * 
	 * @param fileList 文件列表
	 * @param XmlInfo xml文件信息
	 * @return
	 * @throws Exception
	 */
	public String UpladFiles(List<FileBean> fileList,
			Map<String, String> XmlInfo) throws Exception;

	/**
	 * 功能描述：文件上传接口（附加尺寸裁剪功能） </br>
	 * <P>
	 * 重载方法1
	 * </P>
	 * 
	 * @param fileList 文件列表
	 * @param XmlInfo xml文件信息
	 * @param width 宽度
	 * @param height 高度
	 * @return
	 * @throws Exception
	 */
	public String UpladFiles(List<FileBean> fileList,
			Map<String, String> XmlInfo, int width, int height)
			throws Exception;

	/**
	 * 功能描述：文件上传接口（附加尺寸缩放功能,保持宽高比） </br>
	 * <P>
	 * 重载方法2
	 * </P>
	 * 
	 * @param fileList 文件列表
	 * @param XmlInfo xml文件信息
	 * @param scale 缩放比例
	 * @return
	 * @throws Exception
	 */
	public String UpladFiles(List<FileBean> fileList,
			Map<String, String> XmlInfo, double scale) throws Exception;
}
