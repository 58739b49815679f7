#!/usr/bin/env bash
# Called by Maven in generate-sources. Unpacks each AAR (classes into target/classes, or into
# target/test-classes for test-only ones), runs Debian's aapt over the app's and the libraries'
# res/ to generate R and the resource package, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t="$PWD/target"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

unpack() { # $1 aar, $2 classes dir; prints the unpacked folder
    local d="$t/aar/$(dirname "${1#*/repository/}" | tr / .)"
    [ -d "$d" ] || unzip -q -o "$1" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    echo "$d"
}

res=() pkgs=()
IFS=: read -ra aars < "$t/aars.txt" || true
for a in "${aars[@]}"; do
    d=$(unpack "$a" "$t/classes")
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
IFS=: read -ra taars < "$t/test-aars.txt" || true
for a in "${taars[@]}"; do
    case ":$(cat "$t/aars.txt"):" in *":$a:"*) ;; *) unpack "$a" "$t/test-classes" > /dev/null;; esac
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/app.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=messenger.lite.messenger.messenger
EOF
