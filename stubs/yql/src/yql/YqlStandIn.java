package yql;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Yahoo's YQL web service (http://query.yahooapis.com/v1/public/yql), which no longer
 * exists. It answers the two queries that the app sends from the files of a data folder: the
 * series query with the JSON of <series_id>.json, the player profile query with the XML of
 * <player_id>.xml; an id with no file gets YQL's empty answer (count 0, no results).
 * The app keeps its URLs: the JVM's http.proxyHost and http.proxyPort point HttpURLConnection here,
 * so requests arrive with the absolute URL, as at a proxy.
 * On its own: java yql.YqlStandIn PORT DATA_FOLDER
 */
public class YqlStandIn {

	private static final Pattern SERIES = Pattern.compile(
			"from\\s+cricket\\.series\\.ongoing\\s+where\\s+series_id\\s*=\\s*(\\d+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern PLAYER = Pattern.compile(
			"from\\s+cricket\\.player\\.profile\\s+where\\s+player_id\\s*=\\s*(\\d+)", Pattern.CASE_INSENSITIVE);

	private final File data;
	private HttpServer server;

	public YqlStandIn(File data) {
		this.data = data;
	}

	/**
	 * Listens on 127.0.0.1 at the given port (0: a free one) and returns the port.
	 */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/v1/public/yql", this::answer);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		// Only q is read. YQL's format parameter is ignored, and the reply type follows the query
		// instead, JSON for series and XML for players.
		String q = parameter(exchange.getRequestURI().getRawQuery(), "q");
		Matcher series = SERIES.matcher(q);
		Matcher player = PLAYER.matcher(q);
		int status = 200;
		String type = "application/json";
		String body;
		if (series.find()) {
			String found = read(series.group(1) + ".json");
			body = found == null ? "{\"query\":{\"count\":0,\"results\":null}}"
					: "{\"query\":{\"count\":1,\"results\":{\"Series\":" + found + "}}}";
		} else if (player.find()) {
			String found = read(player.group(1) + ".xml");
			type = "text/xml";
			body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + (found == null ? "<query count=\"0\"><results/></query>"
					: "<query count=\"1\"><results>\n" + found + "</results></query>");
		} else {
			status = 400;
			body = "{\"error\":{\"description\":\"Query not supported by the stand-in\"}}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static String parameter(String rawQuery, String name) {
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				if (pair.startsWith(name + "=")) {
					return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
				}
			}
		}
		return "";
	}

	private String read(String name) throws IOException {
		File file = new File(data, name);
		return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
	}

	public static void main(String[] args) throws IOException {
		int port = new YqlStandIn(new File(args[1])).start(Integer.parseInt(args[0]));
		System.out.println("YQL stand-in on 127.0.0.1:" + port + ", data from " + args[1]);
	}
}
