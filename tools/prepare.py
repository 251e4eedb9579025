#!/usr/bin/env python3
"""Build step run by Maven before the compilers (generate-sources).

Unpacks the AAR libraries that Maven resolved (it puts no AAR on a class path), copies their
classes into the build's class folders, compiles src/main/res with the libraries' res through
Debian's aapt v1 into R classes and a resource APK for Robolectric, and runs the data-binding
generator of stubs/databinding.

Usage: prepare.py <build dir> <framework-res.apk>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BUILD, FRAMEWORK = sys.argv[1], sys.argv[2]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_RES = os.path.join(ROOT, 'src/main/res')
SDK_VERSION_DIR = re.compile(r'-v(\d+)$')


def aar_list(name):
    path = os.path.join(BUILD, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar):
    dest = os.path.join(BUILD, 'aars', os.path.basename(aar)[:-4])
    if not os.path.exists(os.path.join(dest, '.done')):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        patch_res(os.path.join(dest, 'res'))
        open(os.path.join(dest, '.done'), 'w').close()
    return dest


def extract_jars(dest, classes_dir):
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('.class') and not entry.startswith('META-INF/'):
                        z.extract(entry, classes_dir)


def patch_res(res):
    """Rewrites the aapt2-era forms that aapt v1 rejects, in the unpacked copy."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        m = SDK_VERSION_DIR.search(folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    for folder in os.listdir(res):
        if not folder.startswith('values'):
            continue
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', fix_styleable, text, flags=re.S)
            open(path, 'w', encoding='utf-8').write(text)


def fix_styleable(match):
    seen = set()
    out = []
    for line in match.group(0).split('\n'):
        m = re.search(r'<attr name="([^"]+)"\s*(format="[^"]*")?\s*/>', line)
        if m:
            if m.group(1) in seen:
                continue
            seen.add(m.group(1))
            if m.group(1).startswith('android:'):
                line = re.sub(r'\s*format="[^"]*"', '', line)
        out.append(line)
    return '\n'.join(out)


def layout_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            if not folder.startswith('layout'):
                continue
            for name in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, name), encoding='utf-8').read()
                ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_]+)"', text))
    return ids


def undefined_attrs(res_dirs):
    """Attrs that a styleable names without a format and no values file defines (aapt v1 rejects them)."""
    defined, named = set(), set()
    for res in res_dirs:
        for folder in os.listdir(res):
            if not folder.startswith('values'):
                continue
            for name in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, name), encoding='utf-8').read()
                styleables = re.findall(r'<declare-styleable.*?</declare-styleable>', text, flags=re.S)
                top = re.sub(r'<declare-styleable.*?</declare-styleable>', '', text, flags=re.S)
                defined.update(re.findall(r'<attr\s[^>]*?name="([^"]+)"', top))
                for attrs, end in re.findall(r'<attr\s([^>]*?)(/?)>', ''.join(styleables)):
                    name = re.search(r'name="([^"]+)"', attrs).group(1)
                    if 'format=' in attrs or not end:
                        defined.add(name)
                    elif ':' not in name:
                        named.add(name)
    return sorted(named - defined)


def main():
    classes = os.path.join(BUILD, 'classes')
    test_classes = os.path.join(BUILD, 'test-classes')
    main_aars = aar_list('aars-main.txt')
    test_aars = [a for a in aar_list('aars-test.txt') if a not in main_aars]

    res_dirs, packages = [APP_RES], []
    for aar in main_aars:
        dest = unpack(aar)
        extract_jars(dest, classes)
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if package not in packages:
                packages.append(package)
    for aar in test_aars:
        extract_jars(unpack(aar), test_classes)

    gen_res = os.path.join(BUILD, 'gen-res')
    os.makedirs(os.path.join(gen_res, 'values'), exist_ok=True)
    with open(os.path.join(gen_res, 'values', 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in sorted(layout_ids(res_dirs)):
            f.write('    <item type="id" name="%s"/>\n' % name)
        for name in undefined_attrs(res_dirs):
            f.write('    <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' % name)
        f.write('</resources>\n')

    r_dir = os.path.join(BUILD, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK]
    for res in res_dirs + [gen_res]:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(packages), '-J', r_dir,
            '-F', os.path.join(BUILD, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    generator = os.path.join(ROOT, 'stubs/databinding/generate.py')
    out = os.path.join(BUILD, 'generated-sources', 'databinding')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    if os.path.exists(generator):
        subprocess.run([sys.executable, generator, os.path.join(APP_RES, 'layout'),
                        os.path.join(ROOT, 'src/main/java'), out], check=True)


if __name__ == '__main__':
    main()
