#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and runs aapt over the app's and the AARs' resources:
# R for the app and each library package, and the resource APK that Robolectric reads.
set -euo pipefail
base=$1 out=$2
rm -rf "$out/aars" "$out/generated-sources/r"
mkdir -p "$out/aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=() pkgs=() n=0
unpack() { # aar list, classes dir
    local aars aar dir
    [ -s "$1" ] || return 0
    mapfile -d: -t aars < "$1"
    for aar in "${aars[@]}"; do
        aar=${aar%$'\n'}
        [ -n "$aar" ] || continue
        n=$((n + 1)) dir="$out/aars/$n"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
        [ "$2" = "$out/classes" ] || continue
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    done
}
unpack "$out/aars.txt" "$out/classes"
unpack "$out/test-aars.txt" "$out/test-classes"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
    --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$out" && pwd)/resources.ap_
android_custom_package=com.rentatec.supervpnzn
PROPS
