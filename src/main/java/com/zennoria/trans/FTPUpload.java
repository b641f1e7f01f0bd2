/*
 * Fetches each file from an FTP host through an HTTP interface and stores the identifier that the
 * server answers in the bean. It then sends the XML message through FileUpload.sendMessage, which
 * needs those identifiers set first.
 */
package com.zennoria.trans;

import java.util.List;
import java.util.Map;

public class FTPUpload {

	private FileUpload fileUpload;//报文上传

	private String fileURL;//FTP文件接口地址

	public FTPUpload(String msgURL, String fileURL) {
		this.fileUpload = new FileUpload(msgURL, fileURL);
		this.fileURL = fileURL;
	}

	/**
	 * 功能描述：接口取回FTP主机上的文件并返回文件标识符，再上传xml报文 </br>
	 */
	public String FTPupladFiles(List<FileBean> fileList,
			Map<String, String> XmlInfo) throws Exception {
		for (FileBean fileBean : fileList) {
			fileBean.setFileId(FileUpload.post(fileURL + "?ftpFlag=" + FileUpload.encode(fileBean.getFtpFlag())
					+ "&remoteFilePath=" + FileUpload.encode(fileBean.getRemoteFilePath())
					+ "&fileName=" + FileUpload.encode(fileBean.getFileName()), new byte[0]));
		}
		return fileUpload.sendMessage(fileList, XmlInfo);
	}
}
