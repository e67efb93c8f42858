// The Android steps of the Maven build, run with the JDK's source launcher (java AndroidBuild.java ...):
//   unpack    AAR_DIR CLASSES_OUT AARS_OUT
//             each AAR's classes.jar and libs/*.jar into CLASSES_OUT; its res/ and manifest into AARS_OUT/<name>
//   resources AARS_DIR APP_RES MANIFEST FRAMEWORK_APK SOURCES OUT GEN_JAVA
//             aapt2 compiles every res/ and links them (and the assets/ beside MANIFEST) into OUT/resources.apk; writes the full R of the
//             manifest's package, a small R for each other package the sources or the AARs use (its nested
//             classes extend the full R's), and the test_config.properties that Robolectric reads.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Each step is a static method reached from main by its first argument. The steps share only
 * files, and the .stamp marks that unpack writes let both steps skip unchanged input.
 */
public class AndroidBuild {

    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "unpack" -> unpack(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
            case "resources" -> resources(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), Path.of(args[4]),
                    Path.of(args[5]), Path.of(args[6]), Path.of(args[7]));
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    // ---- unpack -------------------------------------------------------------------------------------------

    static void unpack(Path aarDir, Path classesOut, Path aarsOut) throws IOException {
        Files.createDirectories(classesOut);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorted by name so runs repeat exactly. Every jar lands in one classes tree, so a
            // class found in two AARs ends up as the copy from the later name.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dest = aarsOut.resolve(name);
            Path stamp = dest.resolve(".stamp");
            // The size and modification time in milliseconds, e.g. 20480:123456; a change to
            // either one unpacks the AAR again.
            String mark = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
            // The META-INF test ties the skip to CLASSES_OUT too, because stamps live under
            // AARS_OUT and would outlast a cleaned classes directory.
            if (Files.exists(stamp) && Files.readString(stamp).equals(mark)
                    && Files.exists(classesOut.resolve("META-INF"))) {
                continue;
            }
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            extractJar(in, classesOut);
                        }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path out = dest.resolve(n).normalize();
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            Files.createDirectories(dest);
            // Written last, so an AAR whose extraction threw has no matching stamp and is redone
            // on the next run.
            Files.writeString(stamp, mark);
        }
    }

    static void extractJar(InputStream jar, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Since && binds tighter than ||, only directories and the signature files and
            // MANIFEST.MF under META-INF are skipped; other META-INF files are copied.
            if (e.isDirectory() || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA")
                    || n.endsWith(".DSA") || n.endsWith("MANIFEST.MF"))) {
                continue;
            }
            Path p = out.resolve(n).normalize();
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- resources ----------------------------------------------------------------------------------------

    static final String MAIN_PACKAGE_ATTR = "package=\"";
    static final Pattern NESTED = Pattern.compile("public static final class (\\w+)");
    static final String TYPES = "anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|"
            + "interpolator|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml";
    /**
     * Matches a whole import line of R or one of its nested classes, with an optional Kotlin alias
     * and semicolon; import com.example.lib.R.string as S gives com.example.lib.
     */
    static final Pattern IMPORT_R = Pattern.compile("^import\\s+([\\w.]+?)\\.R(?:\\.\\w+)?\\s*(?:as\\s+\\w+\\s*)?;?\\s*$",
            Pattern.MULTILINE);
    /**
     * Finds fully qualified uses such as com.example.lib.R.layout.main and captures
     * com.example.lib. The lookbehind stops a match from starting inside a longer dotted name.
     */
    static final Pattern FQ_R = Pattern.compile("(?<![\\w.])((?:[a-z_][\\w]*\\.)+[a-z_][\\w]*)\\.R\\.(?:" + TYPES + ")\\b");
    static final Pattern BARE_R = Pattern.compile("(?<![\\w.])R\\.(?:" + TYPES + ")\\b");
    static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);

    static void resources(Path aarsDir, Path appRes, Path manifest, Path framework, Path sources, Path out,
                          Path genJava) throws Exception {
        Path compiled = out.resolve("compiled");
        Files.createDirectories(compiled);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", out.resolve("resources.apk").toString(),
                "-I", framework.toString(), "--manifest", manifest.toString(), "--java", genJava.toString(),
                "--auto-add-overlay", "--no-version-vectors"));
        Set<String> aarPackages = new TreeSet<>();
        List<Path> aarDirs;
        try (Stream<Path> s = Files.list(aarsDir)) {
            aarDirs = s.filter(Files::isDirectory).sorted().toList();
        }
        for (Path aar : aarDirs) {
            Path m = aar.resolve("AndroidManifest.xml");
            // A manifest without a package attribute gives null; that AAR's resources are still
            // linked, but its package is not added here.
            String pkg = Files.exists(m) ? packageOf(Files.readString(m)) : null;
            if (pkg != null) aarPackages.add(pkg);
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            Path zip = compiled.resolve(aar.getFileName() + ".zip");
            Path stamp = compiled.resolve(aar.getFileName() + ".stamp");
            // Reads the stamp that unpack wrote, so unpack must have run first; a res directory
            // without that stamp throws NoSuchFileException.
            String mark = Files.readString(aar.resolve(".stamp"));
            // Recompiles when the zip or this step's stamp is missing, or when the stamp differs
            // from unpack's, i.e. the AAR was unpacked anew.
            if (!Files.exists(zip) || !Files.exists(stamp) || !Files.readString(stamp).equals(mark)) {
                run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
                Files.writeString(stamp, mark);
            }
            // Under aapt2's overlay semantics the last conflicting -R wins, so this order decides
            // which resource is kept.
            link.add("-R");
            link.add(zip.toString());
        }
        if (Files.isDirectory(appRes) && !isEmpty(appRes)) {
            Path zip = compiled.resolve("app.zip");
            Files.deleteIfExists(zip);
            run(List.of("aapt2", "compile", "--dir", appRes.toString(), "-o", zip.toString()));
            // Added after every AAR, so the app's own resources win over theirs.
            link.add("-R");
            link.add(zip.toString());
        }
        Path assets = manifest.resolveSibling("assets");
        if (Files.isDirectory(assets)) {
            link.add("-A");
            link.add(assets.toString());
        }
        // Wiped so that R files of packages no longer referenced don't survive from an earlier
        // run.
        deleteTree(genJava);
        Files.createDirectories(genJava);
        run(link);

        // The manifest must have a package attribute; without one, packageOf gives null and the
        // next line throws NullPointerException.
        String mainPackage = packageOf(Files.readString(manifest));
        Path mainR = genJava.resolve(mainPackage.replace('.', '/')).resolve("R.java");
        // Nested classes of the full R are opened so that the other packages' R classes can extend them.
        String r = Files.readString(mainR);
        List<String> types = new ArrayList<>();
        Matcher mt = NESTED.matcher(r);
        while (mt.find()) types.add(mt.group(1));
        Files.writeString(mainR, r.replace("public static final class ", "public static class "));

        Set<String> packages = new TreeSet<>(aarPackages);
        packages.addAll(packagesUsedBy(sources));
        // The main package already has the full R from aapt2, so it gets no small R.
        packages.remove(mainPackage);
        for (String p : packages) {
            Path dir = p.replace('.', '/').transform(Path::of);
            if (Files.exists(sources.resolve(dir).resolve("R.java")) || Files.exists(sources.resolve(dir).resolve("R.kt"))) {
                continue; // the first commit's own R stays
            }
            // For com.example.lib with main package com.example.app, this writes class string
            // extends com.example.app.R.string {}. R.string.name in that package then reaches the
            // inherited static field.
            StringBuilder sb = new StringBuilder("package ").append(p).append(";\n\npublic final class R {\n");
            for (String t : types) {
                sb.append("  public static final class ").append(t).append(" extends ").append(mainPackage)
                        .append(".R.").append(t).append(" {}\n");
            }
            sb.append("}\n");
            Path f = genJava.resolve(dir).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }

        Path config = out.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("resources.apk").toAbsolutePath() + "\n"
                + "android_custom_package=" + mainPackage + "\n");
    }

    static Set<String> packagesUsedBy(Path sources) throws IOException {
        Set<String> found = new TreeSet<>();
        if (!Files.isDirectory(sources)) return found;
        List<Path> files;
        try (Stream<Path> s = Files.walk(sources)) {
            files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).toList();
        }
        for (Path f : files) {
            String text = Files.readString(f, StandardCharsets.UTF_8);
            // A file with neither R. nor .R can't match any pattern below, so it is not scanned.
            if (!text.contains("R.") && !text.contains(".R")) continue;
            Matcher m = IMPORT_R.matcher(text);
            while (m.find()) found.add(m.group(1));
            m = FQ_R.matcher(text);
            while (m.find()) found.add(m.group(1));
            // A bare R use counts for the file's own package, taken from its first package line; a
            // file without that line adds nothing.
            if (BARE_R.matcher(text).find()) {
                Matcher pm = PACKAGE.matcher(text);
                if (pm.find()) found.add(pm.group(1));
            }
        }
        return found;
    }

    /**
     * Takes the text after the first package=" found anywhere, e.g. package="com.example.app"
     * gives com.example.app; with no such text it returns null.
     */
    static String packageOf(String manifestXml) {
        int i = manifestXml.indexOf(MAIN_PACKAGE_ATTR);
        if (i < 0) return null;
        return manifestXml.substring(i + MAIN_PACKAGE_ATTR.length(), manifestXml.indexOf('"', i + MAIN_PACKAGE_ATTR.length()));
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.noneMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts every child before its parent, so each directory is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout and read to the end before waitFor, so the child can't
        // stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            // Names only the first two words, e.g. failed: aapt2 link (exit 1); the full output
            // was printed just above.
            throw new IOException("failed: " + String.join(" ", cmd.subList(0, 2)) + " (exit " + p.exitValue() + ")");
        }
    }
}
