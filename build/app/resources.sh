#!/usr/bin/env bash
# Packages the app's resources with Debian's aapt: src/main/res (plus public.xml pins generated
# from the committed R.java files, so their ids keep their numbers), the res/ of every AAR and
# src/main/assets into target/resources.apk; writes R.java for every package without a committed
# one, and the test_config.properties that Robolectric reads.
set -euo pipefail
root=$(cd "$1" && pwd); t="$2"
aars="$root/build/aars/target/aars"
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/res-main" "$t/aar-res" "$t/lstar" "$t/generated-sources/r"
mkdir -p "$t/res-main" "$t/aar-res" "$t/lstar/res/values" "$t/generated-sources/r" \
  "$t/test-classes/com/android/tools"
cp -r "$root/src/main/res/." "$t/res-main/"
mkdir -p "$t/res-main/values"
# AAR resources, in the form aapt v1 reads.
pkgs=()
for d in "$aars"/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$t/aar-res/$n"
  find "$t/aar-res/$n" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
done
# public.xml: one pin per name of the committed R.java files that the resources define (styleable
# arrays are not pinned).
# aapt v1 wants attr as the first type or slots before it empty, so every other resource type
# present is pinned too, each to a free type id past 02.
python3 - "$root/src/main/java" "$t" <<'PY'
import os, re, sys
src, t = sys.argv[1], sys.argv[2]
pins = {}
for dp, _, fs in os.walk(src):
    if 'R.java' not in fs: continue
    text = open(os.path.join(dp, 'R.java'), encoding='utf-8').read()
    if not re.search(r'^public final class R ', text, re.M): continue
    for m in re.finditer(r'static final class (\w+) \{(.*?)(?=static final class|\Z)', text, re.S):
        if m.group(1) == 'styleable': continue
        for name, num in re.findall(r'public static int (\w+) = (\d+);', m.group(2)):
            pins[(m.group(1), name)] = int(num)
tags = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
        'style': 'style', 'attr': 'attr', 'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
        'integer-array': 'array', 'fraction': 'fraction', 'drawable': 'drawable'}
present, defined = {}, set()
dirs = [os.path.join(t, 'res-main')] + [os.path.join(t, 'aar-res', d) for d in sorted(os.listdir(os.path.join(t, 'aar-res')))]
for res in dirs:
    for sub in sorted(os.listdir(res)):
        typ = sub.split('-')[0]
        for f in sorted(os.listdir(os.path.join(res, sub))):
            if typ != 'values':
                present.setdefault(typ, f.split('.')[0]); defined.add((typ, f.split('.')[0])); continue
            x = open(os.path.join(res, sub, f), encoding='utf-8').read()
            for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?)/?>', x):
                nm = re.search(r'name="([^"]+)"', attrs)
                ty = re.search(r'type="([^"]+)"', attrs) if tag == 'item' else None
                typ2 = ty.group(1) if ty else tags.get(tag)
                if nm and typ2 and ':' not in nm.group(1):
                    present.setdefault(typ2, nm.group(1)); defined.add((typ2, nm.group(1)))
types, top = {}, {}
for (typ, name), num in pins.items():
    types[typ] = num >> 16 & 0xff; top[typ] = max(top.get(typ, 0), num)
pins = {k: v for k, v in pins.items() if k[0] == 'id' or k in defined}
free = [i for i in range(3, 0x40) if i not in types.values()]
for typ, name in sorted(present.items()):
    if typ not in types:
        types[typ] = free.pop(0); pins[(typ, name)] = 0x7f000000 | types[typ] << 16
    elif not any(k[0] == typ for k in pins):
        pins[(typ, name)] = top[typ] + 1
with open(os.path.join(t, 'res-main', 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (typ, name), num in sorted(pins.items()):
        out.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (typ, name, num))
        if typ == 'id': out.write('  <item type="id" name="%s"/>\n' % name)
    out.write('</resources>\n')
PY
# framework-res.apk is API 29: a one-attribute package "android" adds android:lStar (API 31).
cat > "$t/lstar/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$t/lstar/res/values/values.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$t/lstar/AndroidManifest.xml" -S "$t/lstar/res" -F "$t/lstar.apk" >/dev/null
# The app: committed packages keep their R.java; aapt writes R for the others.
own=(com.dev.module_early_warning com.dev.module_ui_composable)
extra=$(printf '%s\n' "${own[@]}" "${pkgs[@]}" | sort -u | paste -sd: -)
sargs=(-S "$t/res-main")
for d in "$t"/aar-res/*/; do sargs+=(-S "$d"); done
aargs=()
[ -d "$root/src/main/assets" ] && aargs=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${sargs[@]}" "${aargs[@]}" \
  -I "$fw" -I "$t/lstar.apk" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.apk" 2> "$t/aapt.log" || { grep -v 'ResourceType W' "$t/aapt.log"; exit 1; }
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$root/src/main/AndroidManifest.xml" | head -1)
PROPS
