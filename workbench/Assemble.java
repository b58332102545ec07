/*
 * Turns a directory of copied jars into a runnable Equinox setup, in the fixed order given by
 * main. Batik-related jars are merged into one bundle with a generated manifest, and
 * commons-jxpath's manifest is rewritten so the named imports become optional. The project's
 * bundle files, classes and lib jars are then packed into one bundle. config.ini comes last
 * because it reads the Bundle-SymbolicName of every jar then left in plugins, so it sees the
 * merged and new bundles and none of the deleted parts. All three jars are written through
 * writeJar.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step of the workbench, run by the Maven profile "workbench" after it copied the
 * jars to target/workbench/plugins (the Eclipse bundles) and target/workbench/lib (the project's libraries):
 * gives batik and commons-jxpath the OSGi manifests the Eclipse CSS and e4 bundles need, packs the
 * project as the bundle com.torlelin and writes configuration/config.ini.
 * Usage: java workbench/Assemble.java BASEDIR TARGETDIR
 */
public class Assemble {

	static final String BUNDLE = "com.torlelin";

	/**
	 * Suffixes appended to a bundle's osgi.bundles entry, looked up by symbolic name; a name not
	 * listed here gets no suffix.
	 */
	static final Map<String, String> START = Map.of("org.eclipse.equinox.common", "@2:start",
			"org.apache.felix.scr", "@2:start", "org.eclipse.equinox.event", "@2:start",
			"org.eclipse.core.runtime", "@start");

	public static void main(String[] args) throws IOException {
		Path base = Path.of(args[0]);
		Path target = Path.of(args[1]);
		Path workbench = target.resolve("workbench");
		Path plugins = workbench.resolve("plugins");
		wrapBatik(plugins);
		optionalImports(plugins.resolve("commons-jxpath-1.3.jar"), "javax.servlet", "org.apache.commons.beanutils", "org.jdom");
		packBundle(base.resolve("workbench/bundle"), target.resolve("classes"), workbench.resolve("lib"),
				plugins.resolve(BUNDLE + "_1.0.0.jar"));
		writeConfig(plugins, workbench.resolve("configuration"));
	}

	/**
	 * Only files directly in dir are listed, not subdirectories. With no prefixes every jar
	 * matches. Sorting by path keeps the merge order and the config order stable across runs.
	 */
	static List<Path> jars(Path dir, String... prefixes) throws IOException {
		try (Stream<Path> files = Files.list(dir)) {
			return files.filter(p -> p.toString().endsWith(".jar"))
					.filter(p -> prefixes.length == 0 || Stream.of(prefixes).anyMatch(x -> p.getFileName().toString().startsWith(x)))
					.sorted().collect(Collectors.toList());
		}
	}

	/** Batik's jars have no manifest: one bundle org.apache.batik.css holds them with the SAC and XML API extensions. */
	static void wrapBatik(Path plugins) throws IOException {
		List<Path> parts = jars(plugins, "batik-", "xmlgraphics-commons-", "xml-apis-ext-");
		if (parts.isEmpty())
			return;
		Manifest manifest = new Manifest();
		Attributes main = manifest.getMainAttributes();
		main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		main.putValue("Bundle-ManifestVersion", "2");
		main.putValue("Bundle-SymbolicName", "org.apache.batik.css");
		main.putValue("Bundle-Version", "1.17.0");
		main.putValue("DynamicImport-Package", "*");
		Map<String, byte[]> entries = new LinkedHashMap<>();
		TreeSet<String> packages = new TreeSet<>();
		for (Path part : parts) {
			try (JarFile jar = new JarFile(part.toFile())) {
				for (JarEntry entry : (Iterable<JarEntry>) jar.stream()::iterator) {
					String name = entry.getName();
					// For duplicate entry names the first jar in sorted order wins. META-INF is
					// skipped so that only the generated manifest ends up in the merged bundle.
					if (entry.isDirectory() || name.startsWith("META-INF/") || entries.containsKey(name))
						continue;
					try (InputStream in = jar.getInputStream(entry)) {
						entries.put(name, in.readAllBytes());
					}
					// The package comes from the entry path, so org/w3c/css/sac/Parser.class gives
					// org.w3c.css.sac. Classes at the jar root have no package and are not
					// exported.
					if (name.endsWith(".class") && name.contains("/"))
						packages.add(name.substring(0, name.lastIndexOf('/')).replace('/', '.'));
				}
			}
		}
		// The TreeSet gives sorted, distinct packages. The org.w3c.css.sac packages get version
		// 1.3.0 and every other package gets 1.17.0.
		main.putValue("Export-Package", packages.stream()
				.map(p -> p + ";version=\"" + (p.startsWith("org.w3c.css.sac") ? "1.3.0" : "1.17.0") + "\"")
				.collect(Collectors.joining(",")));
		writeJar(plugins.resolve("org.apache.batik.css_1.17.0.jar"), manifest, entries);
		// Parts are deleted only after the merged jar is in place; if writing throws, they remain.
		for (Path part : parts)
			Files.delete(part);
	}

	/** Marks the named imports of a bundle optional (commons-jxpath imports servlet, beanutils and jdom). */
	static void optionalImports(Path jarPath, String... prefixes) throws IOException {
		Manifest manifest;
		Map<String, byte[]> entries = new LinkedHashMap<>();
		try (JarFile jar = new JarFile(jarPath.toFile())) {
			manifest = jar.getManifest();
			// The manifest is left out of entries because writeJar hands it to JarOutputStream,
			// which writes it itself.
			for (JarEntry entry : (Iterable<JarEntry>) jar.stream()::iterator)
				if (!entry.isDirectory() && !entry.getName().equals(JarFile.MANIFEST_NAME))
					try (InputStream in = jar.getInputStream(entry)) {
						entries.put(entry.getName(), in.readAllBytes());
					}
		}
		Attributes main = manifest.getMainAttributes();
		List<String> clauses = new ArrayList<>();
		// Splits only on commas followed by an even number of quotes, that is, commas outside
		// quoted values, so version="[1.0,2.0)" stays within one clause.
		for (String clause : main.getValue("Import-Package").split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
			String pkg = clause.split(";")[0];
			// A prefix match covers subpackages, so org.jdom.input matches org.jdom. A clause that
			// already has resolution:= is kept as it is, so a second run adds nothing.
			boolean optional = Stream.of(prefixes).anyMatch(pkg::startsWith) && !clause.contains("resolution:=");
			clauses.add(optional ? clause + ";resolution:=optional" : clause);
		}
		main.putValue("Import-Package", String.join(",", clauses));
		writeJar(jarPath, manifest, entries);
	}

	/** The project as a bundle: its manifest and plugin.xml, the compiled classes, its libraries on Bundle-ClassPath. */
	static void packBundle(Path bundleDir, Path classes, Path lib, Path out) throws IOException {
		Manifest manifest;
		try (InputStream in = Files.newInputStream(bundleDir.resolve("META-INF/MANIFEST.MF"))) {
			manifest = new Manifest(in);
		}
		Map<String, byte[]> entries = new LinkedHashMap<>();
		// "." comes first, so the bundle's own classes are searched before the lib jars.
		List<String> classPath = new ArrayList<>(List.of("."));
		for (Path jar : jars(lib)) {
			entries.put("lib/" + jar.getFileName(), Files.readAllBytes(jar));
			classPath.add("lib/" + jar.getFileName());
		}
		manifest.getMainAttributes().putValue("Bundle-ClassPath", String.join(",", classPath));
		// bundleDir is walked before classes, so a file at the same relative path in classes
		// replaces the one from bundleDir. META-INF is skipped because the manifest, now with
		// Bundle-ClassPath, is passed separately.
		for (Path root : List.of(bundleDir, classes))
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
					// Windows separators become '/' so that entry names are valid jar paths.
					String name = root.relativize(file).toString().replace('\\', '/');
					if (!name.startsWith("META-INF/"))
						entries.put(name, Files.readAllBytes(file));
				}
			}
		writeJar(out, manifest, entries);
	}

	/** config.ini: every bundle but the framework, the few that must start early, the application. */
	static void writeConfig(Path plugins, Path configuration) throws IOException {
		List<String> bundles = new ArrayList<>();
		for (Path jar : jars(plugins)) {
			String name;
			try (JarFile file = new JarFile(jar.toFile())) {
				// Directives are stripped, so "org.eclipse.swt; singleton:=true" becomes
				// "org.eclipse.swt".
				name = file.getManifest().getMainAttributes().getValue("Bundle-SymbolicName").split(";")[0].trim();
			}
			if (!name.equals("org.eclipse.osgi"))
				bundles.add("reference:file:" + jar.toAbsolutePath() + START.getOrDefault(name, ""));
		}
		Files.createDirectories(configuration);
		// The ",\\\n  " separator writes a comma, a backslash and a newline, which continues the
		// single properties value across lines.
		Files.writeString(configuration.resolve("config.ini"), "osgi.bundles=" + String.join(",\\\n  ", bundles) + "\n"
				+ "osgi.bundles.defaultStartLevel=4\n"
				+ "osgi.clean=true\n"
				+ "eclipse.application=" + BUNDLE + ".application\n");
	}

	static void writeJar(Path out, Manifest manifest, Map<String, byte[]> entries) throws IOException {
		// The jar is built in a sibling .tmp file and then moved over out. This lets
		// optionalImports rewrite the jar it read from, since it had already read every entry and
		// closed that jar.
		Path tmp = out.resolveSibling(out.getFileName() + ".tmp");
		try (OutputStream file = Files.newOutputStream(tmp); JarOutputStream jar = new JarOutputStream(file, manifest)) {
			for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
				jar.putNextEntry(new JarEntry(entry.getKey()));
				jar.write(entry.getValue());
				jar.closeEntry();
			}
		}
		Files.move(tmp, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}
}
