/*
 * Stand-in for the vendor's web service (android_service.php), which can't be had here. It runs
 * on this machine with the JDK's HTTP server, at 127.0.0.1:80; stubs/hosts points the app's host
 * name at it.
 *
 * action=getVersion answers the paid version, always: a "free" answer would unlock the premium
 * screens (Utils.checkFree), so the stand-in never gives it.
 * action=inquiry (form POST) keeps each inquiry and answers success, or failure when the message
 * is missing.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VendorService {
	public static final String PATH = "/webservices/vmc/android_service.php";

	private final List<Map<String, String>> inquiries = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private HttpServer server;

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext(PATH, this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The inquiries received so far, each with its name, mobile and message. */
	public List<Map<String, String>> inquiries() {
		return inquiries;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String action = form(exchange.getRequestURI().getRawQuery()).get("action");
		String answer = "{\"success\":false}";
		if ("getVersion".equals(action)) {
			answer = "{\"success\":true,\"version\":\"paid\"}";
		} else if ("inquiry".equals(action) && "POST".equals(exchange.getRequestMethod())) {
			Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String message = fields.get("message");
			if (message != null && !message.isEmpty()) {
				inquiries.add(fields);
				answer = "{\"success\":true}";
			}
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Decodes a query string or a form body into its fields. */
	private static Map<String, String> form(String encoded) {
		Map<String, String> fields = new HashMap<String, String>();
		if (encoded == null || encoded.isEmpty()) {
			return fields;
		}
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return fields;
	}
}
