// Stand-in for the ad SDK's ad server (not rebuilt: an ad service). It serves, on loopback, what the SDK's
// request chain asks for: POST <host>/ad/list/<adType> with a DES-encrypted (StringTable.desKey), optionally
// gzipped, JSON RootNode; it answers the same way with a SettingNode and the ads of that type and category from
// stubs/adserver/ads.json (where "${server}" stands for its own address), paged after the request's last ad id (a
// first page starts again from the first ad when none follows), without the ads of the device's installed apps. It
// also serves stubs/adserver/files (images, a small download) and answers 200 to every other POST (the action reports).
package adserver;

import com.fw.tzthree.config.StringTable;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class AdServer {

	private static final File HOME = new File("stubs/adserver");

	private final HttpServer server;
	private final File adsFile;
	/** Every path that was posted to, in order (list requests and action reports). */
	public final List<String> posts = new CopyOnWriteArrayList<>();

	public AdServer(int port, File adsFile) throws IOException {
		this.adsFile = adsFile;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts a server with the shipped ads on a free port and points the SDK at it. */
	public static AdServer start() throws IOException {
		AdServer adServer = new AdServer(0, new File(HOME, "ads.json"));
		StringTable.hostAddresses = new String[] { adServer.url() };
		StringTable.hostIndex = 0;
		return adServer;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if ("GET".equals(exchange.getRequestMethod())) {
				File file = new File(HOME, path);
				if (path.startsWith("/files/") && file.isFile()) {
					send(exchange, 200, Files.readAllBytes(file.toPath()));
				} else {
					send(exchange, 404, new byte[0]);
				}
				return;
			}
			posts.add(path);
			byte[] body = exchange.getRequestBody().readAllBytes();
			if (!path.startsWith(StringTable.adListUrl)) {
				send(exchange, 200, new byte[0]);
				return;
			}
			boolean gzip = exchange.getRequestHeaders().containsKey(StringTable.gzipHeader);
			byte[] plain = des(Cipher.DECRYPT_MODE, body);
			if (gzip) {
				plain = new GZIPInputStream(new ByteArrayInputStream(plain)).readAllBytes();
			}
			JsonObject request = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
			int adType = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
			byte[] answer = answer(adType, request).toString().getBytes(StandardCharsets.UTF_8);
			if (gzip) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
					zip.write(answer);
				}
				answer = out.toByteArray();
				exchange.getResponseHeaders().add(StringTable.gzipHeader, "1");
			}
			send(exchange, 200, des(Cipher.ENCRYPT_MODE, answer));
		} catch (Exception e) {
			send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * The RootNode answer: the setting, and the ads of the type and category after lastAdId, count at most, leaving
	 * out the apps of the request's device.apps. A first page (count 0) with nothing after lastAdId starts again
	 * from the first ad; a next page (count above 0) ends there.
	 */
	private JsonObject answer(int adType, JsonObject request) throws IOException {
		JsonObject askedAd = request.has("ad") ? request.getAsJsonObject("ad") : new JsonObject();
		int category = intOf(askedAd, "category", 1);
		int lastAdId = intOf(askedAd, "lastAdId", 0);
		int count = intOf(askedAd, "count", 0);
		Set<String> installed = new HashSet<>();
		JsonObject device = request.has("device") ? request.getAsJsonObject("device") : new JsonObject();
		if (device.has("apps")) {
			for (JsonElement app : device.getAsJsonArray("apps")) {
				installed.add(app.getAsJsonObject().get("packageName").getAsString());
			}
		}
		List<JsonObject> ads = new ArrayList<>();
		for (JsonElement group : JsonParser.parseString(Files.readString(adsFile.toPath()).replace("${server}", url())).getAsJsonArray()) {
			JsonObject g = group.getAsJsonObject();
			if (g.get("adType").getAsInt() != adType || g.get("category").getAsInt() != category) {
				continue;
			}
			for (JsonElement ad : g.getAsJsonArray("ads")) {
				if (!installed.contains(ad.getAsJsonObject().get("packageName").getAsString())) {
					ads.add(ad.getAsJsonObject());
				}
			}
		}
		int after = count <= 0 && ads.stream().noneMatch(ad -> ad.get("adId").getAsInt() > lastAdId) ? 0 : lastAdId;
		JsonArray list = new JsonArray();
		for (JsonObject ad : ads) {
			if (ad.get("adId").getAsInt() > after && (count <= 0 || list.size() < count)) {
				list.add(ad);
			}
		}
		JsonObject setting = new JsonObject();
		setting.addProperty("resourcesAddr", url() + "/files/");
		setting.addProperty("cacheExpires", "3600");
		setting.addProperty("pushMaximum", 3);
		setting.addProperty("installInterval", 0);
		setting.addProperty("firstDelayshow", 0);
		JsonObject ad = new JsonObject();
		ad.addProperty("adType", adType);
		ad.addProperty("category", category);
		if (askedAd.has("showStyle")) {
			ad.add("showStyle", askedAd.get("showStyle"));
		}
		ad.add("adList", list);
		JsonObject root = new JsonObject();
		root.add("setting", setting);
		root.add("ad", ad);
		return root;
	}

	private static int intOf(JsonObject o, String name, int otherwise) {
		return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : otherwise;
	}

	private static byte[] des(int mode, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(
				new DESKeySpec(StringTable.desKey.getBytes())));
		return cipher.doFinal(data);
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
