#!/usr/bin/env bash
# Unzips each AAR of target/aar-files into target/aars/<name>/ and merges its classes.jar and
# libs/*.jar into target/classes, which the reactor hands to the app module.
set -euo pipefail
t="$1"
rm -rf "$t/aars" "$t/classes"
mkdir -p "$t/aars" "$t/classes"
for f in "$t"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -q -o "$f" -d "$t/aars/$n"
  for j in "$t/aars/$n/classes.jar" "$t/aars/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"
  done
done
rm -f "$t"/classes/META-INF/*.SF "$t"/classes/META-INF/*.RSA "$t"/classes/META-INF/*.DSA "$t/classes/module-info.class"
