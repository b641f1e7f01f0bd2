/*
 * Stand-in for the transfer server and interface cluster, not the real one: java stubs/TransServerStub.java PORT DIR
 * Listens on 127.0.0.1; stores DIR/<fileId> and DIR/<FlwCode>.xml; DIR/ftp/<ftpFlag>/ is that FTP host.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.*;

/**
 * Answers each request on one handler that dispatches by path, giving 404 for an unknown path or
 * missing file and 500 for other errors. An XML upload reports SUCCESS only if every FileId it
 * lists was already stored by an earlier upload or FTP call.
 */
public class TransServerStub {

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), new File(args[1]));
	}

	public static HttpServer start(int port, File dir) throws Exception {
		dir.mkdirs();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			int code = 200;
			String answer;
			try {
				answer = handle(exchange.getRequestURI(), exchange.getRequestBody(), dir);
			} catch (FileNotFoundException | NoSuchFileException e) {
				code = 404;
				answer = e.getMessage();
			} catch (Exception e) {
				code = 500;
				answer = e.toString();
			}
			System.out.println(exchange.getRequestURI() + " -> " + code + " " + answer);
			byte[] body = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(code, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	private static String handle(URI uri, InputStream in, File dir) throws Exception {
		Map<String, String> query = new HashMap<String, String>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
			}
		}
		switch (uri.getPath()) {
		case "/TransServer2.0/ISerFIleUp":
			Files.copy(in, new File(dir, query.get("fileId")).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return "OK";
		case "/Interface_Cluster/FtpInterfaceHandler":
			File remote = new File(dir, "ftp/" + query.get("ftpFlag") + "/" + query.get("remoteFilePath"));
			String fileId = UUID.randomUUID().toString().replace("-", "");
			Files.copy(remote.toPath(), new File(dir, fileId).toPath());
			return fileId;
		case "/Interface_Cluster/IImgXmlUpLoadSyn":
			ByteArrayOutputStream xml = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				xml.write(buf, 0, n);
			}
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.toByteArray()));
			String flwCode = doc.getElementsByTagName("FlwCode").item(0).getTextContent();
			Files.write(new File(dir, flwCode + ".xml").toPath(), xml.toByteArray());
			NodeList ids = doc.getElementsByTagName("FileId");
			for (int i = 0; i < ids.getLength(); i++) {
				if (!new File(dir, ids.item(i).getTextContent()).isFile()) {
					return "FAIL FlwCode=" + flwCode + " FileId not received: " + ids.item(i).getTextContent();
				}
			}
			return "SUCCESS FlwCode=" + flwCode + " files=" + ids.getLength();
		default:
			throw new FileNotFoundException(uri.getPath());
		}
	}
}
