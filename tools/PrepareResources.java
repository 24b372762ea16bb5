/*
 * Prepares Android resources for the build. It unpacks the library archives found under the build
 * directory, merges their manifests into the app's, writes stable ids from the hand-written R
 * sources, and runs aapt2 compile and link to produce R sources and a resource package. main runs
 * these steps in a fixed order. Unpacking must finish first because merging and compiling read the
 * unpacked folders, and the merged manifest and stable-ids file must exist before link. Work is
 * cached under build/aapt through stamp files, timestamps and writeIfChanged, so a rerun redoes
 * only what changed.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by the pom (generate-sources) with the JDK's single-file launcher:
 * unpacks the resolved AARs (classes onto the class path, res/ to aapt2), merges the manifests,
 * pins the ids of the hand-written R classes and links every resource with Debian's aapt2 into
 * com.share.antedrak.R, the libraries' R classes and the resource package Robolectric loads.
 * Arguments: project dir, build dir, framework-res.apk, target SDK.
 */
public class PrepareResources {
    static final String APP = "com.share.antedrak";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /** Packages whose R is hand-written in src/main/java: no R is generated for them. */
    static final Set<String> OWN_R = Set.of("androidx.cardview", "com.quavabex.awtimesense");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), build = Paths.get(args[1]);
        String framework = args[2], targetSdk = args[3];
        Path work = build.resolve("aapt");
        Files.createDirectories(work);

        List<Path> mainAars = list(build.resolve("aars/main"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // An archive present in both folders is dropped from the test list by file name, so its
        // classes go only into classes and it is not unpacked twice.
        List<Path> testAars = list(build.resolve("aars/test")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

        List<Path> libDirs = new ArrayList<>();
        // Only the main libraries' folders are kept: they alone feed the manifest merge and the
        // resource link.
        for (Path aar : mainAars) libDirs.add(unpack(aar, work, build.resolve("classes")));
        for (Path aar : testAars) unpack(aar, work, build.resolve("test-classes"));

        Path manifest = mergeManifests(base.resolve("src/main/AndroidManifest.xml"), libDirs, work, targetSdk);
        Path stableIds = stableIds(base, work);

        List<String> link = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay",
                "--manifest", manifest.toString(), "-I", framework, "--java", work.resolve("gen").toString(),
                "-o", build.resolve("resources.ap_").toString(), "--min-sdk-version", "21",
                "--target-sdk-version", targetSdk, "--stable-ids", stableIds.toString()));
        List<String> extra = new ArrayList<>();
        for (Path lib : libDirs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
            // Packages in OWN_R add neither compiled resources nor a generated R class, since
            // their R is written by hand.
            if (OWN_R.contains(pkg)) continue;
            link.add("-R");
            link.add(compile(res, work.resolve("compiled/" + lib.getFileName() + ".zip")).toString());
            Path rTxt = lib.resolve("R.txt");
            // A library gets its own R class only if its R.txt is non-empty; the contains check
            // keeps a package that appears in two archives from being listed twice.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0 && !extra.contains(pkg)) extra.add(pkg);
        }
        // The app's resources are added last, so with --auto-add-overlay they are laid over any
        // library resource of the same name.
        link.add("-R");
        link.add(compile(base.resolve("src/main/res"), work.resolve("compiled/app.zip")).toString());
        if (!extra.isEmpty()) {
            link.add("--extra-packages");
            link.add(String.join(":", extra));
        }
        // Clearing gen first means R files for packages no longer linked are not left behind to be
        // synced.
        deleteTree(work.resolve("gen"));
        Files.createDirectories(work.resolve("gen"));
        run(link);
        // The generated sources are copied rather than pointed at, so that unchanged files keep
        // their timestamps.
        syncTree(work.resolve("gen"), build.resolve("generated-sources/r"));

        // Writing the properties under test-classes puts them on the test class path, pointing
        // tests at the merged manifest, the linked package and the app package.
        Path config = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath()
                + "\nandroid_resource_apk=" + build.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=" + APP + "\n");
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Unzips an AAR once, drops res folders for API levels above framework-res.apk, puts its jars' classes into classes. */
    static Path unpack(Path aar, Path work, Path classes) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve("aar/" + name);
        Path stamp = dir.resolve(".done");
        if (!Files.exists(stamp)) {
            // The .done stamp is written only after extraction completes, so a run that stopped
            // halfway leaves no stamp and the folder is wiped and unpacked again.
            deleteTree(dir);
            unzip(aar, dir, e -> true);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                try (Stream<Path> s = Files.list(res)) {
                    for (Path p : s.collect(Collectors.toList())) {
                        // A folder such as values-v31 has suffix 31 and is deleted because it is
                        // above 29, while values-v21 is kept; folders with no -vN suffix are never
                        // touched.
                        Matcher m = Pattern.compile("-v(\\d+)$").matcher(p.getFileName().toString());
                        if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(p);
                    }
                }
            }
            Files.writeString(stamp, "");
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) jars.addAll(list(dir.resolve("libs"), ".jar"));
        // The class stamp is kept per archive name inside each class output folder, so the same
        // archive extracts its jars once into classes and once into test-classes.
        Path classesStamp = classes.resolve(".aar/" + name);
        if (!Files.exists(classesStamp)) {
            for (Path jar : jars)
                unzip(jar, classes, e -> e.endsWith(".class") && !e.endsWith("module-info.class"));
            Files.createDirectories(classesStamp.getParent());
            Files.writeString(classesStamp, "");
        }
        return dir;
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                // After normalize, an entry name such as ../x would resolve outside the target
                // folder, so that entry is skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String packageOf(Path manifest) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile())
                .getDocumentElement().getAttribute("package");
    }

    /** The app's manifest with uses-sdk and the libraries' permissions and components. */
    static Path mergeManifests(Path appManifest, List<Path> libs, Path work, String targetSdk) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(appManifest.toFile());
        Element root = doc.getDocumentElement();
        // Permissions from libraries are inserted before this element, and library components are
        // appended inside it.
        Element app = (Element) root.getElementsByTagName("application").item(0);
        if (root.getElementsByTagName("uses-sdk").getLength() == 0) {
            Element sdk = doc.createElement("uses-sdk");
            // The minimum SDK of 21 matches the --min-sdk-version given to link; the element is
            // added only when the app manifest has none.
            sdk.setAttributeNS(ANDROID_NS, "android:minSdkVersion", "21");
            sdk.setAttributeNS(ANDROID_NS, "android:targetSdkVersion", targetSdk);
            root.insertBefore(sdk, root.getFirstChild());
        }
        Set<String> seen = new HashSet<>();
        // Keys join the tag and android:name, for example activity plus .Main. Since seen.add
        // returns false for a repeat, the first manifest to declare an element wins.
        for (Element e : children(root)) seen.add(e.getTagName() + e.getAttributeNS(ANDROID_NS, "name"));
        for (Element e : children(app)) seen.add(e.getTagName() + e.getAttributeNS(ANDROID_NS, "name"));
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Element libRoot = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            String pkg = libRoot.getAttribute("package");
            for (Element e : children(libRoot)) {
                if (e.getTagName().equals("uses-permission") && seen.add("uses-permission" + e.getAttributeNS(ANDROID_NS, "name")))
                    root.insertBefore(doc.importNode(e, true), app);
                if (!e.getTagName().equals("application")) continue;
                for (Element c : children(e)) {
                    String n = c.getAttributeNS(ANDROID_NS, "name");
                    // A relative name such as .Foo in library a.b becomes a.b.Foo. Otherwise, once
                    // the element is moved into the app manifest, it would resolve against the app
                    // package.
                    if (n.startsWith(".")) c.setAttributeNS(ANDROID_NS, "android:name", pkg + n);
                    if (seen.add(c.getTagName() + c.getAttributeNS(ANDROID_NS, "name")))
                        app.appendChild(doc.importNode(c, true));
                }
            }
        }
        dropTools(root);
        StringWriter out = new StringWriter();
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(doc), new StreamResult(out));
        Path merged = work.resolve("AndroidManifest.xml");
        // The ${applicationId} placeholder is replaced in the serialized text, after every library
        // element has been imported.
        writeIfChanged(merged, out.toString().replace("${applicationId}", APP));
        return merged;
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) l.add((Element) n);
        return l;
    }

    static void dropTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // The loop runs backwards because removing an attribute shifts the indexes of the ones
        // after it. The value test also removes the xmlns declaration that binds the tools
        // namespace.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI()) || TOOLS_NS.equals(a.getValue())) e.removeAttributeNode(a);
        }
        for (Element c : children(e)) dropTools(c);
    }

    /** One "pkg:type/name = 0x..." line per field of the hand-written R classes (styleables aside). */
    static Path stableIds(Path base, Path work) throws IOException {
        StringBuilder sb = new StringBuilder();
        Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{");
        Pattern field = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        for (String r : List.of("src/main/java/androidx/cardview/R.java", "src/main/java/com/quavabex/awtimesense/R.java")) {
            String type = null;
            for (String line : Files.readAllLines(base.resolve(r))) {
                Matcher c = cls.matcher(line);
                if (c.find()) type = c.group(1);
                Matcher m = field.matcher(line);
                // type holds the name of the last class header seen, so each field is filed under
                // its enclosing inner class, such as attr or id.
                if (type == null || type.equals("styleable") || !m.find()) continue;
                long id = Long.decode(m.group(2));
                // Style fields use underscores where resource names use dots, so Theme_Card is
                // written as Theme.Card.
                String name = type.equals("style") ? m.group(1).replace('_', '.') : m.group(1);
                // Every entry is put under the app package, since that is the package link builds.
                // Long.decode accepts hex or decimal, so 2130771968 is written as 0x7f010000.
                sb.append(APP).append(':').append(type).append('/').append(name)
                        .append(String.format(" = 0x%08x%n", id));
            }
        }
        Path out = work.resolve("stable-ids.txt");
        writeIfChanged(out, sb.toString());
        return out;
    }

    /** aapt2 compile of a res folder, redone only when a file in it is newer than the zip. */
    static Path compile(Path res, Path zip) throws Exception {
        Files.createDirectories(zip.getParent());
        long newest;
        try (Stream<Path> s = Files.walk(res)) {
            // The walk includes res itself, so newest is also raised when files are added to or
            // removed from the top folder.
            newest = s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
        if (!Files.exists(zip) || zip.toFile().lastModified() < newest) {
            // The old zip is deleted first, so if compile fails no stale zip is left with a fresh
            // timestamp.
            Files.deleteIfExists(zip);
            run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
        }
        return zip;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit status stops the whole build, with the full command line in the message.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    /** Copies the generated R files, rewriting only those that changed, so javac sees no needless change. */
    static void syncTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                writeIfChanged(to.resolve(from.relativize(p).toString()), Files.readString(p));
        }
    }

    static void writeIfChanged(Path p, String text) throws IOException {
        // Leaving identical files untouched keeps their timestamps, so the compile and link steps
        // that read them are not rerun.
        if (Files.exists(p) && Files.readString(p).equals(text)) return;
        Files.createDirectories(p.getParent());
        Files.writeString(p, text);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order sorts each path after its children, so files and subfolders are
            // deleted before the folder that holds them.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
