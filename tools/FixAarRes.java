import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** Rewrites the AARs' res/ so that aapt 10 (API 29) reads them: single-file program, run with `java FixAarRes.java DIR`. */
public class FixAarRes {
    private static final Pattern ID = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    private static final Pattern ANDROID_ATTR = Pattern.compile("<attr (format=\"[^\"]*\" )?name=\"(android:[^\"]+)\"( format=\"[^\"]*\")?\\s*/>");
    private static final Pattern NEW_ID = Pattern.compile("@\\+id/(\\w+)");
    private static final Pattern NEWER = Pattern.compile(".*-v(\\d+)$");

    public static void main(String[] args) throws IOException {
        try (Stream<Path> dirs = Files.walk(Paths.get(args[0]), 3)) {
            for (Path dir : (Iterable<Path>) dirs.filter(Files::isDirectory)::iterator) {
                Matcher m = NEWER.matcher(dir.getFileName().toString());
                if (dir.getParent().getFileName().toString().equals("res") && m.matches() && Integer.parseInt(m.group(1)) > 29) {
                    try (Stream<Path> all = Files.walk(dir)) {
                        all.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                    }
                }
            }
        }
        // Layouts that name an id before the layout that declares it: declare every id once in values/.
        try (Stream<Path> libs = Files.list(Paths.get(args[0]))) {
            for (Path res : (Iterable<Path>) libs.map(l -> l.resolve("res"))::iterator) {
                if (!Files.isDirectory(res)) continue;
                java.util.Set<String> ids = new java.util.TreeSet<>();
                try (Stream<Path> layouts = Files.walk(res)) {
                    for (Path f : (Iterable<Path>) layouts.filter(p -> p.toString().matches(".*/res/layout[^/]*/[^/]+\\.xml"))::iterator) {
                        Matcher m = NEW_ID.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                        while (m.find()) ids.add(m.group(1));
                    }
                }
                if (ids.isEmpty()) continue;
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
                for (String id : ids) xml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
                Files.createDirectories(res.resolve("values"));
                Files.write(res.resolve("values/layout-ids.xml"), xml.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().matches(".*/res/values[^/]*/[^/]+\\.xml"))::iterator) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                String fixed = ID.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                fixed = ANDROID_ATTR.matcher(fixed).replaceAll("<attr name=\"$2\"/>");
                if (!fixed.equals(text)) Files.write(file, fixed.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
