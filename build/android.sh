#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: puts the unpacked AARs' classes on the class
# paths, runs Debian's aapt over the app's and the AARs' resources (R sources and the resource
# package that Robolectric reads), and tells Robolectric where that package lies.
# Run by the pom (generate-sources) from the project's root.
set -euo pipefail
ROOT=$(pwd)
T=$ROOT/target
GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$GEN"

RES_ARGS=() PKGS=()
for aar in "$T"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aars/$name
    [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$aar" -d "$d"; }
    jar_dest=$T/classes
    case "$name" in androidx.test.monitor*) jar_dest=$T/test-classes;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$jar_dest"
    for lib in "$d"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$jar_dest"; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES_ARGS+=(-S "$d/res")
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets) \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$GEN" --extra-packages "$EXTRA:com.velnerex.zesthome.core" -F "$T/zesthome.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/src/main/res
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$T/zesthome.ap_
android_custom_package=com.velnerex.zesthome
PROPS
