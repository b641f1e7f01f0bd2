/*
 * JUnit tests that start TransServerStub on a free local port over a temporary directory and run
 * the uploaders against it. They then inspect what the stub stored: file bytes under their ids and
 * each message as <FlwCode>.xml. The static directory, URLs and header map are set once before all
 * tests, and each test uses its own file ids.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennoria.trans.FTPUpload;
import com.zennoria.trans.FileBean;
import com.zennoria.trans.FileUpload;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

public class UploadTest {

	static File dir;
	static String url, msgURL;
	static Map<String, String> param = new HashMap<String, String>();

	@BeforeClass
	public static void start() throws Exception {
		dir = Files.createTempDirectory("trans").toFile();
		url = "http://127.0.0.1:" + TransServerStub.start(0, dir).getAddress().getPort();
		msgURL = url + "/Interface_Cluster/IImgXmlUpLoadSyn";
		param.put("FlwCode", "F1");
		// Holds &, < and > so the first test can check the XML escaping.
		param.put("NodeName", "张三 & <x>");
	}

	static FileUpload fileUpload() {
		return new FileUpload(msgURL, url + "/TransServer2.0/ISerFIleUp");
	}

	static FileBean bean(String fileId, String fileName) throws Exception {
		File file = new File(dir, "local-" + fileName);
		// A blank 40x30 image, PNG when the name ends in png and JPEG otherwise, kept as
		// local-<name> so the uploaded copy can be compared.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), fileName.endsWith("png") ? "png" : "jpeg", file);
		FileBean fileBean = new FileBean();
		fileBean.setFileId(fileId);
		fileBean.setFileName(fileName);
		fileBean.setFilePath(file.getPath());
		return fileBean;
	}

	static byte[] bytes(String name) throws IOException {
		return Files.readAllBytes(new File(dir, name).toPath());
	}

	static void assertSize(String name, int width, int height) throws IOException {
		BufferedImage image = ImageIO.read(new File(dir, name));
		assertEquals(width + "x" + height, image.getWidth() + "x" + image.getHeight());
	}

	@Test
	public void plainOverloadSendsFilesUnchangedAndMessage() throws Exception {
		assertEquals("SUCCESS FlwCode=F1 files=2",
				fileUpload().UpladFiles(Arrays.asList(bean("P1", "a.jpg"), bean("P2", "b.png")), param));
		// The no-compression mode sends the bytes unchanged, even for the JPEG.
		assertArrayEquals(bytes("local-a.jpg"), bytes("P1"));
		assertArrayEquals(bytes("local-b.png"), bytes("P2"));
		assertTrue(new String(bytes("F1.xml"), "UTF-8").contains("<NodeName>张三 &amp; &lt;x&gt;</NodeName>"));
	}

	@Test
	public void widthHeightOverloadResizesJpegOnly() throws Exception {
		// Fixed size stretches the 40x30 JPEG to 20x10 while the PNG passes through unchanged.
		fileUpload().UpladFiles(Arrays.asList(bean("W1", "a.JPEG"), bean("W2", "b.png")), param, 20, 10);
		assertSize("W1", 20, 10);
		assertArrayEquals(bytes("local-b.png"), bytes("W2"));
	}

	@Test
	public void scaleOverloadKeepsAspectRatio() throws Exception {
		fileUpload().UpladFiles(Arrays.asList(bean("S1", "a.jpg")), param, 0.5);
		assertSize("S1", 20, 15);
	}

	static FTPUpload ftpUpload() {
		return new FTPUpload(msgURL, url + "/Interface_Cluster/FtpInterfaceHandler");
	}

	static FileBean remote(String fileName) {
		FileBean fileBean = new FileBean();
		fileBean.setFileName(fileName);
		// No file id is set; FTPupladFiles fills it from the stub's answer, and the stub looks for
		// this path under dir/ftp/habxh.
		fileBean.setRemoteFilePath("/test/" + fileName);
		fileBean.setFtpFlag("habxh");
		return fileBean;
	}

	@Test
	public void ftpUploadFetchesRemoteFilesThenSendsMessage() throws Exception {
		new File(dir, "ftp/habxh/test").mkdirs();
		Files.write(new File(dir, "ftp/habxh/test/1.jpg").toPath(), new byte[] { 1 });
		Files.write(new File(dir, "ftp/habxh/test/2.jpg").toPath(), new byte[] { 2 });
		FileBean two = remote("2.jpg");
		assertEquals("SUCCESS FlwCode=F1 files=2", ftpUpload().FTPupladFiles(Arrays.asList(remote("1.jpg"), two), param));
		// The id came back from the stub, which copied the remote bytes under it.
		assertArrayEquals(new byte[] { 2 }, bytes(two.getFileId()));
	}

	/**
	 * The stub answers 404 for the missing remote file, so post fails with an IOException before
	 * any message is sent.
	 */
	@Test(expected = IOException.class)
	public void ftpUploadOfMissingRemoteFileThrows() throws Exception {
		ftpUpload().FTPupladFiles(Arrays.asList(remote("none.jpg")), param);
	}
}
