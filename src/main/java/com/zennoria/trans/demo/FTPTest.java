/*
 * Runs a single upload by hand: it builds an FTPUpload from a message endpoint and a file
 * endpoint, fills a map of batch parameters, adds two FileBean entries and prints the string that
 * FTPupladFiles returns.
 */
package com.zennoria.trans.demo;

import com.zennoria.trans.FTPUpload;
import com.zennoria.trans.FileBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FTPTest {

	public static void main(String[] args) throws Exception {		
		//本地环境
		String msgURL = "http://127.0.0.1:8080/Interface_Cluster/IImgXmlUpLoadSyn";
		String fileURL = "http://127.0.0.1:8080/Interface_Cluster/FtpInterfaceHandler";

		FTPUpload ftpUpload = new FTPUpload(msgURL,fileURL);
		Map<String,String> param = new HashMap<String, String>();
		param.put("BatchFlag", "0");//批次号
		param.put("SysCode", "HXSYS");//应用编码
		param.put("FunCode", "S004");//项目编码
		param.put("OrgCode", "HXSYS");//组织机构编码
		param.put("OperCode", "operator01");//操作员
		param.put("FlwCode", "TEST_201611011740");//流水号
		param.put("ScanTime", "2015-12-22 14:33:51");//扫描日期
		// Each entry points at a file on the remote side through setRemoteFilePath, not at a local
		// path, and no file identifier is set, unlike the other demos.
		List<FileBean> fileList = new ArrayList<FileBean>();
		FileBean fileBean = new FileBean();
		fileBean.setFileName("1.jpg");//文件名
		fileBean.setRemoteFilePath("/test/1.jpg");
		fileBean.setFileType("S004_001");//文件子类型
		fileBean.setMainFlag("M");//是否主文件M：主文件
		fileBean.setSideFlag("F");//正、侧面
		fileBean.setFtpFlag("habxh");
		fileList.add(fileBean);
		FileBean fileBean2 = new FileBean();
		fileBean2.setFileName("Desert.jpg");
		fileBean2.setRemoteFilePath("/test/Desert.jpg");
		fileBean2.setFileType("S004_001");
		fileBean2.setMainFlag("M");
		fileBean2.setSideFlag("F");
		fileBean2.setFtpFlag("habxh");
		fileList.add(fileBean2);
		// There is no try block here, and main declares throws Exception, so a failed upload ends
		// the program with the exception's stack trace.
		String result = ftpUpload.FTPupladFiles(fileList, param);
		System.out.println(result);
		
	}
}
