#!/usr/bin/env bash
# aapt 10 over src/main/res and each AAR's res/: R.java for the app, for the other R packages that the code
# imports (less those whose R.java the source holds) and for every AAR, and the resource apk that Robolectric reads.
set -euo pipefail
main=$1 aars=$2 gen=$3 apk=$4
own=com.cn.talrovo.chinafree:com.galsafen.imlibrary:com.galsafen.im_middleware:com.syvivel.pnaslibrary:com.talrovo.pnas:com.vincent.abcl.library_map:com.vincent.abcl.library_core:com.talrovo.scrolltable
# R packages of the UI stand-ins in stubs/ (their attrs and layouts are in src/main/res).
own=$own:com.aries.ui:com.lxj.xpopup:com.allen.library:com.scwang.smartrefresh.layout:com.haibin.calendarview:com.bigkoo.pickerview
libs=$(for m in "$aars"/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | paste -sd: -)
res=()
for d in "$aars"/*/res; do [ -d "$d" ] && res+=(-S "$d"); done
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" \
  -S "$main/res" "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$own:$libs" -F "$apk" 2>&1 | { grep -v "libpng warning" || true; }
