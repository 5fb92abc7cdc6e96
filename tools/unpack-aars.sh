#!/usr/bin/env bash
# Unpacks each AAR of $1 into $2/<name>/ and its classes.jar and libs/*.jar into $3.
set -euo pipefail
src=$1 out=$2 classes=$3
mkdir -p "$out" "$classes"
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  if [ "$dir" -nt "$aar" ]; then continue; fi
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
done
rm -f "$classes/META-INF/MANIFEST.MF" "$classes/module-info.class"
# aapt 1 rejects some values files of the AARs: rewrite them once.
java "$(dirname "$0")/FixAarRes.java" "$out"
