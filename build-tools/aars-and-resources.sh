#!/bin/bash
# Called by the pom (generate-sources): takes each AAR apart (classes into target/classes, res for aapt), has Debian's aapt
# make com.tortavio.R and the libraries' R classes and the resource package, and writes Robolectric's test_config.properties.
set -e
T=$1
A=$T/aars
X=$T/aar-extract
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/generated-sources/r" "$T/android/assets" "$T/test-classes/com/android/tools"
S=()
P=()
for f in "$A"/*.aar; do
    n=$(basename "$f" .aar)
    mkdir -p "$X/$n"
    unzip -qo "$f" classes.jar AndroidManifest.xml 'res/*' -d "$X/$n" 2>/dev/null || true
    if [ -f "$X/$n/classes.jar" ]; then unzip -qo "$X/$n/classes.jar" -x 'META-INF/*' -d "$T/classes" || [ $? -eq 11 ]; fi
    p=$(grep -o 'package="[^"]*"' "$X/$n/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ]; then P+=("$p"); fi
    # androidx resources clash with the support library's attrs: their R classes come from --extra-packages alone
    case $n in
        androidx.*) ;;
        *) if [ -d "$X/$n/res" ]; then S+=(-S "$X/$n/res"); fi ;;
    esac
done
EXTRA=$(printf '%s\n' "${P[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$EXTRA" \
    -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/android/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_merged_resources=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.tortavio\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/res" "$T/android/assets" "$T/android/resources.ap_" \
    > "$T/test-classes/com/android/tools/test_config.properties"
