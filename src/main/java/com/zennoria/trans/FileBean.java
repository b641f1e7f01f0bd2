/*
 * Plain mutable holder for one file's data, filled by the caller and read by FileUpload and
 * FTPUpload. fileType, mainFlag and sideFlag only reach the XML message, where a null field leaves
 * its element out.
 */
package com.zennoria.trans;

public class FileBean {

	/**
	 * Must be set before FileUpload uploads the file, since it names the upload; FTPUpload
	 * overwrites it with the server's answer.
	 */
	private String fileId;//文件标识符

	private String fileName;//文件名

	/**
	 * Read as a local path only by the FileUpload overloads.
	 */
	private String filePath;//文件路径

	private String remoteFilePath;//FTP远程文件路径

	private String fileType;//文件子类型

	private String mainFlag;//是否主文件M：主文件

	private String sideFlag;//正、侧面

	private String ftpFlag;//FTP主机标识

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getRemoteFilePath() {
		return remoteFilePath;
	}

	public void setRemoteFilePath(String remoteFilePath) {
		this.remoteFilePath = remoteFilePath;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getMainFlag() {
		return mainFlag;
	}

	public void setMainFlag(String mainFlag) {
		this.mainFlag = mainFlag;
	}

	public String getSideFlag() {
		return sideFlag;
	}

	public void setSideFlag(String sideFlag) {
		this.sideFlag = sideFlag;
	}

	public String getFtpFlag() {
		return ftpFlag;
	}

	public void setFtpFlag(String ftpFlag) {
		this.ftpFlag = ftpFlag;
	}
}
