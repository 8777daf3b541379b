#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root or any folder.

1. Sources: src/main/java, stubs/java and the stub roots named as arguments (stubs/objectbox/java, from the
   objectbox-standin profile), less the paths in build/excluded.txt, are linked into target/src.
2. AARs (copied by maven-dependency-plugin into target/aars): their classes.jar and libs/*.jar are unpacked
   into target/classes (target/test-classes for androidx.test), their res/ rewritten for Debian's aapt.
3. aapt compiles src/main/res with the libraries' res into target/resources.ap_ and the R classes of the
   app and of each library package (target/src), and Robolectric gets test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(T, 'src')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.talnetro.android_app'


def excluded():
    out = set()
    for line in open(os.path.join(ROOT, 'build', 'excluded.txt'), encoding='utf-8'):
        path = line.split('#', 1)[0].strip()
        if path:
            out.add(path)
    return out


def link_sources():
    skip = excluded()
    shutil.rmtree(SRC, ignore_errors=True)
    for base in ['src/main/java', 'stubs/java'] + [a for a in sys.argv[1:] if a]:
        top = os.path.join(ROOT, base)
        for d, _, files in os.walk(top):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(d, f), ROOT)
                if rel in skip:
                    continue
                dest = os.path.join(SRC, os.path.relpath(os.path.join(d, f), top))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.link(os.path.join(d, f), dest)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'(<attr name="android:[^"]+") format="[^"]+"', r'\1', text)
    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    return text


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def unpack_aars():
    aars = os.path.join(T, 'aars')
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(T, 'aar', name[:-4])
        stamp = os.path.join(out, '.done')
        classes = os.path.join(T, 'test-classes' if name.startswith('androidx.test') else 'classes')
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(__file__):
                shutil.rmtree(out, ignore_errors=True)
                macros = {}
                for entry in z.namelist():
                    if entry.startswith('res/values') and entry.endswith('.xml'):
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(entry).decode('utf-8')))
                for entry in z.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        with zipfile.ZipFile(z.open(entry)) as jar:
                            jar.extractall(classes, [n for n in jar.namelist() if not n.startswith('META-INF/')
                                            or name.startswith('androidx.') and n.endswith('.kotlin_module')])
                    elif entry.startswith('res/') and not entry.endswith('/'):
                        folder = entry.split('/')[1]
                        if api_level(folder) > 29:
                            continue
                        data = z.read(entry)
                        if entry.endswith('.xml'):
                            text = data.decode('utf-8')
                            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                            if folder.startswith('values'):
                                text = rewrite_values(text)
                            elif folder.startswith('layout'):
                                text = text.replace('"@id/', '"@+id/')
                            text = text.replace('<item android:lStar="?attr/', '<item android:alpha="?attr/')
                            data = text.encode('utf-8')
                        dest = os.path.join(out, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        open(dest, 'wb').write(data)
                os.makedirs(out, exist_ok=True)
                open(stamp, 'w').close()
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))
            packages.append(package)
    return res_dirs, packages


def drop_lstar(res_dirs):
    # android:lStar (API 31) is unknown to the API 29 framework that aapt links against.
    for top in res_dirs:
        for d, _, files in os.walk(top):
            for f in files:
                p = os.path.join(d, f)
                if f.endswith('.xml'):
                    text = open(p, encoding='utf-8').read()
                    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                    new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
                    new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', new)
                    if new != text:
                        open(p, 'w', encoding='utf-8').write(new)


def run_aapt(res_dirs, packages):
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['--extra-packages', ':'.join(p for p in dict.fromkeys(packages) if p != APP_PACKAGE),
            '-J', SRC, '-F', os.path.join(T, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    restore_lstar(os.path.join(SRC, 'androidx/core/R.java'))


def restore_lstar(path):
    """Puts android:lStar (0x01010647) back into core's ColorStateListItem styleable, in id order."""
    text = open(path).read()
    if 'ColorStateListItem_android_lStar' in text:
        return
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)\}', text)
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    at = sum(1 for i in ids if i < 0x01010647)
    ids.insert(at, 0x01010647)
    text = text[:m.start(2)] + ' ' + ', '.join('0x%08x' % i for i in ids) + ' ' + text[m.end(2):]

    def shift(match):
        index = int(match.group(2))
        return '%s%d;' % (match.group(1), index + 1 if index >= at else index)
    text = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);', shift, text)
    text = text.replace('public static final int ColorStateListItem_android_alpha',
                        'public static final int ColorStateListItem_android_lStar = %d;\n'
                        '        public static final int ColorStateListItem_android_alpha' % at, 1)
    open(path, 'w').write(text)


def robolectric_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    link_sources()
    res, pkgs = unpack_aars()
    drop_lstar(res)
    run_aapt(res, pkgs)
    robolectric_config()
