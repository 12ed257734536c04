// Plain stand-in for the activation server that com.valdatia.commons.aktivierung.ActivationClient
// posts keys to (http://www.download.vendor.example/getDb.php, form field "mac"). It ALWAYS
// refuses: every posted key is answered as rejected ("mac":"-1" inside the "posts" JSON the client
// parses, so the client sends handler message -1).
//
// Use from a test (the URL in the client stays as it is; its host name is pointed at this machine):
// - the JVM setting -Djdk.net.hosts.file=<file> with the line
//   "127.0.0.1 www.download.vendor.example" (read once, when InetAddress is first used, so set it
//   in surefire's argLine or before any lookup; names not in that file then no longer resolve).
//   DefaultHttpClient resolves through InetAddress, so it honours that file.
// - the URL has no port, so the client connects to port 80: new ActivationServer(80).start()
//   (binding port 80 needs root, which the test machine has).
// - with the host pointed here and no server listening, the client gets "connection refused" and
//   sends -2 (unreachable).
package com.valdatia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class ActivationServer {
	private static final String REFUSAL = "{\"posts\":[{\"post\":\"{\\\"mac\\\":\\\"-1\\\",\\\"porsche\\\":\\\"0\\\","
			+ "\\\"bmw\\\":\\\"0\\\",\\\"audi\\\":\\\"0\\\",\\\"mercedes\\\":\\\"0\\\",\\\"mini\\\":\\\"0\\\",\\\"volkswagen\\\":\\\"0\\\"}\"}]}";
	private final HttpServer server;
	private volatile String lastKey;

	public ActivationServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/getDb.php", this::handle);
	}

	public ActivationServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** The key of the last refused post, or null. */
	public String getLastKey() {
		return lastKey;
	}

	private void handle(HttpExchange exchange) throws IOException {
		final String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		for (String field : form.split("&")) {
			final String[] nameValue = field.split("=", 2);
			if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], StandardCharsets.ISO_8859_1).equals("mac")) {
				lastKey = URLDecoder.decode(nameValue[1], StandardCharsets.ISO_8859_1);
			}
		}
		final byte[] reply = REFUSAL.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}
}
