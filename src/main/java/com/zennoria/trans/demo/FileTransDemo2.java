/*
 * Does the same single-file upload as FileTransDemo, but it reads the server host from a system
 * property and uses the two-argument overload with no size values. The parameter map also carries
 * a rule-node code and a node name. Both URLs share the host and port 8080.
 */
package com.zennoria.trans.demo;

import com.zennoria.trans.FileBean;
import com.zennoria.trans.FileUpload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileTransDemo2 {

	public static void main(String[] args) {
		 // System.getProperty falls back to the given default when -Dtrans.host is not supplied,
		 // and both endpoints are then built from that one host.
		 String host = System.getProperty("trans.host", "10.1.109.61");//服务器地址，可用 -Dtrans.host 指定
		 String msgURL = "http://" + host + ":8080/Interface_Cluster/IImgXmlUpLoadSyn";
		 String fileURL = "http://" + host + ":8080/TransServer2.0/ISerFIleUp";
		 FileUpload fileUpload = new FileUpload(msgURL,fileURL);
		 Map<String,String> param = new HashMap<String,String>();
		 param.put("BatchFlag", "0");//批次号
		 param.put("SysCode", "LPSYS");//应用编码
		 param.put("FunCode", "LPCX");//项目编码
		 param.put("OrgCode", "1");//组织机构编码
		 param.put("OperCode", "admin");//操作员
		 param.put("FlwCode", "TEST_09090940");//流水号
		 param.put("ScanTime", "2016-09-09 09:28:12");//扫描日期
		 param.put("MainDocument", "160909");//主类型号
		 param.put("AttachedDocument", "");//附类型号
		 param.put("BranchCode", "");//网点编码(选填)
		 param.put("WdCode", "");//柜员编码(选填)
		 // ModelCode and NodeName are keys that the other demos do not send, and AttachedDocument
		 // is left empty here.
		 param.put("ModelCode", "LP_002");//规则节点编码
		 param.put("NodeName","张三");//节点名称
		 List<FileBean> fileList = new ArrayList<FileBean>();
		 FileBean fileBean = new FileBean();
		 // Unlike FileTransDemo, this identifier ends with the image's file extension.
		 fileBean.setFileId("AAQ75A36F9FCSd4EA8820V8ES3B03EAF.jpg");//文件标识符
		 fileBean.setFileName("Test.jpg");//文件名
		 fileBean.setFilePath("C:\\Users\\demo\\Desktop\\Test.jpg");//文件路径
		 fileBean.setFileType("LP_00201");//文件子类型
		 fileBean.setMainFlag("M");//是否主文件M：主文件
		 fileBean.setSideFlag("F");//正、侧面
		 fileList.add(fileBean);
		 try {
			// No width, height or scale is passed, so this uses the plain upload overload.
			fileUpload.UpladFiles(fileList, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
