// Stand-in for the app's server (APIService.MAIN_ADDRESS can't be had): okhttp's MockWebServer
// answering the endpoints the app calls from stubs/backend/data.json, as {"code","msg","data"}.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Each answer is the data file's entry for the request's path. Endpoints outside "open" need the
 * token of a user in "users" (sent in the "token" header); a missing or unknown one is refused
 * with code 401. Endpoints whose answer depends on the user or changes state have a handler.
 */
public class StubBackend extends Dispatcher {
    public interface Handler {
        JsonElement answer(StubBackend backend, JsonObject user, Map<String, String> params);
    }

    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;
    private final Map<String, Handler> handlers = new HashMap<>();
    private String base;
    /** Only a test's own call sets an order paid; billing is not rebuilt. */
    public boolean paid;

    private StubBackend() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        handlers.put("auth/login", StubBackend::login);
        handlers.put("token/verify", (b, user, p) -> b.json("{\"count\":" + user.get("days") + ",\"credits\":"
                + user.get("credits") + "}"));
    }

    /**
     * Starts the server and points the app at it through the studyhall.api system property.
     */
    public static StubBackend start() throws IOException {
        StubBackend backend = new StubBackend();
        backend.server.setDispatcher(backend);
        backend.server.start();
        backend.base = backend.server.url("/").toString();
        System.setProperty("studyhall.api", backend.base);
        return backend;
    }

    /** How many requests the server has answered so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The token of the data file's user at that index, as a login would store it. */
    public String tokenOf(int user) {
        return data.getAsJsonArray("users").get(user).getAsJsonObject().get("token").getAsString();
    }

    /** The answer's data for a path, as the app would next receive it; handlers may change it. */
    public JsonObject answers() {
        return data.getAsJsonObject("answers");
    }

    /** Parses JSON with "{base}" standing for this server's address. */
    public JsonElement json(String text) {
        return JsonParser.parseString(text.replace("{base}", base));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        if (path.startsWith("img/")) {
            return image();
        }
        Map<String, String> params = new HashMap<>();
        for (String name : request.getRequestUrl().queryParameterNames()) {
            params.put(name, request.getRequestUrl().queryParameter(name));
        }
        String body = request.getBody().readUtf8();
        if (String.valueOf(request.getHeader("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    params.put(decode(kv[0]), decode(kv[1]));
                }
            }
        }
        JsonObject user = null;
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("token").getAsString().equals(request.getHeader("token"))) {
                user = u.getAsJsonObject();
            }
        }
        boolean open = false;
        for (JsonElement p : data.getAsJsonArray("open")) {
            open |= p.getAsString().equals(path);
        }
        if (user == null && !open) {
            return reply(401, "登录已失效，请重新登录", null);
        }
        try {
            if (handlers.containsKey(path)) {
                return reply(0, "ok", handlers.get(path).answer(this, user, params));
            }
            if (answers().has(path)) {
                return reply(0, "ok", json(answers().get(path).toString()));
            }
        } catch (Refusal refusal) {
            return reply(refusal.code, refusal.getMessage(), null);
        }
        return new MockResponse().setResponseCode(404);
    }

    /** Thrown by a handler to answer with a non-zero code and a message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static JsonElement login(StubBackend b, JsonObject ignored, Map<String, String> params) {
        for (JsonElement u : b.data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("phone").getAsString().equals(params.get("username"))) {
                if (!user.get("password").getAsString().equals(params.get("password"))) {
                    throw new Refusal(1002, "密码错误");
                }
                JsonObject answer = new JsonObject();
                answer.add("token", user.get("token"));
                answer.add("user_id", user.get("user_id"));
                answer.add("credits", user.get("login_credits"));
                return answer;
            }
        }
        throw new Refusal(1001, "该账号未注册");
    }

    private MockResponse reply(int code, String msg, JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", payload);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new Gson().toJson(answer));
    }

    private static MockResponse image() {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, 0x1997EB);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
