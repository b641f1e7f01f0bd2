/*
 * Uploads one local image through FileUpload, using the overload that takes a width and a height.
 * It builds the endpoints, a parameter map that includes the main and attached document codes, and
 * a single FileBean with an identifier and a local Windows path, then makes the call.
 */
package com.zennoria.trans.demo;

import com.zennoria.trans.FileBean;
import com.zennoria.trans.FileUpload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileTransDemo {

	public static void main(String[] args) {
		//本地环境
		 String msgURL = "http://127.0.0.1:8080/Interface_Cluster/IImgXmlUpLoadSyn";
		 String fileURL = "http://127.0.0.1:8080/TransServer2.0/ISerFIleUp";
		 FileUpload fileUpload = new FileUpload(msgURL,fileURL);
		 Map<String,String> param = new HashMap<String,String>();
		 param.put("BatchFlag", "0");//批次号
		 param.put("SysCode", "XBSYS");//应用编码
		 param.put("FunCode", "WDCP");//项目编码
		 param.put("OrgCode", "001");//组织机构编码
		 param.put("OperCode", "THINK");//操作员
		 param.put("FlwCode", "T002");//流水号
		 param.put("ScanTime", "2015-02-09 16:34:12");//扫描日期
		 param.put("MainDocument", "M1001");//主类型号
		 param.put("AttachedDocument", "A1001");//附类型号
		 // The optional codes are put in as empty strings, not left out, so the map carries every
		 // key the demo sends.
		 param.put("BranchCode", "");//网点编码(选填)
		 param.put("WdCode", "");//柜员编码(选填)
		 List<FileBean> fileList = new ArrayList<FileBean>();
		 FileBean fileBean = new FileBean();
		 fileBean.setFileId("AF675A35F9FC4d42A8810978B1B03DAA");//文件标识符
		 fileBean.setFileName("1001.jpg");//文件名
		 fileBean.setFilePath("d:\\Test\\1001.jpg");//文件路径
		 fileBean.setFileType("0");//文件子类型
		 fileBean.setMainFlag("M");//是否主文件M：主文件
		 fileBean.setSideFlag("F");//正、侧面
		 fileList.add(fileBean);
		 try {
			// Passes 800 as the width and 600 as the height, and the returned string is ignored.
			// Any exception is only printed, so main still returns normally.
			fileUpload.UpladFiles(fileList, param, 800, 600);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
