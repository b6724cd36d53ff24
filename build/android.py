#!/usr/bin/env python3
"""The Android steps of a module's build (see shared BUILD-NOTES): Maven has no Android plug-in here.

usage: android.py MODULE_DIR [ANDROID_PACKAGE FRAMEWORK_RES_APK [EXTRA_PACKAGE...]]

1. Puts the classes of every Android archive in target/aars (classes.jar, libs/*.jar) into
   target/classes, so that kotlinc, javac and surefire see them.
2. With a package: runs Debian's aapt (v1) over the module's res and the archives' res, writes
   R.java for the module's package and, with only the names of its own R.txt, for each archive's
   package, and with the names of the module's own res for each EXTRA_PACKAGE (another package
   whose R the module's code reads), packs the resources apk and writes test_config.properties
   for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

# android: attributes newer than framework-res.apk (API 29), dropped for aapt and put back into R.
NEW_ANDROID_ATTRS = {'lStar': 0x01010647}
NEWER_THAN = 29

module = os.path.abspath(sys.argv[1])
package = sys.argv[2] if len(sys.argv) > 2 else ''
framework = sys.argv[3] if len(sys.argv) > 3 else ''
extra_packages = sys.argv[4:]
target = os.path.join(module, 'target')
classes = os.path.join(target, 'classes')
aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
os.makedirs(classes, exist_ok=True)


def extract_classes():
    stamp = os.path.join(target, 'aar-classes.stamp')
    names = '\n'.join(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and open(stamp).read() == names and os.path.exists(os.path.join(classes, 'META-INF')):
        return
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with z.open(entry) as jar, zipfile.ZipFile(jar) as inner:
                        for n in inner.namelist():
                            if n.endswith('/') or n.upper().startswith('META-INF/') and not n.endswith('.kotlin_module'):
                                continue
                            inner.extract(n, classes)
    os.makedirs(os.path.join(classes, 'META-INF'), exist_ok=True)
    open(stamp, 'w').write(names)


# ---------------------------------------------------------------- resources

def aar_package(z):
    manifest = z.read('AndroidManifest.xml').decode('utf-8')
    return re.search(r'package="([^"]+)"', manifest).group(1)


def fix_values(text, dropped):
    """Rewrites what aapt v1 rejects in a values file; notes dropped android attrs per styleable."""
    # <macro> (material >= 1.7) is not expected with the pinned versions; leave it to fail loudly.
    def styleable(m):
        body = m.group(2)
        for attr in NEW_ANDROID_ATTRS:
            if re.search(r'<attr\s+name="android:%s"' % attr, body):
                dropped.setdefault(m.group(1), []).append(attr)
                body = re.sub(r'\s*<attr\s+name="android:%s"[^>]*/>' % attr, '', body)
        # format= on an android: attr inside a declare-styleable
        body = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', body)
        body = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', body)
        return '<declare-styleable name="%s"%s</declare-styleable>' % (m.group(1), body)
    text = re.sub(r'<declare-styleable\s+name="([^"]+)"(.*?)</declare-styleable>', styleable, text, flags=re.S)
    for attr in NEW_ANDROID_ATTRS:
        text = re.sub(r'\s*<item\s+name="android:%s"[^>]*>[^<]*</item>' % attr, '', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<dimen\s+name="[^"]+"[^>]*>)\s*(-?[0-9.]+)%\s*(</dimen>)',
                  lambda m: '<item type="dimen" format="float" name="%s">%s</item>' % (
                      re.search(r'name="([^"]+)"', m.group(1)).group(1), float(m.group(2)) / 100), text)
    return text


def fix_xml(text):
    for attr in NEW_ANDROID_ATTRS:
        text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
    # `@id/x` before its `@+id/x` (material >= 1.4 layouts): aapt v1 wants the id declared first.
    return text.replace('"@id/', '"@+id/')


def copy_res(src, dest, dropped):
    for folder in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(-|$)', folder)
        if m and int(m.group(1)) > NEWER_THAN:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            s = os.path.join(src, folder, name)
            d = os.path.join(dest, folder, name)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if name.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                text = fix_values(text, dropped) if folder.startswith('values') else fix_xml(text)
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, d)


def read_rtxt(path):
    """R.txt lines: 'int type name value' / 'int[] styleable name { a, b }'."""
    entries = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return entries


def write_r(pkg, entries, values, path, final):
    by_type = {}
    for kind, typ, name, _ in entries:
        if (typ, name) in values:
            by_type.setdefault(typ, {})[name] = (kind, values[(typ, name)])
    mod = 'public static final' if final else 'public static'
    out = ['/* AUTO-GENERATED by build/android.py from aapt output. */', 'package %s;' % pkg, '',
           'public final class R {']
    for typ in sorted(by_type):
        out.append('    public static final class %s {' % typ)
        for name, (kind, value) in sorted(by_type[typ].items()):
            out.append('        %s %s %s = %s;' % (mod, kind, name, value))
        out.append('    }')
    out.append('}')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(out) + '\n')


def resources():
    work = os.path.join(target, 'android')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    manifest = os.path.join(module, 'src', 'main', 'AndroidManifest.xml')
    res_dirs = [os.path.join(module, 'src', 'main', 'res')]
    libraries = []  # (package, R.txt path)
    dropped = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if not any(n.startswith('res/') and not n.endswith('/') for n in names) and 'R.txt' not in names:
                continue
            base = os.path.join(work, 'aar', os.path.basename(aar)[:-4])
            z.extractall(base, [n for n in names if n.startswith('res/') or n == 'R.txt'])
            pkg = aar_package(z)
        if os.path.isdir(os.path.join(base, 'res')):
            fixed = os.path.join(base, 'res-fixed')
            copy_res(os.path.join(base, 'res'), fixed, dropped)
            res_dirs.append(fixed)
        if os.path.exists(os.path.join(base, 'R.txt')) and os.path.getsize(os.path.join(base, 'R.txt')):
            libraries.append((pkg, os.path.join(base, 'R.txt')))
    gen = os.path.join(work, 'gen')
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest]
    for d in res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    assets = os.path.join(module, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    apk = os.path.join(target, 'resources.ap_')
    cmd += ['-I', framework, '--custom-package', package, '-J', gen, '-F', apk,
            '--output-text-symbols', work]
    subprocess.run(cmd, check=True)
    values = {}
    app_entries = read_rtxt(os.path.join(work, 'R.txt'))
    for kind, typ, name, value in app_entries:
        values[(typ, name)] = value
    put_back_new_attrs(app_entries, values, dropped)
    selected = os.path.join(target, 'selected-src')
    write_r(package, app_entries, values, os.path.join(selected, *package.split('.'), 'R.java'), True)
    own = own_names(res_dirs[0])
    for pkg in extra_packages:
        write_r(pkg, [e for e in app_entries if (e[1], e[2]) in own], values,
                os.path.join(selected, *pkg.split('.'), 'R.java'), False)
    for pkg, rtxt in libraries:
        if pkg == package:
            continue
        write_r(pkg, read_rtxt(rtxt), values, os.path.join(selected, *pkg.split('.'), 'R.java'), False)
    tools = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, package))


def own_names(res):
    """(type, name) of what the module's own res declares (values items, files, @+id)."""
    names = set()
    for root, _, files in os.walk(res):
        typ = os.path.basename(root).split('-')[0]
        for f in files:
            text = open(os.path.join(root, f), encoding='utf-8', errors='ignore').read() if f.endswith('.xml') else ''
            if typ == 'values':
                for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?)/?>', text):
                    name, kind = re.search(r'\bname="([^"]+)"', attrs), re.search(r'\btype="([^"]+)"', attrs)
                    if name and tag != 'attr':
                        names.add((kind.group(1) if tag == 'item' and kind else tag, name.group(1).replace('.', '_')))
            else:
                names.add((typ, f.split('.')[0]))
            names.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))
    return names


def put_back_new_attrs(entries, values, dropped):
    """Adds the dropped android attrs to their styleable arrays (sorted by id) and renumbers indexes."""
    for styleable, attrs in dropped.items():
        key = ('styleable', styleable)
        if key not in values:
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', values[key])]
        index_names = sorted(((int(v), n) for k, t, n, v in entries
                              if t == 'styleable' and k == 'int' and n.startswith(styleable + '_')
                              and (t, n) in values), key=lambda x: x[0])
        names = [n for _, n in index_names]
        pairs = list(zip(ids, names)) + [(NEW_ANDROID_ATTRS[a], '%s_android_%s' % (styleable, a)) for a in set(attrs)]
        pairs.sort()
        values[key] = '{ %s }' % ', '.join('0x%08x' % i for i, _ in pairs)
        for index, (_, name) in enumerate(pairs):
            if ('styleable', name) not in values:
                entries.append(('int', 'styleable', name, str(index)))
            values[('styleable', name)] = str(index)


extract_classes()
if package:
    resources()
