#!/usr/bin/env python3
"""Rewrites the unpacked AAR resources (target/aar/*/res) into what Debian's aapt v1 accepts.

aapt v1 predates aapt2's resource forms that the AARs ship: <id name=".."/>, <macro> with
@macro/ references, fractions as dimens, ids used before they are declared, folders for API levels past 29,
attrs of the framework redeclared with a format, and android:lStar (API 31),
which the API 29 framework-res.apk that aapt links against lacks.
Usage: fix-aar-res.py target/aar"""
import glob, os, re, shutil, sys

root = sys.argv[1]
for folder in glob.glob(os.path.join(root, '*', 'res', '*-v*')):
    level = re.search(r'-v(\d+)$', folder)
    if level and int(level.group(1)) > 29:  # past the API level that aapt links against
        shutil.rmtree(folder)
macro_def = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
paths = glob.glob(os.path.join(root, '*', 'res', '*', '*.xml'))
macros = {}
for path in paths:
    macros.update(macro_def.findall(open(path, encoding='utf-8').read()))
for path in paths:
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
    # keeps the field R.styleable.ColorStateListItem_android_lStar that androidx.core reads
    new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'="@id/', '="@+id/', new)
    new = macro_def.sub('', new)
    while '@macro/' in new:
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)].strip(), new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
