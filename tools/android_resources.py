#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run before compiling.

Usage: android_resources.py PROJECT_DIR TARGET_DIR

1. Puts the classes of every AAR (copied by maven-dependency-plugin into TARGET/aar/main and TARGET/aar/test) into
   TARGET/classes, or TARGET/test-classes for test-only AARs.
2. Links src/main/res and the AARs' res with Debian's aapt2 against the API-29 framework-res.apk into
   TARGET/android/resources.ap_, pinning the ids of the committed R.java, and fails when a linked id differs.
3. Writes each library's R class from its R.txt with the linked ids into TARGET/generated-sources/android.
4. Tells Robolectric where the manifest and the resources are (test_config.properties).
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.lorritor.discountclub"
# android:lStar (API 31) is missing from the API-29 framework; its public id is fixed.
LSTAR = ("android_lStar", 0x01010647)
POM = "{http://maven.apache.org/POM/4.0.0}"

project, target = sys.argv[1], sys.argv[2]
work = os.path.join(target, "android")
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)


def aars(folder):
    path = os.path.join(target, "aar", folder)
    return {name[:-4]: os.path.join(path, name) for name in os.listdir(path) if name.endswith(".aar")}


def extract_classes(aar, out):
    with zipfile.ZipFile(aar) as archive:
        jars = [n for n in archive.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for jar in jars:
            with archive.open(jar) as data, zipfile.ZipFile(data) as classes:
                for entry in classes.namelist():
                    # META-INF keeps the *.kotlin_module files through which Kotlin finds top-level functions.
                    if not entry.endswith("/") and not re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", entry):
                        classes.extract(entry, out)


def dependency_order(libraries):
    """Libraries sorted so that each comes after those it depends on (read from the copied POMs)."""
    by_artifact = {}
    for name in libraries:
        artifact = re.sub(r"-\d[\w.\-]*$", "", name)
        by_artifact[artifact] = name
    needs = {}
    for name in libraries:
        pom = os.path.join(target, "aar", "main", name + ".pom")
        root = ET.parse(pom).getroot() if os.path.exists(pom) else None
        deps = root.find(POM + "dependencies") if root is not None else None
        needs[name] = [by_artifact[d.findtext(POM + "artifactId")] for d in (deps if deps is not None else [])
                       if d.findtext(POM + "artifactId") in by_artifact]
    ordered, seen = [], set()

    def visit(name):
        if name not in seen:
            seen.add(name)
            for dep in sorted(needs[name]):
                visit(dep)
            ordered.append(name)
    for name in sorted(libraries):
        visit(name)
    return ordered


def copy_library_res(name, aar):
    """The AAR's res, less folders above API 29, with macros expanded and android:lStar left out."""
    out = os.path.join(work, "res", name)
    with zipfile.ZipFile(aar) as archive:
        entries = [n for n in archive.namelist() if n.startswith("res/") and not n.endswith("/")]
        entries = [n for n in entries if not any(int(v) > 29 for v in re.findall(r"-v(\d+)$", n.split("/")[1]))]
        if not entries:
            return None
        texts = {n: archive.read(n) for n in entries}
    macros = {}
    for data in texts.values():
        for macro_name, value in re.findall(rb'<macro name="([^"]+)">([^<]*)</macro>', data):
            macros[macro_name] = value
    for entry, data in texts.items():
        if entry.endswith(".xml"):
            data = re.sub(rb'\s*<macro name="[^"]+">[^<]*</macro>', b"", data)
            while b"@macro/" in data:
                data = re.sub(rb"@macro/([\w.]+)", lambda m: macros[m.group(1)], data)
            data = data.replace(b'<attr name="android:lStar"/>', b"")
        path = os.path.join(out, entry)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as file:
            file.write(data)
    return os.path.join(out, "res")


def aapt2(*args):
    result = subprocess.run(["aapt2", *args], capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("aapt2 %s failed:\n%s" % (args[0], result.stderr))


def read_committed_r():
    """(type, name) -> id of every field of the committed R.java."""
    source = open(os.path.join(project, "src/main/java/com/lorritor/discountclub/R.java")).read()
    ids = {}
    for block in re.finditer(r"static final class (\w+) \{(.*?)\n  \}", source, re.S):
        for name, value in re.findall(r"int (\w+) = (0x[0-9a-f]+);", block.group(2)):
            ids[(block.group(1), name)] = int(value, 16)
    return ids


def stable_ids(committed, res_dir):
    """aapt2 --stable-ids lines for R.java; style names take back the dots that R.java turned into '_'."""
    styles = {}
    for root, _, files in os.walk(res_dir):
        for file in files:
            if file.endswith(".xml") and os.path.basename(root).startswith("values"):
                for name in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(root, file)).read()):
                    styles[name.replace(".", "_")] = name
    type_bytes = {}
    lines = []
    for (kind, name), value in sorted(committed.items(), key=lambda item: item[1]):
        type_bytes.setdefault(kind, set()).add(value >> 16)
        name = styles.get(name, name) if kind == "style" else name
        lines.append("%s:%s/%s = 0x%08x" % (APP_PACKAGE, kind, name, value))
    if any(len(b) > 1 for b in type_bytes.values()) or len({min(b) for b in type_bytes.values()}) < len(type_bytes):
        sys.exit("R.java gives one type two type bytes, or two types one")
    path = os.path.join(work, "stable-ids.txt")
    open(path, "w").write("\n".join(lines) + "\n")
    return path


def read_symbols(path):
    """R.txt lines keyed by (type, name)."""
    symbols = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = line.rstrip("\n")
    return symbols


def add_lstar(symbols, styleables):
    """Puts android:lStar back into the styleables that name it, keeping each array sorted."""
    for name in styleables:
        line = symbols.get(("styleable", name))
        if line is None:
            continue
        values = sorted([int(v, 16) for v in re.findall(r"0x[0-9a-f]+", line)] + [LSTAR[1]])
        position = values.index(LSTAR[1])
        for (kind, attr), entry in list(symbols.items()):
            if kind == "styleable" and attr.startswith(name + "_") and entry.startswith("int "):
                index = int(entry.split()[-1])
                if index >= position:
                    symbols[(kind, attr)] = "int styleable %s %d" % (attr, index + 1)
        symbols[("styleable", name + "_" + LSTAR[0])] = "int styleable %s_%s %d" % (name, LSTAR[0], position)
        symbols[("styleable", name)] = "int[] styleable %s { %s }" % (name, ", ".join("0x%x" % v for v in values))


def write_library_r(package, names, symbols, out):
    fields = {}
    for kind, name in sorted(names):
        line = symbols.get((kind, name))
        if line is None:
            continue
        java_type, _, _, value = line.split(" ", 3)
        fields.setdefault(kind, []).append("    public static %s %s = %s;" % (java_type, name, value))
    body = "".join("  public static final class %s {\n%s\n  }\n" % (kind, "\n".join(lines))
                   for kind, lines in sorted(fields.items()))
    path = os.path.join(out, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main():
    main_aars, test_aars = aars("main"), aars("test")
    for name, aar in main_aars.items():
        extract_classes(aar, os.path.join(target, "classes"))
    for name, aar in test_aars.items():
        if name not in main_aars:
            extract_classes(aar, os.path.join(target, "test-classes"))

    compiled = []
    library_symbols = {}
    for name in dependency_order(list(main_aars)):
        with zipfile.ZipFile(main_aars[name]) as archive:
            manifest = archive.read("AndroidManifest.xml").decode()
            names = archive.read("R.txt").decode() if "R.txt" in archive.namelist() else ""
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        symbols = {(line.split()[1], line.split()[2]) for line in names.splitlines() if line.strip()}
        library_symbols.setdefault(package, set()).update(symbols)
        res = copy_library_res(name, main_aars[name])
        if res:
            flat = os.path.join(work, name + ".flata")
            aapt2("compile", "--dir", res, "-o", flat)
            compiled.append(flat)

    app_res = os.path.join(project, "src/main/res")
    app_flat = os.path.join(work, "app.flata")
    aapt2("compile", "--dir", app_res, "-o", app_flat)
    committed = read_committed_r()
    symbols_path = os.path.join(work, "R.txt")
    link = ["link", "-I", FRAMEWORK_RES, "--manifest", os.path.join(project, "src/main/AndroidManifest.xml"),
            "--auto-add-overlay", "--stable-ids", stable_ids(committed, app_res),
            "-o", os.path.join(work, "resources.ap_"), "--output-text-symbols", symbols_path]
    for flat in compiled + [app_flat]:
        link += ["-R", flat]
    aapt2(*link)

    symbols = read_symbols(symbols_path)
    wrong = ["%s/%s: R.java 0x%08x, linked %s" % (kind, name, value, symbols[(kind, name)].split()[-1])
             for (kind, name), value in committed.items()
             if (kind, name) in symbols and int(symbols[(kind, name)].split()[-1], 16) != value]
    if wrong:
        sys.exit("Linked ids differ from R.java:\n" + "\n".join(wrong))
    add_lstar(symbols, {name[:-len(LSTAR[0]) - 1] for names in library_symbols.values()
                        for kind, name in names if kind == "styleable" and name.endswith("_" + LSTAR[0])})

    generated = os.path.join(target, "generated-sources", "android")
    shutil.rmtree(generated, ignore_errors=True)
    for package, names in library_symbols.items():
        if package != APP_PACKAGE:
            write_library_r(package, names, symbols, generated)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as file:
        file.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.join(project, "src/main/AndroidManifest.xml"), os.path.join(work, "resources.ap_"), APP_PACKAGE))


main()
