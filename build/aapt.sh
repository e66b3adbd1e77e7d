#!/bin/bash
# Build step: Debian's aapt makes R (in every R package the code imports, listed in build/r-packages.txt, and
# each AAR's package) and the resources.ap_ that Robolectric reads.
# Usage: aapt.sh <basedir> <build dir>
set -e
cd "$1"
OUT="$2"
rm -rf "$OUT/generated-sources/r" && mkdir -p "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools"
res=(-S src/main/res)
for d in target/aar/*/res; do [ -d "$d" ] && res+=(-S "$d"); done
pkgs=$( (grep -v '^#' build/r-packages.txt; cat target/aar/packages.txt) | grep -v '^$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -J "$OUT/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  -F "$OUT/resources.ap_"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$OUT/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$(realpath src/main/assets)
PROPS
