/*
 * Stand-in for the Twitter API, which these machines cannot reach: a small OAuth 1.0a server on
 * 127.0.0.1 that tests point twitter4j at through twitter4j's own settings. It issues request
 * tokens, lets the "browser" authorize one, exchanges it for an access token, checks accounts
 * and keeps the statuses it is sent. Every request must carry a valid HMAC-SHA1 signature made
 * with a token this server issued.
 */
package twitterapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TwitterApiServer {
	private final String consumerKey;
	private final String consumerSecret;
	private final HttpServer server;
	/** Token to its secret, for request and access tokens. */
	private final Map<String, String> requestTokens = new ConcurrentHashMap<>();
	private final Map<String, String> verifiers = new ConcurrentHashMap<>();
	private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
	private final List<String> statuses = Collections.synchronizedList(new ArrayList<String>());

	public TwitterApiServer(String consumerKey, String consumerSecret) throws IOException {
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public List<String> statuses() {
		return statuses;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
			if (path.equals("/oauth/authorize")) {
				// The user approves in the browser, which goes back to the app's callback.
				String token = query.get("oauth_token");
				if (!requestTokens.containsKey(token)) {
					reply(exchange, 401, "unknown request token");
					return;
				}
				// Unlike Twitter, which has the user sign in and approve before it redirects, this
				// stub issues a verifier for any known request token at once.
				String verifier = UUID.randomUUID().toString();
				verifiers.put(token, verifier);
				// The redirect always goes to this fixed callback, ignoring any callback the
				// client sent with its request token, whereas Twitter redirects to the callback
				// given.
				exchange.getResponseHeaders().add("Location", "x-oauthflow-twitter://callback?oauth_token=" + token + "&oauth_verifier=" + verifier);
				reply(exchange, 302, "");
				return;
			}
			Map<String, String> params = new TreeMap<>(query);
			params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			Map<String, String> oauth = parseAuthorization(exchange.getRequestHeaders().getFirst("Authorization"));
			String token = oauth.get("oauth_token");
			if (path.equals("/oauth/request_token")) {
				if (!signed(exchange, params, oauth, "")) {
					reply(exchange, 401, "bad signature");
					return;
				}
				String newToken = UUID.randomUUID().toString();
				requestTokens.put(newToken, UUID.randomUUID().toString());
				reply(exchange, 200, "oauth_token=" + newToken + "&oauth_token_secret=" + requestTokens.get(newToken)
						+ "&oauth_callback_confirmed=true");
			} else if (path.equals("/oauth/access_token")) {
				if (token == null || !requestTokens.containsKey(token) || !signed(exchange, params, oauth, requestTokens.get(token))
						|| !params.getOrDefault("oauth_verifier", "").equals(verifiers.get(token))) {
					reply(exchange, 401, "bad request token or verifier");
					return;
				}
				requestTokens.remove(token);
				String newToken = UUID.randomUUID().toString();
				accessTokens.put(newToken, UUID.randomUUID().toString());
				// Every access token belongs to the same fixed account, user 1 named gorilla,
				// whoever authorized it.
				reply(exchange, 200, "oauth_token=" + newToken + "&oauth_token_secret=" + accessTokens.get(newToken)
						+ "&user_id=1&screen_name=gorilla");
			} else if (token == null || !accessTokens.containsKey(token) || !signed(exchange, params, oauth, accessTokens.get(token))) {
				reply(exchange, 401, "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}");
			} else if (path.endsWith("/account/verify_credentials.json")) {
				reply(exchange, 200, "{\"id\":1,\"id_str\":\"1\",\"name\":\"Gorilla\",\"screen_name\":\"gorilla\"}");
			} else if (path.endsWith("/statuses/update.json")) {
				String status = params.get("status");
				statuses.add(status);
				// Status ids here count the statuses this server has kept, starting at 1, rather
				// than being Twitter's own ids.
				reply(exchange, 200, "{\"id\":" + statuses.size() + ",\"text\":\"" + status.replace("\\", "\\\\").replace("\"", "\\\"")
						+ "\",\"user\":{\"id\":1,\"screen_name\":\"gorilla\"}}");
			} else {
				reply(exchange, 404, "{}");
			}
		} catch (Exception e) {
			reply(exchange, 500, String.valueOf(e));
		}
	}

	/**
	 * Checks the request's HMAC-SHA1 signature (RFC 5849) against the consumer secret and the
	 * secret of the token it names.
	 */
	private boolean signed(HttpExchange exchange, Map<String, String> params, Map<String, String> oauth, String tokenSecret)
			throws Exception {
		if (!consumerKey.equals(oauth.get("oauth_consumer_key")) || !"HMAC-SHA1".equals(oauth.get("oauth_signature_method"))) {
			return false;
		}
		Map<String, String> all = new TreeMap<>(params);
		all.putAll(oauth);
		all.remove("oauth_signature");
		StringBuilder normalized = new StringBuilder();
		for (Map.Entry<String, String> entry : all.entrySet()) {
			normalized.append(normalized.length() == 0 ? "" : "&").append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
		}
		String base = exchange.getRequestMethod() + "&" + encode(baseUrl() + exchange.getRequestURI().getPath().substring(1)) + "&"
				+ encode(normalized.toString());
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec((encode(consumerSecret) + "&" + encode(tokenSecret)).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
		String expected = Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
		return expected.equals(oauth.get("oauth_signature"));
	}

	private static Map<String, String> parseAuthorization(String header) {
		Map<String, String> oauth = new TreeMap<>();
		if (header != null) {
			Matcher matcher = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
			while (matcher.find()) {
				oauth.put(matcher.group(1), URLDecoder.decode(matcher.group(2), StandardCharsets.UTF_8));
			}
		}
		return oauth;
	}

	private static Map<String, String> parseForm(String form) {
		Map<String, String> params = new TreeMap<>();
		if (form != null && !form.isEmpty()) {
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
	}

	private static void reply(HttpExchange exchange, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
