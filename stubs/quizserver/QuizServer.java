package quizserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

/**
 * Stand-in for the quiz web service, which cannot be had here (not the real server). It serves,
 * from a data folder, the JSON lists that the app reads, each filtered by the id in the URL, and
 * any other path as the file of that name in the folder; 404 for what the folder lacks.
 *
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=quizserver.QuizServer
 * -Dexec.args="stubs/data 8080"
 */
public class QuizServer {
	/** script name, the data file that holds its records, the field that ?id= matches (none: all). */
	private static final String[][] LISTS = {
			{"categories.php", "categories.json", null},
			{"list_test1.php", "quizzes.json", "categoryId"},
			{"quiz.php", "questions.json", "quizID"},
			{"hotspot.php", "hotspot.json", "questionID"},
	};

	private final File dataFolder;
	private final HttpServer server;
	private final ObjectMapper mapper = new ObjectMapper();

	public QuizServer(File dataFolder, int port) throws IOException {
		this.dataFolder = dataFolder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public QuizServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		String query = exchange.getRequestURI().getQuery();
		String id = query != null && query.startsWith("id=") ? query.substring(3) : null;
		byte[] body = null;
		for (String[] list : LISTS) {
			if (list[0].equals(name)) {
				body = filter(new File(dataFolder, list[1]), list[2], id);
			}
		}
		File file = new File(dataFolder, name);
		if (body == null && !name.isEmpty() && file.isFile()) {
			body = Files.readAllBytes(file.toPath());
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			OutputStream output = exchange.getResponseBody();
			output.write(body);
			output.close();
		}
		exchange.close();
	}

	/** The records of file whose field equals id, or all of them when there is no field. */
	private byte[] filter(File file, String field, String id) throws IOException {
		if (!file.isFile()) {
			return null;
		}
		List<Map<String, Object>> records = mapper.readValue(file, new TypeReference<List<Map<String, Object>>>() {
		});
		List<Map<String, Object>> selected = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> record : records) {
			if (field == null || String.valueOf(record.get(field)).equals(id)) {
				selected.add(record);
			}
		}
		return mapper.writeValueAsBytes(selected);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
		new QuizServer(new File(args[0]), port).start();
		System.out.println("Quiz server on http://127.0.0.1:" + port + "/ serving " + args[0]);
	}
}
