#!/usr/bin/env python3
"""Android glue for a Maven build without Gradle or the Android SDK (run by exec-maven-plugin).

usage: aar_prep.py BASEDIR TARGETDIR [--aar-res] [--extra-packages=a.b:c.d]
 1. aapt (v1) links src/main/res, src/main/assets + src/main/AndroidManifest.xml into TARGET/robo/app.apk
    and R.txt;
    with --aar-res the AARs' res/ folders are linked in too (needed once the app's res uses e.g.
    Theme.AppCompat, ?attr/colorPrimary or app:srcCompat), after two rewrites aapt v1 needs
 2. every AAR that maven-dependency-plugin copied to TARGET/aar: classes.jar and libs/*.jar are
    unpacked into TARGET/classes (so kotlinc, javac and surefire see them); R.txt + package are read
 3. one id per (type, name): aapt's real ids where it has them, fresh unused ids for the rest
    (AndroidX R.txt files carry 0x0 placeholders); styleable arrays re-sorted by id, indices redone
 4. TARGET/generated-sources/r: the app's R (final fields, app + all library symbols, like AGP's
    transitive R; also written into the --extra-packages) and one non-final R per AAR package
 5. TARGET/test-classes/com/android/tools/test_config.properties, read by Robolectric
"""
import io, os, re, shutil, subprocess, sys, zipfile

base, target = [os.path.abspath(a) for a in sys.argv[1:] if not a.startswith('--')][:2]
extra = [p for a in sys.argv if a.startswith('--extra-packages=') for p in a[17:].split(':') if p]
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
robo, gen, aar_dir = (os.path.join(target, d) for d in ('robo', 'generated-sources/r', 'aar'))
aars = sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []
package_of = lambda xml: re.search(r'package="([^"]+)"', xml).group(1)
app_pkg = package_of(open(manifest).read())
os.makedirs(robo, exist_ok=True)

# 1. aapt v1 against Debian's framework-res.apk (API 29); R.txt is only written together with -J
res_dirs = [os.path.join(base, 'src/main/res')]  # the first -S wins
if '--aar-res' in sys.argv:
    shutil.rmtree(os.path.join(target, 'aar-res'), ignore_errors=True)
    for aar in aars:
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            files = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if files:
                dest = os.path.join(target, 'aar-res', aar)
                z.extractall(dest, files)
                res_dirs.append(os.path.join(dest, 'res'))
                for n in (n for n in files if n.endswith('.xml')):
                    path = os.path.join(dest, n)  # aapt2-only <id name=".."/>; android:lStar is API 31
                    s = open(path, encoding='utf-8').read()
                    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                    t = re.sub(r'\s*<attr name="android:lStar"\s*/>|\s+android:lStar="[^"]*"', '', t)
                    if t != s:
                        open(path, 'w', encoding='utf-8').write(t)
assets = os.path.join(base, 'src/main/assets')  # stored uncompressed (.wav, .m4a), so openFd works
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest]
               + [a for d in res_dirs for a in ('-S', d)] + ['-A', assets]
               + ['-I', '/usr/share/android-framework-res/framework-res.apk', '-F', os.path.join(robo, 'app.apk'),
                  '-J', robo, '--output-text-symbols', robo], check=True)

def parse(text):
    """R.txt -> ({(type, name): id}, {styleable: {child: android attr id, or None for an app attr}})"""
    syms, styl, cur, vals = {}, {}, None, []
    for line in text.splitlines():
        f = line.split(None, 3)
        if len(f) < 4:
            continue
        if f[0] == 'int[]':
            cur, vals = f[2], [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', f[3])]
            styl.setdefault(cur, {})
        elif f[1] == 'styleable':
            v = vals[int(f[3])]
            styl[cur][f[2][len(cur) + 1:]] = v if v >> 24 == 1 else None
        else:
            syms[(f[1], f[2])] = int(f[3], 16)
    return syms, styl

ids, styleables = parse(open(os.path.join(robo, 'R.txt')).read())  # aapt's ids are the real ones
app_syms = set(ids)

# 2. AARs: classes into TARGET/classes, symbols and styleables per R package
owners = {}
for aar in aars:
    with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
        names = z.namelist()
        for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
            with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                j.extractall(os.path.join(target, 'classes'), [m for m in j.namelist() if 'module-info' not in m])
        syms, styl = parse(z.read('R.txt').decode()) if 'R.txt' in names else ({}, {})
        if syms or styl:
            owner = owners.setdefault(package_of(z.read('AndroidManifest.xml').decode()), [set(), set()])
            owner[0].update(syms)
            owner[1].update(styl)
            for name, children in styl.items():
                merged = styleables.setdefault(name, {})
                for child, fw in children.items():
                    merged[child] = merged.get(child) or fw

# 3. ids for library-only symbols (same type byte as aapt's where the type exists), sorted styleables
type_byte = {t: (i >> 16) & 0xff for (t, _), i in ids.items()}
next_entry = {}
for (t, _), i in ids.items():
    next_entry[t] = max(next_entry.get(t, 0), (i & 0xffff) + 1)

def id_of(t, name):
    if (t, name) not in ids:
        type_byte.setdefault(t, max(type_byte.values(), default=0) + 1)
        next_entry[t] = next_entry.get(t, 0) + 1
        ids[(t, name)] = 0x7f000000 | type_byte[t] << 16 | (next_entry[t] - 1)
    return ids[(t, name)]

all_syms = app_syms.union(*[o[0] for o in owners.values()])
for t, name in sorted(all_syms):
    id_of(t, name)
final_styl = {name: sorted((fw or id_of('attr', child), child) for child, fw in children.items())
              for name, children in styleables.items()}

# 4. R.java files
def write_r(pkg, syms, styls, final):
    mod = 'public static final' if final else 'public static'
    by_type = {}
    for t, name in syms:
        by_type.setdefault(t, []).append(name)
    out = ['package %s;' % pkg, '', 'public final class R {', '    private R() {}']
    for t in sorted(set(by_type) | ({'styleable'} if styls else set())):
        out.append('    public static final class %s {' % t)
        out += ['        %s int %s = 0x%08x;' % (mod, n, ids[(t, n)]) for n in sorted(by_type.get(t, []))]
        for s in sorted(styls) if t == 'styleable' else []:
            out.append('        public static final int[] %s = { %s };'
                       % (s, ', '.join('0x%08x' % i for i, _ in final_styl[s])))
            out += ['        %s int %s_%s = %d;' % (mod, s, c, k) for k, (_, c) in enumerate(final_styl[s])]
        out.append('    }')
    path = os.path.join(gen, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as fh:
        fh.write('\n'.join(out + ['}', '']))

for pkg in [app_pkg] + extra:
    write_r(pkg, all_syms, set(styleables), True)
for pkg, (syms, styls) in owners.items():
    if pkg not in [app_pkg] + extra:
        write_r(pkg, syms, styls, False)

# 5. Robolectric's build-system API file (what AGP writes for unitTests.includeAndroidResources)
cfg = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as fh:
    fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
             'android_custom_package=%s\n' % (manifest, os.path.join(robo, 'app.apk'), assets, app_pkg))
