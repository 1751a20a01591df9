/*
 * Runs once per build and is skipped when a fingerprint of its inputs equals the stamp left by the
 * last full run. main fixes the order of work: it unpacks the AARs while gathering service files,
 * runs aapt, then writes the library R classes, the test config and finally the stamp.
 * writeLibraryR must follow runAapt because it reads the R.txt that aapt writes into the target
 * folder. All state is static and is set at the start of main: the argument map and the two base
 * paths.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build (run by exec-maven-plugin as a JDK single-file program).
 * Unpacks the AARs that maven-dependency-plugin listed (target/aars-main.txt, target/aars-test.txt): their
 * classes into target/classes (test-only AARs into target/test-classes), their res/assets/R.txt into
 * target/aar/NAME. Runs Debian's aapt once over the app's and the AARs' resources, which writes the app's R
 * (final ids) and target/resources.ap_. Writes an R class for each AAR's package with the symbols of its
 * R.txt, and the test_config.properties through which Robolectric finds the resources.
 */
public class AndroidPrep {
    /**
     * Filled once from the command line. The keys read below are basedir, target, aapt,
     * frameworkRes, package and the optional extraPackages.
     */
    static Map<String, String> mArgs = new HashMap<>();
    static Path mBase, mTarget;

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            // Splits at the first '=', so "a=b=c" maps a to "b=c". An argument without '=' makes
            // indexOf return -1, and substring(0, -1) then throws. A repeated key keeps its last
            // value.
            mArgs.put(a.substring(0, i), a.substring(i + 1));
        }
        mBase = Paths.get(mArgs.get("basedir")).toAbsolutePath();
        mTarget = Paths.get(mArgs.get("target")).toAbsolutePath();
        List<Path> aMain = readList(mTarget.resolve("aars-main.txt"));
        List<Path> aTest = readList(mTarget.resolve("aars-test.txt"));
        // An AAR that appears in both lists counts as main only, so it is unpacked once, into
        // classes.
        aTest.removeAll(aMain);

        Path aStamp = mTarget.resolve("android-prep.stamp");
        String aPrint = fingerprint(aMain, aTest);
        // All three must hold to skip the run. Deleting classes or test-classes therefore forces a
        // rerun even when the stamp still matches.
        if (Files.exists(aStamp) && aPrint.equals(new String(Files.readAllBytes(aStamp), StandardCharsets.UTF_8))
                && Files.exists(mTarget.resolve("classes/.aar-classes-unpacked"))
                && Files.exists(mTarget.resolve("test-classes/com/android/tools/test_config.properties"))) {
            log("up to date");
            return;
        }
        long aStart = System.currentTimeMillis();
        Path aAarDir = mTarget.resolve("aar");
        // Cleared so that each AAR's folder holds only what this run unpacks.
        deleteTree(aAarDir);
        Map<String, byte[]> aServices = new TreeMap<>();
        List<Path> aLibs = new ArrayList<>();
        for (Path aar : aMain) aLibs.add(unpack(aar, mTarget.resolve("classes"), aServices));
        writeServices(mTarget.resolve("classes"), aServices);
        // Main and test service files are merged separately, so entries from a test-only AAR never
        // reach classes.
        aServices.clear();
        for (Path aar : aTest) unpack(aar, mTarget.resolve("test-classes"), aServices);
        writeServices(mTarget.resolve("test-classes"), aServices);
        Files.createDirectories(mTarget.resolve("classes"));
        // An empty marker file whose presence the up-to-date check requires.
        Files.write(mTarget.resolve("classes/.aar-classes-unpacked"), new byte[0]);

        Path aGen = mTarget.resolve("generated-sources/r");
        deleteTree(aGen);
        Files.createDirectories(aGen);
        // runAapt writes target/R.txt, which writeLibraryR reads next, so these two calls cannot
        // swap.
        runAapt(aLibs, aGen);
        writeLibraryR(aLibs, aGen);
        writeTestConfig();
        // Written last, so if any step throws, the old or missing stamp makes the next build redo
        // everything.
        Files.write(aStamp, aPrint.getBytes(StandardCharsets.UTF_8));
        log("done in " + (System.currentTimeMillis() - aStart) + " ms (" + aMain.size() + " AARs, " + aTest.size() + " test-only)");
    }

    static void log(String text) {
        System.out.println("[AndroidPrep] " + text);
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> aList = new ArrayList<>();
        if (!Files.exists(file)) return aList;
        // Entries are separated by the platform path separator. A missing file or blank entries
        // yield an empty list.
        for (String s : new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim().split(File.pathSeparator)) {
            if (!s.trim().isEmpty()) aList.add(Paths.get(s.trim()));
        }
        return aList;
    }

    /** The AAR list, every app resource file with its time and size, and this program itself. */
    static String fingerprint(List<Path> main, List<Path> test) throws IOException {
        StringBuilder aSb = new StringBuilder();
        // The arguments are part of the fingerprint, so changing the aapt path or the package also
        // reruns the step.
        aSb.append(mArgs).append('\n').append(main).append('\n').append(test).append('\n');
        for (String s : new String[] {"src/main/AndroidManifest.xml", "src/main/res", "src/main/assets", "tools/AndroidPrep.java"}) {
            Path p = mBase.resolve(s);
            if (!Files.exists(p)) continue;
            try (java.util.stream.Stream<Path> aWalk = Files.walk(p)) {
                // Sorting makes the string depend only on paths, times and sizes, not on walk
                // order. An I/O error on one file is rethrown unchecked out of the lambda.
                aWalk.filter(Files::isRegularFile).sorted().forEach(f -> {
                    try {
                        aSb.append(f).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append(' ').append(Files.size(f)).append('\n');
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                });
            }
        }
        return aSb.toString();
    }

    /** Unpacks one AAR; returns its folder under target/aar. */
    static Path unpack(Path aar, Path classesDir, Map<String, byte[]> services) throws IOException {
        // The file name without .aar names the folder, so two AARs with the same file name from
        // different paths share one folder.
        String aName = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path aDir = mTarget.resolve("aar").resolve(aName);
        Files.createDirectories(aDir);
        try (ZipFile aZip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(aZip.entries())) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = aZip.getInputStream(e)) {
                        unpackJar(in, classesDir, services);
                    }
                } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path out = aDir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = aZip.getInputStream(e)) {
                        byte[] aBytes = readAll(in);
                        // Only XML under res/ passes through fixResource. R.txt, the manifest and
                        // assets are copied byte for byte.
                        if (n.startsWith("res/") && n.endsWith(".xml")) aBytes = fixResource(n, aBytes);
                        Files.write(out, aBytes);
                    }
                }
            }
        }
        return aDir;
    }

    static void unpackJar(InputStream jar, Path classesDir, Map<String, byte[]> services) throws IOException {
        ZipInputStream aZip = new ZipInputStream(jar);
        for (ZipEntry e; (e = aZip.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            byte[] aBytes = readAll(aZip);
            // Service files from several jars are joined with a newline instead of overwriting
            // each other. For example, "a.Impl" followed by "b.Impl" becomes "a.Impl\nb.Impl".
            if (n.startsWith("META-INF/services/")) {
                byte[] old = services.get(n);
                if (old != null) {
                    byte[] joined = Arrays.copyOf(old, old.length + 1 + aBytes.length);
                    joined[old.length] = '\n';
                    System.arraycopy(aBytes, 0, joined, old.length + 1, aBytes.length);
                    aBytes = joined;
                }
                services.put(n, aBytes);
                continue;
            }
            // Manifest and signature files under META-INF are not copied. Every other META-INF
            // entry is.
            if (n.startsWith("META-INF/") && (n.endsWith(".MF") || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA"))) continue;
            Path out = classesDir.resolve(n);
            Files.createDirectories(out.getParent());
            Files.write(out, aBytes);
        }
    }

    static void writeServices(Path classesDir, Map<String, byte[]> services) throws IOException {
        for (Map.Entry<String, byte[]> e : services.entrySet()) {
            Path out = classesDir.resolve(e.getKey());
            Files.createDirectories(out.getParent());
            Files.write(out, e.getValue());
        }
    }

    /** AAR resources are written for aapt2; rewrites the few forms that aapt (v1) does not read. */
    static byte[] fixResource(String name, byte[] bytes) {
        String s = new String(bytes, StandardCharsets.UTF_8);
        String t = s;
        if (name.startsWith("res/values")) {
            // For example, <id name="x"/> becomes <item type="id" name="x"/>. An android: attr
            // declared with a format loses the format in either attribute order, so <attr
            // format="color" name="android:textColor"/> becomes <attr name="android:textColor"/>.
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
            t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
        } else {
            // Outside values, each "@id/ reference becomes "@+id/, which lets aapt create the id
            // when no values file declares it.
            t = t.replace("\"@id/", "\"@+id/");
        }
        // When nothing changed, the original array is returned without re-encoding.
        return t.equals(s) ? bytes : t.getBytes(StandardCharsets.UTF_8);
    }

    static void runAapt(List<Path> libs, Path gen) throws Exception {
        // -m with -J writes R.java under gen, --output-text-symbols writes R.txt into target, and
        // -I adds the framework resources.
        List<String> aCmd = new ArrayList<>(Arrays.asList(mArgs.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", mBase.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", mArgs.get("frameworkRes"), "-J", gen.toString(), "-F", mTarget.resolve("resources.ap_").toString(),
                "--output-text-symbols", mTarget.toString()));
        Path aRes = mBase.resolve("src/main/res");
        // The app's res goes first, then each AAR's res in list order; this order decides which
        // directory's resource wins a clash.
        if (Files.isDirectory(aRes)) aCmd.addAll(Arrays.asList("-S", aRes.toString()));
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) aCmd.addAll(Arrays.asList("-S", lib.resolve("res").toString()));
        }
        Path aAssets = mBase.resolve("src/main/assets");
        if (Files.isDirectory(aAssets)) aCmd.addAll(Arrays.asList("-A", aAssets.toString()));
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("assets"))) aCmd.addAll(Arrays.asList("-A", lib.resolve("assets").toString()));
        }
        String aExtra = mArgs.getOrDefault("extraPackages", "");
        // Makes aapt also write R classes for these colon-separated packages.
        if (!aExtra.isEmpty()) aCmd.addAll(Arrays.asList("--extra-packages", aExtra));
        Process p = new ProcessBuilder(aCmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so aapt cannot block on a full pipe. It is
        // printed only on failure.
        String aOut = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.out.println(aOut);
            throw new IllegalStateException("aapt failed: " + String.join(" ", aCmd));
        }
    }

    /** For each AAR, an R class in its manifest package with the symbols of its R.txt, valued as in the app's R.txt. */
    static void writeLibraryR(List<Path> libs, Path gen) throws IOException {
        Map<String, String> aValues = new HashMap<>();
        // Lines read "type class name value", e.g. "int string app_name 0x7f0b0001", which maps
        // "string app_name" to "0x7f0b0001". The limit of 4 keeps styleable values such as "{ 0x1,
        // 0x2 }" whole despite their spaces.
        for (String line : Files.readAllLines(mTarget.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) aValues.put(f[1] + " " + f[2], f[3]);
        }
        Set<String> aSkip = new HashSet<>(Arrays.asList(mArgs.get("package")));
        // Packages that aapt already writes an R for (the app and extraPackages) are skipped so no
        // R class is generated twice.
        aSkip.addAll(Arrays.asList(mArgs.getOrDefault("extraPackages", "").split(":")));
        Pattern aPkg = Pattern.compile("package=\"([^\"]+)\"");
        Map<String, TreeMap<String, TreeMap<String, String>>> aByPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path aRTxt = lib.resolve("R.txt"), aManifest = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(aRTxt) || !Files.exists(aManifest)) continue;
            Matcher m = aPkg.matcher(new String(Files.readAllBytes(aManifest), StandardCharsets.UTF_8));
            if (!m.find() || aSkip.contains(m.group(1))) continue;
            // AARs that share a manifest package merge into one R, and a symbol listed twice keeps
            // its last value.
            TreeMap<String, TreeMap<String, String>> aTypes = aByPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            int aMissing = 0;
            for (String line : Files.readAllLines(aRTxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String aValue = aValues.get(f[1] + " " + f[2]);
                if (aValue == null) {
                    aMissing++;
                    // A symbol missing from the app's R.txt becomes 0, or an empty array
                    // initializer for int[] styleables.
                    aValue = f[0].equals("int[]") ? "{ }" : "0";
                }
                // Nested by R inner class, then keyed "javaType name". "int[] styleable Foo" goes
                // into class styleable as "int[] Foo", and TreeMaps keep the output sorted.
                aTypes.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[0] + " " + f[2], aValue);
            }
            if (aMissing > 0) log(lib.getFileName() + ": " + aMissing + " symbols of its R.txt are not in the merged resources, set to 0");
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String>>> e : aByPackage.entrySet()) {
            StringBuilder aSb = new StringBuilder("/* written by tools/AndroidPrep.java from the AAR's R.txt */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : e.getValue().entrySet()) {
                aSb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                    String[] tn = f.getKey().split(" ");
                    // Splitting the key gives back the Java type and field name, so "int[] Foo"
                    // becomes "public static final int[] Foo = { ... };".
                    aSb.append("    public static final ").append(tn[0]).append(' ').append(tn[1]).append(" = ")
                            .append(f.getValue()).append(";\n");
                }
                aSb.append("  }\n");
            }
            aSb.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, aSb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static void writeTestConfig() throws IOException {
        Path out = mTarget.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        String s = "android_merged_manifest=" + mBase.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_resources=" + mBase.resolve("src/main/res") + "\n"
                + "android_merged_assets=" + mBase.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + mTarget.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + mArgs.get("package") + "\n";
        // Backslashes are an escape character in properties files, so Windows paths are written
        // with forward slashes.
        Files.write(out, s.replace("\\", "/").getBytes(StandardCharsets.UTF_8));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream aOut = new ByteArrayOutputStream();
        byte[] aBuf = new byte[65536];
        // Reads until read returns -1 at end of stream.
        for (int n; (n = in.read(aBuf)) > 0; ) aOut.write(aBuf, 0, n);
        return aOut.toByteArray();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (java.util.stream.Stream<Path> aWalk = Files.walk(dir)) {
            // Reverse order lists children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : (Iterable<Path>) aWalk.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
