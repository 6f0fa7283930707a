#!/usr/bin/env bash
# Build step for Maven (there is no Android SDK or Gradle here): unpacks the AAR dependencies, puts their classes
# on the class path (target/classes, or target/test-classes for test-only AARs) and compiles the app's resources
# with every AAR's resources into R.java and the resource APK with Debian's aapt. Writes the file that tells
# Robolectric where the APK and manifest are.
set -euo pipefail
framework=$1
t=target
rm -rf "$t/aar/x" "$t/aar/assets" "$t/generated-sources/r" "$t/aapt"
mkdir -p "$t/aar/x" "$t/aar/assets" "$t/generated-sources/r" "$t/aapt" "$t/classes" "$t/test-classes/com/android/tools"
main=$(tr ':' '\n' < "$t/aar/main.txt")
res=() packages=()
n=0
for aar in $(tr ':' '\n' < "$t/aar/test.txt"); do
    n=$((n + 1))
    d="$t/aar/x/$n"
    unzip -qo "$aar" -d "$d"
    out="$t/test-classes"
    if grep -qxF "$aar" <<< "$main"; then out="$t/classes"; fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
    [ -d "$d/assets" ] && cp -rn "$d/assets/." "$t/aar/assets/"
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/aar/assets/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" -A "$t/aar/assets" --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/aapt/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/aapt/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.elmevia.neighborhood
PROPS
