/*
 * Stands in for the app's backend: the HTTP API behind com.jx.common.JXHttpClient, which cannot be had.
 * An in-memory server on 127.0.0.1 that answers POST <base>/<wire name of an ApiMethod> carrying the request's JSON
 * with the JSON of that call's response class (requests and responses go through the app's own classes and JsonUtil),
 * and GET /media/<key> with an uploaded file (or a file beside this class: the video logo); every media URL it hands out
 * is on that address.
 * Static data (configuration, selection blocks, home page, clubs and their topics, notices, timetables, equipment,
 * labels) and what the operator's back office would enter (the system's knowledge and Q&A services and their articles,
 * goal courses, competitions with their groups, players and live channels) come from seed.json beside this class;
 * users, moments, comments, likes, services, calendars, bookings, plans, records and messages are created through the calls.
 * Alone: java -cp target/classes:<gson jar> com.jx.stub.server.ApiServer <port>; in a JVM: start(port) / stop().
 */
package com.jx.stub.server;

import static com.jx.common.exception.ErrorContans.*;
import static java.util.stream.Collectors.toList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jx.common.co.ClientResponse;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.JsonUtil;
import com.jx.gym.entity.staticdata.SelectionDataBlock;
import com.jx.gym.entity.staticdata.SelectionDataRow;
import com.jx.gym.enums.ApiMethod;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiServer {

	interface Call {
		void run(JsonObject q, JsonObject r);
	}

	/** An API error: answered as a normal response carrying errorCode. */
	static class Fail extends RuntimeException {
		final ErrorContans code;

		Fail(ErrorContans code) {
			super(code.name(), null, false, false);
			this.code = code;
		}
	}

	private static final String[] PROFILE = { "userName", "userNickName", "email", "genderCode", "birthday", "height",
			"weight", "provinceCode", "cityCode", "city", "signature", "title", "headImg" };
	private static final Comparator<JsonObject> NEWEST = (a, b) -> Long.compare(id(b), id(a));
	private static final Comparator<JsonObject> BY_START = Comparator.comparing(c -> or(s(c, "startTime"), ""));
	private static HttpServer http;
	private static ServerSocket uploads;

	private final JsonObject seed;
	private final Map<ApiMethod, Call> calls = new EnumMap<>(ApiMethod.class);
	private final Map<String, List<JsonObject>> db = new HashMap<>();
	private final Map<String, String> tokens = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	/** Blocks of a block upload under their ctx, until mkfile joins them. */
	private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
	private final Random random = new Random();
	private long seq = 1000;
	private String token, me;

	public static void main(String[] args) throws IOException {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("API stand-in listening: -Dapi.url=http://127.0.0.1:" + port + "/app/ -Dqiniu.upload.url=http://127.0.0.1:" + uploadPort() + "/qiniu/");
	}

	/** Starts a fresh server (empty data) on 127.0.0.1; port 0 takes any free port. Returns the port. */
	public static synchronized int start(int port) throws IOException {
		stop();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		ApiServer api = new ApiServer("http://127.0.0.1:" + http.getAddress().getPort() + "/media/");
		http.createContext("/", ex -> {
			byte[] out = new byte[0];
			int status = 405;
			if ("GET".equals(ex.getRequestMethod()) && ex.getRequestURI().getPath().startsWith("/media/")) {
				out = api.media(ex.getRequestURI().getPath().substring(7));
				status = out.length == 0 ? 404 : 200;
			} else if ("POST".equals(ex.getRequestMethod())) {
				try {
					String path = ex.getRequestURI().getPath();
					out = api.call(path.substring(path.lastIndexOf('/') + 1), read(ex.getRequestBody())).getBytes("UTF-8");
					status = 200;
				} catch (RuntimeException e) {
					e.printStackTrace();
					status = 500;
				}
			}
			ex.getResponseHeaders().set("Content-Type", "GET".equals(ex.getRequestMethod()) ? "application/octet-stream" : "application/json; charset=UTF-8");
			ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
			try (OutputStream o = ex.getResponseBody()) {
				o.write(out);
			}
		});
		// Qiniu's uploads (form and block) on a socket of its own (the SDK wants the header "X-Reqid", which HttpServer would write "X-reqid")
		ServerSocket up = uploads = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(() -> {
			while (!up.isClosed()) {
				try (Socket c = up.accept()) {
					api.upload(c);
				} catch (IOException | RuntimeException e) {
					// closed by stop(), the client went away, or a malformed request (left unanswered)
				}
			}
		}, "qiniu-stand-in");
		t.setDaemon(true);
		t.start();
		http.start();
		return http.getAddress().getPort();
	}

	/** The port of the upload stand-in: -Dqiniu.upload.url=http://127.0.0.1:PORT/qiniu/ */
	public static int uploadPort() {
		return uploads.getLocalPort();
	}

	/**
	 * One POST of the SDK (to this address, or through it as the proxy): a form upload (multipart fields key, token,
	 * file); or a block upload (files over its putThreshold): /mkblk/<size> and /bput/<ctx>/<offset> each with a chunk,
	 * answered {"ctx","crc32","offset"}, then /mkfile/<size>/key/<base64 key>/... with the blocks' last ctx joined by
	 * commas. A stored file is answered {"key","hash"}, a bad token 401.
	 */
	@SuppressWarnings("deprecation")
	private void upload(Socket c) throws IOException {
		DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
		String path = in.readLine().split(" ")[1].replaceFirst("^http://[^/]+", ""), type = "", token = "", l, out;
		int len = 0;
		while ((l = in.readLine()) != null && !l.isEmpty()) {
			String h = l.toLowerCase(Locale.ROOT);
			type = h.startsWith("content-type:") ? l : type;
			token = h.startsWith("authorization:") ? l.substring(l.indexOf("UpToken ") + 8).trim() : token;
			len = h.startsWith("content-length:") ? Integer.parseInt(l.substring(15).trim()) : len;
		}
		byte[] body = new byte[len];
		in.readFully(body);
		String[] p = path.split("/");
		if (path.startsWith("/mkblk/") || path.startsWith("/bput/")) {
			String ctx = p[1].equals("bput") ? p[2] : Long.toString(System.nanoTime());
			ByteArrayOutputStream block = blocks.computeIfAbsent(ctx, k -> new ByteArrayOutputStream());
			block.write(body);
			java.util.zip.CRC32 crc = new java.util.zip.CRC32();
			crc.update(body);
			// The ctx named by mkblk stays the same for every chunk of the block, and each bput
			// returns it unchanged. Qiniu answers each chunk with a new ctx that the next bput
			// must carry. This reply also leaves out Qiniu's checksum, host and expired_at fields.
			out = put(new JsonObject(), "ctx", ctx, "crc32", crc.getValue(), "offset", block.size()).toString();
		} else if (path.startsWith("/mkfile/")) {
			ByteArrayOutputStream file = new ByteArrayOutputStream();
			for (String ctx : new String(body, "UTF-8").split(",")) {
				blocks.remove(ctx).writeTo(file);
			}
			out = upload(new String(Base64.getUrlDecoder().decode(p[Arrays.asList(p).indexOf("key") + 1]), "UTF-8"), token, file.toString("ISO-8859-1"));
		} else {
			Map<String, String> f = new HashMap<>();
			for (String part : new String(body, "ISO-8859-1").split("--" + type.substring(type.indexOf("boundary=") + 9).trim())) {
				int h = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
				if (h > 0 && n > 0 && n < h) {
					f.put(part.substring(n + 6, part.indexOf('"', n + 6)), part.substring(h + 4, part.length() - 2));
				}
			}
			out = upload(f.get("key"), f.get("token"), f.get("file"));
		}
		byte[] b = (out == null ? "{\"error\":\"bad token\"}" : out).getBytes("UTF-8");
		c.getOutputStream().write(((out == null ? "HTTP/1.1 401 Unauthorized" : "HTTP/1.1 200 OK") + "\r\nX-Reqid: " + System.nanoTime()
				+ "\r\nContent-Type: application/json\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
		c.getOutputStream().write(b);
	}

	public static synchronized void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
		try {
			if (uploads != null) {
				uploads.close();
			}
		} catch (IOException e) {
			// already closed
		}
	}

	/** media: the server's own address for media; the seed's URLs under its mediaBaseURL are handed out under it. */
	ApiServer(String media) throws IOException {
		try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
			if (in == null) {
				throw new IOException("seed.json is not on the class path");
			}
			String text = read(in);
			seed = JsonParser.parseString(text.replace(s(JsonParser.parseString(text).getAsJsonObject(), "mediaBaseURL"), media)).getAsJsonObject();
		}
		for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("db").entrySet()) {
			for (JsonElement o : e.getValue().getAsJsonArray()) {
				all(e.getKey()).add(o.getAsJsonObject().deepCopy());
			}
		}
		register();
	}

	/** Stores an uploaded file under its key if the token's policy names this bucket and is not past its deadline. */
	synchronized String upload(String key, String token, String file) {
		JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token.substring(token.lastIndexOf(':') + 1)))).getAsJsonObject();
		if (key == null || file == null || !eq(policy, "scope", s(seed.getAsJsonObject("configuration"), "qiniuUploadNamespace"))
				|| policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
			return null;
		}
		files.put(key, file.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
		// The hash returned here is the hex of Arrays.hashCode over the stored bytes. Qiniu
		// instead returns the file's etag, which is computed from SHA-1 digests of its blocks, so
		// the two values never agree for the same content.
		return put(new JsonObject(), "key", key, "hash", Integer.toHexString(Arrays.hashCode(files.get(key)))).toString();
	}

	/** GET <media>/<key>: an uploaded file, else a file of that name beside seed.json (the video logo); empty if neither. */
	synchronized byte[] media(String key) throws IOException {
		if (files.containsKey(key)) {
			return files.get(key);
		}
		try (InputStream in = ApiServer.class.getResourceAsStream(key)) {
			return in == null ? new byte[0] : bytes(in);
		}
	}

	synchronized String call(String name, String body) {
		ApiMethod m = ApiMethod.fromMethodName(name);
		Call c = m == null ? null : calls.get(m);
		ClientResponse resp = c == null ? new ClientResponse() : m.buildResponse();
		try {
			if (c == null) {
				throw new Fail(METHOD_INVOKE_ERROR);
			}
			// the request class decides which fields the server sees, the response class which it sends
			Object req = JsonUtil.fromJson(body.trim().isEmpty() ? "{}" : body, m.getRequestClass());
			JsonObject q = req == null ? new JsonObject() : tree(req);
			token = s(obj(q, "session", false), "token");
			me = token == null ? null : tokens.get(token);
			if (m.needCheckSign() && token == null) {
				throw new Fail(TOKEN_ERROR);
			}
			if (m.needCheckSign() && me == null) {
				throw new Fail(LOGIN_ERROR_SIGN_ERROR);
			}
			JsonObject r = new JsonObject();
			c.run(q, r);
			resp = (ClientResponse) JsonUtil.fromJson(r.toString(), m.getResponseClass());
		} catch (Fail f) {
			resp.setErrorCode(f.code);
		} catch (JsonParseException e) {
			resp.setErrorCode(DATA_FORMAT_ERROR);
		}
		return JsonUtil.toJson(resp);
	}

	private void on(ApiMethod m, Call c) {
		calls.put(m, c);
	}

	private void register() {
		// configuration and static data
		on(ApiMethod.GETCONFIG, (q, r) -> r.add("configuration", seed.get("configuration")));
		on(ApiMethod.GETQINIUUPLOADTOKEN, (q, r) -> { // Qiniu's form: accessKey:sign:base64url(policy); the sign is not checked
			JsonObject conf = seed.getAsJsonObject("configuration");
			String policy = put(new JsonObject(), "scope", s(conf, "qiniuUploadNamespace"), "deadline", System.currentTimeMillis() / 1000 + 3600).toString();
			// The middle part of the token is the URL-safe Base64 of the caller's user id, or of
			// "null" when no one is signed in. In a Qiniu token that part is an HMAC-SHA1 of the
			// encoded policy under the secret key.
			put(r, "uploadToken", s(conf, "qiniuUploadAccessKey") + ":" + b64(String.valueOf(me)) + ":" + b64(policy));
		});
		on(ApiMethod.GETSELECTIONDATABLOCK, (q, r) -> {
			String id = need(q, "staticBlockID"), locale = s(seed, "locale");
			JsonObject block = obj(seed.getAsJsonObject("selection"), id, false);
			if (block.size() > 0) {
				JsonArray rows = new JsonArray();
				block.entrySet().forEach(e -> rows.add(put(new JsonObject(), "code", e.getKey(), "description",
						e.getValue().getAsString(), "locale", locale)));
				SelectionDataRow[] row = JsonUtil.fromJson(rows.toString(), SelectionDataRow[].class);
				put(r, "selectionDataBlock", tree(new SelectionDataBlock(id, row, null)), "locale", locale);
			}
		});
		on(ApiMethod.GETHOMEPAGEINFO, (q, r) -> {
			JsonObject home = seed.getAsJsonObject("homePage");
			List<JsonObject> ads = objs(home, "ads").stream().filter(a -> eq(a, "cityCode", s(q, "cityCode"))).collect(toList());
			put(r, "adList", arr(ads.isEmpty() ? objs(home, "ads") : ads), "liveChannelList", arr(objs(home, "liveChannels").stream()
					.filter(ch -> one("service", "id", s(ch, "serviceId")) != null)
					.map(ch -> put(ch.deepCopy(), "service", service(one("service", "id", s(ch, "serviceId"))))).collect(toList())));
		});

		// accounts
		on(ApiMethod.CREATEUSER, (q, r) -> {
			JsonObject in = obj(q, "user", true), u = new JsonObject();
			need(in, "password");
			unique(in, null);
			copy(in, u, PROFILE);
			copy(in, u, "moblileNo", "password", "userRoleCode");
			newUser(u);
		});
		on(ApiMethod.LOGIN, (q, r) -> {
			if ("OUT".equals(s(q, "loginType"))) {
				tokens.remove(token);
				return;
			}
			JsonObject u = account(s(q, "account"));
			if (u == null) {
				throw new Fail(LOGIN_ERROR_USER_NOT_EXIST);
			}
			// an account made by a third-party login has no password: it is SUSPEND until a mobile number is bound
			if (eq(u, "status", "SUSPEND")) {
				throw new Fail(LOGIN_ERROR_STATUS_SUSPEND);
			}
			if (!Objects.equals(s(u, "password"), s(q, "password"))) {
				throw new Fail(LOGIN_ERROR_PASSWORD_INCORRECT);
			}
			put(r, "token", issue(u));
		});
		on(ApiMethod.LOGIN3RDPARTY, (q, r) -> {
			JsonObject u = thirdOwner(need(q, "accountType"), need(q, "openId"));
			if (u == null) {
				u = put(newUser(put(new JsonObject(), "userNickName", s(q, "accountName"), "headImg", s(q, "accountHeadPic"))), "status", "SUSPEND");
				u.getAsJsonArray("thirdPartyAccountList").add(third(q));
			}
			put(r, "token", issue(u));
		});
		on(ApiMethod.GETLIGHTUSER, (q, r) -> {
			JsonObject u = found(account(need(q, "account")));
			put(r, "user", put(new JsonObject(), "userID", s(u, "userID"), "moblileNo", s(u, "moblileNo"), "name", name(u),
					"userNickName", s(u, "userNickName"), "headImgURL", url(s(u, "headImg"))));
		});
		on(ApiMethod.GETUSERDETAIL, (q, r) -> r.add("user", full(found(account(need(q, "account"))))));
		on(ApiMethod.UPDATEUSERPROFILE, (q, r) -> {
			JsonObject in = obj(q, "user", true), u = mine();
			if (!me.equals(or(s(in, "userID"), me))) {
				throw new Fail(USER_ERROR_USER_HAS_NO_PERMISSION);
			}
			if (s(in, "newPassword") != null) {
				if (!Objects.equals(s(in, "oldPassword"), s(u, "password"))) {
					throw new Fail(OLD_PASSWORD_INCORRECT);
				}
				put(u, "password", s(in, "newPassword"));
			}
			in.remove("moblileNo");
			unique(in, u);
			copy(in, u, PROFILE);
			if (!objs(q, "imageList").isEmpty()) {
				u.add("imageList", q.get("imageList"));
			}
		});
		on(ApiMethod.UPDATEUSERSETTING, (q, r) -> {
			JsonObject set = mine().getAsJsonObject("userSetting"), old = set.deepCopy();
			copy(obj(q, "userSetting", true), set, old.keySet().toArray(new String[0]));
			put(set, "id", old.get("id"), "userId", me);
		});
		on(ApiMethod.RESETUSERPASSWORD, (q, r) -> put(found(account(need(q, "userId"))), "password", need(q, "newPassword")));
		on(ApiMethod.SEARCHUSER, (q, r) -> {
			String mobile = s(q, "moblileNo"), id = s(q, "userID"), kw = s(q, "keywords");
			page(q, r, all("user").stream().filter(u -> (mobile == null || eq(u, "moblileNo", mobile)) && (id == null || eq(u, "userID", id))
					&& (kw == null || Stream.of("userNickName", "userName", "userID", "moblileNo").anyMatch(f -> has(u, f, kw)))
					&& (yes(q, "isIncludeMySelfYN") || !eq(u, "userID", me))), this::light);
		});
		on(ApiMethod.BINDMOBILENO, (q, r) -> {
			JsonObject u = found(account(need(q, "account"))), other = one("user", "moblileNo", need(q, "mobileNo"));
			if (other != null && other != u) {
				throw new Fail(USER_DUPLICATE_BINDING_MOBILE);
			}
			put(u, "moblileNo", s(q, "mobileNo"), "status", eq(u, "status", "SUSPEND") ? "ACTIVE" : s(u, "status"));
		});
		on(ApiMethod.BIND3RDPARTYACCOUNT, (q, r) -> {
			JsonObject owner = thirdOwner(need(q, "accountType"), need(q, "openId"));
			if (owner != null && owner != mine()) {
				throw new Fail(USER_DUPLICATE_BINDING_3RDPARTT_ACCOUNT);
			}
			if (owner == null) {
				mine().getAsJsonArray("thirdPartyAccountList").add(third(q));
			}
		});
		on(ApiMethod.CANCELBIND3RDPARTYACCOUNT, (q, r) -> {
			JsonArray list = mine().getAsJsonArray("thirdPartyAccountList");
			JsonObject a = objs(mine(), "thirdPartyAccountList").stream()
					.filter(x -> eq(x, "accountType", s(q, "accountType")) && eq(x, "openId", s(q, "openId"))).findFirst()
					.orElseThrow(() -> new Fail(USER_BINDING_3RDPARTT_ACCOUNT_NOT_EXIST));
			list.remove(a);
		});
		on(ApiMethod.CLOSEUSER, (q, r) -> {
			if (!eq(mine(), "userRoleCode", "SYS_MANAGER")) {
				throw new Fail(USER_ERROR_USER_HAS_NO_PERMISSION);
			}
			JsonObject u = get("user", "userID", need(q, "userId"), USER_ERROR_USER_NOT_EXIST);
			put(u, "status", "CLOSED");
			tokens.values().removeIf(s(u, "userID")::equals);
		});
		on(ApiMethod.CREATEUSERTRINERAPPLICATON, (q, r) -> add("application", put(body(q), "userId", me, "status", "PENDING")));
		on(ApiMethod.GETMYTRINERAPPLICATON, (q, r) -> put(r, "userTrainerApplication",
				where("application", "userId", me).max(Comparator.comparingLong(ApiServer::id)).orElse(null)));

		// follows, trainers, club people
		on(ApiMethod.ADDUSERCONCERN, (q, r) -> {
			List<String> ids = strs(q, "friendIdList");
			for (String to : ids) {
				if (to.equals(me)) {
					throw new Fail(USER_CANCERN_SELF);
				}
				found(user(to));
			}
			ids.stream().filter(to -> !following(me).contains(to)).forEach(to -> add("follow", put(new JsonObject(), "from", me, "to", to)));
		});
		on(ApiMethod.CANCELUSERCONCERN, (q, r) -> all("follow").removeIf(f -> eq(f, "from", me) && strs(q, "friendIdList").contains(s(f, "to"))));
		on(ApiMethod.GETUSERCONCERNLIST, users(q -> following(who(q))));
		on(ApiMethod.GETUSERFANSLIST, users(q -> fans(who(q))));
		on(ApiMethod.GETUSERFRIENDLIST, users(q -> {
			Set<String> f = following(who(q));
			f.retainAll(fans(who(q)));
			return f;
		}));
		on(ApiMethod.GETTRAINERLIST, users(q -> s(q, "clubId") != null ? clubPeople(s(q, "clubId"), "C_TRAINER") : trainersOf(who(q))));
		on(ApiMethod.GETTRAINEELIST, users(q -> approvedBookers(c -> who(q).equals(keeper(c)))));
		on(ApiMethod.GETCLUBUSERLIST, users(q -> clubPeople(need(q, "clubId"), or(s(q, "clubUserType"), "C_MEMBER")).stream()
				.filter(id -> s(q, "keywords") == null || has(light(id), "name", s(q, "keywords"))).collect(toList())));

		// moments and likes
		on(ApiMethod.CREATEMOMENT, (q, r) -> {
			JsonObject m = body(q);
			m.remove("atUserIdList");
			String type = objs(q, "videoList").isEmpty() ? objs(q, "imageList").isEmpty() ? "TXT" : "IMG" : "VID";
			add("moment", put(m, "userId", me, "status", "NORMAL", "resourceType", type, "shareTo", or(s(m, "shareTo"), "PUBLIC"),
					"momentType", or(s(m, "momentType"), "MOMENT"), "viewNo", 0));
			strs(q, "atUserIdList").forEach(u -> msg(u, "MSG_AT", "REF_MOMENT", s(m, "id"), "提到了你", m));
		});
		on(ApiMethod.GETMOMENTLIST, (q, r) -> page(q, r, moments(q).filter(this::visible).sorted(NEWEST), this::moment));
		on(ApiMethod.GETClUBUSERMOMENTLIST, (q, r) -> {
			Set<String> people = clubPeople(need(q, "clubId"), or(s(q, "clubUserType"), "C_MEMBER"));
			page(q, r, all("moment").stream().filter(m -> visible(m) && people.contains(s(m, "userId"))).sorted(NEWEST), this::moment);
		});
		on(ApiMethod.GETMOMENTDETAIL, (q, r) -> r.add("moment", moment(visibleMoment(need(q, "momentId")))));
		on(ApiMethod.SETMOMENTSTATUS, ownMoment("status"));
		on(ApiMethod.SETMOMENTSHARETO, ownMoment("shareTo"));
		on(ApiMethod.CREATEMOMENTVIEWLOG, bump("moment", "momentId", MOMENT_ERROR_NOT_EXIST));
		on(ApiMethod.ADDLIKE, (q, r) -> {
			String type = need(q, "likedType"), id = need(q, "likedId"), liker = or(me, s(q, "likedUserId"));
			JsonObject m = "MOMENT".equals(type) ? visibleMoment(id) : get("signup", "id", id, SERVICE_NOT_EXIST);
			Optional<JsonObject> old = likes(type, id).filter(l -> Objects.equals(s(l, "userId"), liker)).findFirst();
			if (!yes(q, "isLikeYN")) {
				old.ifPresent(all("like")::remove);
			} else if (old.isPresent() && liker != null) {
				throw new Fail(LIKE_DUPLICATE_LIKE);
			} else {
				add("like", put(new JsonObject(), "likedType", type, "likedId", id, "userId", liker));
				if ("MOMENT".equals(type)) {
					msg(s(m, "userId"), "MSG_LIKE", "REF_MOMENT", id, "赞了你的动态", m);
				}
			}
		});

		// comments, feedback, reports
		on(ApiMethod.CREATECOMMENT, (q, r) -> {
			JsonObject c = obj(q, "comment", true).deepCopy();
			c.remove("user");
			need(c, "rootId");
			need(c, "rootType");
			add("comment", put(c, "userId", me, "createdUserId", me));
			JsonObject m = eq(c, "rootType", "MOMENT") ? one("moment", "id", s(c, "rootId")) : null;
			if (m != null) {
				msg(s(m, "userId"), "MSG_COMMENT", "REF_MOMENT", s(m, "id"), s(c, "content"), m);
				if (!eq(c, "replyToUserId", s(m, "userId"))) {
					msg(s(c, "replyToUserId"), "MSG_COMMENT", "REF_MOMENT", s(m, "id"), s(c, "content"), m);
				}
			}
		});
		on(ApiMethod.REMOVECOMMENT, (q, r) -> all("comment").remove(own(get("comment", "id", need(q, "commentId"), COMMENT_ERROR_NOT_EXIST), "userId")));
		on(ApiMethod.GETCOMMENTLIST, list("comment", this::comment, "rootId", "rootType"));
		on(ApiMethod.CREATEFEEDBACK, (q, r) -> add("feedback", put(body(q), "userId", me)));
		on(ApiMethod.ADDREPORT, (q, r) -> add("report", put(body(q), "userId", me)));

		// labels and topics
		on(ApiMethod.GETLABELLIST, list("label", l -> counted(l, "labelIDs"), "category", "city"));
		on(ApiMethod.GETHOTLABELLISTWITHMOMENT, (q, r) -> {
			List<JsonObject> ms = all("moment").stream().filter(this::visible).sorted(NEWEST).collect(toList());
			page(q, r, all("label").stream().map(l -> counted(l, "labelIDs"))
					.sorted(Comparator.comparingInt(l -> -l.get("momentCount").getAsInt())), Function.identity());
			JsonObject map = new JsonObject();
			for (JsonElement l : r.getAsJsonArray("list")) {
				String id = s(l.getAsJsonObject(), "id");
				map.add(id, arr(ms.stream().filter(m -> tagged(m, "labelIDs", id)).limit(3).map(this::moment).collect(toList())));
			}
			r.add("momentsMap", map);
		});
		on(ApiMethod.GETTOPICLIST, list("topic", this::topic, "ownerId", "ownerType"));
		on(ApiMethod.GETMYCLUBTOPICLIST, (q, r) -> {
			Set<String> clubs = clubsOf(me, null).map(c -> s(c, "clubId")).collect(Collectors.toSet());
			page(q, r, where("topic", "ownerType", "OS_CLUB").filter(t -> clubs.contains(s(t, "ownerId"))).sorted(NEWEST), this::topic);
		});

		// clubs, notifications, message centre
		on(ApiMethod.GETCLUBLIST, (q, r) -> {
			String kw = s(q, "keywords");
			page(q, r, all("club").stream().filter(c -> (s(q, "cityCode") == null || eq(c, "cityCode", s(q, "cityCode")))
					&& (kw == null || has(c, "name", kw) || has(c, "address", kw))).map(c -> put(club(c), "distance", distance(q, c)))
					.sorted(Comparator.comparingDouble(c -> c.has("distance") ? c.get("distance").getAsDouble() : 0)), Function.identity());
		});
		on(ApiMethod.GETUSERCLUBLIST, (q, r) -> page(q, r, clubsOf(who(q), s(q, "userRoleCode") == null ? null : "C_" + s(q, "userRoleCode")), this::club));
		on(ApiMethod.GETCLUBDETAIL, detail("club", "clubId", "clubId", "club", FIELD_INVALID, this::club));
		on(ApiMethod.GETLATESTCLUBTIMETABLE, (q, r) -> where("timetable", "clubId", need(q, "clubId")).max(Comparator.comparingLong(ApiServer::id))
				.ifPresent(t -> r.add("clubTimetable", put(t.deepCopy(), "picURL", url(s(t, "pic"))))));
		on(ApiMethod.GETCLUBEQUIMENTLIST, list("equiment", this::equiment, "clubId"));
		on(ApiMethod.GETCLUBEQUIMENTDETAIL, detail("equiment", "id", "id", "equiment", FIELD_INVALID, this::equiment));
		on(ApiMethod.GETNOTIFICATIONLIST, list("notification", n -> put(n.deepCopy(), "viewNo", n(n, "viewNo")), "refId", "refType"));
		on(ApiMethod.CREATENOTIFICATIONVIEWLOG, bump("notification", "notificationId", FIELD_INVALID));
		on(ApiMethod.GETMESSAGECENTERLIST, (q, r) -> page(q, r, where("message", "userId", me)
				.filter(m -> s(q, "msgType") == null || eq(m, "msgType", s(q, "msgType"))).sorted(NEWEST),
				m -> put(m.deepCopy(), "fromUser", light(s(m, "fromUserId")))));

		// services
		on(ApiMethod.CREATESERVICE, (q, r) -> {
			JsonObject sv = obj(q, "service", true).deepCopy();
			if (!sv.has("imageNameList")) {
				sv.add("imageNameList", arr(objs(q, "imageList").stream().map(i -> s(i, "imgName")).collect(toList())));
			}
			add("service", put(sv, "createdUserId", me, "managerId", or(s(sv, "managerId"), me), "status", or(s(sv, "status"), "A"), "viewNo", 0));
		});
		on(ApiMethod.GETSERVICELIST, (q, r) -> page(q, r, all("service").stream().filter(sv -> (!q.has("ownerIdList") || strs(q, "ownerIdList").contains(s(sv, "ownerId")))
				&& (s(q, "ownerShipType") == null || eq(sv, "ownerShip", s(q, "ownerShipType")))
				&& (s(q, "serviceType") == null || eq(sv, "serviceType", s(q, "serviceType")))
				&& (s(q, "goalCategoryCode") == null || eq(sv, "goalCategoryCode", s(q, "goalCategoryCode")))), this::service));
		on(ApiMethod.GETSERVICEDETAIL, detail("service", "serviceId", "id", "service", SERVICE_NOT_EXIST, this::service));
		on(ApiMethod.SIGNUPSERVICE, (q, r) -> enroll(need(q, "serviceId"), me, new JsonObject()));
		on(ApiMethod.CREATESERVICEAPPLICATIONFORM, (q, r) -> {
			JsonObject form = obj(q, "applicationForm", true).deepCopy();
			if (me == null) {
				throw new Fail(TOKEN_ERROR);
			}
			enroll(need(form, "serviceId"), me, form);
			add("form", put(form, "userId", me));
		});
		on(ApiMethod.APPROVESERVICESIGNUP, (q, r) -> {
			List<JsonObject> ups = strs(q, "signUpIdList").stream().map(id -> get("signup", "id", id, SERVICE_NOT_EXIST)).collect(toList());
			for (JsonObject su : ups) {
				JsonObject sv = get("service", "id", s(su, "serviceId"), SERVICE_NOT_EXIST);
				if (!eq(sv, "managerId", me) && !eq(sv, "createdUserId", me)) {
					throw new Fail(USER_ERROR_USER_HAS_NO_PERMISSION);
				}
			}
			ups.stream().filter(su -> eq(su, "status", "PENDING")).forEach(su -> put(su, "status", "APPROVED"));
		});
		on(ApiMethod.GETSIGNUPSERVICELIST, (q, r) -> page(q, r, where("signup", "userId", who(q)).sorted(NEWEST), this::signUp));
		on(ApiMethod.GETSERVICESIGNUPLIST, (q, r) -> {
			String kw = s(q, "keywords");
			page(q, r, where("signup", "serviceId", need(q, "serviceId")).filter(x -> (s(q, "groupId") == null || eq(x, "groupId", s(q, "groupId")))
					&& (s(q, "status") == null || eq(x, "status", s(q, "status"))) && (kw == null || has(x, "userName", kw) || has(x, "playerNo", kw)))
					.map(this::signUp).sorted(Comparator.comparingInt(x -> -n(x, "likeNo"))), Function.identity());
		});
		on(ApiMethod.GETUSERSERVICESIGNUPDDETAIL, (q, r) -> {
			JsonObject su = s(q, "signUpId") != null ? one("signup", "id", s(q, "signUpId"))
					: where("signup", "serviceId", s(q, "serviceId")).filter(x -> eq(x, "userId", s(q, "userId"))).findFirst().orElse(null);
			if (su == null) {
				throw new Fail(SERVICE_NOT_EXIST);
			}
			put(r, "serviceSignUp", put(signUp(su), "moments", arr(where("moment", "userId", s(su, "userId"))
					.filter(m -> visible(m) && tagged(m, "serviceIDs", s(su, "serviceId"))).sorted(NEWEST).map(this::moment).collect(toList()))));
		});
		on(ApiMethod.CREATESERVICESEATBOOKING, (q, r) -> {
			JsonObject sv = get("service", "id", need(q, "serviceId"), SERVICE_NOT_EXIST);
			int seat = n(q, "seatNumber");
			if (seat < 1 || sv.has("maxNo") && seat > n(sv, "maxNo")) {
				throw new Fail(FIELD_INVALID);
			}
			if (where("seat", "serviceId", s(sv, "id")).anyMatch(x -> n(x, "seatNumber") == seat)) {
				throw new Fail(SERVICE_SEAT_BEEN_OCCUPIED);
			}
			if (where("seat", "serviceId", s(sv, "id")).anyMatch(x -> eq(x, "userId", me))) {
				throw new Fail(SERVICE_SEAT_DUPLICATE_BOOKING);
			}
			add("seat", put(new JsonObject(), "serviceId", s(sv, "id"), "userId", me, "seatNumber", seat));
		});
		on(ApiMethod.GETSERVICESEATBOOKINGLIST, list("seat", Function.identity(), "serviceId"));
		on(ApiMethod.GETSERVICEPATICIPANTSSUM, (q, r) -> {
			JsonObject sv = get("service", "id", need(q, "serviceId"), SERVICE_NOT_EXIST);
			List<JsonObject> ok = where("signup", "serviceId", s(sv, "id")).filter(x -> eq(x, "status", "APPROVED")).collect(toList());
			put(r, "joinerCount", ok.size(), "joinersLikeNoTotalCount", ok.stream().mapToLong(x -> likes("SERVICE_PLAYER", s(x, "id")).count()).sum(),
					"viewNo", n(sv, "viewNo"), "participantGroupList", arr(where("group", "serviceId", s(sv, "id")).collect(toList())));
		});
		on(ApiMethod.CREATESERVICEVIEWLOG, bump("service", "serviceId", SERVICE_NOT_EXIST));
		on(ApiMethod.GETSERVICEPLAYCHANNELLIST, list("channel", Function.identity(), "serviceId"));
		on(ApiMethod.GETSERVICEPLAYCHANNELDETAIL, detail("channel", "channelId", "id", "channel", SERVICE_NOT_EXIST, Function.identity()));

		// calendars and bookings
		on(ApiMethod.CREATECALENDAR, (q, r) -> createCalendar(obj(q, "calendar", true)));
		on(ApiMethod.CREATECALENDARBYBATCH, (q, r) -> objs(q, "calendarList").forEach(this::createCalendar));
		on(ApiMethod.UPDATECALENDAR, (q, r) -> {
			JsonObject in = obj(q, "calendar", true), c = kept(need(in, "id"));
			boolean pending = bookings(c).anyMatch(b -> eq(b, "status", "PENDING"));
			if (yes(in, "deleteYN")) {
				if (pending) {
					throw new Fail(CALDENRAR_NOTABLE_REMOVED);
				}
				all("calendar").remove(c);
				return;
			}
			if (pending && eq(in, "status", "BOOKING_CLOSED") && !eq(c, "status", "BOOKING_CLOSED")) {
				throw new Fail(CALDENRAR_NOTABLE_CLOSED);
			}
			copy(in, c, "title", "description", "location", "startTime", "endTime", "status", "isPublicYN");
			put(c, "modifiedUserId", me, "lastUpdateTime", now());
		});
		on(ApiMethod.GETCALENDARDETAIL, detail("calendar", "calendarId", "id", "calendar", CALDENRAR_NOT_EXIST, this::calendar));
		on(ApiMethod.GETCALENDARLIST, (q, r) -> page(q, r, all("calendar").stream().filter(c -> (s(q, "ownerId") == null || eq(c, "ownerId", s(q, "ownerId")))
				&& (s(q, "ownerType") == null || eq(c, "ownerType", s(q, "ownerType")))
				&& (s(q, "calendarType") == null || eq(c, "calenarType", s(q, "calendarType")))
				&& between(s(c, "startTime"), s(q, "startTime"), s(q, "endTime"), true)
				&& between(s(c, "startTime"), s(q, "startTimeSince"), s(q, "startTimeEnd"), false)).sorted(BY_START), this::calendar));
		on(ApiMethod.GETCALENDARFLAGS, (q, r) -> {
			Map<String, JsonObject> days = new TreeMap<>();
			where("calendar", "ownerId", need(q, "ownerId")).filter(c -> s(q, "ownerType") == null || eq(c, "ownerType", s(q, "ownerType")))
					.filter(c -> between(day(s(c, "startTime")), day(s(q, "startDay")), day(s(q, "endDay")), true)).forEach(c -> {
						JsonObject f = days.computeIfAbsent(day(s(c, "startTime")), d -> put(new JsonObject(), "day", d + " 00:00:00",
								"totalEventCount", 0, "hasFreeEvent", false, "hasPersonalEvent", false, "hasBusinessEvent", false));
						String type = s(c, "calenarType");
						put(f, "totalEventCount", n(f, "totalEventCount") + 1, "FREE".equals(type) ? "hasFreeEvent"
								: "PERSONAL".equals(type) ? "hasPersonalEvent" : "hasBusinessEvent", true);
					});
			JsonObject map = new JsonObject();
			days.values().forEach(f -> map.add(String.valueOf(parse(s(f, "day")).getTime()), f));
			r.add("dayFlagsMap", map);
		});
		on(ApiMethod.CREATECALENDARTIMEBOOKING, (q, r) -> {
			JsonObject c = get("calendar", "id", need(q, "carlendarId"), CALDENRAR_NOT_EXIST), u = mine();
			if (eq(c, "status", "BOOKING_CLOSED")) {
				throw new Fail(CALDENRAR_BEEN_CLOSED);
			}
			if (bookings(c).anyMatch(b -> eq(b, "userId", me) && !eq(b, "status", "REJECTED"))) {
				throw new Fail(CALDENRAR_TIME_DUPLICATE_BOOKING);
			}
			add("booking", put(new JsonObject(), "calendarId", s(c, "id"), "userId", me, "userName", or(s(q, "userName"), name(u)),
					"phoneNo", or(s(q, "phoneNo"), s(u, "moblileNo")), "status", "PENDING", "isSignedYN", "N", "lastUpdateTime", now()));
			msg(keeper(c), "MSG_SYSTEM", "REF_CALDENDAR_TIMEBOOKINGLIST", s(c, "id"), "新的预约：" + s(c, "title"), null);
		});
		on(ApiMethod.APPROVECALENDARTIMEBOOKING, (q, r) -> decide(q, "APPROVED"));
		on(ApiMethod.REJECTCALENDARTIMEBOOKING, (q, r) -> decide(q, "REJECTED"));
		on(ApiMethod.CANCELCALENDARTIMEBOOKING, (q, r) -> {
			JsonObject b = own(get("booking", "id", need(q, "bookingId"), CALDENRAR_TIMEBOOKING_NOT_EXIST), "userId");
			String st = s(b, "status");
			if ("CANCELED".equals(st) || "REJECTED".equals(st)) {
				throw new Fail(ErrorContans.valueOf("CALDENRAR_TIMEBOOKING_BEEN_" + st));
			}
			put(b, "status", "CANCELED", "statusRemarks", s(q, "remarks"), "lastUpdateTime", now());
			JsonObject c = one("calendar", "id", s(b, "calendarId"));
			if (c != null) {
				msg(keeper(c), "MSG_SYSTEM", "REF_CALDENDAR_TIMEBOOKINGLIST", s(c, "id"), "预约已取消：" + s(c, "title"), null);
			}
		});
		on(ApiMethod.SIGNCALENDARTIMEBOOKING, (q, r) -> {
			JsonObject b = where("booking", "calendarId", need(q, "calendarId")).filter(x -> eq(x, "userId", me) && !eq(x, "status", "CANCELED"))
					.max(Comparator.comparingLong(ApiServer::id)).orElseThrow(() -> new Fail(CALDENRAR_TIMEBOOKING_NOT_EXIST));
			if (!eq(b, "status", "APPROVED")) {
				throw new Fail(CALDENRAR_TIMEBOOKING_SIGN_NOT_APPROVED);
			}
			if (yes(b, "isSignedYN")) {
				throw new Fail(CALDENRAR_TIMEBOOKING_SIGN_DUPLICATE_SIGN);
			}
			put(b, "isSignedYN", "Y", "lastUpdateTime", now());
		});
		on(ApiMethod.GETCALENDARTIMEBOOKINGDETAIL, (q, r) -> {
			JsonObject b = get("booking", "id", need(q, "bookingId"), CALDENRAR_TIMEBOOKING_NOT_EXIST), c = one("calendar", "id", s(b, "calendarId"));
			if (!eq(b, "userId", me) && (c == null || !keeps(c))) {
				throw new Fail(USER_ERROR_USER_HAS_NO_PERMISSION);
			}
			put(r, "bookingDetail", put(booking(b), "calendarInfo", c == null ? null : calendar(c)));
		});
		on(ApiMethod.GETCALENDARTIMEBOOKINGLIST, (q, r) -> {
			JsonObject c = kept(need(q, "calendarId"));
			page(q, r, bookings(c).sorted(NEWEST), this::booking);
			put(r, "calendarDetail", calendar(c), "totalApproved", bookings(c).filter(b -> eq(b, "status", "APPROVED")).count(),
					"totalPending", bookings(c).filter(b -> eq(b, "status", "PENDING")).count());
		});
		on(ApiMethod.GETCALENDARTIMEBOOKINGSIGNLIST, (q, r) -> {
			JsonObject c = kept(need(q, "calendarId"));
			page(q, r, bookings(c).filter(b -> eq(b, "status", "APPROVED")).sorted(NEWEST), this::booking);
			put(r, "totalSignedCount", bookings(c).filter(b -> eq(b, "status", "APPROVED") && yes(b, "isSignedYN")).count(), "signQRCode",
					put(new JsonObject(), "codeType", "QR_TIMEBOOKING_SIGN", "codeContent", arr(Collections.singletonList(s(c, "id")))));
		});
		on(ApiMethod.GETMYBOOKEDCALENDARLIST, (q, r) -> {
			Set<String> ids = where("booking", "userId", me).filter(b -> !eq(b, "status", "CANCELED")).map(b -> s(b, "calendarId")).collect(Collectors.toSet());
			page(q, r, all("calendar").stream().filter(c -> ids.contains(s(c, "id"))
					&& between(s(c, "startTime"), s(q, "startTimeSince"), s(q, "startTimeEnd"), false)).sorted(BY_START), this::calendar);
		});

		// training plans, templates, records
		on(ApiMethod.CREATETRAININGPLAN, (q, r) -> {
			String toId = need(q, "toId"), title;
			List<String> to;
			JsonObject c = null;
			if (eq(q, "toType", "OT_CALENDAR")) {
				c = kept(toId);
				if (c.has("trainingPlanId")) {
					throw new Fail(TRAINING_PLAN_DUPLICATE);
				}
				to = approvedBookers(c::equals);
				if (to.isEmpty()) {
					throw new Fail(TRAINING_PLAN_CALENDAR_NO_ONE_BOOKED);
				}
				title = s(c, "title");
			} else {
				title = name(found(user(toId)));
				to = Collections.singletonList(toId);
			}
			JsonObject p = add("plan", put(body(q), "toUserIds", arr(to), "toTitle", title, "createdUserId", me, "deleteYN", "N"));
			if (c != null) {
				put(c, "trainingPlanId", id(p));
			}
			to.forEach(u -> msg(u, "MSG_SYSTEM", "REF_TRAININGPLAN", s(p, "id"), "新的训练计划：" + s(p, "title"), null));
		});
		on(ApiMethod.UPDATETRAININGPLAN, (q, r) -> {
			JsonObject in = obj(q, "trainingPlan", true), p = own(get("plan", "id", need(in, "id"), TRAINING_PLAN_NOT_EXIST), "createdUserId");
			if (yes(in, "deleteYN")) {
				all("plan").remove(p);
				where("calendar", "trainingPlanId", s(p, "id")).forEach(c -> c.remove("trainingPlanId"));
				return;
			}
			copy(in, p, "title", "remarks", "startDate", "endDate");
			copy(q, p, "itemList");
		});
		on(ApiMethod.GETTRAININGPLANDETAIL, detail("plan", "planId", "id", "trainingPlan", TRAINING_PLAN_NOT_EXIST, this::plan));
		on(ApiMethod.GETTRAININGPLANLIST, (q, r) -> {
			String trainee = s(q, "traineeId"), from = s(q, "startDate"), to = s(q, "endDate");
			page(q, r, all("plan").stream().filter(p -> (s(q, "toType") == null || eq(p, "toType", s(q, "toType")))
					&& (trainee != null ? strs(p, "toUserIds").contains(trainee) : eq(p, "createdUserId", me) || strs(p, "toUserIds").contains(me))
					&& (from == null || or(s(p, "endDate"), from).compareTo(from) >= 0) && (to == null || or(s(p, "startDate"), to).compareTo(to) <= 0))
					.sorted(NEWEST), this::plan);
		});
		on(ApiMethod.CREATETRAININGPLANTEMPLATE, (q, r) -> add("template", put(body(q), "ownerId", me)));
		on(ApiMethod.GETTRAININGPLANTEMPLATELIST, (q, r) -> page(q, r, where("template", "ownerId", me).sorted(NEWEST), Function.identity()));
		on(ApiMethod.REMOVETRAININGPLANTEMPLATE, (q, r) -> all("template").remove(own(get("template", "id", need(q, "templateId"), FIELD_INVALID), "ownerId")));
		on(ApiMethod.CREATETRAININGRECORD, (q, r) -> {
			JsonObject p = own(get("plan", "id", need(q, "toId"), TRAINING_PLAN_NOT_EXIST), "createdUserId");
			JsonObject rec = add("record", put(new JsonObject(), "planId", s(p, "id"), "title", s(q, "title"), "toTitle", s(p, "toTitle"),
					"content", s(q, "results"), "planStartDate", s(q, "planedStartDate"), "planEndDate", s(q, "planedEndDate"),
					"planRemarks", s(q, "planedRemarks"), "itemList", q.get("itemList"), "imageList", q.get("imageList"),
					"resourceType", objs(q, "imageList").isEmpty() ? "TXT" : "IMG", "createdUserId", me));
			strs(p, "toUserIds").forEach(u -> msg(u, "MSG_SYSTEM", "REF_TRAININGRECORD", s(rec, "id"), "新的训练记录：" + s(rec, "title"), null));
		});
		on(ApiMethod.GETTRAININGRECORDDETAIL, (q, r) -> {
			String id = need(q, "id");
			JsonObject rec = (eq(q, "idType", "T_PLAN") ? where("record", "planId", id) : where("record", "id", id))
					.max(Comparator.comparingLong(ApiServer::id)).orElseThrow(() -> new Fail(TRAINING_RECORD_NOT_EXIST));
			put(r, "trainingRecord", put(rec.deepCopy(), "createdUser", light(s(rec, "createdUserId")), "imageList", images(rec, "imageList"),
					"videoList", videos(rec, "videoList")));
		});
	}

	// ---- generic handlers

	private Call list(String coll, Function<JsonObject, JsonObject> view, String... filters) {
		return (q, r) -> page(q, r, all(coll).stream().filter(o -> Arrays.stream(filters).allMatch(f -> s(q, f) == null || eq(o, f, s(q, f))))
				.sorted(NEWEST), view);
	}

	private Call detail(String coll, String qField, String field, String rField, ErrorContans missing, Function<JsonObject, JsonObject> view) {
		return (q, r) -> r.add(rField, view.apply(get(coll, field, need(q, qField), missing)));
	}

	private Call bump(String coll, String qField, ErrorContans missing) {
		return (q, r) -> {
			JsonObject o = get(coll, "id", need(q, qField), missing);
			put(o, "viewNo", n(o, "viewNo") + 1);
		};
	}

	private Call users(Function<JsonObject, Collection<String>> ids) {
		return (q, r) -> page(q, r, ids.apply(q).stream().map(this::user).filter(Objects::nonNull), this::light);
	}

	private Call ownMoment(String field) {
		return (q, r) -> put(own(get("moment", "id", need(q, "momentId"), MOMENT_ERROR_NOT_EXIST), "userId"), field, need(q, field));
	}

	private void page(JsonObject q, JsonObject r, Stream<JsonObject> items, Function<JsonObject, JsonObject> view) {
		List<JsonObject> l = items.collect(toList());
		int size = n(q, "objectPerPage") > 0 ? n(q, "objectPerPage") : 10, number = Math.max(n(q, "pageNumber"), 1);
		put(r, "list", arr(l.stream().skip((long) (number - 1) * size).limit(size).map(view).collect(toList())), "totle", l.size());
	}

	// ---- store

	private List<JsonObject> all(String coll) {
		return db.computeIfAbsent(coll, k -> new ArrayList<>());
	}

	private Stream<JsonObject> where(String coll, String field, String value) {
		return all(coll).stream().filter(o -> eq(o, field, value));
	}

	private JsonObject one(String coll, String field, String value) {
		return where(coll, field, value).findFirst().orElse(null);
	}

	private JsonObject get(String coll, String field, String value, ErrorContans missing) {
		JsonObject o = one(coll, field, value);
		if (o == null) {
			throw new Fail(missing);
		}
		return o;
	}

	/** One id sequence for every collection, so ids never collide across types. */
	private JsonObject add(String coll, JsonObject o) {
		all(coll).add(put(o, "id", ++seq, "createTime", now()));
		return o;
	}

	private JsonObject own(JsonObject o, String ownerField) {
		if (!eq(o, ownerField, me)) {
			throw new Fail(USER_ERROR_USER_HAS_NO_PERMISSION);
		}
		return o;
	}

	private void msg(String to, String type, String refType, String refId, String content, JsonObject moment) {
		if (to == null || to.equals(me) || user(to) == null) {
			return;
		}
		JsonObject o = put(new JsonObject(), "userId", to, "msgType", type, "fromUserId", me, "refType", refType, "refId", refId,
				"title", content, "content", content);
		if (moment != null) {
			JsonArray images = images(moment, "imageList");
			put(o, "refContent", s(moment, "content"), "refOwnerName", name(user(s(moment, "userId"))),
					"refCoverImageURL", images.size() > 0 ? s(images.get(0).getAsJsonObject(), "URL") : null);
		}
		add("message", o);
	}

	// ---- accounts

	private JsonObject newUser(JsonObject u) {
		add("user", u);
		String userID = String.valueOf(1000000000000000L + id(u));
		JsonObject setting = put(new JsonObject(), "id", ++seq, "userId", userID);
		for (String f : new String[] { "Sys", "Comment", "Like", "At" }) {
			put(setting, "isReceive" + f + "NotificationYN", "Y");
		}
		return put(u, "userID", userID, "status", "ACTIVE", "userRoleCode", eq(u, "userRoleCode", "TRAINER") ? "TRAINER" : "MEMBER",
				"genderCode", u.has("genderCode") ? u.get("genderCode") : 1,
				"userSetting", put(setting, "isAutoPlayVideoUnderWifiYN", "Y"), "thirdPartyAccountList", new JsonArray(), "imageList", new JsonArray());
	}

	private void unique(JsonObject in, JsonObject self) {
		JsonObject mobile = one("user", "moblileNo", s(in, "moblileNo")), email = one("user", "email", s(in, "email"));
		if (mobile != null && mobile != self) {
			throw new Fail(USER_DUPLICATE_BINDING_MOBILE);
		}
		if (email != null && email != self) {
			throw new Fail(USER_DUPLICATE_BINDING_EMAIL);
		}
	}

	/** A token for the user; a SUSPEND account still gets one through its third-party login. */
	private String issue(JsonObject u) {
		if (eq(u, "status", "CLOSED")) {
			throw new Fail(LOGIN_ERROR_STATUS_CLOSED);
		}
		String t = "tk-" + s(u, "userID") + "-" + Long.toHexString(random.nextLong());
		tokens.put(t, s(u, "userID"));
		return t;
	}

	private JsonObject account(String a) {
		return all("user").stream().filter(u -> Stream.of("userID", "moblileNo", "userName", "email").anyMatch(f -> eq(u, f, a)))
				.findFirst().orElse(null);
	}

	private JsonObject thirdOwner(String type, String openId) {
		return all("user").stream().filter(u -> objs(u, "thirdPartyAccountList").stream()
				.anyMatch(a -> eq(a, "accountType", type) && eq(a, "openId", openId))).findFirst().orElse(null);
	}

	private static JsonObject third(JsonObject q) {
		return put(new JsonObject(), "accountType", s(q, "accountType"), "openId", s(q, "openId"), "accountName", s(q, "accountName"));
	}

	private static JsonObject found(JsonObject u) {
		if (u == null) {
			throw new Fail(USER_ERROR_USER_NOT_EXIST);
		}
		return u;
	}

	private JsonObject user(String userID) {
		return one("user", "userID", userID);
	}

	private JsonObject mine() {
		return user(me);
	}

	private String who(JsonObject q) {
		return or(s(q, "userId"), me);
	}

	private static String name(JsonObject u) {
		return u == null ? null : Stream.of("userNickName", "userName", "userID").map(f -> s(u, f)).filter(v -> v != null && !v.isEmpty())
				.findFirst().orElse(null);
	}

	private Set<String> following(String u) {
		return where("follow", "from", u).map(f -> s(f, "to")).collect(Collectors.toCollection(LinkedHashSet::new));
	}

	private Set<String> fans(String u) {
		return where("follow", "to", u).map(f -> s(f, "from")).collect(Collectors.toCollection(LinkedHashSet::new));
	}

	/** The one who runs a calendar: its owner, or for a club's calendar its manager (else its creator). */
	private static String keeper(JsonObject c) {
		return eq(c, "ownerType", "OS_CLUB") ? or(s(c, "managerId"), s(c, "createdUserId")) : s(c, "ownerId");
	}

	private boolean keeps(JsonObject c) {
		return me != null && (me.equals(keeper(c)) || eq(c, "createdUserId", me));
	}

	private JsonObject kept(String calendarId) {
		JsonObject c = get("calendar", "id", calendarId, CALDENRAR_NOT_EXIST);
		if (!keeps(c)) {
			throw new Fail(USER_ERROR_USER_HAS_NO_PERMISSION);
		}
		return c;
	}

	private Stream<JsonObject> bookings(JsonObject c) {
		return where("booking", "calendarId", s(c, "id")).filter(b -> !eq(b, "status", "CANCELED"));
	}

	private List<String> approvedBookers(java.util.function.Predicate<JsonObject> calendars) {
		return all("calendar").stream().filter(calendars).flatMap(this::bookings).filter(b -> eq(b, "status", "APPROVED"))
				.map(b -> s(b, "userId")).distinct().collect(toList());
	}

	/** Trainers of a user: the keepers of calendars on which the user holds an approved booking. */
	private Set<String> trainersOf(String u) {
		return where("booking", "userId", u).filter(b -> eq(b, "status", "APPROVED")).map(b -> one("calendar", "id", s(b, "calendarId")))
				.filter(Objects::nonNull).map(ApiServer::keeper).filter(Objects::nonNull).collect(Collectors.toCollection(LinkedHashSet::new));
	}

	/** A club's people come from its calendars: their keepers are its trainers, their approved bookers its members. */
	private Set<String> clubPeople(String clubId, String role) {
		java.util.function.Predicate<JsonObject> club = c -> eq(c, "ownerType", "OS_CLUB") && eq(c, "ownerId", clubId);
		Set<String> people = new LinkedHashSet<>("C_TRAINER".equals(role)
				? all("calendar").stream().filter(club).map(ApiServer::keeper).filter(Objects::nonNull).collect(toList()) : approvedBookers(club));
		return people;
	}

	private Stream<JsonObject> clubsOf(String u, String role) {
		return all("club").stream().filter(c -> (role == null ? Stream.of("C_TRAINER", "C_MEMBER") : Stream.of(role))
				.anyMatch(x -> clubPeople(s(c, "clubId"), x).contains(u)));
	}

	// ---- moments

	private boolean visible(JsonObject m) {
		return !eq(m, "status", "DELETED") && (!eq(m, "shareTo", "PRIVATE") || eq(m, "userId", me));
	}

	private JsonObject visibleMoment(String id) {
		JsonObject m = get("moment", "id", id, MOMENT_ERROR_NOT_EXIST);
		if (!visible(m)) {
			throw new Fail(MOMENT_ERROR_NOT_EXIST);
		}
		return m;
	}

	private Stream<JsonObject> moments(JsonObject q) {
		String type = or(s(q, "type"), ""), user = who(q);
		Stream<JsonObject> all = all("moment").stream();
		switch (type) {
		case "M_FRIENDS":
			Set<String> authors = following(me);
			authors.add(me);
			return all.filter(m -> authors.contains(s(m, "userId")));
		case "M_MINE":
			return all.filter(m -> eq(m, "userId", user));
		case "M_BYSRV":
			return all.filter(m -> tagged(m, "serviceIDs", s(q, "serviceId")) && (s(q, "momentType") == null || eq(m, "momentType", s(q, "momentType"))));
		case "M_BYLBL":
			return all.filter(m -> tagged(m, "labelIDs", s(q, "labelId")));
		case "M_BYTOPIC":
			return all.filter(m -> tagged(m, "topicIds", s(q, "topicId")));
		case "M_BYTOPIC_CAL":
			String ref = s(one("calendar", "id", s(q, "calendarId")), "refId");
			return all.filter(m -> tagged(m, "serviceIDs", ref));
		case "M_BYHLEP":
			return all.filter(m -> yes(m, "isRequestHelpYN"));
		case "M_BYUSERHLEP":
			return all.filter(m -> yes(m, "isRequestHelpYN") && eq(m, "userId", user));
		default:
			return all;
		}
	}

	private Stream<JsonObject> likes(String type, String id) {
		return where("like", "likedId", id).filter(l -> eq(l, "likedType", type));
	}

	private static List<String> ids(String tags) {
		return tags == null ? Collections.emptyList() : Arrays.stream(tags.split("[#,\\s]+")).filter(x -> !x.isEmpty()).collect(toList());
	}

	private static boolean tagged(JsonObject o, String field, String id) {
		return id != null && ids(s(o, field)).contains(id);
	}

	private JsonArray refs(String coll, String tags, Function<JsonObject, JsonObject> view) {
		return arr(ids(tags).stream().map(id -> one(coll, "id", id)).filter(Objects::nonNull).map(view).collect(toList()));
	}

	// ---- views: copies of records with the derived fields the app reads

	private JsonObject light(String userID) {
		JsonObject u = user(userID);
		return u == null ? null : light(u);
	}

	private JsonObject light(JsonObject u) {
		JsonObject v = u.deepCopy();
		for (String f : new String[] { "password", "userSetting", "thirdPartyAccountList" }) {
			v.remove(f);
		}
		JsonArray images = images(u, "imageList");
		String id = s(u, "userID");
		return put(v, "name", name(u), "headImgURL", url(s(u, "headImg")), "imageList", images,
				"backgroundImageURLs", images.size() == 0 ? null : urls(images), "fansNo", fans(id).size(), "likeNo", all("like").stream().filter(l -> eq(l, "likedType", "MOMENT")
						&& eq(one("moment", "id", s(l, "likedId")), "userId", id)).count());
	}

	private JsonObject full(JsonObject u) {
		String id = s(u, "userID");
		JsonObject latest = where("moment", "userId", id).filter(this::visible).max(Comparator.comparingLong(ApiServer::id)).orElse(null);
		return put(light(u), "userSetting", u.get("userSetting"), "thirdPartyAccountList", u.get("thirdPartyAccountList"), "club", clubsOf(id, null).findFirst().map(this::club).orElse(null),
				"trainerInfo", trainersOf(id).stream().findFirst().map(this::light).orElse(null), "latestMoment", latest == null ? null : moment(latest));
	}

	private JsonObject moment(JsonObject m) {
		String id = s(m, "id");
		JsonArray images = images(m, "imageList");
		List<JsonObject> comments = where("comment", "rootId", id).filter(c -> eq(c, "rootType", "MOMENT")).sorted(NEWEST).collect(toList());
		return put(m.deepCopy(), "user", light(s(m, "userId")), "imageList", images, "imageURLs", urls(images), "videoList", videos(m, "videoList"),
				"labelIDArray", arr(ids(s(m, "labelIDs"))), "labelList", refs("label", s(m, "labelIDs"), Function.identity()), "topicList", refs("topic", s(m, "topicIds"), this::topic),
				"serviceIDArray", arr(ids(s(m, "serviceIDs"))), "serviceList", refs("service", s(m, "serviceIDs"), Function.identity()),
				"commentList", arr(comments.stream().limit(3).map(this::comment).collect(toList())), "commentNo", comments.size(),
				"likeNo", likes("MOMENT", id).count(), "isLikedByMeYN", likes("MOMENT", id).anyMatch(l -> eq(l, "userId", me)) ? "Y" : "N",
				"viewByNo", n(m, "viewNo"));
	}

	private JsonObject comment(JsonObject c) {
		JsonObject v = put(c.deepCopy(), "user", light(s(c, "userId")), "imageURLs", arr(strs(c, "imageURLs").stream().map(this::url).collect(toList())));
		if (c.has("voice") && c.get("voice").isJsonObject()) {
			put(v.getAsJsonObject("voice"), "URL", url(s(c.getAsJsonObject("voice"), "voiceName")));
		}
		return v;
	}

	private JsonObject topic(JsonObject t) {
		return counted(t, "topicIds");
	}

	/** A label or topic with the count of the visible moments that carry its id in their field tags. */
	private JsonObject counted(JsonObject o, String tags) {
		return put(o.deepCopy(), "momentCount", all("moment").stream().filter(m -> visible(m) && tagged(m, tags, s(o, "id"))).count());
	}

	private JsonObject club(JsonObject c) {
		JsonObject v = put(c.deepCopy(), "logoURL", url(s(c, "logo")), "showsVideoList", videos(c, "showsVideoList"));
		for (String f : new String[] { "backgroundVideoURLs", "showsImageURLs", "showsVideoURLs", "bgImageList",
				"bgVideoList", "showsImageList" }) {
			if (!v.has(f)) {
				v.add(f, new JsonArray());
			}
		}
		return v;
	}

	private JsonObject equiment(JsonObject e) {
		return put(e.deepCopy(), "videoList", videos(e, "videoList"));
	}

	private JsonObject service(JsonObject sv) {
		String id = s(sv, "id");
		JsonArray images = arr(strs(sv, "imageNameList").stream().map(n -> put(new JsonObject(), "imgName", n, "URL", url(n))).collect(toList()));
		JsonObject mine = where("signup", "serviceId", id).filter(x -> eq(x, "userId", me)).max(Comparator.comparingLong(ApiServer::id)).orElse(null);
		return put(sv.deepCopy(), "manager", light(s(sv, "managerId")), "imageList", images, "backgroundImageURLs", urls(images),
				"signedUpCount", where("signup", "serviceId", id).filter(x -> !eq(x, "status", "CANCELED")).count(),
				"myApplicationStatus", s(mine, "status"), "viewNo", n(sv, "viewNo"));
	}

	private JsonObject signUp(JsonObject su) {
		String id = s(su, "id");
		JsonObject sv = one("service", "id", s(su, "serviceId"));
		return put(su.deepCopy(), "service", sv == null ? null : service(sv), "likeNo", likes("SERVICE_PLAYER", id).count(),
				"isLikedYN", likes("SERVICE_PLAYER", id).anyMatch(l -> eq(l, "userId", me)) ? "Y" : "N");
	}

	/** A user's sign-up to a service (signUpService, or an event's application form), pending approval. */
	private void enroll(String serviceId, String userId, JsonObject form) {
		JsonObject sv = get("service", "id", serviceId, SERVICE_NOT_EXIST), u = found(user(userId));
		List<JsonObject> all = where("signup", "serviceId", serviceId).collect(toList()),
				live = all.stream().filter(x -> !eq(x, "status", "CANCELED")).collect(toList());
		if (live.stream().anyMatch(x -> eq(x, "userId", userId))) {
			throw new Fail(SERVICE_DUPLICATE_APPLICATION_FORM);
		}
		if (n(sv, "maxNo") > 0 && live.size() >= n(sv, "maxNo")) {
			throw new Fail(SERVICE_ENROLL_EXCEED_MAXNO);
		}
		add("signup", put(new JsonObject(), "serviceId", s(sv, "id"), "userId", userId, "status", "PENDING", "playerNo", all.size() + 1 + "",
				"userName", or(s(form, "userName"), name(u)), "mobileNo", or(s(form, "mobileNo"), s(u, "moblileNo")), "userHeadImgURL",
				url(s(u, "headImg")), "userCityCode", s(u, "cityCode"), "comesFrom", s(u, "city"), "userSignature", s(u, "signature"),
				"userGenderCode", n(u, "genderCode")));
	}

	private void createCalendar(JsonObject in) {
		JsonObject c = in.deepCopy();
		c.remove("trainingPlanId");
		put(c, "ownerType", or(s(c, "ownerType"), "OS_PERSONAL"), "ownerId", or(s(c, "ownerId"), me));
		if (eq(c, "ownerType", "OS_PERSONAL") && !eq(c, "ownerId", me)) {
			throw new Fail(USER_ERROR_USER_HAS_NO_PERMISSION);
		}
		add("calendar", put(c, "createdUserId", me, "modifiedUserId", me, "status", "BOOKING_ING", "deleteYN", "N", "lastUpdateTime", now()));
	}

	private JsonObject calendar(JsonObject c) {
		List<JsonObject> bookings = bookings(c).sorted(NEWEST).collect(toList());
		JsonObject mine = where("booking", "calendarId", s(c, "id")).filter(b -> eq(b, "userId", me)).max(Comparator.comparingLong(ApiServer::id))
				.orElse(null);
		return put(c.deepCopy(), "ownerInfo", light(s(c, "ownerId")), "managerInfo", light(s(c, "managerId")), "videoList", videos(c, "videoList"),
				"bookingList", arr(keeps(c) ? bookings.stream().map(this::booking).collect(toList()) : Collections.emptyList()),
				"totalBookingCount", bookings.size(), "myBookingInfo", mine == null ? null : booking(mine),
				"mybookingId", mine == null ? null : id(mine), "mybookingStatus", s(mine, "status"));
	}

	private JsonObject booking(JsonObject b) {
		return put(b.deepCopy(), "userHeadImgURL", url(s(user(s(b, "userId")), "headImg")));
	}

	private void decide(JsonObject q, String status) {
		JsonObject b = get("booking", "id", need(q, "bookingId"), CALDENRAR_TIMEBOOKING_NOT_EXIST), c = kept(s(b, "calendarId"));
		if (!eq(b, "status", "PENDING")) {
			throw new Fail(ErrorContans.valueOf("CALDENRAR_TIMEBOOKING_BEEN_" + s(b, "status")));
		}
		put(b, "status", status, "statusRemarks", s(q, "remarks"), "lastUpdateTime", now());
		msg(s(b, "userId"), "MSG_SYSTEM", "REF_CALDENDAR_TIMEBOOKINGDETAIL", s(b, "id"),
				("APPROVED".equals(status) ? "预约已通过：" : "预约被拒绝：") + s(c, "title"), null);
	}

	private JsonObject plan(JsonObject p) {
		JsonObject rec = where("record", "planId", s(p, "id")).max(Comparator.comparingLong(ApiServer::id)).orElse(null);
		JsonObject c = one("calendar", "trainingPlanId", s(p, "id"));
		boolean mine = eq(p, "createdUserId", me);
		return put(p.deepCopy(), "toUserList", arr(strs(p, "toUserIds").stream().map(this::light).filter(Objects::nonNull).collect(toList())),
				"createdUser", light(s(p, "createdUserId")), "hasRecord", rec != null, "recordId", rec == null ? null : id(rec),
				"isEditable", mine && rec == null,
				// the coach records a class once a trainee has signed in to it (a plan for one user needs no sign-in)
				"canCreateRecordable", mine && (rec != null || c == null || bookings(c).anyMatch(b -> yes(b, "isSignedYN"))));
	}

	private JsonArray images(JsonObject o, String field) {
		return arr(objs(o, field).stream().map(i -> put(i.deepCopy(), "URL", url(s(i, "imgName")), "labels", i.has("labels") ? i.get("labels") : new JsonArray(),
				"voices", arr(objs(i, "voices").stream().map(v -> put(v.deepCopy(), "URL", url(s(v, "voiceName")))).collect(toList()))))
				.collect(toList()));
	}

	private JsonArray videos(JsonObject o, String field) {
		return arr(objs(o, field).stream().map(v -> put(v.deepCopy(), "URL", url(s(v, "name")), "previewImageURL", url(s(v, "previewImageName"))))
				.collect(toList()));
	}

	private static JsonArray urls(JsonArray images) {
		JsonArray a = new JsonArray();
		images.forEach(i -> a.add(s(i.getAsJsonObject(), "URL")));
		return a;
	}

	private String url(String key) {
		return key == null || key.isEmpty() || key.startsWith("http") ? key : s(seed, "mediaBaseURL") + key;
	}

	private static Double distance(JsonObject q, JsonObject c) {
		if (!q.has("userLat") || !q.has("userLng") || !c.has("lat") || !c.has("lng")) {
			return null;
		}
		double la1 = Math.toRadians(q.get("userLat").getAsDouble()), la2 = Math.toRadians(c.get("lat").getAsDouble());
		double dLng = Math.toRadians(c.get("lng").getAsDouble() - q.get("userLng").getAsDouble());
		double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
		return Math.rint(2 * 6371000 * Math.asin(Math.sqrt(h)));
	}

	// ---- JSON helpers

	private static JsonObject tree(Object o) {
		return JsonParser.parseString(JsonUtil.toJson(o)).getAsJsonObject();
	}

	/** Sets each key to its value; a null value removes the key. */
	private static JsonObject put(JsonObject o, Object... kv) {
		for (int i = 0; i < kv.length; i += 2) {
			String k = (String) kv[i];
			Object v = kv[i + 1];
			if (v == null) {
				o.remove(k);
			} else if (v instanceof JsonElement) {
				o.add(k, (JsonElement) v);
			} else if (v instanceof Number) {
				o.addProperty(k, (Number) v);
			} else if (v instanceof Boolean) {
				o.addProperty(k, (Boolean) v);
			} else {
				o.addProperty(k, v.toString());
			}
		}
		return o;
	}

	private static void copy(JsonObject from, JsonObject to, String... fields) {
		for (String f : fields) {
			if (from.has(f)) {
				to.add(f, from.get(f));
			}
		}
	}

	private static JsonObject body(JsonObject q) {
		JsonObject o = q.deepCopy();
		o.remove("session");
		o.remove("objectPerPage");
		o.remove("pageNumber");
		return o;
	}

	private static String s(JsonObject o, String field) {
		JsonElement e = o == null ? null : o.get(field);
		return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
	}

	private static int n(JsonObject o, String field) {
		String v = s(o, field);
		return v == null ? 0 : (int) Double.parseDouble(v);
	}

	private static String need(JsonObject o, String field) {
		String v = s(o, field);
		if (v == null || v.isEmpty()) {
			throw new Fail(FIELD_INVALID);
		}
		return v;
	}

	private static JsonObject obj(JsonObject o, String field, boolean required) {
		JsonElement e = o == null ? null : o.get(field);
		if (e != null && e.isJsonObject()) {
			return e.getAsJsonObject();
		}
		if (required) {
			throw new Fail(FIELD_INVALID);
		}
		return new JsonObject();
	}

	private static List<JsonObject> objs(JsonObject o, String field) {
		JsonElement e = o == null ? null : o.get(field);
		List<JsonObject> l = new ArrayList<>();
		if (e != null && e.isJsonArray()) {
			e.getAsJsonArray().forEach(x -> l.add(x.getAsJsonObject()));
		}
		return l;
	}

	private static List<String> strs(JsonObject o, String field) {
		JsonElement e = o == null ? null : o.get(field);
		List<String> l = new ArrayList<>();
		if (e != null && e.isJsonArray()) {
			e.getAsJsonArray().forEach(x -> l.add(x.getAsString()));
		}
		return l;
	}

	private static JsonArray arr(Collection<?> items) {
		JsonArray a = new JsonArray();
		items.forEach(x -> {
			if (x instanceof JsonElement) {
				a.add((JsonElement) x);
			} else {
				a.add(String.valueOf(x));
			}
		});
		return a;
	}

	private static boolean eq(JsonObject o, String field, String value) {
		return value != null && value.equals(s(o, field));
	}

	private static boolean yes(JsonObject o, String field) {
		return "Y".equals(s(o, field));
	}

	private static boolean has(JsonObject o, String field, String part) {
		return s(o, field) != null && s(o, field).contains(part);
	}

	private static String or(String a, String b) {
		return a != null ? a : b;
	}

	private static long id(JsonObject o) {
		return o.get("id").getAsLong();
	}

	/** Dates travel as JsonUtil writes them (yyyy-MM-dd HH:mm:ss), so they compare as strings. */
	private static boolean between(String v, String from, String to, boolean toIncluded) {
		return (from == null || v != null && v.compareTo(from) >= 0) && (to == null || v != null && (toIncluded ? v.compareTo(to) <= 0 : v.compareTo(to) < 0));
	}

	private static String day(String date) {
		return date == null || date.length() < 10 ? null : date.substring(0, 10);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static Date parse(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
		} catch (ParseException e) {
			throw new Fail(DATA_FORMAT_ERROR);
		}
	}

	private static String b64(String s) {
		return Base64.getUrlEncoder().encodeToString(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	private static String read(InputStream in) throws IOException {
		return new String(bytes(in), "UTF-8");
	}

	private static byte[] bytes(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		return b.toByteArray();
	}
}
