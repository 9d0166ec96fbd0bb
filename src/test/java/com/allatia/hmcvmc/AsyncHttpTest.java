/*
 * Tests AsyncHttp against a loopback HttpServer that records the method, Content-Type and body of
 * the last request and always answers the two lines first and second. Each test starts a request
 * through send, which idles the main looper until the Listener activity is called. It then checks
 * both what the server saw and what the listener received. The static await and disconnect helpers
 * are also used by the other test classes.
 */
package com.allatia.hmcvmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AsyncHttp's three kinds of request, against a small HTTP server of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class AsyncHttpTest {

	/** An Activity that keeps what AsyncHttp hands it. */
	public static class Listener extends Activity implements AsyncTaskCompleteListener {
		boolean called;
		String result;
		/**
		 * Starts at -1, a code no test sends, so an untouched listener never matches an expected
		 * code.
		 */
		int requestCode = -1;

		@Override
		public void onTaskCompleted(String result, boolean progress, int requestCode) {
			this.called = true;
			this.result = result;
			this.requestCode = requestCode;
		}
	}

	/** Idles the main looper, where AsyncHttp reports, until done or ten seconds pass. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// The ten-second limit keeps a request that never calls back from hanging the test; await
		// returns either way, so callers assert on the condition afterwards.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			// Under Robolectric, work posted to the main looper runs only when the looper is
			// idled, so without this the callback would never be delivered.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Leaves no network connected, so Utils.isNetworkAvailable answers false. */
	static void disconnect(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : cm.getAllNetworkInfo()) {
			// Every network reported by the manager is marked down, so no connected network
			// remains to be found.
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
	}

	private HttpServer server;
	private String method, contentType, body;
	private Listener listener;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which params reads back into the url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			method = exchange.getRequestMethod();
			contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			// ISO_8859_1 maps each byte to exactly one char, so raw file bytes can be searched for
			// in the body as a string.
			body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			byte[] answer = "first\nsecond".getBytes(StandardCharsets.UTF_8);
			// Giving the exact byte count sends the answer with a fixed length rather than
			// chunked.
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		// setup runs the activity through create, start and resume, so it can serve as the Context
		// and listener for AsyncHttp.
		listener = Robolectric.buildActivity(Listener.class).setup().get();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private Map<String, String> params(String... keysAndValues) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
		// Arguments come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
		// on the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	private void send(Map<String, String> map, int requestCode, Constants.POST_TYPE type) throws Exception {
		new AsyncHttp(listener, map, false, requestCode, type);
		await(() -> listener.called);
		// Fails here when ten seconds passed without any callback.
		assertTrue("the listener was called", listener.called);
	}

	@Test
	public void postWithImageDeliversTheFileAndTheOtherFields() throws Exception {
		File image = File.createTempFile("part", ".png");
		// Non-ASCII and zero bytes check that the file part is copied byte for byte, not as text.
		byte[] bytes = { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff };
		Files.write(image.toPath(), bytes);

		send(params("image", image.getPath(), "name", "Ravi"), 3, Constants.POST_TYPE.POST_WITH_IMAGE);

		assertEquals("POST", method);
		assertTrue(contentType, contentType.startsWith("multipart/form-data"));
		assertTrue(body, body.contains("name=\"image\"; filename=\"" + image.getName() + "\""));
		assertTrue(body.contains(new String(bytes, StandardCharsets.ISO_8859_1)));
		assertTrue(body, body.contains("name=\"name\""));
		// A blank line, the value and a CRLF surround a multipart part's content, so this finds
		// the value as the whole content of its part.
		assertTrue(body, body.contains("\r\n\r\nRavi\r\n"));
		assertTrue("the url stays out of the parts", !body.contains("name=\"url\""));
		// This branch reads the answer line by line and joins the lines.
		assertEquals("firstsecond", listener.result);
		assertEquals(3, listener.requestCode);
	}

	@Test
	public void formPostDeliversItsFields() throws Exception {
		send(params("name", "Ravi Kumar", "message", "5 & 6"), 2, Constants.POST_TYPE.POST);

		assertEquals("POST", method);
		assertTrue(contentType, contentType.startsWith("application/x-www-form-urlencoded"));
		// HashMap order is not fixed, so either field order is accepted; form encoding turns
		// spaces into + and & into %26.
		assertTrue(body, body.equals("name=Ravi+Kumar&message=5+%26+6") || body.equals("message=5+%26+6&name=Ravi+Kumar"));
		assertEquals("first\nsecond", listener.result);
	}

	@Test
	public void getHandsTheBodyToTheListenerWithItsRequestCode() throws Exception {
		send(params(), 7, Constants.POST_TYPE.GET);

		assertEquals("GET", method);
		assertEquals("first\nsecond", listener.result);
		assertEquals(7, listener.requestCode);
	}

	@Test
	public void anUnreachableServerHandsTheListenerNull() throws Exception {
		Map<String, String> map = params();
		// Stopped after params has read the port, so the request goes to a port where nothing
		// listens.
		server.stop(0);

		send(map, 4, Constants.POST_TYPE.POST);

		assertNull(listener.result);
		assertEquals(4, listener.requestCode);
	}

	@Test
	public void withNoNetworkTheListenerGetsNullAtOnce() {
		disconnect(listener);

		// No await: with no network the test expects the callback within this constructor call,
		// before any request thread could run.
		new AsyncHttp(listener, params(), true, 5, Constants.POST_TYPE.GET);

		assertTrue(listener.called);
		assertNull(listener.result);
		assertEquals(5, listener.requestCode);
		// The handler never ran, so method keeps its initial null.
		assertNull("nothing reached the server", method);
	}
}
