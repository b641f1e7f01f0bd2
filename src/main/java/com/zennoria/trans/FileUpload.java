/*
 * Uploads local files one by one over HTTP POST, optionally re-encoding JPEGs to a fixed size or
 * by a scale factor. It then posts an XML message listing them to a separate address and returns
 * that address's response text. The three UpladFiles overloads only choose the mode; sendMessage
 * and post also serve FTPUpload, which sets file ids itself.
 */
package com.zennoria.trans;

import com.zennoria.util.Constant;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class FileUpload implements IFile {

	private String msgURL;//报文上传地址

	private String fileURL;//文件上传地址

	public FileUpload(String msgURL, String fileURL) {
		this.msgURL = msgURL;
		this.fileURL = fileURL;
	}

	public String UpladFiles(List<FileBean> fileList,
			Map<String, String> XmlInfo) throws Exception {
		return upload(fileList, XmlInfo, Constant.COMPRESS_TYPE_NO, 0, 0, 0);
	}

	public String UpladFiles(List<FileBean> fileList,
			Map<String, String> XmlInfo, int width, int height)
			throws Exception {
		return upload(fileList, XmlInfo, Constant.COMPRESS_TYPE_WD, width, height, 0);
	}

	public String UpladFiles(List<FileBean> fileList,
			Map<String, String> XmlInfo, double scale) throws Exception {
		return upload(fileList, XmlInfo, Constant.COMPRESS_TYPE_SCALE, 0, 0, scale);
	}

	/**
	 * 功能描述：逐个上传文件（JPG图片按压缩类型处理），再上传xml报文 </br>
	 */
	private String upload(List<FileBean> fileList, Map<String, String> XmlInfo,
			String compressType, int width, int height, double scale) throws Exception {
		for (FileBean fileBean : fileList) {
			byte[] data = Files.readAllBytes(Paths.get(fileBean.getFilePath()));
			// Lowercased so that a name such as a.JPEG is still treated as a JPEG; other types,
			// PNG included, are sent unchanged in every mode.
			String name = fileBean.getFileName().toLowerCase();
			if (!Constant.COMPRESS_TYPE_NO.equals(compressType)
					&& (name.endsWith(Constant.IMAGE_TYPE_JPG) || name.endsWith(Constant.IMAGE_TYPE_JPEG))) {
				BufferedImage src = ImageIO.read(new ByteArrayInputStream(data));
				int w = width, h = height;
				if (Constant.COMPRESS_TYPE_SCALE.equals(compressType)) {
					// Scale mode ignores width and height: 40x30 at 0.5 gives 20x15, and
					// Math.round takes 20.5 up to 21. A size of 0 makes the BufferedImage
					// constructor throw IllegalArgumentException.
					w = (int) Math.round(src.getWidth() * scale);
					h = (int) Math.round(src.getHeight() * scale);
				}
				// Drawing into a new RGB image stretches the source to exactly w by h, so the
				// fixed-size mode does not keep the aspect ratio.
				BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = img.createGraphics();
				g.drawImage(src, 0, 0, w, h, null);
				g.dispose();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				ImageIO.write(img, Constant.IMAGE_TYPE_JPEG, out);
				data = out.toByteArray();
			}
			// The id comes from the bean, not the server, and the reply is ignored apart from an
			// HTTP error status, which throws.
			post(fileURL + "?fileId=" + encode(fileBean.getFileId()) + "&fileName="
					+ encode(fileBean.getFileName()), data);
		}
		return sendMessage(fileList, XmlInfo);
	}

	/**
	 * 功能描述：组装xml报文（头信息+文件列表）并上传，返回服务端应答 </br>
	 */
	String sendMessage(List<FileBean> fileList, Map<String, String> XmlInfo) throws Exception {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Root><Head>");
		// Head elements follow the map's iteration order, so a HashMap gives no fixed order.
		for (Map.Entry<String, String> entry : XmlInfo.entrySet()) {
			element(xml, entry.getKey(), entry.getValue());
		}
		xml.append("</Head><Files>");
		for (FileBean fileBean : fileList) {
			xml.append("<File>");
			element(xml, "FileId", fileBean.getFileId());
			element(xml, "FileName", fileBean.getFileName());
			element(xml, "FileType", fileBean.getFileType());
			element(xml, "MainFlag", fileBean.getMainFlag());
			element(xml, "SideFlag", fileBean.getSideFlag());
			xml.append("</File>");
		}
		xml.append("</Files></Root>");
		return post(msgURL, xml.toString().getBytes("UTF-8"));
	}

	private static void element(StringBuilder xml, String name, String value) {
		if (value != null) {
			// & is replaced first so that the & of the later &lt; and &gt; entities is not escaped
			// again: 张三 & <x> becomes 张三 &amp; &lt;x&gt;. Element names are not escaped.
			xml.append('<').append(name).append('>')
					.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
					.append("</").append(name).append('>');
		}
	}

	static String encode(String value) throws Exception {
		return URLEncoder.encode(value, "UTF-8");
	}

	/**
	 * 功能描述：POST数据，返回应答内容；HTTP错误状态时抛出异常 </br>
	 */
	static String post(String url, byte[] data) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		OutputStream out = conn.getOutputStream();
		out.write(data);
		out.close();
		// HttpURLConnection throws an IOException here for a 4xx or 5xx status, such as a
		// FileNotFoundException for 404.
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			answer.write(buf, 0, n);
		}
		in.close();
		return answer.toString("UTF-8");
	}
}
