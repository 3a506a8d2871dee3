/*
 * Stand-in for the text translation service, which can't be reached from here: a small HTTP
 * server answering POST /detect and POST /translate in the service's JSON format. Its answers
 * are computed from the text it receives: the language from the words it knows and, failing
 * those, the script; the translation word by word from a small word list.
 * Start: see the README; main takes an optional port, 8099 by default.
 */
package translator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TranslatorService {

    /** The same five words in each language the keyboard offers, in the same order. */
    static final Map<String, List<String>> WORDS = new LinkedHashMap<>();

    static {
        words("en", "hello friend good water yes");
        words("es", "hola amigo bueno agua sí");
        words("de", "hallo freund gut wasser ja");
        words("it", "ciao amico buono acqua sì");
        words("ro", "salut prieten bun apă da");
        words("pt", "olá amigo bom água sim");
        words("pl", "cześć przyjaciel dobry woda tak");
        words("tr", "merhaba arkadaş iyi su evet");
        words("vi", "chào bạn tốt nước vâng");
        words("ru", "привет друг хороший вода да");
        words("uk", "привіт друг добрий вода так");
        words("sr", "здраво пријатељ добар вода да");
        words("ar", "مرحبا صديق جيد ماء نعم");
        words("zh-CN", "你好 朋友 好 水 是");
    }

    static void words(String language, String words) {
        WORDS.put(language, Arrays.asList(words.split(" ")));
    }

    static final Gson GSON = new Gson();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Translator stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/detect", exchange -> {
            List<Object> answer = new ArrayList<>();
            for (String text : texts(exchange)) {
                Map<String, Object> detection = detect(text);
                detection.put("alternatives", alternatives(text, (String) detection.get("language")));
                answer.add(detection);
            }
            reply(exchange, 200, answer);
        });
        server.createContext("/translate", exchange -> {
            Map<String, String> query = query(exchange);
            String to = query.get("to");
            if (!WORDS.containsKey(to)) {
                reply(exchange, 400, Collections.singletonMap("error", error(400036, "The target language is not valid.")));
                return;
            }
            List<Object> answer = new ArrayList<>();
            for (String text : texts(exchange)) {
                String from = query.containsKey("from") ? query.get("from") : (String) detect(text).get("language");
                Map<String, String> translation = new LinkedHashMap<>();
                translation.put("text", translate(text, from, to));
                translation.put("to", to);
                answer.add(Collections.singletonMap("translations", Collections.singletonList(translation)));
            }
            reply(exchange, 200, answer);
        });
        server.start();
        return server;
    }

    /** The language with most known words in the text, else the one its script implies; and a score in 0..1. */
    static Map<String, Object> detect(String text) {
        String[] tokens = tokens(text);
        String best = null;
        int bestHits = 0;
        for (Map.Entry<String, List<String>> language : WORDS.entrySet()) {
            int hits = hits(language.getValue(), tokens);
            if (hits > bestHits) {
                best = language.getKey();
                bestHits = hits;
            }
        }
        if (best != null) return detection(best, (double) bestHits / tokens.length);
        for (char c : text.toCharArray()) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
            if (block == Character.UnicodeBlock.CYRILLIC) return detection("ru", 0.5);
            if (block == Character.UnicodeBlock.ARABIC) return detection("ar", 0.5);
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) return detection("zh-CN", 0.5);
        }
        return detection("en", 0.1);
    }

    /** Every other language that knows some of the text's words, scored like the detected one. */
    static List<Object> alternatives(String text, String detected) {
        String[] tokens = tokens(text);
        List<Object> alternatives = new ArrayList<>();
        for (Map.Entry<String, List<String>> language : WORDS.entrySet()) {
            int hits = hits(language.getValue(), tokens);
            if (hits == 0 || language.getKey().equals(detected)) continue;
            alternatives.add(detection(language.getKey(), (double) hits / tokens.length));
        }
        return alternatives;
    }

    /** One guess as the service gives it: the language, its score and what the service supports for it. */
    static Map<String, Object> detection(String language, double score) {
        Map<String, Object> detection = new LinkedHashMap<>();
        detection.put("language", language);
        detection.put("score", score);
        detection.put("isTranslationSupported", true);
        detection.put("isTransliterationSupported", false);
        return detection;
    }

    static String[] tokens(String text) {
        return text.toLowerCase().trim().split("\\s+");
    }

    static int hits(List<String> words, String[] tokens) {
        int hits = 0;
        for (String token : tokens) {
            if (words.contains(token)) hits++;
        }
        return hits;
    }

    /** Word by word; a word the list doesn't hold stays as it is. */
    static String translate(String text, String from, String to) {
        List<String> source = WORDS.containsKey(from) ? WORDS.get(from) : Collections.<String>emptyList();
        StringBuilder out = new StringBuilder();
        for (String token : text.split("(?<=\\s)|(?=\\s)")) {
            int index = source.indexOf(token.toLowerCase());
            out.append(index >= 0 ? WORDS.get(to).get(index) : token);
        }
        return out.toString();
    }

    static Map<String, Object> error(int code, String message) {
        Map<String, Object> error = new HashMap<>();
        error.put("code", code);
        error.put("message", message);
        return error;
    }

    static List<String> texts(HttpExchange exchange) throws IOException {
        List<Map<String, String>> body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, String>>>() {}.getType());
        List<String> texts = new ArrayList<>();
        for (Map<String, String> item : body) texts.add(item.get("Text"));
        return texts;
    }

    static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return query;
    }

    static void reply(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
