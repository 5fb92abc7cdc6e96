#!/usr/bin/env bash
# Compiles the Kotlin sources (with the Java beside them as references) into target/classes, through
# K2JVMCompiler of kotlin-compiler-embeddable 1.7.22, the only way that loads the android-extensions plugin.
set -euo pipefail
root=$1 target=$2
lib=$root/build/kotlinc/target/lib
mkdir -p "$target/classes"
if [ -z "$(find -L "$target/included-src" "$root/stubs" -name '*.kt' -print -quit)" ]; then exit 0; fi
args=$target/kotlinc.args
{
  echo "-d"; echo "$target/classes"
  echo "-classpath"; cat "$target/classpath.txt"; echo
  echo "-jvm-target"; echo "17"
  echo "-no-stdlib"; echo "-no-reflect"; echo "-nowarn"
  echo "-Xskip-metadata-version-check"
  echo "-Xnullability-annotations=@android.annotation:warn"
  echo "-Xplugin=$lib/kotlin-android-extensions.jar"
  echo "-P"; echo "\"plugin:org.jetbrains.kotlin.android:package=com.cn.talrovo.chinafree.wxz,plugin:org.jetbrains.kotlin.android:variant=main;$root/src/main/res\""
  echo "$target/included-src"; echo "$root/stubs"; echo "$target/generated-sources/r"; echo "$target/generated-sources/aidl"
} > "$args"
# Nothing changed since the last compile (same sources, same arguments): keep its classes. The hash lies in
# classes/, so that emptying classes/ also forces a compile.
hash=$( (cat "$args"; find -L "$target/included-src" "$root/stubs" "$target/generated-sources" -type f \( -name '*.kt' -o -name '*.java' \) -print0 | sort -z | xargs -0 md5sum) | md5sum)
if [ ! -f "$target/classes/.kotlinc.hash" ] || [ "$(cat "$target/classes/.kotlinc.hash")" != "$hash" ]; then
  rm -f "$target/classes/.kotlinc.hash"
  java -Xmx${KOTLINC_XMX:-4g} -Xss8m -cp "$lib/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "@$args"
  echo "$hash" > "$target/classes/.kotlinc.hash"
fi
# The sun.misc stand-ins (stubs/sun/misc) load only as part of the JDK's jdk.unsupported module: lay them out
# for --patch-module (surefire's argLine).
patch=$target/patch/jdk.unsupported
rm -rf "$patch"
if [ -d "$target/classes/sun/misc" ]; then mkdir -p "$patch/sun" && cp -r "$target/classes/sun/misc" "$patch/sun/"; fi
