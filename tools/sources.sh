#!/usr/bin/env bash
# Lays the sources that the build compiles: src/main/java less the files in build/not-built.txt (as a tree of
# links in target/included-src), R from aapt for every R package the code imports, and Java from src/main/aidl.
set -euo pipefail
root=$1 target=$2
tree=$target/included-src
rm -rf "$tree"; mkdir -p "$tree"
cp -rs "$root/src/main/java/." "$tree/"
{ grep -v '^\s*\(#\|$\)' "$root/build/not-built.txt" || true; } | cut -d' ' -f1 | sed 's|^src/main/java/||' | (cd "$tree" && xargs -r rm -f)

bash "$root/tools/aapt.sh" "$root/src/main" "$root/build/aars/target/aars" "$target/generated-sources/r" "$target/resources.ap_"

out=$target/generated-sources/aidl
rm -rf "$out"; mkdir -p "$out"
if [ -d "$root/src/main/aidl" ]; then
  find "$root/src/main/aidl" -name '*.aidl' -print0 | xargs -0 -r -n1 aidl -I"$root/src/main/aidl" -o"$out"
fi
