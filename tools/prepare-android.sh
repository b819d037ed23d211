#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. The aars that Maven copied to target/aars are
# unpacked; their classes (and libs/*.jar) go to target/classes, so javac and Robolectric see them;
# Debian's aapt compiles the app's resources over the aars' ones, writing the R classes (the app's and,
# with the same ids, each aar's package) and the resource apk; Robolectric finds them through
# com/android/tools/test_config.properties on the test classpath.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=()
pkgs=()
for aar in $T/aars/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; }
    out=$T/classes
    case "$d" in */androidx.test.*) out=$T/test-aar-classes;; esac   # Robolectric's own, test only
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d $out; fi
    done
    [ $out = $T/test-aar-classes ] && continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I $FRAMEWORK --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $T/generated-sources/r -F $T/resources.ap_
B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$B/$T/resources.ap_
android_custom_package=com.zaltavan.searchcar
PROPS
